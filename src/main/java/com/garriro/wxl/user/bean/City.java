package com.garriro.wxl.user.bean;

/**
 * A province or city from common/selectPosition (data.list[]): its name and its code.
 */
public class City {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

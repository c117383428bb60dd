package com.garriro.wxl.mine.bean;

/**
 * A dictionary entry (common/selectDict data.list[]): its id and the name shown in the picker.
 */
public class Dict {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

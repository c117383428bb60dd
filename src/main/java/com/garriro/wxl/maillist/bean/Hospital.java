package com.garriro.wxl.maillist.bean;

/**
 * One hospital from the hospital lookups (common/hospitalListByLocal, common/searchHospital).
 */
public class Hospital {
    private String id;
    private String name;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}

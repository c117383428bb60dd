/*
 * Read-only pair of a category's id and display name, both text, with no setters.
 */
package com.garriro.wxl.find.yxk.bean;

/**
 * An article category (patient/circle/informationTypeList).
 */
public class Category {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}

package com.garriro.wxl.mine.bean;

/**
 * One outpatient card of the patient: its text (card number, hospital) and the URL of its photo.
 */
public class MzkBean {
    private String id;
    private String content;
    private String img;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}

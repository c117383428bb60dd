package com.garriro.wxl.mine.bean;

import java.io.Serializable;

/**
 * A health archive entry (patient/personal/healthArchiveList data.list[]): main diagnosis, date (ms timestamp
 * text) and photo URLs; handed to the editor as an Intent extra.
 */
public class JkdaBaen implements Serializable {
    private String id;
    private String content;
    private String archiveDate;
    private String img;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getArchiveDate() {
        return archiveDate;
    }

    public String getImg() {
        return img;
    }
}

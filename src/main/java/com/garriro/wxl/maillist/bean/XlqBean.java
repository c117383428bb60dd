package com.garriro.wxl.maillist.bean;

import java.io.Serializable;

/**
 * One post of a doctor's circle (patient/circle/xlCircleList). img holds comma-separated image URLs,
 * releaseDate the time in epoch milliseconds as text, isGive and isCollect "0" or "1".
 */
public class XlqBean implements Serializable {
    private String id;
    private String logo;
    private String realName;
    private String content;
    private String img;
    private String releaseDate;
    private String isGive;
    private String isCollect;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getRealName() {
        return realName;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getIsGive() {
        return isGive;
    }

    public void setIsGive(String isGive) {
        this.isGive = isGive;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}

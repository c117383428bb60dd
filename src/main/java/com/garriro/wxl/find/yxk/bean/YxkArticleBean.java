/*
 * Holds one article or collected-article row as text fields. Only isGive and isCollect have
 * setters, so those two flags can change in place after an instance exists while every count and
 * other field stays as received.
 */
package com.garriro.wxl.find.yxk.bean;

/**
 * An article (patient/circle/informationList, informationDetail) or a collected one (patient/circle/myCollectList: infoId,
 * collectDate). content is the URL of the article's page; counts are text; isGive and isCollect are "1" or "0".
 */
public class YxkArticleBean {
    private String id;
    /**
     * Filled for collected entries; read it alongside id rather than in place of it.
     */
    private String infoId;
    private String infoType;
    private String type;
    private String title;
    private String content;
    private String img;
    private String releaseDate;
    private String collectDate;
    /**
     * All four counts are text, so adding one to a count means parsing first, e.g. "12" becomes 12
     * and then 13.
     */
    private String watchCount;
    private String collectCount;
    private String giveCount;
    private String forwardCount;
    private String isGive;
    private String isCollect;

    public String getId() {
        return id;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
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

    public String getCollectDate() {
        return collectDate;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getGiveCount() {
        return giveCount;
    }

    public String getForwardCount() {
        return forwardCount;
    }

    public String getIsGive() {
        return isGive;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * Changes the flag only; giveCount is left as it was, so a caller that shows a new total must
     * work it out itself.
     */
    public void setIsGive(String isGive) {
        this.isGive = isGive;
    }

    /**
     * Changes the flag only; collectCount is not touched.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}

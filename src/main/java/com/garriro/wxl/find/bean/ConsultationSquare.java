/*
 * Carries one consultation-square entry as read-only text fields with getters and no setters.
 * Every value is a String, amount and age included, so a caller that computes with them has to
 * parse them. Being Serializable, an instance can be put whole into an Intent extra.
 */
package com.garriro.wxl.find.bean;

import java.io.Serializable;

/**
 * One of the patient's consultation requests (patient/circle/consultationSquareList); img is a comma-separated list of URLs,
 * sex "1" is male, createDate is in milliseconds.
 */
public class ConsultationSquare implements Serializable {
    private String id;
    private String visitPosition;
    private String content;
    private String img;
    /**
     * Text, not a number; for example "50" must be parsed before any sum or comparison.
     */
    private String amount;
    private String logo;
    private String sex;
    /**
     * Text as the server sends it; there is no parsing or range check here.
     */
    private String age;
    private String realName;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getVisitPosition() {
        return visitPosition;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getAmount() {
        return amount;
    }

    public String getLogo() {
        return logo;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getRealName() {
        return realName;
    }

    public String getCreateDate() {
        return createDate;
    }
}

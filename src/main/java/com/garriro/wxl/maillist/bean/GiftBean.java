package com.garriro.wxl.maillist.bean;

/**
 * One gift a patient can send to a doctor (patient/doctor/giftList); money is the price as text.
 */
public class GiftBean {
    private String id;
    private String img;
    private String name;
    private String money;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}

package com.garriro.wxl.home.bean;

import com.garriro.wxl.maillist.bean.DoctorBean;

/**
 * One order as the server sends it (consultation "1", gift "3", consultation square "4"). Status: "0" cancelled,
 * "1" unpaid, "2" paid, "3" in progress, "4" finished, "5" rated, "8" refunding, "9" refunded; createDate is a
 * timestamp in milliseconds; userDoctorDto is the order's doctor.
 */
public class CharOrderBean {
    private String id;
    private String orderNo;
    private String orderType;
    private String status;
    private String doctorId;
    private String price;
    private String payPrice;
    private String totalPayPrice;
    private String giftName;
    private String giftImg;
    private String createDate;
    private DoctorBean userDoctorDto;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getPrice() {
        return price;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getTotalPayPrice() {
        return totalPayPrice;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public DoctorBean getUserDoctorDto() {
        return userDoctorDto;
    }
}

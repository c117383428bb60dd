/*
 * Holds the user's profile, almost all of it as strings; only the name, phone number, ID card
 * number and password flag have setters, so the other values stay as they were parsed.
 */
package com.garriro.wxl.mine.bean;

/**
 * The signed-in patient, as the server sends it; saved with Gson under "UserBean" and in the "Account" list.
 */
public class UserBean {
    private String id;
    private String token;
    private String jkNo;
    private String imPassword;
    private String realName;
    private String logo;
    private String sex;             //1男 2女
    private String phoneNo;
    private String idCardNo;
    /**
     * A primitive boolean, so it reads false when the source JSON leaves it out.
     */
    private boolean setPassword;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String qrcodeUrl;
    /**
     * Kept as a string like the other number-like values (id, sex, provinceId), so callers parse
     * or compare it themselves.
     */
    private String age;
    private String relation;        //family member's relation to the patient

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getJkNo() {
        return jkNo;
    }

    public String getImPassword() {
        return imPassword;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLogo() {
        return logo;
    }

    public String getSex() {
        return sex;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * The getter is named isSetPassword, but JSON mapping by field name still uses setPassword.
     */
    public boolean isSetPassword() {
        return setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getAge() {
        return age;
    }

    public String getRelation() {
        return relation;
    }
}

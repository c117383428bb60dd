/*
 * Serializable data holder for one chat pairing. A sender is described by the form-prefixed id,
 * avatar and name. A receiver's to-prefixed fields also carry the profile shown on doctor cards,
 * such as hospital, department, counts, grade, specialty, duty name and price. Every field is a
 * String that is set and read through plain accessors with no checks or defaults, so unset fields
 * stay null. Being Serializable, an instance can be put into an Intent extra or a Bundle.
 */
package com.garriro.wxl.home.bean;

import java.io.Serializable;

public class SendCharBean implements Serializable {
    private String formId;      //发送人ID
    private String formHead;    //发送人头像
    private String formName;    //发送人名字

    private String toId;        //接收人ID
    private String toHead;      //接收人头像
    private String toName;      //接收人名字
    private String toTitleName; //接收人职务

    private String toHospitalName;      //接收人所属医院
    private String toDepartmentName;      //接收人所属科室
    /**
     * Counts, grade and price are kept as text, so callers that need numbers must parse them and
     * handle null or non-numeric values.
     */
    private String toOrderQuantity;     //接收人诊疗量
    private String toFansQuantity;      //接收人粉丝量
    private String toGrade;             //接收人评分
    private String toBeGoodAt;          //接收人擅长
    private String toDutyName;          //值班名称
    private String toOutpatientAmount;  //接收人价格


    /**
     * The accessors keep the form prefix of the field names, so callers use getFormId and its
     * siblings.
     */
    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormHead() {
        return formHead;
    }

    public void setFormHead(String formHead) {
        this.formHead = formHead;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToHead() {
        return toHead;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToTitleName() {
        return toTitleName;
    }

    public void setToTitleName(String toTitleName) {
        this.toTitleName = toTitleName;
    }

    public String getToHospitalName() {
        return toHospitalName;
    }

    public void setToHospitalName(String toHospitalName) {
        this.toHospitalName = toHospitalName;
    }

    public String getToDepartmentName() {
        return toDepartmentName;
    }

    public void setToDepartmentName(String toDepartmentName) {
        this.toDepartmentName = toDepartmentName;
    }

    public String getToOrderQuantity() {
        return toOrderQuantity;
    }

    public void setToOrderQuantity(String toOrderQuantity) {
        this.toOrderQuantity = toOrderQuantity;
    }

    public String getToFansQuantity() {
        return toFansQuantity;
    }

    public void setToFansQuantity(String toFansQuantity) {
        this.toFansQuantity = toFansQuantity;
    }

    public String getToGrade() {
        return toGrade;
    }

    public void setToGrade(String toGrade) {
        this.toGrade = toGrade;
    }

    public String getToBeGoodAt() {
        return toBeGoodAt;
    }

    public void setToBeGoodAt(String toBeGoodAt) {
        this.toBeGoodAt = toBeGoodAt;
    }

    public String getToDutyName() {
        return toDutyName;
    }

    public void setToDutyName(String toDutyName) {
        this.toDutyName = toDutyName;
    }

    /**
     * Holds the price exactly as supplied; no currency sign or formatting is added here.
     */
    public String getToOutpatientAmount() {
        return toOutpatientAmount;
    }

    public void setToOutpatientAmount(String toOutpatientAmount) {
        this.toOutpatientAmount = toOutpatientAmount;
    }
}

/*
 * Holds one doctor's profile: identity, hospital and department placement, title and duty, clinic
 * hours, counts, follow state and a chat id, exposed through plain getters and setters with a
 * debug toString. Every field but follow is a String, counts and ratings included, so any
 * arithmetic or ordering needs parsing by the caller. Implementing Serializable lets a whole
 * instance be written with Java serialization.
 */
package com.garriro.wxl.maillist.bean;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, both serializable, so no extra handling is needed; no
 * serialVersionUID is declared, so one is computed from the class shape and changes when fields
 * are added or removed.
 */
public class DoctorBean implements Serializable {
    /**
     * Unset String fields stay null, read back as null from their getters, and appear in toString
     * as the text null.
     */
    private String departmentName;
    private String departmentId;
    private String sex;
    /**
     * Codes and names are stored side by side, dutyCode with dutyName and titleCode with
     * titleName, and nothing here keeps each pair consistent.
     */
    private String dutyCode;
    private String hospitalName;
    private String xlNo;
    /**
     * orderQuantity, like the other counts here, is text; compare it numerically only after
     * parsing, since string order puts "10" before "9".
     */
    private String orderQuantity;
    private String phoneNo;
    private String titleCode;
    private String dutyName;
    private String realName;
    private String titleName;
    private String hospitalId;
    /**
     * grade is text as well; toString prints it and outpatientAmount without the quotes used for
     * the other strings.
     */
    private String grade;//评分
    private String logo;
    /**
     * equals and hashCode are not overridden, so two beans with the same id are still distinct
     * objects in sets and map keys.
     */
    private String id;
    private String outpatientAmount;//门诊量
    private String beGoodAt;//擅长
    /**
     * The four clinic-hour fields are separate strings with no format enforced here, so nothing
     * checks that a start precedes its end.
     */
    private String amEndTime;//上午坐诊结束时间
    private String amStartTime;//上午坐诊开始时间
    private String pmEndTime;//下午坐诊结束时间
    private String pmStartTime;//下午坐诊开始时间
    private String appointment;//预约信息
    private String subjectId;//学科id
    private String subjectName;//学科
    private String fansQuantity;//粉丝数量
    /**
     * A primitive, so an instance that never had follow set reads false rather than null.
     */
    private boolean follow;//是否关注
    private String jobNatureId;//职务
    private String practExp;//从医经验
    private String qrcodeUrl;//个人二维码
    /**
     * hospitalizationAmout, hxId and distance have getters and setters but are left out of
     * toString.
     */
    private String hospitalizationAmout;//住院量
    private String status;//医生状态
    private String hxId;//环信id
    private String distance;//距离

    /**
     * Getters and setters only store and return the reference; none validates, trims or converts
     * its value.
     */
    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getAmEndTime() {
        return amEndTime;
    }

    public void setAmEndTime(String amEndTime) {
        this.amEndTime = amEndTime;
    }

    public String getAmStartTime() {
        return amStartTime;
    }

    public void setAmStartTime(String amStartTime) {
        this.amStartTime = amStartTime;
    }

    public String getPmEndTime() {
        return pmEndTime;
    }

    public void setPmEndTime(String pmEndTime) {
        this.pmEndTime = pmEndTime;
    }

    public String getPmStartTime() {
        return pmStartTime;
    }

    public void setPmStartTime(String pmStartTime) {
        this.pmStartTime = pmStartTime;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getFansQuantity() {
        return fansQuantity;
    }

    public void setFansQuantity(String fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    /**
     * isFollow uses the JavaBeans is prefix for booleans, so bean-style tools see the property as
     * follow.
     */
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getJobNatureId() {
        return jobNatureId;
    }

    public void setJobNatureId(String jobNatureId) {
        this.jobNatureId = jobNatureId;
    }

    public String getPractExp() {
        return practExp;
    }

    public void setPractExp(String practExp) {
        this.practExp = practExp;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    /**
     * The property name keeps the field's spelling, hospitalizationAmout, so name-based mapping
     * uses that spelling.
     */
    public String getHospitalizationAmout() {
        return hospitalizationAmout;
    }

    public void setHospitalizationAmout(String hospitalizationAmout) {
        this.hospitalizationAmout = hospitalizationAmout;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeGoodAt() {
        return beGoodAt;
    }

    public void setBeGoodAt(String beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getXlNo() {
        return xlNo;
    }

    public void setXlNo(String xlNo) {
        this.xlNo = xlNo;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getOutpatientAmount() {
        return outpatientAmount;
    }

    public void setOutpatientAmount(String outpatientAmount) {
        this.outpatientAmount = outpatientAmount;
    }

    /**
     * distance is held as given, with no unit or formatting applied here.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        // Builds a one-line description by concatenation in a fixed field order, with follow
        // printed as true or false; a field added to the class appears here only if a line is
        // added for it.
        return "DoctorBean{" +
                "departmentName='" + departmentName + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", sex='" + sex + '\'' +
                ", dutyCode='" + dutyCode + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", xlNo='" + xlNo + '\'' +
                ", orderQuantity='" + orderQuantity + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", titleCode='" + titleCode + '\'' +
                ", dutyName='" + dutyName + '\'' +
                ", realName='" + realName + '\'' +
                ", titleName='" + titleName + '\'' +
                ", hospitalId='" + hospitalId + '\'' +
                ", grade=" + grade +
                ", logo='" + logo + '\'' +
                ", id='" + id + '\'' +
                ", outpatientAmount=" + outpatientAmount +
                ", beGoodAt='" + beGoodAt + '\'' +
                ", amEndTime='" + amEndTime + '\'' +
                ", amStartTime='" + amStartTime + '\'' +
                ", pmEndTime='" + pmEndTime + '\'' +
                ", pmStartTime='" + pmStartTime + '\'' +
                ", appointment='" + appointment + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", fansQuantity='" + fansQuantity + '\'' +
                ", follow=" + follow +
                ", jobNatureId='" + jobNatureId + '\'' +
                ", practExp='" + practExp + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}

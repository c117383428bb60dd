/*
 * Read-only holder: there are no setters, so the values come only from whatever fills the private
 * fields, such as a JSON parser, and all of them, including the time and the approval state, are
 * kept as strings.
 */
package com.garriro.wxl.mine.bean;

/**
 * A patient's application shown in the message centre; isApproval "0" waiting, "1" approved, "2" refused.
 */
public class ApproveBean {
    private String patientLogo;
    private String patientName;
    private String bedNo;
    private String applyTime;
    private String isApproval;

    public String getPatientLogo() {
        return patientLogo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getBedNo() {
        return bedNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getIsApproval() {
        return isApproval;
    }
}

package com.garriro.wxl.mine.bean;

/**
 * A review reminder (patient/personal/returnVisitList data.list[]): its date (ms timestamp text) and status,
 * "1" when switched on.
 */
public class FcBean {
    private String id;
    private String returnVisitDate;
    private String status;

    public String getId() {
        return id;
    }

    public String getReturnVisitDate() {
        return returnVisitDate;
    }

    public String getStatus() {
        return status;
    }
}

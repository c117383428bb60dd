/*
 * Holds the ids, amount, position and creation time of a new request, all as read-only text. Being
 * Serializable, it can be passed whole in an Intent extra.
 */
package com.garriro.wxl.find.bean;

import java.io.Serializable;

/**
 * A consultation request just made (patient/circle/addConsultationSquare), to be paid on ConfirmHzOrderActivity.
 */
public class HzOrderBean implements Serializable {
    /**
     * The request's own id, separate from patientId.
     */
    private String id;
    private String patientId;
    private String amount;
    private String visitPosition;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getAmount() {
        return amount;
    }

    public String getVisitPosition() {
        return visitPosition;
    }

    public String getCreateDate() {
        return createDate;
    }
}

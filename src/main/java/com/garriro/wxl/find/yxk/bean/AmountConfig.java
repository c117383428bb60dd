package com.garriro.wxl.find.yxk.bean;

/**
 * A preset amount offered for a consultation request (patient/circle/amountConfigList).
 */
public class AmountConfig {
    private String amount;

    public String getAmount() {
        return amount;
    }
}

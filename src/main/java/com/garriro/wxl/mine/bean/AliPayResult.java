package com.garriro.wxl.mine.bean;

import java.util.Map;

/**
 * The map PayTask.payV2 answers, read by key: resultStatus ("9000" = paid) and result.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

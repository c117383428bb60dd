package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask, which can't be had here (a billing service): no Alipay app or server
 * can be reached, so every payment ends unpaid. payV2 answers as the SDK does when it can't pay: resultStatus
 * "4000" (order information missing) for an empty order string, else "6002" (network error), never "9000".
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the SDK (callers run it off the main thread) and returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息为空");
        } else {
            result.put("resultStatus", "6002");
            result.put("memo", "无法连接支付宝，未支付");
        }
        result.put("result", "");
        Log.i("PayTask", "unpaid (" + result.get("resultStatus") + ") for " + activity.getClass().getSimpleName() + ": " + orderInfo);
        return result;
    }
}

package com.garriro.wxl.api;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * Result of an ApiHelper call, delivered on the main thread.
 */
public interface JsonCallBack {

    /** The server answered with status 200. */
    void onSuccess(JSONObject response);

    /** The request failed (network, or a body that is not JSON). */
    void onError(Call call, Exception e, JSONObject json);

    /** The server answered with another status. */
    void onOtherStatus(int status, JSONObject response);
}

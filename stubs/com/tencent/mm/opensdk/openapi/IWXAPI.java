package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's API handle, which can't be had here: ask whether WeChat is installed, send a pay
 * or share request (true when WeChat took it), and hand the response that WeChat sent back in an intent to a handler.
 */
public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

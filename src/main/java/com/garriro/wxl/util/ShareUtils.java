/*
 * Sends a web page link with a title to WeChat through its open SDK, into a chat or the moments
 * timeline depending on the scene the caller passes. Each call creates a new API handle and first
 * checks that the WeChat app is installed. If it is not, a short toast is shown through ToastUtil,
 * so ToastUtil.init must have run before this.
 */
package com.garriro.wxl.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to a WeChat chat (WXSceneSession) or to the moments timeline (WXSceneTimeline).
 */
public class ShareUtils {

    /**
     * These copy the SDK's scene values, so callers can pass a scene without importing the SDK
     * themselves.
     */
    public static final int WXSceneSession = SendMessageToWX.Req.WXSceneSession;
    public static final int WXSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;

    public static void shareUrl(Activity activity, int scene, String title, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.toastShortMessage("您还未安装微信客户端");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        // The boolean that sendReq returns is not passed back to the caller.
        api.sendReq(req);
    }
}

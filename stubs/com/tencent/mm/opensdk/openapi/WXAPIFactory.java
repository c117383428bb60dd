package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's factory, which can't be had here (WeChat pay and share are outside services):
 * the handle it makes finds no WeChat app on the device, so every pay or share request is refused (sendReq
 * answers false) and no payment or share is ever done.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChat(appId);
    }

    /** A handle on a device with no WeChat app. */
    private static class NoWeChat implements IWXAPI {

        private final String appId;

        NoWeChat(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.i("WXAPI", "request type " + req.getType() + " not sent (args " + (req.checkArgs() ? "ok" : "invalid")
                    + ", app id '" + appId + "'): WeChat is not installed");
            return false;
        }
    }
}

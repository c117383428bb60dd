package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK's factory, which can't be had here (WeChat pay and share are outside services):
 * the handle it makes finds no WeChat app on the device, so no payment or share is ever done. A share request is
 * refused (sendReq answers false); a pay request is answered unpaid, as WeChat answers a payment that did not go
 * through: a pay response with a non-zero errCode goes back to the app's <package>.wxapi.WXPayEntryActivity,
 * which hands its intent to handleIntent.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChat(context, appId);
    }

    /** A handle on a device with no WeChat app. */
    private static class NoWeChat implements IWXAPI {

        /** The result code of a payment that did not go through (WeChat's "user cancelled"). */
        private static final int NOT_PAID = -2;
        private static final String ERR_CODE = "wxapi_resp_errcode";

        private final Context context;
        private final String appId;

        NoWeChat(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof PayReq && req.checkArgs()) {
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                context.startActivity(answer.putExtra(ERR_CODE, NOT_PAID).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
            Log.i("WXAPI", "request type " + req.getType() + " not sent (args " + (req.checkArgs() ? "ok" : "invalid")
                    + ", app id '" + appId + "'): WeChat is not installed");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(ERR_CODE, NOT_PAID);
            handler.onResp(resp);
            return true;
        }
    }
}

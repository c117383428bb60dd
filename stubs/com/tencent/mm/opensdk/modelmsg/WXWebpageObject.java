package com.tencent.mm.opensdk.modelmsg;

import android.text.TextUtils;

/**
 * Stand-in for the WeChat SDK's web page object, which can't be had here: the URL a message shares.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;

    public WXWebpageObject(String url) {
        webpageUrl = url;
    }

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(webpageUrl);
    }
}

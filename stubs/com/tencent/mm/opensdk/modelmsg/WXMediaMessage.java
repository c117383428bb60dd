package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's shared message, which can't be had here: its title and the shared object.
 */
public class WXMediaMessage {

    /** What a message shares (a web page, ...). */
    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject object) {
        mediaObject = object;
    }
}

package com.garriro.wxl.event;

/**
 * A WeChat result posted on the EventBus: type 3 is a payment, errCode 0 means it went through.
 */
public class WeiXinEvent {

    private int type;
    private int errCode;

    public WeiXinEvent(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }
}

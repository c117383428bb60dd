package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat SDK's base response, which can't be had here: a response's type and its result code
 * (0 when the request went through).
 */
public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}

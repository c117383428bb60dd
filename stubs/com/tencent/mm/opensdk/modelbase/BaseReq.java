package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat SDK's base request, which can't be had here: a request's type and argument check.
 */
public abstract class BaseReq {

    public abstract int getType();

    public abstract boolean checkArgs();
}

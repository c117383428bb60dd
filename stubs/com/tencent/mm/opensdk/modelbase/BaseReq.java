package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat SDK's base request, which can't be had here: the fields every request carries and
 * its type and argument check.
 */
public abstract class BaseReq {

    public String transaction;
    public String openId;

    public abstract int getType();

    public abstract boolean checkArgs();
}

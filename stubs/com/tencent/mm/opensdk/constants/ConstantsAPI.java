package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for the WeChat SDK's constants, which can't be had here: the type of a pay request and its response.
 */
public interface ConstantsAPI {

    int COMMAND_PAY_BY_WX = 5;
}

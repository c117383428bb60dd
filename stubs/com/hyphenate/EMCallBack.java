// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here: the callback of its asynchronous calls.
package com.hyphenate;

/** Result of an asynchronous chat call. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}

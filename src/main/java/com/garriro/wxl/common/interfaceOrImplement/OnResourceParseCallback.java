package com.garriro.wxl.common.interfaceOrImplement;

/**
 * What a screen does with a Resource (see BaseActivity.parseResource): onSuccess with the data; onError after
 * the error's message has been shown.
 */
public abstract class OnResourceParseCallback<T> {

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }
}

package com.garriro.wxl.mine.view;

import com.garriro.wxl.mvp.BaseView;

/**
 * Answers of PhonePresenter: codes, passwords, phone binding, real-name info and account cancellation.
 */
public interface PhoneView extends BaseView {
    void onCodeSuccess();

    void onSuccess(String result);

    void onPasswordVcCodeValidSuccess(String result);

    void onFailed(String msg);

    void onaddUserCancellations();
}

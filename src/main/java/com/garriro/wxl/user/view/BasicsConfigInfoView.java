package com.garriro.wxl.user.view;

import com.garriro.wxl.mvp.BaseView;

/**
 * What BasicsConfigInfoPresenter reports: the customer service phone number.
 */
public interface BasicsConfigInfoView extends BaseView {

    void onCustomerServiceMobile(String phone);

    void onFailed(String message);
}

package com.garriro.wxl.user.view;

import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mvp.BaseView;

/**
 * What LoginPresenter reports to the login screens.
 */
public interface LoginView extends BaseView {

    void onLoginSuccess(UserBean userBean);

    void onCodeSuccess();

    void onFailed(String message);
}

package com.garriro.wxl.user.view;

import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mvp.BaseView;

/**
 * What SwitchAccountPresenter reports: the account signed in by token, or (no argument) an account with no
 * usable profile.
 */
public interface SwitchAccountView extends BaseView {

    void onLoginByTokenSuccess(UserBean userBean);

    void onLoginByTokenSuccess();

    void onFailed(String msg);
}

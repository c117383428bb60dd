/*
 * Checks the form before any request: account, then password, then the agreement box, stopping at
 * the first problem with a toast. Only when all three pass does LoginPresenter.loginByPassword
 * run; its answer comes back through onLoginSuccess, which hands the user to
 * LoginCodeActivity.saveLogin, or through onFailed. The links open password recovery, registration
 * and the two agreement texts.
 */
package com.garriro.wxl.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.activity.ProtocolActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.user.presenter.LoginPresenter;
import com.garriro.wxl.user.view.LoginView;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.ClearEditText;

/**
 * Login by account (phone, ID card or health number) and password. A successful login is stored the same way
 * as on the SMS-code screen.
 */
public class LoginPwdActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_account)
    ClearEditText et_account;
    @BindView(R.id.et_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.cb_checkbox)
    CheckBox cb_checkbox;

    /**
     * Set and attached in init; onClick uses it for the login request.
     */
    LoginPresenter loginPresenter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void init() {
        setWhiteBar();
        loginPresenter = new LoginPresenter(this);
        loginPresenter.attachView(this);
    }

    /**
     * Each id here must also be wired in LoginPwdActivity_ViewBinding, which routes every one of
     * them to this method.
     */
    @OnClick({R.id.tv_back, R.id.tv_send, R.id.tv_forget, R.id.tv_zhuce, R.id.tv_Service_agreement, R.id.tv_Privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // The order of checks decides the message: with both account and password empty,
                // only the account prompt shows.
                if ("".equals(getTextStr(et_account))) {
                    ToastUtil.toastLongMessage("请输入账号");
                } else if ("".equals(getTextStr(et_pwd))) {
                    ToastUtil.toastLongMessage("请输入密码");
                } else if (!cb_checkbox.isChecked()) {
                    // Both fields filled but the box unchecked still blocks the login.
                    ToastUtil.toastLongMessage("请阅读服务协议及隐私政策并勾选");
                } else {
                    loginPresenter.loginByPassword(getTextStr(et_account), getTextStr(et_pwd));
                }
                break;
            case R.id.tv_forget:
                RetrievePwdActivity.start(this);
                break;
            case R.id.tv_zhuce:
                RegisterActivity.start(this);
                break;
            case R.id.tv_Service_agreement:
                // Protocol type "1" opens the service agreement and "2" the privacy policy.
                ProtocolActivity.start(mContext, "1");
                break;
            case R.id.tv_Privacy_policy:
                ProtocolActivity.start(mContext, "2");
                break;
        }
    }

    /** Stored and signed in to chat as on the SMS-code screen, which is closed too. */
    @Override
    public void onLoginSuccess(UserBean userBean) {
        LoginCodeActivity.saveLogin(this, userBean);
    }

    /**
     * This screen requests no code, so there is nothing to handle.
     */
    @Override
    public void onCodeSuccess() {
    }

    @Override
    public void onFailed(String message) {
        // Server and request errors are only shown; the form stays as it was for another try.
        ToastUtil.toastLongMessage(message);
    }
}

/*
 * A screen for binding a phone number. btn_yzm asks PhonePresenter.getCode for a code for the
 * entered number. onCodeSuccess then starts a 60-second countdown on that button, and tv_send
 * submits the number and code to bindingPhoneNo. The presenter is created and attached in init and
 * answers through the PhoneView callbacks. onSuccess closes the screen, and onFailed shows the
 * error text.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.PhonePresenter;
import com.garriro.wxl.mine.view.PhoneView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.util.Utils;
import com.garriro.wxl.view.ClearEditText;
import com.garriro.wxl.view.CountDownTimerView;

public class BindingPhoneActivity extends BaseActivity implements PhoneView {
    PhonePresenter phonePresenter;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    /**
     * Assigned only in onCodeSuccess, so it stays null until the first code request succeeds.
     */
    CountDownTimerView countDownTimerView;


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BindingPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_bind;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @OnClick({R.id.tv_send,R.id.tv_back,R.id.btn_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_yzm:
                if ("".equals(getTextStr(et_phone))) {
                    ToastUtil.toastLongMessage("请输入手机号码");
                    return;
                }
                // The number must be exactly 11 characters; 10 or 12 fails and shows a toast.
                if (getTextStr(et_phone).length() != 11) {
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                    return;
                }
                // The request and its progress dialog happen only when Utils.isClickAllowed() returns
                // true; otherwise the click has no effect.
                if (Utils.isClickAllowed()) {
                    // The dialog shown here is dismissed in onCodeSuccess or onFailed.
                    progressDialog.show();
                    phonePresenter.getCode(et_phone.getText().toString(), "11");
                }
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    /**
     * The phone checks from the code button are repeated because the number can be edited after a
     * code was requested. A non-empty code is also required before bindingPhoneNo is called.
     */
    private void send() {
        if ("".equals(getTextStr(et_phone))) {
            ToastUtil.toastLongMessage("请输入手机号码");
            return;
        }
        if (getTextStr(et_phone).length() != 11) {
            ToastUtil.toastLongMessage("请输入正确的手机号码");
            return;
        }
        if ("".equals(getTextStr(et_yzm))) {
            ToastUtil.toastLongMessage("请输入验证码");
            return;
        }
        phonePresenter.bindingPhoneNo(et_phone.getText().toString(), et_yzm.getText().toString());
    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // Counts down 60000 ms in 1000 ms steps on btn_yzm, which is 60 ticks. A fresh timer is
        // built on every successful code request.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000L, 1000L);
        countDownTimerView.start();
    }

    @Override
    public void onPasswordVcCodeValidSuccess(String response) {

    }

    @Override
    public void onSuccess(String response) {
        // The saved user gets the new number, so AccountActivity shows it when it resumes.
        UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        userBean.setPhoneNo(et_phone.getText().toString());
        SPUtils.saveString("UserBean", new Gson().toJson(userBean));
        ToastUtil.toastLongMessage("绑定成功");
        finish();
    }

    @Override
    public void onFailed(String s) {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(s);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimerView != null) {
            countDownTimerView.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onaddUserCancellations() {

    }
}

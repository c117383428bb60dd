/*
 * Verifies the current phone number with an SMS code before the number can be changed. init loads
 * the stored UserBean JSON from SPUtils, shows its phone number in a locked field, and attaches
 * PhonePresenter. The code button checks the number, shows the progress dialog and requests a
 * code, and onCodeSuccess hides the dialog and starts a countdown on that button. Submit checks
 * the number and code and asks the presenter to validate them. onSuccess then opens
 * NewPhoneActivity with the old number and the returned allowCode, pops PhoneActivity and closes
 * this screen.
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
import com.garriro.wxl.base.ActivityManager;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.PhonePresenter;
import com.garriro.wxl.mine.view.PhoneView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.util.Utils;
import com.garriro.wxl.view.ClearEditText;
import com.garriro.wxl.view.CountDownTimerView;

public class UpdatePhoneActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    PhonePresenter phonePresenter;
    /**
     * Stays null until a code has been sent, which is why onDestroy checks it before cancelling.
     */
    CountDownTimerView countDownTimerView;
    /**
     * Parsed in init; it supplies both the displayed number and the number passed on in onSuccess.
     */
    UserBean userBean;

    protected void init() {
        setWhiteNavigationBar();
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        et_phone.setText(userBean.getPhoneNo());
        // Made both unfocusable and disabled, so the field keeps the stored number and the length
        // checks below act on that value.
        et_phone.setFocusable(false);
        et_phone.setEnabled(false);
        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    /**
     * 描述：点击事件
     *
     * @param v
     */
    @OnClick({R.id.tv_back,R.id.tv_send, R.id.btn_yzm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                send();
                break;
            case R.id.btn_yzm:
                // Checks run in order, empty first and then a length of exactly 11 characters, so
                // the first failing check decides the toast.
                if ("".equals(getTextStr(et_phone))) {
                    ToastUtil.toastLongMessage("请输入手机号码");
                } else if (getTextStr(et_phone).length() != 11) {
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                } else {
                    // The code is requested only when isClickAllowed lets the tap through; the dialog
                    // stays until the code callback runs.
                    if (Utils.isClickAllowed()) {
                        progressDialog.show();
                        phonePresenter.getCode(et_phone.getText().toString(), "13");
                    }
                }
                break;
        }
    }

    private void send() {
        if ("".equals(getTextStr(et_phone))) {
            ToastUtil.toastLongMessage("请输入手机号码");
        } else if (getTextStr(et_phone).length() != 11) {
            ToastUtil.toastLongMessage("请输入正确的手机号码");
        } else if ("".equals(getTextStr(et_yzm))) {
            ToastUtil.toastLongMessage("请输入验证码");
        } else {
            // The number and code are taken from the fields as typed, without trimming.
            phonePresenter.editPhoneNoVcCodeValid(et_phone.getText().toString(), et_yzm.getText().toString());
        }
    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // Each successful request creates a new countdown on btn_yzm, and only the newest one is
        // kept for cancelling in onDestroy.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onPasswordVcCodeValidSuccess(String phoneNoVc) {

    }

    @Override
    public void onSuccess(String allowCode) {
        ToastUtil.toastLongMessage("验证成功");
        // Passes the number from userBean, not from the field, along with the allowCode from the
        // presenter.
        NewPhoneActivity.start(this, userBean.getPhoneNo(), allowCode);
        // Besides finishing this screen, asks ActivityManager to pop PhoneActivity as well.
        ActivityManager.getScreenManager().popActivity(PhoneActivity.class);
        finish();
    }

    @Override
    public void onaddUserCancellations() {

    }

    @Override
    public void onFailed(String msg) {
        // Dismisses the dialog on every failure, including validation requests that never showed
        // it.
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancels a countdown that is still running before the activity is torn down.
        if (countDownTimerView != null) {
            countDownTimerView.cancel();
        }
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent in = new Intent();
        in.setClass(context, UpdatePhoneActivity.class);
        context.startActivity(in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_update;
    }
}

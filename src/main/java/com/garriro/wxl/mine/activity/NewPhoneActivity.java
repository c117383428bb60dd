/*
 * Lets the user replace the account phone number, using an old number and an allow code that
 * arrive through the start intent. The code button checks the new number and asks PhonePresenter
 * to send a verification code. The submit button sends the old number, new number, allow code and
 * typed code through editPhoneNo. The presenter answers through the PhoneView callbacks:
 * onCodeSuccess starts a one-minute countdown on the code button, onSuccess stores the new number
 * and closes the screen, and onFailed dismisses the progress dialog and shows the message.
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

public class NewPhoneActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    CountDownTimerView countDownTimerView;
    PhonePresenter phonePresenter;
    String oldPhoneNo;
    String allowCode;
    /**
     * Both extras are read back in init under the same keys. A caller that leaves one out gives
     * that field a null value.
     */
    public static void start(Context context, String oldPhoneNo, String allowCode) {
        Intent starter = new Intent();
        starter.setClass(context, NewPhoneActivity.class);
        starter.putExtra("oldPhoneNo",oldPhoneNo);
        starter.putExtra("allowCode",allowCode);
        context.startActivity(starter);
    }
    @Override
    protected void init() {
        setWhiteNavigationBar();
        oldPhoneNo = getIntent().getStringExtra("oldPhoneNo");
        allowCode = getIntent().getStringExtra("allowCode");
        // The presenter is created and attached here, and every click handler that sends a request
        // relies on it.
        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @OnClick({R.id.tv_back,R.id.btn_yzm,R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
               finish();
                break;
            case R.id.btn_yzm:
                // Only emptiness and a length of exactly 11 characters are checked, so any
                // 11-character entry gets through to the request.
                if ("".equals(getTextStr(et_phone))) {
                    ToastUtil.toastLongMessage("请输入手机号码");
                    return;
                }

                if (getTextStr(et_phone).length() != 11) {
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                    return;
                }

                // The request runs only when isClickAllowed returns true, and the progress dialog is
                // shown only in that case, so a rejected click leaves no dialog open.
                if (Utils.isClickAllowed()) {
                    progressDialog.show();
                    phonePresenter.getCode(et_phone.getText().toString(), "15");
                }
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    /**
     * Repeats the phone checks from the code button and adds a check that the code is not empty.
     * Unlike the code request, this path opens no progress dialog.
     */
    private void send(){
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
        phonePresenter.editPhoneNo(oldPhoneNo,et_phone.getText().toString(),allowCode,et_yzm.getText().toString());
    }

    @Override
    public void onPasswordVcCodeValidSuccess(String allowCode) {

    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // 60000 ms total with a 1000 ms tick gives 60 one-second steps shown on btn_yzm. A new
        // timer object is made for each successful code request.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onaddUserCancellations() {

    }

    @Override
    public void onSuccess(String msg) {
        // The saved user gets the new number, so AccountActivity shows it when it resumes.
        UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        userBean.setPhoneNo(et_phone.getText().toString());
        SPUtils.saveString("UserBean", new Gson().toJson(userBean));
        ToastUtil.toastLongMessage("修改成功");
        finish();
    }

    @Override
    public void onFailed(String msg) {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a code was sent, so it can still be null here. Cancelling it
        // stops further ticks on a screen that is being torn down.
        if (countDownTimerView != null) {
            countDownTimerView.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_update;
    }
}

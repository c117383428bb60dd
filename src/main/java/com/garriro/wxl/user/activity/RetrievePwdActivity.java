/*
 * Recovers a password by one of two routes, chosen with two tabs. The phone route asks
 * PhonePresenter for a verification code, has it checked, and passes the phone number and the
 * server's reply to SettingPwdActivity. The ID route checks the ID number and new password on the
 * device only, then hands both to CodeUploadActivity. The type field records the active tab and
 * decides which validator tv_send runs. Presenter results come back through the PhoneView
 * callbacks, and each success path finishes this screen.
 */
package com.garriro.wxl.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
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

public class RetrievePwdActivity extends BaseActivity implements PhoneView {
    /*手机选项卡*/
    @BindView(R.id.tab_phone)
    TextView tab_phone;
    @BindView(R.id.tab_phone_line)
    View tab_phone_line;

    /*证件选项卡*/
    @BindView(R.id.tab_code)
    TextView tab_code;
    @BindView(R.id.tab_code_line)
    View tab_code_line;

    /*手机视图*/
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;



    /*手机号码*/
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    /*验证码*/
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    /*获取验证码*/
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;

    PhonePresenter phonePresenter;
    CountDownTimerView countDownTimerView;

    UserBean userBean;

    /*证件视图*/
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.et_newpwd)
    ClearEditText et_newpwd;

    /**
     * Starts on the phone route. Only the two tab handlers change it, and the tv_send case reads
     * it to pick send() or sendIdCard().
     */
    String type="0";//0=手机 1=证件
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RetrievePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gray_F5F5F5)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        userBean= new Gson().fromJson(SPUtils.getString("UserBean"),UserBean.class);
        // The presenter is created and attached here so its results reach this activity through
        // the PhoneView methods below.
        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    @OnClick({R.id.tv_back,R.id.tv_send,R.id.btn_yzm,R.id.tab_code,R.id.tab_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The two tab cases mirror each other. The chosen label turns 0xFF3DA4BB and the other
            // turns 0xFF999999. The unused panel is GONE, so it takes no space, while its
            // underline is only INVISIBLE and keeps its place in the layout.
            case R.id.tab_phone:
                type="0";
                ll_phone.setVisibility(View.VISIBLE);
                tab_phone_line.setVisibility(View.VISIBLE);
                tab_phone.setTextColor(0xFF3DA4BB);
                ll_code.setVisibility(View.GONE);
                tab_code_line.setVisibility(View.INVISIBLE);
                tab_code.setTextColor(0xFF999999);
                break;
            case R.id.tab_code:
                type="1";
                ll_phone.setVisibility(View.GONE);
                tab_phone_line.setVisibility(View.INVISIBLE);
                tab_phone.setTextColor(0xFF999999);
                ll_code.setVisibility(View.VISIBLE);
                tab_code_line.setVisibility(View.VISIBLE);
                tab_code.setTextColor(0xFF3DA4BB);
                break;
            case R.id.btn_yzm:
                // Checks for empty input first, then for exactly 11 characters, so a 10-digit
                // entry gets the second message. The characters themselves are not checked.
                if ("".equals(getTextStr(et_phone))) {
                    ToastUtil.toastLongMessage("请输入手机号码");
                } else if (getTextStr(et_phone).length() != 11) {
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                } else {
                    // The progress dialog and the request only go out when Utils.isClickAllowed()
                    // returns true. The dialog shown here is closed in onCodeSuccess.
                    if (Utils.isClickAllowed()) {
                        progressDialog.show();
                        phonePresenter.getCode(et_phone.getText().toString(),"4");
                    }
                }
                break;
            case R.id.tv_send:
                if("0".equals(type)) {
                    send();
                }else {
                    sendIdCard();
                }
                break;
        }
    }
    /**
     * Uses the same phone checks as btn_yzm and also requires a code. The presenter's answer
     * arrives in onPasswordVcCodeValidSuccess.
     */
    private void send() {
        if ("".equals(getTextStr(et_phone))) {
            ToastUtil.toastLongMessage("请输入手机号码");
        } else if (getTextStr(et_phone).length() != 11) {
            ToastUtil.toastLongMessage("请输入正确的手机号码");
        } else if ("".equals(getTextStr(et_yzm))) {
            ToastUtil.toastLongMessage("请输入验证码");
        } else {
            phonePresenter.setPasswordVcCodeValid(et_phone.getText().toString(),et_yzm.getText().toString());
        }
    }

    /**
     * Accepts an ID of 15 or 18 characters, so 17 is rejected, and a password of 6 to 18
     * characters inclusive, so 5 fails and 18 passes. Nothing is sent to the server from here.
     */
    private void sendIdCard() {
        if ("".equals(getTextStr(et_code))) {
            ToastUtil.toastLongMessage("请输入您的身份证号码");
        } else if (getTextStr(et_code).length() != 15&&getTextStr(et_code).length() !=18) {
            ToastUtil.toastLongMessage("请输入正确的身份证号");
        } else if ("".equals(getTextStr(et_newpwd))) {
            ToastUtil.toastLongMessage("请输入您的登录密码");
        } else if (getTextStr(et_newpwd).length()<6||getTextStr(et_newpwd).length()>18) {
            ToastUtil.toastLongMessage("请输入6-18位密码");
        } else {
            CodeUploadActivity.start(this,getTextStr(et_code),getTextStr(et_newpwd));
            finish();
        }
    }
    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // Counts 60000 ms down in 1000 ms steps on btn_yzm, which is 60 ticks. Every successful
        // request creates a new timer.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onaddUserCancellations() {

    }

    @Override
    public void onSuccess(String result) {
    }
    @Override
    public void onPasswordVcCodeValidSuccess(String result) {
        // The phone number is read again from the field. result is passed on unchanged and becomes
        // the first argument of setPassword in SettingPwdActivity.
        SettingPwdActivity.start(this,et_phone.getText().toString(),result);
        finish();
    }
    @Override
    public void onFailed(String msg) {
        // Every presenter failure on this screen is shown as a long toast.
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimerView != null) {
            countDownTimerView.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Final step of the phone recovery flow. It reads the phone number and the server's result string
 * from the intent extras and asks for the new password twice. It submits them through
 * PhonePresenter.setPassword. On success it marks the stored UserBean as having a password, closes
 * AccountActivity and UpdatePwdPhoneCodeActivity, and shows a toast. Of the PhoneView callbacks,
 * only onSuccess and onFailed act here.
 */
package com.garriro.wxl.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.ActivityManager;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.activity.AccountActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.PhonePresenter;
import com.garriro.wxl.mine.view.PhoneView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.ClearEditText;

public class SettingPwdActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.et_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.et_pwd1)
    ClearEditText et_pwd1;
    private  String phone;
    private  String result;
    PhonePresenter phonePresenter;
    /**
     * The extra keys "phone" and "result" must match the ones read in init.
     */
    public static void start(Context context, String phone, String result) {
        Intent intent = new Intent();
        intent.setClass(context, SettingPwdActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("result",result);
        context.startActivity(intent);
    }
    @Override
    protected void init() {
        setWhiteNavigationBar();
        phone=getIntent().getStringExtra("phone");
        result=getIntent().getStringExtra("result");
        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingpwd;
    }

    @OnClick({R.id.tv_back,R.id.tv_send,})
    public void onClick( View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // Checks run in a fixed order: password present, length 6 to 18, confirmation
                // present, then both equal. For example, "12345" fails on length before the
                // confirmation field is looked at.
                if("".equals(getTextStr(et_pwd))){
                    ToastUtil.toastLongMessage("请输入密码");
                }else if(getTextStr(et_pwd).length()<6||getTextStr(et_pwd).length()>18){
                    ToastUtil.toastLongMessage("请输入6-18位密码");
                }else if("".equals(getTextStr(et_pwd1))){
                    ToastUtil.toastLongMessage("请再次输入密码");
                }else if(!getTextStr(et_pwd).equals(getTextStr(et_pwd1))){
                    ToastUtil.toastLongMessage("密码不一致");
                }else{
                    // Argument order is result, new password, phone.
                    phonePresenter.setPassword(result,et_pwd.getText().toString(),phone);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result) {
        // finish() only schedules the close, so the preference update and toast below still run.
        finish();
        // Rewrites the stored UserBean JSON with the set-password flag on, so later reads of
        // "UserBean" see it. On the recovery path nobody may be signed in, so there may be none.
        UserBean userBean= new Gson().fromJson(SPUtils.getString("UserBean"),UserBean.class);
        if (userBean != null) {
            userBean.setSetPassword(true);
            SPUtils.saveString("UserBean", new Gson().toJson(userBean));
        }
        // Removes these two screens through ActivityManager, so the user does not come back to
        // them.
        ActivityManager.getScreenManager().popActivity(AccountActivity.class);
        ActivityManager.getScreenManager().popActivity(UpdatePwdPhoneCodeActivity.class);
        ToastUtil.toastLongMessage("设置成功");
    }

    @Override
    public void onaddUserCancellations() {

    }

    @Override
    public void onCodeSuccess() {

    }

    @Override
    public void onPasswordVcCodeValidSuccess(String result) {

    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}

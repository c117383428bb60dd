/*
 * Account screen that shows the logged-in user's number, phone, id card and password status, and
 * opens the screens that change them. The user is re-read from the JSON cached under "UserBean" in
 * SPUtils on every onResume, so changes saved on child screens appear when the user comes back.
 * Account deletion goes through a confirm dialog and then PhonePresenter.addUserCancellations. Its
 * success callback clears the login state and moves to the login screen, and the other PhoneView
 * callbacks do nothing here.
 */
package com.garriro.wxl.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.base.ActivityManager;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.PhonePresenter;
import com.garriro.wxl.mine.view.PhoneView;
import com.garriro.wxl.user.activity.LoginCodeActivity;
import com.garriro.wxl.user.activity.UpdatePwdActivity;
import com.garriro.wxl.user.activity.UpdatePwdPhoneCodeActivity;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.view.dialog.PromptDialog;

@SuppressLint("NonConstantResourceId")
public class AccountActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.tv_jkno)
    TextView tv_jkno;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_mima)
    TextView tv_mima;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Created and attached in init, and every request from this screen goes through it.
     */
    PhonePresenter phonePresenter;
    UserBean userBean;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in init picks up phone or password changes made on the screens
        // opened from onClick.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        initDatas();
    }

    private void initDatas() {
        tv_jkno.setText(userBean.getJkNo());
        // The same two checks, an empty phone and the set-password flag, also choose the target
        // screen in onClick.
        tv_phone.setText(TextUtils.isEmpty(userBean.getPhoneNo()) ? "未绑定" : userBean.getPhoneNo());
        tv_code.setText(userBean.getIdCardNo());
        tv_mima.setText(userBean.isSetPassword() ? "已设置" : "未设置");
    }

    @OnClick({R.id.tv_back, R.id.rl_phone, R.id.rl_code, R.id.rl_pwd, R.id.rl_zxzh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_phone:
                // With no phone yet, BindingPhoneActivity opens so one can be bound, and an
                // existing phone opens PhoneActivity instead.
                if (TextUtils.isEmpty(userBean.getPhoneNo())) {
                    BindingPhoneActivity.start(this);
                } else {
                    PhoneActivity.start(this);
                }
                break;
            case R.id.rl_code:
                BindCodeActivity.start(this);
                break;
            case R.id.rl_pwd:
                // Without a password the user goes through the phone-code flow, otherwise straight
                // to UpdatePwdActivity.
                if (!userBean.isSetPassword()) {
                    UpdatePwdPhoneCodeActivity.start(this);
                } else {
                    UpdatePwdActivity.start(this);
                }

                break;
            case R.id.rl_zxzh:
                // Deletion cannot be undone, so the request is sent only from insure, while cancel
                // and touches outside the dialog do nothing.
                PromptDialog dialog = new PromptDialog(this, 0, "提示", "是否确认注销账号？注销后无法恢复账号！", "确认", "取消");
                dialog.setOnItemClickListener(new PromptDialog.OnItemClickListener() {
                    @Override
                    public void insure() {
                        phonePresenter.addUserCancellations(userBean.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }

    @Override
    public void onCodeSuccess() {

    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onPasswordVcCodeValidSuccess(String s) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onaddUserCancellations() {
        // The login flag is cleared, the login screen opens and EMClient logs out. SettingActivity
        // and MainActivity1 are then popped so back navigation cannot return to signed-in screens,
        // and the saved account is cleared before this screen finishes.
        SPUtils.setBoolean(this, "is_login", false);
        LoginCodeActivity.start(this);
        EMClient.getInstance().logout(true);
        ActivityManager.getScreenManager().popActivity(SettingActivity.class);
        ActivityManager.getScreenManager().popActivity(MainActivity1.class);
        SPUtils.saveString("Account", "");//清除保存的账号
        finish();
    }
}

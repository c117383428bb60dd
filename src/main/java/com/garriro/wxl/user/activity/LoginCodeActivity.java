/*
 * Phone and SMS code login screen. init attaches LoginPresenter and, unless the agreement dialog
 * was dismissed before, schedules that dialog through a short background delay and mHandler. The
 * code button checks for an 11-character phone number and requests a code, and onCodeSuccess then
 * runs a 60-second countdown on that button. Send checks the phone, the code and the agreement
 * checkbox before it calls loginByVcCode. onLoginSuccess passes the user to saveLogin, which
 * stores the account, starts the chat sign-in and opens the main screen. onDestroy cancels the
 * countdown if one was started.
 */
package com.garriro.wxl.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.garriro.wxl.DemoHelper;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.base.ActivityManager;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.activity.ProtocolActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.user.presenter.LoginPresenter;
import com.garriro.wxl.user.view.LoginView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.util.Utils;
import com.garriro.wxl.view.ClearEditText;
import com.garriro.wxl.view.CountDownTimerView;
import com.garriro.wxl.view.dialog.AgreementDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginCodeActivity extends BaseActivity implements LoginView {

    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.cb_checkbox)
    CheckBox cb_checkbox;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    CountDownTimerView countDownTimerView;

    LoginPresenter loginPresenter;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
     * activities above it are closed.
     */
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context,LoginCodeActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_yzm, R.id.tv_zhuce, R.id.tv_send, R.id.tv_pwdLogin,R.id.tv_Service_agreement,R.id.tv_Privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yzm:
                // An empty number gets its own prompt. Any other length except 11 gets the second
                // prompt, and digits are not checked here.
                if ("".equals(getTextStr(et_phone))) {
                    ToastUtil.toastLongMessage("请输入手机号码");
                } else if (getTextStr(et_phone).length() != 11) {
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                } else {
                   // Nothing is sent unless Utils.isClickAllowed agrees. The progress dialog shown
                   // here is dismissed in onCodeSuccess or onFailed.
                   if(Utils.isClickAllowed()){
                       progressDialog.show();
                       // "6" is passed through to the presenter as the code type.
                       loginPresenter.getCode(et_phone.getText().toString(),"6");
                   }
                }
                break;
            case R.id.tv_zhuce:
                RegisterActivity.start(this);
                break;
            case R.id.tv_send:
                login();
                break;
            case R.id.tv_pwdLogin:
                LoginPwdActivity.start(this);
                break;
            case R.id.tv_Service_agreement:
                ProtocolActivity.start(mContext, "1");
                break;
            case R.id.tv_Privacy_policy:
                ProtocolActivity.start(mContext, "2");
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is reported. For example, an empty code with
     * the box unticked shows only the code prompt.
     */
    private void login() {
        if ("".equals(getTextStr(et_phone))) {
            ToastUtil.toastLongMessage("请输入手机号码");
        } else if (getTextStr(et_phone).length() != 11) {
            ToastUtil.toastLongMessage("请输入正确的手机号码");
        } else if ("".equals(getTextStr(et_yzm))) {
            ToastUtil.toastLongMessage("请输入验证码");
        } else if (!cb_checkbox.isChecked()) {
            ToastUtil.toastLongMessage("请阅读服务协议及隐私政策并勾选");
        } else {


            loginPresenter.loginByVcCode(et_phone.getText().toString(), et_yzm.getText().toString());
        }
    }


    /**
     * Created during field initialisation on the UI thread, so handleMessage runs there even when
     * the message comes from the delay thread. Only what == 1 is handled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showAgreementDialog();
            }
        }
    };

    @Override
    protected void init() {
        setWhiteBar();
        initViews();
        loginPresenter = new LoginPresenter(this);
        loginPresenter.attachView(this);
        // The stored flag defaults to true, so the dialog is scheduled on every launch until its
        // cancel listener stores false.
        if(SPUtils.getBoolean(this, "isAgreement",true)){
            uaDelay();
        }
    }
    private void initViews() {
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_phone.setBackgroundResource(R.drawable.gray_stroke_radius_5_pre);

                } else {
                    ll_phone.setBackgroundResource(R.drawable.gray_stroke_radius_5);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        saveLogin(this, userBean);
    }

    /** Stores the signed-in account, signs in to chat and opens the main screen; the password screen uses it too. */
    static void saveLogin(BaseActivity activity, UserBean userBean) {
        SPUtils.setBoolean(activity, "is_login", true);
        SPUtils.saveString("token", userBean.getToken());
        SPUtils.saveString("userId", userBean.getId());
        SPUtils.saveString("UserBean", new Gson().toJson(userBean));
        // Keys are prefixed with the account's JkNo, so each account keeps its own logo and name.
        SPUtils.saveString(userBean.getJkNo() + "LOGO", userBean.getLogo());
        SPUtils.saveString(userBean.getJkNo() + "NAME", userBean.getRealName());
        // Keep one stored entry per account, replacing any previous one
        String accountJson = SPUtils.getString("Account");
        List<UserBean> accountList = new ArrayList<>();
        if(!TextUtils.isEmpty(accountJson)){
            // The TypeToken supplies the generic type, so Gson builds UserBean objects rather than
            // plain maps.
            Type listType=new TypeToken<Collection<UserBean>>(){}.getType();
            accountList=new Gson().fromJson(accountJson, listType);
        }
        for (int i = 0; i < accountList.size(); i++) {
            if(accountList.get(i).getJkNo().equals(userBean.getJkNo())){
                accountList.remove(i);
            }
        }
        // The current account is appended last, so the most recent login ends up at the end of the
        // stored list.
        accountList.add(userBean);
        SPUtils.saveString("Account", new Gson().toJson(accountList));
        // Any chat session still open is ended before signing in with the new account.
        EMClient.getInstance().logout(true);
        // The sign-in is asynchronous, so the lines after this call open the main screen before
        // the result arrives. A chat failure is only logged.
        EMClient.getInstance().login(userBean.getJkNo(), userBean.getImPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoHelper.getInstance().setAutoLogin(true);
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                DemoHelper.getInstance().init(activity);
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        // Pops the code login screen through ActivityManager, which matters when this is called
        // from another screen. It then opens the main screen and finishes the calling activity.
        ActivityManager.getScreenManager().popActivity(LoginCodeActivity.class);
        MainActivity1.start(activity);
        activity.finish();
    }

    @Override
    public void onCodeSuccess() {
        progressDialog.dismiss();
        // 60000 ms with 1000 ms ticks gives a 60-step, one-second countdown shown on btn_yzm.
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void onFailed(String message) {
        // Code and login failures both arrive here, so the progress dialog is dismissed even after
        // login attempts that never showed it.
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(message);
    }



    /**
     * 在子线程中短暂延时，然后通知主线程显示协议对话框
     */
    private void uaDelay() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // A 200 ms pause before the message posts the dialog to the UI thread.
                    Thread.sleep(200);
                    //发送handler消息，通知主线程显示对话框
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showAgreementDialog() {
        final AgreementDialog mAgreementDialog = new AgreementDialog(mContext);
        // The cancel listener closes the dialog and stores false, so init stops scheduling it on
        // later launches.
        mAgreementDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgreementDialog.dismiss();
                SPUtils.setBoolean(LoginCodeActivity.this, "isAgreement", false);
            }
        });
        // The confirm listener closes the screen without storing anything, so the dialog returns
        // the next time this screen starts.
        mAgreementDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAgreementDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if a code was never requested successfully.
        if (countDownTimerView != null) {
            countDownTimerView.cancel();
        }
        super.onDestroy();
    }
}

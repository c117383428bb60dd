/*
 * Settings menu: each row's click opens the matching screen through its start method, and only
 * logout changes stored state before leaving.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.base.ActivityManager;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.user.activity.LoginCodeActivity;
import com.garriro.wxl.user.activity.SwitchAccountsActivity;
import com.garriro.wxl.util.SPUtils;

/**
 * 设置: account and security, message notifications, font size, about, switching account and logging out.
 */
public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m4_activity_setting;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
    }

    /**
     * These ids must match IDS in SettingActivity_ViewBinding, which is what actually attaches the
     * listeners.
     */
    @OnClick({R.id.tv_back, R.id.rl_account, R.id.rl_msg, R.id.rl_text_size, R.id.rl_about, R.id.rl_switch, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_account:
                AccountActivity.start(this);
                break;
            case R.id.rl_msg:
                SettingMsgActivity.start(this);
                break;
            case R.id.rl_text_size:
                TextSizeActivity.start(this);
                break;
            case R.id.rl_about:
                AboutActivity.start(this);
                break;
            case R.id.rl_switch:
                SwitchAccountsActivity.start(this);
                break;
            case R.id.tv_logout:
                // As after cancelling the account, but the saved accounts stay for switching back.
                SPUtils.setBoolean(this, "is_login", false);
                // The stored login flag is cleared before the login screen is launched.
                LoginCodeActivity.start(this);
                // logout(true) asks the chat SDK to also unbind the device's push token.
                EMClient.getInstance().logout(true);
                // ActivityManager removes MainActivity1 and this screen finishes, so the login
                // screen is what remains in front.
                ActivityManager.getScreenManager().popActivity(MainActivity1.class);
                finish();
                break;
        }
    }
}

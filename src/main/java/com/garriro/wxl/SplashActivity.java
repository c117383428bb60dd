package com.garriro.wxl;

import android.app.Activity;
import android.os.Bundle;

import com.garriro.wxl.user.activity.LoginCodeActivity;
import com.garriro.wxl.util.SPUtils;

/**
 * The launcher: the main screen when signed in ("is_login"), else the SMS-code login screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtils.getBoolean(this, "is_login", false)) {
            MainActivity1.start(this);
        } else {
            LoginCodeActivity.start(this);
        }
        finish();
    }
}

package com.garriro.wxl;

import android.content.Context;

import com.garriro.wxl.common.model.DemoModel;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * Starts the chat SDK and keeps the chat settings.
 */
public class DemoHelper {

    private static final DemoHelper instance = new DemoHelper();
    private DemoModel model;
    private boolean autoLogin;

    public static DemoHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (model == null) {
            model = new DemoModel(context.getApplicationContext());
            EMClient.getInstance().init(context.getApplicationContext(), new EMOptions());
        }
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public DemoModel getModel() {
        return model;
    }
}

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
    private Context appContext;
    private boolean autoLogin;

    public static DemoHelper getInstance() {
        return instance;
    }

    /** Starts the chat SDK once per application (later calls, e.g. after the chat login, do nothing). */
    public void init(Context context) {
        if (appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            model = new DemoModel(appContext);
            EMClient.getInstance().init(appContext, new EMOptions());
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

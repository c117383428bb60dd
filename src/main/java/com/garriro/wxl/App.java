package com.garriro.wxl;

import android.app.Application;

import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.util.UIUtils;

/**
 * Hands the app context to the static helpers and starts the chat SDK before any screen opens.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
        ToastUtil.init(this);
        UIUtils.init(this);
        ApiHelper.init(this);
        DemoHelper.getInstance().init(this);
    }
}

/*
 * Shows the installed app version and handles back and the agreement button. It keeps no state
 * beyond the version label, which init fills once.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;

/**
 * 关于: the app's version; tv_send opens the service agreement.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_versionName)
    TextView tv_versionName;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m4_activity_about;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        try {
            // versionName is read from the installed package and given a V prefix, e.g. "1.2.0"
            // becomes "V1.2.0"; if the lookup fails, only the stack trace is printed and the label
            // keeps its layout text.
            tv_versionName.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // Mode "1" is passed to ProtocolActivity.
                ProtocolActivity.start(this, "1");
                break;
        }
    }
}

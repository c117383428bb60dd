/*
 * Reads the saved user from the "UserBean" JSON in preferences and shows its phone number; clicks
 * are routed by id to either close this screen or open UpdatePhoneActivity.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.SPUtils;

/**
 * Shows the bound phone number; tv_send starts changing it (UpdatePhoneActivity, which closes this screen).
 */
public class PhoneActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m4_activity_phone;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Shows the number as it was saved when this screen was set up; this class does not read
        // it again later.
        tv_phone.setText(new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class).getPhoneNo());
    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // This activity does not call finish here.
                UpdatePhoneActivity.start(this);
                break;
        }
    }
}

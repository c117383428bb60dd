/*
 * Confirmation screen shown after a password retrieval succeeds. init asks the presenter for the
 * customer service number, and the callback stores it in phone. Tapping the service button dials
 * that number only once it has arrived and is not empty, and the back button closes the screen.
 */
package com.garriro.wxl.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.user.presenter.BasicsConfigInfoPresenter;
import com.garriro.wxl.user.view.BasicsConfigInfoView;

public class InfoSuccessActivity extends BaseActivity implements BasicsConfigInfoView{
    BasicsConfigInfoPresenter basicsConfigInfoPresenter;

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,InfoSuccessActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_back, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_kefu:
                // phone stays null until onCustomerServiceMobile runs, so a tap before then does
                // nothing.
                if (!TextUtils.isEmpty(phone))
                    callPhone(phone);
                break;
        }
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        basicsConfigInfoPresenter = new BasicsConfigInfoPresenter(this);
        basicsConfigInfoPresenter.attachView(this);
        basicsConfigInfoPresenter.customerServiceMobile();
    }

    String phone;

    @Override
    public void onCustomerServiceMobile(String phone) {
        this.phone = phone;
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_success;
    }
}

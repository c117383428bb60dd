/*
 * A screen that collects a name and a code and sends both to PhonePresenter.updatePatientInfo.
 * init creates and attaches the presenter. onClick validates the input and starts the request. The
 * presenter answers through the PhoneView callbacks. onCodeSuccess writes both values into the
 * UserBean JSON cached under "UserBean" and closes the screen. onFailed shows the message, and the
 * remaining callbacks do nothing here.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.PhonePresenter;
import com.garriro.wxl.mine.view.PhoneView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.ClearEditText;

public class BindCodeActivity extends BaseActivity implements PhoneView {
    PhonePresenter phonePresenter;
    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.et_code)
    ClearEditText et_code;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BindCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindcode;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // onClick calls the presenter without a null check, so it must be created and attached
        // here before any click can arrive.
        phonePresenter = new PhonePresenter(this);
        phonePresenter.attachView(this);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                if ("".equals(getTextStr(et_name))) {
                    ToastUtil.toastLongMessage("请输入姓名");
                    return;
                }
                // The code must be exactly 16 or 18 characters long. For example, 17 characters
                // fails both comparisons, so a toast is shown and nothing is sent. Only the length
                // is checked.
                if (getTextStr(et_code).length() != 16 && getTextStr(et_code).length() != 18) {
                    ToastUtil.toastLongMessage("请输入正确的身份证号");
                    return;
                }
                // The request uses getText().toString() directly, not getTextStr, so it sends the
                // field contents as they are.
                phonePresenter.updatePatientInfo(et_code.getText().toString(), et_name.getText().toString());
                break;
        }
    }

    @Override
    public void onCodeSuccess() {
        // Relies on a UserBean already being cached under this key. The edit texts are read again
        // at callback time, so their contents at that moment are what gets saved.
        UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        userBean.setRealName(et_name.getText().toString());
        userBean.setIdCardNo(et_code.getText().toString());
        SPUtils.saveString("UserBean",new Gson().toJson(userBean));
        ToastUtil.toastLongMessage("修改成功");
        finish();
    }

    @Override
    public void onPasswordVcCodeValidSuccess(String response) {

    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onFailed(String s) {
        ToastUtil.toastLongMessage(s);
    }

    @Override
    public void onaddUserCancellations() {

    }
}

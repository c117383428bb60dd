/*
 * Runs a two-mode registration screen: one form registers by phone number with a verification
 * code, the other by ID card number with a password. The registerType field records which form is
 * showing. Every click reaches onClick, which switches forms, opens pickers, requests a code or
 * submits the form. Submission runs register or registerCode; their chained checks stop at the
 * first failing field and otherwise hand the values to RegisterPresenter. The presenter answers
 * through the RegisterView callbacks: getSelectPosition stores the picked place code in provinceId
 * or cityId, getCodeSuccess starts the resend countdown, and registerSuccess closes the screen.
 */
package com.garriro.wxl.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.activity.ProtocolActivity;
import com.garriro.wxl.user.bean.City;
import com.garriro.wxl.user.presenter.RegisterPresenter;
import com.garriro.wxl.user.view.RegisterView;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.util.Utils;
import com.garriro.wxl.view.ClearEditText;
import com.garriro.wxl.view.CountDownTimerView;
import com.garriro.wxl.view.dialog.CityDialog;
import com.garriro.wxl.view.dialog.InfoSelectEditDialog;

import java.util.List;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.tab_phone)
    TextView tab_phone;
    @BindView(R.id.tab_phone_line)
    View tab_phone_line;
    @BindView(R.id.tab_code)
    TextView tab_code;
    @BindView(R.id.tab_code_line)
    View tab_code_line;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    /**
     * Selects what tv_send submits: "0" runs register and "1" runs registerCode. Only the two tab
     * clicks change it, so a fresh screen starts on the phone form.
     */
    String registerType = "0";
    //手机注册
    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.tv_xb)
    TextView tv_xb;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.btn_yzm)
    TextView btn_yzm;
    //二代身份证注册
    @BindView(R.id.et_name1)
    ClearEditText et_name1;
    @BindView(R.id.tv_xb1)
    TextView tv_xb1;
    @BindView(R.id.tv_province1)
    TextView tv_province1;
    @BindView(R.id.tv_city1)
    TextView tv_city1;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.et_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.et_pwd2)
    ClearEditText et_pwd2;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    RegisterPresenter registerPresenter;
    /**
     * Codes of the last picked province and city, shared by both forms. getSelectPosition writes
     * them for either form, and every city request sends provinceId as its parent. They start as
     * "0", and a tab switch resets only the labels, not these values.
     */
    String provinceId ="0", cityId = "0";
    /**
     * Holds the countdown attached to btn_yzm; getCodeSuccess creates a new one after every
     * successful code request.
     */
    CountDownTimerView countDownTimerView;

    /**
     * Launches this screen from any Context through an explicit Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // The presenter gets the activity both as constructor argument and as attached view.
        // onClick and both validation methods use this field, so init must run before any click is
        // handled.
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.attachView(this);
    }

    @OnClick({R.id.tv_back, R.id.tab_phone, R.id.tab_code, R.id.tv_xb, R.id.tv_province, R.id.btn_yzm, R.id.tv_xb1,
            R.id.tv_province1, R.id.tv_city1, R.id.tv_city, R.id.tv_send,R.id.tv_user_pact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tab_phone:
                // Showing the phone form hides the ID form and moves the highlight colour and
                // underline to this tab. It also puts the placeholder text back into the phone
                // form's place labels, which register then treats as not yet picked.
                registerType = "0";
                ll_phone.setVisibility(View.VISIBLE);
                tab_phone_line.setVisibility(View.VISIBLE);
                tab_phone.setTextColor(Color.parseColor("#3DA4BB"));
                ll_code.setVisibility(View.GONE);
                tab_code_line.setVisibility(View.GONE);
                tab_code.setTextColor(Color.parseColor("#999999"));
                tv_province.setText("请选择你所在的省份");
                tv_city.setText("请选择你所在的城市");

                break;
            case R.id.tab_code:
                // Mirror of the phone tab: shows the ID form, moves the highlight here and
                // restores the ID form's place placeholders.
                registerType = "1";
                ll_phone.setVisibility(View.GONE);
                tab_phone_line.setVisibility(View.GONE);
                tab_phone.setTextColor(Color.parseColor("#999999"));
                ll_code.setVisibility(View.VISIBLE);
                tab_code_line.setVisibility(View.VISIBLE);
                tab_code.setTextColor(Color.parseColor("#3DA4BB"));
                tv_province1.setText("请选择你所在的省份");
                tv_city1.setText("请选择你所在的城市");
                break;
            case R.id.btn_yzm:
                // The phone entry must be non-empty and exactly 11 characters before a code is
                // requested. For example, a 10-digit entry shows the format toast and sends
                // nothing. The "2" passed to getCode is forwarded unchanged.
                if ("".equals(getTextStr(et_phone))) {
                    ToastUtil.toastLongMessage("请输入手机号码");
                    return;
                } else if (getTextStr(et_phone).length() != 11) {
                    ToastUtil.toastLongMessage("请输入正确的手机号码");
                    return;
                } else {
                    // The progress dialog and the request happen only when Utils.isClickAllowed
                    // returns true; otherwise the click does nothing and shows no message.
                    if (Utils.isClickAllowed()) {
                        progressDialog.show();
                        registerPresenter.getCode(et_phone.getText().toString(), "2");
                    }
                }
                break;
            case R.id.tv_send:
                // The dialog is shown once the chosen form passes its checks; registerSuccess or
                // onFailed dismisses it.
                if ("0".equals(registerType)) {
                    register();
                } else {
                    registerCode();
                }
                break;
            case R.id.tv_xb:
                // The picker offers two fixed options and writes the chosen text straight into
                // tv_xb. Position 0 maps to the first option and any other position to the second.
                InfoSelectEditDialog dialog = new InfoSelectEditDialog(this, "性别", new String[]{"男", "女"});
                dialog.show();
                dialog.setOnItemClickListener(new InfoSelectEditDialog.OnItemClickListener() {
                    @Override
                    public void onSelect(int position) {
                        if (position == 0) {
                            tv_xb.setText("男");
                        } else {
                            tv_xb.setText("女");
                        }
                    }
                });
                break;
            case R.id.tv_xb1:
                InfoSelectEditDialog dialog1 = new InfoSelectEditDialog(this, "性别", new String[]{"男", "女"});
                dialog1.show();
                dialog1.setOnItemClickListener(new InfoSelectEditDialog.OnItemClickListener() {
                    @Override
                    public void onSelect(int position) {
                        if (position == 0) {
                            tv_xb1.setText("男");
                        } else {
                            tv_xb1.setText("女");
                        }
                    }
                });
                break;
            case R.id.tv_province:
                // The first argument picks the level: "1" for provinces, "2" for cities under
                // provinceId. The last argument is a tag that comes back as ptype in
                // getSelectPosition and tells it which label to fill: "1" and "2" for the phone
                // form, "3" and "4" for the ID form.
                registerPresenter.selectPosition("1", "", "1");
                break;
            case R.id.tv_city:
                registerPresenter.selectPosition("2", provinceId, "2");
                break;
            case R.id.tv_province1:
                registerPresenter.selectPosition("1", "", "3");
                break;
            case R.id.tv_city1:
                registerPresenter.selectPosition("2", provinceId, "4");
                break;
            case R.id.tv_user_pact:
                ProtocolActivity.start(RegisterActivity.this,"1");
                break;
        }

    }

    /**
     * Validates the ID-card form in a fixed order and stops at the first failure with a toast. The
     * ID number must be 15 or 18 characters long, so a 17-character entry fails. The password must
     * be 6 to 18 characters, so "abc12" fails on length. Only when every check passes, including
     * the agreement box, does it call registerByIdCard with the typed fields and the stored
     * provinceId and cityId.
     */
    private void registerCode() {
        if ("".equals(getTextStr(et_name1))) {
            ToastUtil.toastLongMessage("请输入您的姓名");
            return;
        } else if ("".equals(getTextStr(tv_xb1))) {
            ToastUtil.toastLongMessage("请选择您的性别");
            return;
        } else if ("".equals(getTextStr(tv_province1)) || ("请选择你所在的省份".equals(getTextStr(tv_province1)))) {
            ToastUtil.toastLongMessage("请选择你所在的省份");
            return;
        } else if ("".equals(getTextStr(tv_city1)) || ("请选择你所在的城市".equals(getTextStr(tv_city1)))) {
            ToastUtil.toastLongMessage("请选择你所在的城市");
            return;
        } else if ("".equals(getTextStr(et_code))) {
            ToastUtil.toastLongMessage("请输入您的身份证号码");
            return;
        } else if (getTextStr(et_code).length() != 15 && getTextStr(et_code).length() != 18) {
            ToastUtil.toastLongMessage("请输入正确的身份证号");
            return;
        } else if ("".equals(getTextStr(et_pwd))) {
            ToastUtil.toastLongMessage("请输入您的登录密码");
            return;
        } else if (getTextStr(et_pwd).length() < 6 || getTextStr(et_pwd).length() > 18) {
            ToastUtil.toastLongMessage("请输入6-18位密码");
            return;
        } else if (!getTextStr(et_pwd).equals(getTextStr(et_pwd2))) {
            ToastUtil.toastLongMessage("密码不一致");
            return;
        } else if (!cb_agree.isChecked()) {
            ToastUtil.toastLongMessage("请阅读并同意服务协议");
            return;
        }
        else {
            progressDialog.show();
            registerPresenter.registerByIdCard(et_name1.getText().toString(), tv_xb1.getText().toString(), provinceId,
                    cityId, et_code.getText().toString(), et_pwd.getText().toString());
        }
    }

    /**
     * Validates the phone form with the same first-failure order. The phone must be exactly 11
     * characters, and the code only has to be non-empty; its length is not checked. On success,
     * registerByPhone receives the form values together with provinceId and cityId.
     */
    private void register() {
        if ("".equals(getTextStr(et_name))) {
            ToastUtil.toastLongMessage("请输入您的姓名");
            return;
        } else if ("".equals(getTextStr(tv_xb))) {
            ToastUtil.toastLongMessage("请选择您的性别");
            return;
        } else if ("".equals(getTextStr(tv_province)) || ("请选择你所在的省份".equals(getTextStr(tv_province)))) {
            ToastUtil.toastLongMessage("请选择你所在的省份");
            return;
        } else if ("".equals(getTextStr(tv_city)) || ("请选择你所在的城市".equals(getTextStr(tv_city)))) {
            ToastUtil.toastLongMessage("请选择你所在的城市");
            return;
        } else if ("".equals(getTextStr(et_phone))) {
            ToastUtil.toastLongMessage("请输入手机号码");
            return;
        } else if (getTextStr(et_phone).length() != 11) {
            ToastUtil.toastLongMessage("请输入正确的手机号码");
            return;
        } else if ("".equals(getTextStr(et_yzm))) {
            ToastUtil.toastLongMessage("请输入验证码");
            return;
        } else if (!cb_agree.isChecked()) {
            ToastUtil.toastLongMessage("请阅读并同意服务协议");
            return;
        }
        else {
            progressDialog.show();
            registerPresenter.registerByPhone(et_name.getText().toString(), tv_xb.getText().toString(), provinceId,
                    cityId, et_phone.getText().toString(), et_yzm.getText().toString());
        }
    }

    /**
     * The presenter calls this after a successful registration. It closes the screen, shows a
     * confirmation toast and dismisses the progress dialog that was shown on submit.
     */
    @Override
    public void registerSuccess() {
        finish();
        ToastUtil.toastLongMessage("注册成功");
        progressDialog.dismiss();
    }

    @Override
    public void onRetrievePasswordSuccess() {

    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {

    }

    /**
     * After a code is sent, the dialog is dismissed and a countdown is started on btn_yzm. It runs
     * 60000 ms with a tick every 1000 ms, giving 60 one-second steps.
     */
    @Override
    public void getCodeSuccess(String data) {
        progressDialog.dismiss();
        countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000, 1000);
        countDownTimerView.start();
    }

    /**
     * Shows the place list returned for a selectPosition request and routes the picked entry by
     * ptype. "1" and "3" set a province label and provinceId; "2" and "4" set a city label and
     * cityId. Any other ptype leaves everything unchanged. The listener reads list directly, which
     * compiles because the parameter is effectively final.
     */
    @Override
    public void getSelectPosition(List<City> list, final String ptype) {
        CityDialog dialog = new CityDialog(this, "1".equals(ptype) || "3".equals(ptype) ? "省份" : "城市", list);
        dialog.show();
        dialog.setOnItemClickListener(new CityDialog.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                if ("1".equals(ptype)) {
                    tv_province.setText(list.get(position).getName());
                    provinceId = list.get(position).getCode();
                    tv_city.setText("请选择你所在的城市");
                } else if ("2".equals(ptype)) {
                    tv_city.setText(list.get(position).getName());
                    cityId = list.get(position).getCode();
                } else if ("3".equals(ptype)) {
                    tv_province1.setText(list.get(position).getName());
                    provinceId = list.get(position).getCode();
                    tv_city1.setText("请选择你所在的城市");
                } else if ("4".equals(ptype)) {
                    tv_city1.setText(list.get(position).getName());
                    cityId = list.get(position).getCode();
                }
            }
        });
    }

    /**
     * Shows the presenter's failure message as a long toast.
     */
    @Override
    public void onFailed(String msg) {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(msg);
    }

    /**
     * Layout resource for this screen, supplied to BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimerView != null) {
            countDownTimerView.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Verifies the user's phone by SMS code before a new password is set. Tapping btn_yzm validates
 * the phone field and calls getCode with the literal "4". On success, onCodeSuccess runs a
 * 60-second countdown on the button. Tapping tv_send validates both fields and calls
 * setPasswordVcCodeValid. onPasswordVcCodeValidSuccess then opens SettingPwdActivity with the
 * phone text and the returned code. onDestroy cancels any running countdown.
 */
package com.garriro.wxl.user.activity;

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
import com.garriro.wxl.mine.presenter.PhonePresenter;
import com.garriro.wxl.mine.view.PhoneView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.util.Utils;
import com.garriro.wxl.view.ClearEditText;
import com.garriro.wxl.view.CountDownTimerView;

/**
 * 修改密码输入手机号验证码
 */
public class UpdatePwdPhoneCodeActivity extends BaseActivity implements PhoneView {

	@BindView(R.id.et_phone)
	ClearEditText et_phone;
	@BindView(R.id.et_yzm)
	ClearEditText et_yzm;
	@BindView(R.id.btn_yzm)
	TextView btn_yzm;

	PhonePresenter phonePresenter;
	/**
	 * Created only after a code request succeeds and null until then, which is why onDestroy
	 * checks it.
	 */
	CountDownTimerView countDownTimerView;
	UserBean userBean;

	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, UpdatePwdPhoneCodeActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_updatepwdphonecode;
	}

	@Override
	protected void init() {
		setWhiteNavigationBar();
		Gson gson = new Gson();
		userBean = gson.fromJson(SPUtils.getString("UserBean"),UserBean.class);
		phonePresenter = new PhonePresenter(this);
		phonePresenter.attachView(this);
		// The field is prefilled from the stored user, but both requests send whatever the field
		// holds at tap time.
		et_phone.setText(userBean.getPhoneNo());
	}

	@OnClick({R.id.tv_back,R.id.tv_send,R.id.btn_yzm})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.tv_send:
				send();
				break;
			case R.id.btn_yzm:
				if ("".equals(getTextStr(et_phone))){
					ToastUtil.toastLongMessage("请输入手机号码");
					return;
				}
				// Only the length is checked: any 11-character entry passes, while 10 or 12
				// characters are rejected.
				if (getTextStr(et_phone).length() != 11){
					ToastUtil.toastLongMessage("请输入正确的手机号码");
					return;
				}
				// The code request is sent only when Utils.isClickAllowed() returns true; otherwise
				// the tap is ignored.
				if (Utils.isClickAllowed()) {
					// The progress dialog is dismissed in onCodeSuccess or onFailed.
					progressDialog.show();
					phonePresenter.getCode(et_phone.getText().toString(),"4");
				}
				break;
		}
	}

	/**
	 * Uses the same phone checks as the code button, then requires a non-empty code. The code's
	 * length or format is not checked here.
	 */
	private void send(){
		if ("".equals(getTextStr(et_phone))){
			ToastUtil.toastLongMessage("请输入手机号码");
			return;
		}
		if (getTextStr(et_phone).length() != 11){
			ToastUtil.toastLongMessage("请输入正确的手机号码");
			return;
		}
		if ("".equals(getTextStr(et_yzm))){
			ToastUtil.toastLongMessage("请输入验证码");
			return;
		}
		// If the check passes, the presenter hands back a code value through
		// onPasswordVcCodeValidSuccess.
		phonePresenter.setPasswordVcCodeValid(et_phone.getText().toString(),et_yzm.getText().toString());
	}

	@Override
	public void onSuccess(String msg) {

	}

	@Override
	public void onCodeSuccess() {
		progressDialog.dismiss();
		// 60000 ms in 1000 ms steps gives sixty ticks shown on btn_yzm, using the colour
		// "#3DA4BB".
		countDownTimerView = new CountDownTimerView(btn_yzm, "#3DA4BB", 60000L, 1000L);
		countDownTimerView.start();
	}

	@Override
	public void onPasswordVcCodeValidSuccess(String vcCode) {
		// This screen stays open underneath. The next screen receives the phone text and the code
		// from the check result.
		SettingPwdActivity.start(UpdatePwdPhoneCodeActivity.this,et_phone.getText().toString(),vcCode);
	}

	@Override
	public void onaddUserCancellations() {

	}

	@Override
	public void onFailed(String msg) {
		// Both requests share this failure path, so it dismisses the dialog opened by the code
		// button and shows the presenter's message.
		progressDialog.dismiss();
		ToastUtil.toastLongMessage(msg);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from updating btn_yzm after the activity is destroyed.
		if (countDownTimerView != null) {
			countDownTimerView.cancel();
		}
		super.onDestroy();
	}
}

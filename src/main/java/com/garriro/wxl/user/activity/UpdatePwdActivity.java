/*
 * Lets the signed-in user change their password by typing the old one and the new one twice. init
 * reads the stored user JSON, shows its number, and creates the presenter with this activity
 * attached as its view. Tapping tv_send runs send, which checks the fields locally and then asks
 * the presenter to change the password. The result comes back through onSuccess or onFailed. init
 * must run before any click, because send reads userBean and phonePresenter.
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
import com.garriro.wxl.view.ClearEditText;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseActivity implements PhoneView {

	@BindView(R.id.tv_oldpwd)
	ClearEditText tv_oldpwd;
	@BindView(R.id.tv_newpwd)
	ClearEditText tv_newpwd;
	@BindView(R.id.tv_newpwd1)
	ClearEditText tv_newpwd1;
	@BindView(R.id.tv_jkno)
	TextView tv_jkno;

	/**
	 * Parsed from the "UserBean" entry in SPUtils during init. Its number is both displayed and
	 * sent with the change request.
	 */
	UserBean userBean;
	PhonePresenter phonePresenter;

	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, UpdatePwdActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_updatepwd;
	}

	@Override
	protected void init() {
		setWhiteNavigationBar();
		Gson gson = new Gson();
		userBean = gson.fromJson(SPUtils.getString("UserBean"),UserBean.class);
		phonePresenter = new PhonePresenter(this);
		// Attaching registers this activity as the receiver of the PhoneView callbacks below.
		phonePresenter.attachView(this);
		tv_jkno.setText(userBean.getJkNo());
	}

	@OnClick({R.id.tv_back,R.id.tv_send})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.tv_send:
				send();
				break;
		}
	}

	private void send(){
		// The checks run in order and stop at the first failure, so only one toast shows. For
		// example, if the old password is filled and the new one blank, the user sees the
		// new-password prompt and no request is sent.
		if ("".equals(getTextStr(tv_oldpwd))){
			ToastUtil.toastLongMessage("请输入旧密码");
			return;
		}
		if ("".equals(getTextStr(tv_newpwd))){
			ToastUtil.toastLongMessage("请输入新密码");
			return;
		}
		if ("".equals(getTextStr(tv_newpwd1))){
			ToastUtil.toastLongMessage("请再次输入新密码");
			return;
		}
		// Both new-password entries must be equal as strings; otherwise nothing is sent.
		if (!getTextStr(tv_newpwd).equals(getTextStr(tv_newpwd1))){
			ToastUtil.toastLongMessage("密码不一致");
			return;
		}
		// The account number comes from the stored user, not from the text shown in tv_jkno.
		phonePresenter.setPasswordByOldPw(userBean.getJkNo(),tv_oldpwd.getText().toString(),tv_newpwd.getText().toString());
	}

	@Override
	public void onSuccess(String msg) {
		// The toast text is fixed, and the msg passed in is not shown. The screen then closes.
		ToastUtil.toastLongMessage("修改成功");
		finish();
	}

	@Override
	public void onCodeSuccess() {

	}

	@Override
	public void onPasswordVcCodeValidSuccess(String vcCode) {

	}

	@Override
	public void onaddUserCancellations() {

	}

	@Override
	public void onFailed(String msg) {
		// On failure the presenter's message is shown and the screen stays open so the user can
		// try again.
		ToastUtil.toastLongMessage(msg);
	}
}

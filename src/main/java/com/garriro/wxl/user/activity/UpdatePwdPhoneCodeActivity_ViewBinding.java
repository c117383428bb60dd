/*
 * Connects the phone-code screen to its views with Butter Knife. It assigns two input fields and
 * btn_yzm to the activity, and sends clicks on btn_yzm, tv_back and tv_send to the activity's
 * onClick. The one-argument constructor uses the window's decor view as root. unbind nulls the
 * three fields and removes the three listeners, and it throws if called again.
 */
package com.garriro.wxl.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.ClearEditText;

public class UpdatePwdPhoneCodeActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind and used to detect a repeated call.
	 */
	private UpdatePwdPhoneCodeActivity target;

	private View viewYzm;
	private View viewBack;
	private View viewSend;

	@UiThread
	public UpdatePwdPhoneCodeActivity_ViewBinding(UpdatePwdPhoneCodeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UpdatePwdPhoneCodeActivity_ViewBinding(final UpdatePwdPhoneCodeActivity target, View source) {
		this.target = target;

		View view;
		target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
		target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
		// btn_yzm is both a field and a click target, so it is looked up once and then cast.
		// castView throws if the view is not a TextView.
		view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'onClick'");
		target.btn_yzm = Utils.castView(view, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
		// Holds the same view as target.btn_yzm. It is kept separately because unbind nulls the
		// activity field before removing this listener.
		viewYzm = view;
		// Debouncing collapses a fast double tap on btn_yzm into one onClick, so the activity's
		// own checks see one tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
		viewSend = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UpdatePwdPhoneCodeActivity target = this.target;
		// Throws on a second unbind instead of dereferencing views already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_phone = null;
		target.et_yzm = null;
		target.btn_yzm = null;

		// Clearing each listener ends the views' reference to the released activity.
		viewYzm.setOnClickListener(null);
		viewYzm = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewSend.setOnClickListener(null);
		viewSend = null;
	}
}

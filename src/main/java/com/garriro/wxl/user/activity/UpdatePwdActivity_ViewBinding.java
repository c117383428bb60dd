/*
 * Connects the old-password screen to its views with Butter Knife. It assigns one text view and
 * three input fields to the activity, and routes back and send clicks to the activity's onClick.
 * The one-argument constructor uses the window's decor view as the root for every lookup. unbind
 * nulls the fields and removes the listeners, and it may run only once after construction.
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

public class UpdatePwdActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which is how a repeated unbind is detected.
	 */
	private UpdatePwdActivity target;

	private View viewBack;
	private View viewSend;

	@UiThread
	public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws, naming the quoted field, if the layout lacks the id or the view has
		// another type.
		target.tv_jkno = Utils.findRequiredViewAsType(source, R.id.tv_jkno, "field 'tv_jkno'", TextView.class);
		target.tv_oldpwd = Utils.findRequiredViewAsType(source, R.id.tv_oldpwd, "field 'tv_oldpwd'", ClearEditText.class);
		target.tv_newpwd = Utils.findRequiredViewAsType(source, R.id.tv_newpwd, "field 'tv_newpwd'", ClearEditText.class);
		target.tv_newpwd1 = Utils.findRequiredViewAsType(source, R.id.tv_newpwd1, "field 'tv_newpwd1'", ClearEditText.class);
		// tv_back and tv_send are not activity fields. They are stored here only so unbind can
		// clear their listeners.
		view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
		viewBack = view;
		// The debouncing listener ignores a click made while another is in progress, so a quick
		// double tap on send starts only one request.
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
		UpdatePwdActivity target = this.target;
		// Fails fast on a second unbind rather than touching views that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_jkno = null;
		target.tv_oldpwd = null;
		target.tv_newpwd = null;
		target.tv_newpwd1 = null;

		// Listeners are cleared so the views no longer hold or call the released activity.
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewSend.setOnClickListener(null);
		viewSend = null;
	}
}

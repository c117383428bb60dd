/*
 * Connects the account-switching screen to its views with Butter Knife. The constructor looks up
 * the data list and two clickable views under a root view, and routes both clicks to the
 * activity's onClick. The one-argument form uses the activity window's decor view as that root.
 * unbind undoes all of this and may run only once, after construction.
 */
package com.garriro.wxl.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class SwitchAccountsActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value means the bindings were already released.
	 */
	private SwitchAccountsActivity target;

	/**
	 * Kept only so unbind can detach its click listener later.
	 */
	private View viewBack;
	private View viewQhLogin;

	@UiThread
	public SwitchAccountsActivity_ViewBinding(SwitchAccountsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SwitchAccountsActivity_ViewBinding(final SwitchAccountsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the layout lacks this id or the view is not a
		// RecyclerView, so a layout mismatch fails at bind time.
		target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
		viewBack = view;
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still being
		// handled, so a fast double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_qhlogin, "method 'onClick'");
		viewQhLogin = view;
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
		SwitchAccountsActivity target = this.target;
		// A second unbind fails here instead of dereferencing fields that were already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_datalist = null;

		// Removing the listeners stops these views from calling into the released activity.
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewQhLogin.setOnClickListener(null);
		viewQhLogin = null;
	}
}

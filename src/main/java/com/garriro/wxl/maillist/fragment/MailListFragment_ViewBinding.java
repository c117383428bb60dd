/*
 * Connects MailListFragment's annotated fields to views found by id in the inflated layout, and
 * sends clicks on the ll_sq, ll_yy and ll_zy rows to the fragment's onClick. The constructor does
 * all lookups and listener setup. unbind reverses them: it nulls the fragment's view fields and
 * detaches the three listeners. unbind works once; a second call throws.
 */
package com.garriro.wxl.maillist.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxl.R;
import com.garriro.wxl.view.FontResizeView;

public class MailListFragment_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind, and that is how a repeated unbind is detected.
	 */
	private MailListFragment target;

	/**
	 * The clickable views are kept here so unbind can remove their listeners after the fragment's
	 * own fields have been set to null.
	 */
	private View viewSq;

	private View viewYy;

	private View viewZy;

	@UiThread
	public MailListFragment_ViewBinding(final MailListFragment target, View source) {
		this.target = target;

		target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
		target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
		target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
		target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
		View view;
		// The message names both the field and the click method, so a missing view reports which
		// binding needed it.
		view = Utils.findRequiredView(source, R.id.ll_sq, "field 'll_sq' and method 'onClick'");
		target.ll_sq = Utils.castView(view, R.id.ll_sq, "field 'll_sq'", LinearLayout.class);
		viewSq = view;
		// ButterKnife's DebouncingOnClickListener lets only the first of several rapid clicks
		// through to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", FontResizeView.class);
		view = Utils.findRequiredView(source, R.id.ll_yy, "field 'll_yy' and method 'onClick'");
		target.ll_yy = Utils.castView(view, R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
		viewYy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", FontResizeView.class);
		target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", FontResizeView.class);
		// ll_zy has no field in the fragment, so it is only looked up to attach the click
		// listener.
		view = Utils.findRequiredView(source, R.id.ll_zy, "method 'onClick'");
		viewZy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MailListFragment target = this.target;
		// Throws on a second call, because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_datalist = null;
		target.srl_control = null;
		target.ll_no_data = null;
		target.et_search = null;
		target.ll_sq = null;
		target.tv_address = null;
		target.ll_yy = null;
		target.tv_yy = null;
		target.tv_zy = null;

		viewSq.setOnClickListener(null);
		viewSq = null;
		viewYy.setOnClickListener(null);
		viewYy = null;
		viewZy.setOnClickListener(null);
		viewZy = null;
	}
}

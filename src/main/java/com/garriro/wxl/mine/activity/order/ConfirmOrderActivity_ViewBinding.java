/*
 * Binds ConfirmOrderActivity's seven display and checkbox fields to views found by id. Clicks on
 * back, both payment rows and pay are sent to its onClick. unbind undoes all of it and is valid
 * once per binding.
 */
package com.garriro.wxl.mine.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View viewTvBack;

  private View viewRlAlipay;

  private View viewRlWechat;

  private View viewTvPay;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the whole decor view of the activity window when no root view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent or the view is of another type; the quoted
    // description names the field in the error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", TextView.class);
    target.tv_zc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tv_zc'", TextView.class);
    target.tv_outpatientAmount = Utils.findRequiredViewAsType(source, R.id.tv_outpatientAmount, "field 'tv_outpatientAmount'", TextView.class);
    target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click on any debounced view
    // that comes before the main thread runs the re-enable it posted, so a fast double tap on pay
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    viewRlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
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
    ConfirmOrderActivity target = this.target;
    // A cleared binding has a null target, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_yy = null;
    target.tv_ks = null;
    target.tv_zc = null;
    target.tv_outpatientAmount = null;
    target.cb_alipay = null;
    target.cb_wechat = null;

    // The listeners capture target, so removing them and nulling the stored views leaves no path
    // from the views back to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}

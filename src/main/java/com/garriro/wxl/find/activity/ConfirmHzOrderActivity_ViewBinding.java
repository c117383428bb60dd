/*
 * Binds ConfirmHzOrderActivity's four text fields and two payment checkboxes from its layout. It
 * sends clicks on the back, Alipay row, WeChat row and pay views to the activity's onClick. Each
 * clickable view is kept privately with its debounced listener so unbind can detach it later.
 * unbind also nulls the activity fields and throws if it is called a second time.
 */
package com.garriro.wxl.find.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class ConfirmHzOrderActivity_ViewBinding implements Unbinder {
  private ConfirmHzOrderActivity target;

  private View tvBackView;

  private View rlAlipayView;

  private View rlWechatView;

  private View tvPayView;

  @UiThread
  public ConfirmHzOrderActivity_ViewBinding(ConfirmHzOrderActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmHzOrderActivity_ViewBinding(final ConfirmHzOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bw = Utils.findRequiredViewAsType(source, R.id.tv_bw, "field 'tv_bw'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_outpatientAmount = Utils.findRequiredViewAsType(source, R.id.tv_outpatientAmount, "field 'tv_outpatientAmount'", TextView.class);
    // The checkboxes are bound as fields because the activity reads and sets their checked state
    // to pick a payment method.
    target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    // The four click targets have no activity fields, so only the private references hold them for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Debounced listener: rapid repeated taps, for example on pay, reach onClick only once in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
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
    ConfirmHzOrderActivity target = this.target;
    // Throws on a second unbind so a repeated call does not pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the old views.
    target.tv_name = null;
    target.tv_bw = null;
    target.tv_date = null;
    target.tv_outpatientAmount = null;
    target.cb_alipay = null;
    target.cb_wechat = null;

    // Removing each listener breaks the link from the view back to the activity that the listener
    // captured.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}

/*
 * Binds PhoneActivity's tv_phone field and sends clicks on the back and change views to its
 * onClick. A single listener instance serves both views, and onClick tells them apart by id;
 * unbind clears everything once and throws if called again.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

/**
 * Binds PhoneActivity's phone label and its back and change clicks; unbind() may be called only once.
 */
public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  /**
   * Kept so unbind can remove the listener from this view; sendView serves the same purpose.
   */
  private View backView;

  private View sendView;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // One listener, capturing target, serves both click targets.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    backView = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView.setOnClickListener(listener);
    sendView = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    sendView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneActivity target = this.target;
    // A null target means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;

    // The shared listener captures the activity, so it is removed from both views before the
    // references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}

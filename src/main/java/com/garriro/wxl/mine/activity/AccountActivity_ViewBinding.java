/*
 * Binds AccountActivity's four text fields and wires its back button and four row views to the
 * activity's single onClick, which switches on the view id. Each clickable view is kept in a field
 * so unbind can remove its listener. All lookups are required finds, so a layout that lacks any of
 * these ids fails at bind time.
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

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View tvBackView;

  private View rlPhoneView;

  private View rlCodeView;

  private View rlPwdView;

  private View rlZxzhView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Binding uses the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Each assignment depends only on the id existing in source with the expected type, so the
    // order of these lines does not matter.
    target.tv_jkno = Utils.findRequiredViewAsType(source, R.id.tv_jkno, "field 'tv_jkno'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_mima = Utils.findRequiredViewAsType(source, R.id.tv_mima, "field 'tv_mima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Every row gets its own listener that forwards to the same onClick, so adding a row here also
    // needs a matching case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onClick'");
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zxzh, "method 'onClick'");
    rlZxzhView = view;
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
    AccountActivity target = this.target;
    // The first call nulls target, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its views even if this binding object is still
    // referenced.
    target.tv_jkno = null;
    target.tv_phone = null;
    target.tv_code = null;
    target.tv_mima = null;

    // Each listener is detached before its stored view is dropped, so no view keeps calling into
    // the finished activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlZxzhView.setOnClickListener(null);
    rlZxzhView = null;
  }
}

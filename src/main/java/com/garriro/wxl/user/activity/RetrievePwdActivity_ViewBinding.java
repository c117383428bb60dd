/*
 * Connects RetrievePwdActivity's annotated fields and its onClick handler to views in the layout,
 * and removes those links again. The constructor finds each required view by id under the given
 * root and casts it to the field's type. For the five clickable ids it installs a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps each clickable view so
 * unbind can detach its listener. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.garriro.wxl.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.ClearEditText;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as its already-cleared guard.
   */
  private RetrievePwdActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners. tv_back and tv_send
   * have no field in the activity, so this class is the only place that holds them.
   */
  private View tabPhoneView;

  private View tabCodeView;

  private View btnYzmView;

  private View tvBackView;

  private View tvSendView;

  @UiThread
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tab_phone, "field 'tab_phone' and method 'onClick'");
    target.tab_phone = Utils.castView(view, R.id.tab_phone, "field 'tab_phone'", TextView.class);
    tabPhoneView = view;
    // Every listener forwards the clicked view itself, so the activity's switch on view.getId()
    // decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_phone_line = Utils.findRequiredView(source, R.id.tab_phone_line, "field 'tab_phone_line'");
    view = Utils.findRequiredView(source, R.id.tab_code, "field 'tab_code' and method 'onClick'");
    target.tab_code = Utils.castView(view, R.id.tab_code, "field 'tab_code'", TextView.class);
    tabCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_code_line = Utils.findRequiredView(source, R.id.tab_code_line, "field 'tab_code_line'");
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'onClick'");
    target.btn_yzm = Utils.castView(view, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
    btnYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    target.et_newpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'et_newpwd'", ClearEditText.class);
    // tv_back and tv_send are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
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
    RetrievePwdActivity target = this.target;
    // After the first unbind, target is null, so repeated unbinding is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_phone = null;
    target.tab_phone_line = null;
    target.tab_code = null;
    target.tab_code_line = null;
    target.ll_phone = null;
    target.ll_code = null;
    target.et_phone = null;
    target.et_yzm = null;
    target.btn_yzm = null;
    target.et_code = null;
    target.et_newpwd = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    tabPhoneView.setOnClickListener(null);
    tabPhoneView = null;
    tabCodeView.setOnClickListener(null);
    tabCodeView = null;
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

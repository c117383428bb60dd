/*
 * Binds LoginCodeActivity's phone and code fields, agreement box and phone row, and routes the clicks of the
 * code button, register, login, password-login and agreement links to its onClick.
 */
package com.garriro.wxl.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garriro.wxl.view.ClearEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

/**
 * Holds the target and each clicked view so unbind can detach the listeners and drop the
 * references; the assignments rely on package access to LoginCodeActivity's fields.
 */
public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LoginCodeActivity target;

  /**
   * Each of these view fields is kept only so unbind can clear its click listener.
   */
  private View btnYzmView;

  private View tvZhuceView;

  private View tvSendView;

  private View tvPwdLoginView;

  private View tvServiceAgreementView;

  private View tvPrivacyPolicyView;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Binds against the decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // btn_yzm is both a bound field and a click target, so it is found once, cast to TextView and
    // given the listener; findRequiredView throws when the id is absent, the description naming
    // what needed it.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'onClick'");
    target.btn_yzm = Utils.castView(view, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
    btnYzmView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four are fields only; findRequiredViewAsType throws when a view is missing or not of
    // the stated type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
    target.cb_checkbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cb_checkbox'", CheckBox.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    // Click-only views get no field on the activity, just a listener, and all of them route to the
    // one onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "method 'onClick'");
    tvZhuceView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_pwdLogin, "method 'onClick'");
    tvPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Service_agreement, "method 'onClick'");
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy_policy, "method 'onClick'");
    tvPrivacyPolicyView = view;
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
    LoginCodeActivity target = this.target;
    // Unbinding twice is treated as a state error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_yzm = null;
    target.et_phone = null;
    target.et_yzm = null;
    target.cb_checkbox = null;
    target.ll_phone = null;

    // The listeners hold the activity directly, so they are removed here to keep a later click
    // from reaching onClick after its fields are nulled.
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvPwdLoginView.setOnClickListener(null);
    tvPwdLoginView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}

/*
 * Connects RegisterActivity's annotated fields and click handler to the views in its layout, using
 * ButterKnife's helper calls. The constructor looks up each view by id, casts it to the field's
 * type and assigns it to the activity. Every clickable view gets a DebouncingOnClickListener that
 * forwards to the activity's onClick. Those clickable views are also kept in private fields so
 * that unbind can later detach their listeners. unbind is meant to run once: it clears the
 * activity's fields and the listeners, and a second call throws.
 */
package com.garriro.wxl.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.ClearEditText;

/**
 * Holds the bound activity plus every view that received a click listener; all of these become
 * null after unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, which treats null as the sign of a
   * repeated call.
   */
  private RegisterActivity target;

  /**
   * Each of these view fields keeps one clickable view bound in the constructor, held only so
   * unbind can remove its listener.
   */
  private View tabPhoneView;

  private View tabCodeView;

  private View tvXbView;

  private View tvProvinceView;

  private View tvCityView;

  private View tvXb1View;

  private View btnYzmView;

  private View tvProvince1View;

  private View tvCity1View;

  private View tvBackView;

  private View tvSendView;

  private View tvUserPactView;

  /**
   * Binds against the activity window's decor view, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup. The untyped view is stored for unbind, while
    // castView gives the typed reference that goes into the activity's field.
    View view;
    view = Utils.findRequiredView(source, R.id.tab_phone, "field 'tab_phone' and method 'onClick'");
    target.tab_phone = Utils.castView(view, R.id.tab_phone, "field 'tab_phone'", TextView.class);
    tabPhoneView = view;
    // Every listener in this constructor forwards the clicked view to the same onClick, which
    // tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched directly, untyped or through
    // findRequiredViewAsType. They are not stored here because unbind only has to null the
    // activity's fields for them.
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
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xb, "field 'tv_xb' and method 'onClick'");
    target.tv_xb = Utils.castView(view, R.id.tv_xb, "field 'tv_xb'", TextView.class);
    tvXbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onClick'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xb1, "field 'tv_xb1' and method 'onClick'");
    target.tv_xb1 = Utils.castView(view, R.id.tv_xb1, "field 'tv_xb1'", TextView.class);
    tvXb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province1, "field 'tv_province1' and method 'onClick'");
    target.tv_province1 = Utils.castView(view, R.id.tv_province1, "field 'tv_province1'", TextView.class);
    tvProvince1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city1, "field 'tv_city1' and method 'onClick'");
    target.tv_city1 = Utils.castView(view, R.id.tv_city1, "field 'tv_city1'", TextView.class);
    tvCity1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", ClearEditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", ClearEditText.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    // tv_back, tv_send and tv_user_pact have no field in the activity. Only the listener is
    // attached, and the view is kept for unbind.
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
    view = Utils.findRequiredView(source, R.id.tv_user_pact, "method 'onClick'");
    tvUserPactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: the activity's view fields are nulled first, then each stored view
   * loses its listener and is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps so the check above catches any later call.
    this.target = null;

    target.tab_phone = null;
    target.tab_phone_line = null;
    target.tab_code = null;
    target.tab_code_line = null;
    target.ll_phone = null;
    target.ll_code = null;
    target.et_name = null;
    target.tv_xb = null;
    target.tv_province = null;
    target.tv_city = null;
    target.et_phone = null;
    target.et_yzm = null;
    target.btn_yzm = null;
    target.et_name1 = null;
    target.tv_xb1 = null;
    target.tv_province1 = null;
    target.tv_city1 = null;
    target.et_code = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.cb_agree = null;

    // Each anonymous listener captures the activity, so removing it stops these views from keeping
    // the activity reachable.
    tabPhoneView.setOnClickListener(null);
    tabPhoneView = null;
    tabCodeView.setOnClickListener(null);
    tabCodeView = null;
    tvXbView.setOnClickListener(null);
    tvXbView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    tvXb1View.setOnClickListener(null);
    tvXb1View = null;
    tvProvince1View.setOnClickListener(null);
    tvProvince1View = null;
    tvCity1View.setOnClickListener(null);
    tvCity1View = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvUserPactView.setOnClickListener(null);
    tvUserPactView = null;
  }
}

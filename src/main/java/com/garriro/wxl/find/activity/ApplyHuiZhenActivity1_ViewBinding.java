/*
 * Connects the views of an ApplyHuiZhenActivity1 layout to the activity's fields and sends clicks
 * on six views to the activity's single onClick method. The constructor looks up each view by
 * resource id under a source view and casts it to the declared widget type. It assigns the view to
 * the matching activity field and, for clickable views, also keeps a private reference and sets a
 * debounced listener. unbind reverses all of this. It clears the activity fields, detaches every
 * listener and drops the kept references, and it may run only once per binding.
 */
package com.garriro.wxl.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.ClearEditText;

public class ApplyHuiZhenActivity1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its already-cleared
   * marker.
   */
  private ApplyHuiZhenActivity1 target;

  /**
   * Kept apart from target.tv_wdfb so unbind can still reach the view to remove its listener after
   * the activity field has been nulled.
   */
  private View tvWdfbView;

  private View tvSendView;

  private View rlMoney1View;

  private View rlMoney2View;

  private View rlMoney3View;

  private View tvBackView;

  @UiThread
  public ApplyHuiZhenActivity1_ViewBinding(ApplyHuiZhenActivity1 target) {
    // Searches from the window's decor view, so the layout must already be set; otherwise the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyHuiZhenActivity1_ViewBinding(final ApplyHuiZhenActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is looked up once and cast separately, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_wdfb, "field 'tv_wdfb' and method 'onClick'");
    target.tv_wdfb = Utils.castView(view, R.id.tv_wdfb, "field 'tv_wdfb'", TextView.class);
    tvWdfbView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ClearEditText is this app's own widget type; the cast fails if the layout declares a
    // different class for this id.
    target.et_visitPosition = Utils.findRequiredViewAsType(source, R.id.et_visitPosition, "field 'et_visitPosition'", ClearEditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_money1, "field 'rl_money1' and method 'onClick'");
    target.rl_money1 = Utils.castView(view, R.id.rl_money1, "field 'rl_money1'", RelativeLayout.class);
    rlMoney1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
    target.iv_money1 = Utils.findRequiredViewAsType(source, R.id.iv_money1, "field 'iv_money1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_money2, "field 'rl_money2' and method 'onClick'");
    target.rl_money2 = Utils.castView(view, R.id.rl_money2, "field 'rl_money2'", RelativeLayout.class);
    rlMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.iv_money2 = Utils.findRequiredViewAsType(source, R.id.iv_money2, "field 'iv_money2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_money3, "field 'rl_money3' and method 'onClick'");
    target.rl_money3 = Utils.castView(view, R.id.rl_money3, "field 'rl_money3'", RelativeLayout.class);
    rlMoney3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
    target.iv_money3 = Utils.findRequiredViewAsType(source, R.id.iv_money3, "field 'iv_money3'", ImageView.class);
    target.ll_zf = Utils.findRequiredViewAsType(source, R.id.ll_zf, "field 'll_zf'", LinearLayout.class);
    // tv_back has no activity field, so only the private reference is stored, and it exists just
    // so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    ApplyHuiZhenActivity1 target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes double-unbind paths.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below so the binding stops holding the activity even if a later
    // step throws.
    this.target = null;

    // Nulling the activity's view fields lets the old view tree be released while the activity
    // object lives on.
    target.tv_title = null;
    target.tv_wdfb = null;
    target.tv_send = null;
    target.et_visitPosition = null;
    target.et_content = null;
    target.rv_image = null;
    target.et_amount = null;
    target.rl_money1 = null;
    target.tv_money1 = null;
    target.iv_money1 = null;
    target.rl_money2 = null;
    target.tv_money2 = null;
    target.iv_money2 = null;
    target.rl_money3 = null;
    target.tv_money3 = null;
    target.iv_money3 = null;
    target.ll_zf = null;

    // Each listener captures target, so removing it keeps these views from holding the activity
    // reachable.
    tvWdfbView.setOnClickListener(null);
    tvWdfbView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    rlMoney1View.setOnClickListener(null);
    rlMoney1View = null;
    rlMoney2View.setOnClickListener(null);
    rlMoney2View = null;
    rlMoney3View.setOnClickListener(null);
    rlMoney3View = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

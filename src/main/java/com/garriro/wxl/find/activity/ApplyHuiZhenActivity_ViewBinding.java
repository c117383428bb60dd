/*
 * Connects the views of an ApplyHuiZhenActivity layout to the activity's fields and sends clicks
 * on six views to its onClick method. Fourteen views are assigned to activity fields. tv_back,
 * tv_wdfb and tv_send are only click targets, so they are stored just in private fields of this
 * binding. The constructor does all lookups and listener setup in one pass. unbind nulls the
 * activity fields, detaches the six listeners and refuses a second call.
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

public class ApplyHuiZhenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private ApplyHuiZhenActivity target;

  /**
   * The six View fields are held only so unbind can remove the listeners set on them.
   */
  private View rlMoney1View;

  private View rlMoney2View;

  private View rlMoney3View;

  private View tvBackView;

  private View tvWdfbView;

  private View tvSendView;

  @UiThread
  public ApplyHuiZhenActivity_ViewBinding(ApplyHuiZhenActivity target) {
    // Uses the decor view as the lookup root, so the content layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyHuiZhenActivity_ViewBinding(final ApplyHuiZhenActivity target, View source) {
    // Stored first so the anonymous listeners, which call target.onClick, and unbind work on the
    // same activity.
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another class, naming the
    // field in the message.
    target.et_visitPosition = Utils.findRequiredViewAsType(source, R.id.et_visitPosition, "field 'et_visitPosition'", ClearEditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", ClearEditText.class);
    // rl_money1 needs a field and a listener, so it is found once with findRequiredView and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.rl_money1, "field 'rl_money1' and method 'onClick'");
    target.rl_money1 = Utils.castView(view, R.id.rl_money1, "field 'rl_money1'", RelativeLayout.class);
    rlMoney1View = view;
    // Debounced listener: clicks that follow too closely on a previous one are dropped before
    // onClick runs.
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
    // The description names only the method because this activity has no tv_back field; only the
    // listener and private reference are set.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_wdfb and tv_send are click-only here, unlike in the ApplyHuiZhenActivity1 binding, where
    // they are also assigned to fields.
    view = Utils.findRequiredView(source, R.id.tv_wdfb, "method 'onClick'");
    tvWdfbView = view;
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
    ApplyHuiZhenActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so the view tree is not retained through the
    // activity.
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

    // Listener removal must use the saved references because these views have no activity field to
    // reach them through.
    rlMoney1View.setOnClickListener(null);
    rlMoney1View = null;
    rlMoney2View.setOnClickListener(null);
    rlMoney2View = null;
    rlMoney3View.setOnClickListener(null);
    rlMoney3View = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvWdfbView.setOnClickListener(null);
    tvWdfbView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

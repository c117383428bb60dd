/*
 * Binds WdEwmActivity's views and its single click handler with Butter Knife. The constructor
 * looks up each required view in a root view and assigns it to the activity's field. It then sends
 * clicks on the back view to the activity's onClick. unbind reverses this once: it nulls the
 * fields, detaches the listener and drops the activity reference.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class WdEwmActivity_ViewBinding implements Unbinder {
  private WdEwmActivity target;

  private View backView;

  @UiThread
  public WdEwmActivity_ViewBinding(WdEwmActivity target) {
    // The decor view is used as the root, so the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdEwmActivity_ViewBinding(final WdEwmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has a different type,
    // so the layout must define all four views.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    // A DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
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
    WdEwmActivity target = this.target;
    // target is cleared on the first call, so a second unbind hits this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_name1 = null;
    target.iv_head = null;
    target.iv_img = null;

    // The listener is detached so the view no longer holds the anonymous class, which holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

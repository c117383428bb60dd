/*
 * Connects SettingMsgActivity's annotated fields to views found in a source view tree and routes
 * taps on the back control to its onClick, using ButterKnife's helpers. The one-argument
 * constructor uses the activity window's decor view as the source. unbind reverses the work by
 * clearing the fields and the click listener. Calling unbind a second time throws because target
 * is already null.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class SettingMsgActivity_ViewBinding implements Unbinder {
  private SettingMsgActivity target;

  /**
   * Kept so unbind can detach the listener it set on this view.
   */
  private View tvBackView;

  @UiThread
  public SettingMsgActivity_ViewBinding(SettingMsgActivity target) {
    // Looks up the views in the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMsgActivity_ViewBinding(final SettingMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source tree or the view is not of
    // the requested class.
    target.switch_notification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switch_notification'", Switch.class);
    target.switch_sound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switch_sound'", Switch.class);
    target.switch_vibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'switch_vibrate'", Switch.class);
    target.rl_sound = Utils.findRequiredViewAsType(source, R.id.rl_sound, "field 'rl_sound'", RelativeLayout.class);
    target.rl_vibrate = Utils.findRequiredViewAsType(source, R.id.rl_vibrate, "field 'rl_vibrate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap reaches onClick once.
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
    SettingMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above instead of running
    // twice.
    this.target = null;

    target.switch_notification = null;
    target.switch_sound = null;
    target.switch_vibrate = null;
    target.rl_sound = null;
    target.rl_vibrate = null;

    // Removes the listener so the view no longer refers back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

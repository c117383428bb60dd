/*
 * Looks up the seven clickable views listed in IDS and gives each a debouncing listener that
 * forwards to SettingActivity.onClick; it binds no fields of the activity. unbind may run only
 * once.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

/**
 * Binds SettingActivity's clickable rows to its onClick; unbind() may be called only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private static final int[] IDS = {R.id.tv_back, R.id.rl_account, R.id.rl_msg, R.id.rl_text_size,
      R.id.rl_about, R.id.rl_switch, R.id.tv_logout};

  private SettingActivity target;

  private final View[] views = new View[IDS.length];

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;
    for (int i = 0; i < IDS.length; i++) {
      views[i] = Utils.findRequiredView(source, IDS[i], "method 'onClick'");
      views[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is tested directly because there are no activity fields to clear, so no local copy
    // is needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (int i = 0; i < views.length; i++) {
      // Each listener captures the activity, so it is removed before the slot is cleared.
      views[i].setOnClickListener(null);
      views[i] = null;
    }
  }
}

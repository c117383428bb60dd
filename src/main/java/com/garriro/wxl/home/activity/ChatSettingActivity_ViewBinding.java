/*
 * Binds ChatSettingActivity's pin switch and its three clickable rows to views under a root view,
 * and undoes this in unbind. The constructor looks up the switch as a Switch. It then sets a
 * debouncing listener on the back, clear-history and report views, and each listener forwards to
 * the activity's onClick. unbind may run only once: it drops the target, nulls the switch field
 * and detaches the three listeners.
 */
package com.garriro.wxl.home.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View tvBackView;

  private View rlItemClearHistoryView;

  private View rlItemJubaoView;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Uses the decor view as the root, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.item_switch_top = Utils.findRequiredViewAsType(source, R.id.item_switch_top, "field 'item_switch_top'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_clear_history, "method 'onClick'");
    rlItemClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_jubao, "method 'onClick'");
    rlItemJubaoView = view;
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
    ChatSettingActivity target = this.target;
    // A second call throws before it touches any cleared reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_switch_top = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlItemClearHistoryView.setOnClickListener(null);
    rlItemClearHistoryView = null;
    rlItemJubaoView.setOnClickListener(null);
    rlItemJubaoView = null;
  }
}

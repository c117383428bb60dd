/*
 * Binds ChatActivity's annotated fields and click handler to views under a root view, and undoes
 * this in unbind. The constructor looks up each required view by id, casting it where a type is
 * given. It then sets a debouncing listener on the back view and on the setting view, and both
 * listeners forward to the activity's onClick. unbind may run only once: it drops the target
 * first, then nulls the activity's view fields and detaches both listeners.
 */
package com.garriro.wxl.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.StarBarView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept so that unbind can remove this view's listener.
   */
  private View tvBackView;

  private View tvSettingView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or if the view is not of the given
    // class.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_fansQuantity = Utils.findRequiredViewAsType(source, R.id.tv_fansQuantity, "field 'tv_fansQuantity'", TextView.class);
    target.tv_beGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_beGoodAt, "field 'tv_beGoodAt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    tvSettingView = view;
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
    ChatActivity target = this.target;
    // A second call throws here, before any already-cleared field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_realName = null;
    target.tv_titleName = null;
    target.tv_hospitalName = null;
    target.starBar = null;
    target.tv_grade = null;
    target.tv_fansQuantity = null;
    target.tv_beGoodAt = null;

    // Listeners are removed before the references are dropped so that the views no longer call
    // into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}

/*
 * Wires InfoSuccessActivity's back and service views to its onClick method. It looks up each
 * required view by id and attaches a debouncing listener that forwards the click. It keeps both
 * views so that unbind can clear their listeners. unbind may run only once, and a repeat call
 * throws.
 */
package com.garriro.wxl.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class InfoSuccessActivity_ViewBinding implements Unbinder {
  private InfoSuccessActivity target;

  private View tvBackView;

  private View tvKefuView;

  @UiThread
  public InfoSuccessActivity_ViewBinding(InfoSuccessActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoSuccessActivity_ViewBinding(final InfoSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // No field receives this view; the binding only needs it for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoSuccessActivity target = this.target;
    // Clearing target before the views makes any later call fail on the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
  }
}

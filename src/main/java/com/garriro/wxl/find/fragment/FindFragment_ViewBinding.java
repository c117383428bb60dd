/*
 * Connects the five Find tiles to FindFragment.onClick through debouncing listeners and keeps each
 * view so unbind can detach it. unbind may run only once and throws if it is called again.
 */
package com.garriro.wxl.find.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View llYxk;

  private View llFjys;

  private View llZx;

  private View llSqhz;

  private View llSys;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_yxk, "method 'onClick'");
    llYxk = view;
    // DebouncingOnClickListener drops repeated clicks fired in quick succession, so a fast double
    // tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fjys, "method 'onClick'");
    llFjys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zx, "method 'onClick'");
    llZx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sqhz, "method 'onClick'");
    llSqhz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sys, "method 'onClick'");
    llSys = view;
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
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of detaching the views twice.
    this.target = null;

    // Removing each listener drops its reference to the fragment, so the views no longer keep it
    // alive.
    llYxk.setOnClickListener(null);
    llYxk = null;
    llFjys.setOnClickListener(null);
    llFjys = null;
    llZx.setOnClickListener(null);
    llZx = null;
    llSqhz.setOnClickListener(null);
    llSqhz = null;
    llSys.setOnClickListener(null);
    llSys = null;
  }
}

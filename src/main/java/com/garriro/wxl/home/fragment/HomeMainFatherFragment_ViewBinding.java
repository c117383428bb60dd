/*
 * Connects HomeMainFatherFragment to its inflated layout. The constructor finds each required view
 * in the source root, casts it to the field's type and stores it on the fragment. It gives the
 * four tab containers and the add button a debouncing click listener that calls the fragment's
 * onClick. The clickable views are also kept in this object so unbind can detach their listeners.
 * unbind may run once; it clears the fragment's view fields, removes the listeners and drops all
 * references.
 */
package com.garriro.wxl.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.NoScrollViewPager;

public class HomeMainFatherFragment_ViewBinding implements Unbinder {
  private HomeMainFatherFragment target;

  private View llXlxxView;
  private View llWdysView;
  private View llZyysView;
  private View llGzysView;
  private View tvAddView;

  @UiThread
  public HomeMainFatherFragment_ViewBinding(HomeMainFatherFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of another type, throws here, with the quoted description naming
    // the field in the error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.discover_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // Views that are both fields and click targets are found once and then cast, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_xlxx, "field 'll_xlxx' and method 'onClick'");
    target.ll_xlxx = Utils.castView(view, R.id.ll_xlxx, "field 'll_xlxx'", LinearLayout.class);
    llXlxxView = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a fast double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_xlxx = Utils.findRequiredViewAsType(source, R.id.tv_xlxx, "field 'tv_xlxx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wdys, "field 'll_wdys' and method 'onClick'");
    target.ll_wdys = Utils.castView(view, R.id.ll_wdys, "field 'll_wdys'", LinearLayout.class);
    llWdysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wdys = Utils.findRequiredViewAsType(source, R.id.tv_wdys, "field 'tv_wdys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zyys, "field 'll_zyys' and method 'onClick'");
    target.ll_zyys = Utils.castView(view, R.id.ll_zyys, "field 'll_zyys'", LinearLayout.class);
    llZyysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zyys = Utils.findRequiredViewAsType(source, R.id.tv_zyys, "field 'tv_zyys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gzys, "field 'll_gzys' and method 'onClick'");
    target.ll_gzys = Utils.castView(view, R.id.ll_gzys, "field 'll_gzys'", LinearLayout.class);
    llGzysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gzys = Utils.findRequiredViewAsType(source, R.id.tv_gzys, "field 'tv_gzys'", TextView.class);
    // tv_add has no field on the fragment; only its listener is bound, and the view is kept only
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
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
    HomeMainFatherFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ll_xlxx = null;
    target.tv_xlxx = null;
    target.ll_wdys = null;
    target.tv_wdys = null;
    target.ll_zyys = null;
    target.tv_zyys = null;
    target.ll_gzys = null;
    target.tv_gzys = null;

    // Listeners are removed so the views no longer hold a reference to the fragment after
    // unbinding.
    llXlxxView.setOnClickListener(null);
    llXlxxView = null;
    llWdysView.setOnClickListener(null);
    llWdysView = null;
    llZyysView.setOnClickListener(null);
    llZyysView = null;
    llGzysView.setOnClickListener(null);
    llGzysView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

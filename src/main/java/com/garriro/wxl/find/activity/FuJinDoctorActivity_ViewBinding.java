/*
 * Attaches FuJinDoctorActivity's view fields and its back-button click handler to the inflated
 * layout, and detaches them again in unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor looks up each required view, failing if one is
 * missing or has the wrong type, and keeps the clickable view so unbind can remove its listener.
 * unbind may run only once.
 */
package com.garriro.wxl.find.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxl.R;

public class FuJinDoctorActivity_ViewBinding implements Unbinder {
  private FuJinDoctorActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View tvBackView;

  @UiThread
  public FuJinDoctorActivity_ViewBinding(FuJinDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuJinDoctorActivity_ViewBinding(final FuJinDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Passes clicks through a debouncing listener to target.onClick, which switches on the view
    // id.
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
    FuJinDoctorActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

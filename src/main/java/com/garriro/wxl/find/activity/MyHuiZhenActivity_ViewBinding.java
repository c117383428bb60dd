/*
 * Uses ButterKnife to bind the activity's RecyclerView, SmartRefreshLayout and empty-state
 * LinearLayout into its fields, and sends back-button taps to its onClick. unbind undoes this and
 * may run only once; the binding can't be reused afterwards.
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

public class MyHuiZhenActivity_ViewBinding implements Unbinder {
  private MyHuiZhenActivity target;

  private View tvBack;

  @UiThread
  public MyHuiZhenActivity_ViewBinding(MyHuiZhenActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHuiZhenActivity_ViewBinding(final MyHuiZhenActivity target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The back view is kept only so unbind can remove its listener; if the id is missing,
    // findRequiredView throws here, at bind time.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBack = view;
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
    MyHuiZhenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    this.target = null;

    target.rv_data = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps it
    // alive.
    tvBack.setOnClickListener(null);
    tvBack = null;
  }
}

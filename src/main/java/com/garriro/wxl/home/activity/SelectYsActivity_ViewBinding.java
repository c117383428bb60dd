/*
 * Binds a SelectYsActivity's list, refresh layout and empty-state views from a root view, and
 * routes taps on tv_back to the activity's onClick through a debouncing listener. unbind reverses
 * this exactly once: it nulls the activity's view fields and detaches the listener, and a second
 * call throws.
 */
package com.garriro.wxl.home.activity;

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

public class SelectYsActivity_ViewBinding implements Unbinder {
  private SelectYsActivity target;

  private View tvBackView;

  @UiThread
  public SelectYsActivity_ViewBinding(SelectYsActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectYsActivity_ViewBinding(final SelectYsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type fails here at bind time, and the quoted description
    // names the field in that error.
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Kept in a field only so unbind can later detach its listener.
    tvBackView = view;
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
    SelectYsActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // Detaching the listener stops the back view from keeping a reference to the activity after
    // unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

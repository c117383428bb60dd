/*
 * Binds a FctxListActivity to its layout. It fills the activity's list, refresh-layout and no-data
 * fields, and routes clicks on the back and add views to the activity's onClick through debounced
 * listeners. unbind clears the fields and listeners, and it may be called only once.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxl.R;
import com.garriro.wxl.view.SlideRecyclerView;

public class FctxListActivity_ViewBinding implements Unbinder {
  private FctxListActivity target;

  private View tvBackView;

  private View tvAddView;

  @UiThread
  public FctxListActivity_ViewBinding(FctxListActivity target) {
    // Lookups start from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FctxListActivity_ViewBinding(final FctxListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", SlideRecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The local view is reused for each clickable view, and each one is saved in a field so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    FctxListActivity target = this.target;
    // A null target marks a binding that was already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // The listeners are cleared first so no debounced click can reach the activity after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

/*
 * Binds YySelectActivity's search field, result list and empty-state layout from a root view. It
 * routes taps on tv_back and tv_send to the activity's onClick through debouncing listeners.
 * unbind reverses this once: it nulls the fields and detaches both listeners, and a repeated call
 * throws IllegalStateException.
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

import com.garriro.wxl.R;
import com.garriro.wxl.view.ClearEditText;

public class YySelectActivity_ViewBinding implements Unbinder {
  private YySelectActivity target;

  private View tvBackView;

  private View tvSendView;

  @UiThread
  public YySelectActivity_ViewBinding(YySelectActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YySelectActivity_ViewBinding(final YySelectActivity target, View source) {
    this.target = target;

    View view;
    // et_search must be non-null before the activity's initViews adds its text watcher to it.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    // Stored so unbind can detach it. Clicks arrive at the same onClick as tv_back.
    tvSendView = view;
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
    YySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the guard instead of nulling fields
    // twice.
    this.target = null;

    target.et_search = null;
    target.rv_datalist = null;
    target.ll_no_data = null;

    // Removing both listeners drops their references to the activity through target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

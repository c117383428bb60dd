/*
 * Connects CollectionActivity to its layout. The constructor looks up the list, refresh layout and
 * empty-state views by id, stores them in the activity's fields, and routes clicks on tv_back to
 * the activity's onClick. unbind undoes this and may run only once per binding.
 */
package com.garriro.wxl.mine.activity;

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

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View tvBackView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // Each lookup throws if the id is missing from the layout. The named field or method goes into
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, and it
    // passes each click it accepts to onClick.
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
    CollectionActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // The listener is removed so the back view no longer keeps a reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

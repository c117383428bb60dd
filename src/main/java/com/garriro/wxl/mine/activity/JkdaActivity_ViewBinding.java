/*
 * Binds a JkdaActivity to its layout. It assigns the list, refresh-layout and no-data fields, and
 * forwards clicks on the back and new views to the activity's onClick through debounced listeners.
 * unbind reverses both steps and throws if it is called a second time.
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

public class JkdaActivity_ViewBinding implements Unbinder {
  private JkdaActivity target;

  private View tvBackView;

  private View tvXinzView;

  @UiThread
  public JkdaActivity_ViewBinding(JkdaActivity target) {
    // The window's decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkdaActivity_ViewBinding(final JkdaActivity target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // Each clickable view is stored so its listener can be removed in unbind, and the same local
    // variable is reused for the next view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinz, "method 'onClick'");
    tvXinzView = view;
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
    JkdaActivity target = this.target;
    // The target is set to null here, so a later unbind call sees that state and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // Detaching the listeners keeps the views from calling onClick on a released activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvXinzView.setOnClickListener(null);
    tvXinzView = null;
  }
}

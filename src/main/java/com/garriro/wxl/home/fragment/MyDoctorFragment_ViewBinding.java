/*
 * Binds the list, refresh layout and empty-state view of MyDoctorFragment from its layout by id,
 * and clears those fields again on unbind. The constructor must run on the inflated view before
 * the fragment touches them, and unbind may run only once.
 */
package com.garriro.wxl.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxl.R;

public class MyDoctorFragment_ViewBinding implements Unbinder {
  private MyDoctorFragment target;

  @UiThread
  public MyDoctorFragment_ViewBinding(MyDoctorFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is not in the layout or the view has
    // another type.
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorFragment target = this.target;
    // A second unbind finds target already null and throws, because the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;
  }
}

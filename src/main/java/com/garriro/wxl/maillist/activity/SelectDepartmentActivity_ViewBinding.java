/*
 * Connects SelectDepartmentActivity's annotated fields and back-click handler to views under a
 * root view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. The views are looked up there, assigned to the activity's fields, and
 * the back view gets a debounced listener that calls onClick. unbind clears all of it and may run
 * only once.
 */
package com.garriro.wxl.maillist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
  private SelectDepartmentActivity target;

  private View tvBackView;

  @UiThread
  public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.rv_datalist1 = Utils.findRequiredViewAsType(source, R.id.rv_datalist1, "field 'rv_datalist1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // The back view is kept here so unbind can remove its listener.
    tvBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, so finish() is not triggered twice by a double tap.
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
    SelectDepartmentActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_datalist = null;
    target.rv_datalist1 = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

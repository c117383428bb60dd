/*
 * Binds AddFamilyActivity's relation text view and its three click targets with Butter Knife. The
 * constructor assigns et_title from the root view. It routes clicks on the back, title-row and
 * confirm views to the single onClick, which tells them apart by view id. It keeps each clickable
 * view so that unbind can detach its listener. unbind may run once; it clears the field, the
 * listeners and the target reference.
 */
package com.garriro.wxl.mine.activity.family;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class AddFamilyActivity_ViewBinding implements Unbinder {
  private AddFamilyActivity target;

  private View backView;

  private View titleView;

  private View confirmView;

  @UiThread
  public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
    // With this constructor the window's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyActivity_ViewBinding(final AddFamilyActivity target, View source) {
    this.target = target;

    // The lookup throws unless a TextView with this id exists in the layout.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextView.class);
    View view;
    // The same view variable is reused for each click target, and each one is stored in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    // Debouncing drops a quick second tap, so confirm cannot be sent twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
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
    AddFamilyActivity target = this.target;
    // The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;

    // Each stored view loses its listener before the reference is dropped, so no view keeps the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Binds BindCodeActivity's two ClearEditText fields and sends clicks on tv_back and tv_confirm to
 * its onClick. Those two views are kept so unbind can detach their listeners. Construct this once
 * on the UI thread after the layout is set; unbind clears everything and throws if it is called a
 * second time.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.ClearEditText;

public class BindCodeActivity_ViewBinding implements Unbinder {
  private BindCodeActivity target;

  private View tvBackView;

  private View tvConfirmView;

  @UiThread
  public BindCodeActivity_ViewBinding(BindCodeActivity target) {
    // Uses the decor view as the lookup root, so all four ids must exist in the activity's current
    // layout, or the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCodeActivity_ViewBinding(final BindCodeActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    BindCodeActivity target = this.target;
    // A null target means unbind already ran, so a second call becomes an exception rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_code = null;

    // Removing the listeners matters because each one captures target and would otherwise keep the
    // activity reachable from these views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

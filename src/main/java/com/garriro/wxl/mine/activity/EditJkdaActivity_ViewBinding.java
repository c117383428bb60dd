/*
 * Binds an EditJkdaActivity to its layout. The constructor finds three required views and stores
 * them in the activity's fields, then attaches debounced click listeners to the back, date and
 * send views, and each of these passes the click to the activity's onClick. unbind undoes both
 * steps, and it can run only once per binding.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class EditJkdaActivity_ViewBinding implements Unbinder {
  private EditJkdaActivity target;

  private View tvBackView;

  private View llDateView;

  private View tvSendView;

  @UiThread
  public EditJkdaActivity_ViewBinding(EditJkdaActivity target) {
    // With no source view given, lookups search the activity window's decor view, so the layout
    // must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditJkdaActivity_ViewBinding(final EditJkdaActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // The view is kept so unbind can remove its listener later, and the local variable is reused
    // for each clickable view.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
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
    EditJkdaActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_date = null;
    target.rv_image = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

/*
 * Connects ZyscActivity's title and content fields and its back-button handler to views in the
 * layout, and releases them in unbind. The constructor finds each required view by id, assigns it
 * and sends back-view clicks to onClick through a debouncing listener. unbind nulls the fields,
 * removes that listener, and throws if it is called a second time.
 */
package com.garriro.wxl.maillist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class ZyscActivity_ViewBinding implements Unbinder {
  private ZyscActivity target;

  private View tvBackView;

  @UiThread
  public ZyscActivity_ViewBinding(ZyscActivity target) {
    // With no root given, the views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyscActivity_ViewBinding(final ZyscActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Held so unbind can detach the listener.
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
    ZyscActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

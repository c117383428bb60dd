/*
 * Looks up GiftListActivity's title and list under a root view and sends back and send clicks to
 * its onClick. unbind clears those fields and both listeners, and it can run only once.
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

/**
 * Binds GiftListActivity's title and list, and sends back and send clicks to onClick.
 */
public class GiftListActivity_ViewBinding implements Unbinder {
  private GiftListActivity target;

  private View viewBack;

  private View viewSend;

  @UiThread
  public GiftListActivity_ViewBinding(GiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftListActivity_ViewBinding(final GiftListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type, naming the field in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    viewBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap on send does not create two orders.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSend = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    viewSend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_data = null;

    // Detaching the listeners stops the views holding the activity through the captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}

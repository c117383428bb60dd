/*
 * Connects XlqDetailsActivity's annotated fields and click handler to views under a root view,
 * which the one-argument constructor takes from the window's decor view. tv_zan and tv_sc are both
 * fields and click targets, so each is found once, cast for the field, and given a debounced
 * listener. tv_back is only a click target. All three click views route to target.onClick, which
 * tells them apart by id. unbind nulls the fields, removes the listeners, and throws if it is
 * called twice.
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
import com.garriro.wxl.view.roundImageView.RoundImageView;

public class XlqDetailsActivity_ViewBinding implements Unbinder {
  private XlqDetailsActivity target;

  private View tvZanView;

  private View tvScView;

  private View tvBackView;

  @UiThread
  public XlqDetailsActivity_ViewBinding(XlqDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XlqDetailsActivity_ViewBinding(final XlqDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // A single lookup serves both the field and the listener. The description names both uses, so
    // a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    // The view is kept so unbind can detach its listener.
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, cast and listener steps as tv_zan, for the collect button.
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tv_sc' and method 'onClick'");
    target.tv_sc = Utils.castView(view, R.id.tv_sc, "field 'tv_sc'", TextView.class);
    tvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    // The back view has no field in the activity, so only findRequiredView and a listener are
    // needed.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Debounced like the other two, so a rapid double tap does not call onClick again before the
    // first click is handled.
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
    XlqDetailsActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_date = null;
    target.tv_zan = null;
    target.tv_sc = null;
    target.rv_data = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // cleared activity.
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

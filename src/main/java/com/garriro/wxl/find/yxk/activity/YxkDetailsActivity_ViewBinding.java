/*
 * Looks up the activity's views by id, assigns them to its fields and routes clicks on back,
 * collect, share and like to its onClick through debouncing listeners. Every lookup is required,
 * so a missing id or a wrong view type fails while binding. unbind clears the fields and detaches
 * the listeners, and may run only once.
 */
package com.garriro.wxl.find.yxk.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class YxkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; null after unbind marks the binding as cleared.
   */
  private YxkDetailsActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View llDzView;

  private View llScView;

  private View llShareView;

  @UiThread
  public YxkDetailsActivity_ViewBinding(YxkDetailsActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YxkDetailsActivity_ViewBinding(final YxkDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // ll_dz is both a field and a click target, so one lookup serves both and castView checks its
    // type.
    view = Utils.findRequiredView(source, R.id.ll_dz, "field 'll_dz' and method 'onClick'");
    target.ll_dz = Utils.castView(view, R.id.ll_dz, "field 'll_dz'", LinearLayout.class);
    llDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_dz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'iv_dz'", ImageView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    target.tv_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tv_sc'", TextView.class);
    // Back, collect and share are only click targets, so they get no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "method 'onClick'");
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YxkDetailsActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.webview = null;
    target.ll_dz = null;
    target.iv_dz = null;
    target.tv_dz = null;
    target.iv_sc = null;
    target.tv_sc = null;

    llDzView.setOnClickListener(null);
    llDzView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}

/*
 * Connects MineFragment's views and click handlers to a root view and later releases them. The
 * constructor looks up each required view by id, assigns the typed ones to the fragment's fields,
 * and gives each clickable view a debouncing listener that forwards to MineFragment.onClick.
 * unbind nulls those fields and detaches every listener. It may run only once per instance,
 * because it throws once the target has been cleared.
 */
package com.garriro.wxl.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as already released.
   */
  private MineFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners. Views held only as
   * fields, such as tv_jkno, are not kept here.
   */
  private View imgHeadView;
  private View tvNameView;
  private View jkdaView;
  private View jbjkzlView;
  private View jtcyView;
  private View scView;
  private View orderView;
  private View mzkView;
  private View settingView;
  private View itemView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing from the layout, and the quoted
    // text names the field or method in the error message.
    target.tvTopview = Utils.findRequiredViewAsType(source, R.id.tv_topview, "field 'tvTopview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", RoundImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start the
    // same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", FontResizeView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields get no listener, which matches their absence from the @OnClick list.
    target.tv_jkno = Utils.findRequiredViewAsType(source, R.id.tv_jkno, "field 'tv_jkno'", FontResizeView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", FontResizeView.class);
    // Rows used only for clicks are looked up but not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.ll_jkda, "method 'onClick'");
    jkdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jbjkzl, "method 'onClick'");
    jbjkzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jtcy, "method 'onClick'");
    jtcyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "method 'onClick'");
    scView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mzk, "method 'onClick'");
    mzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    itemView = view;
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
    MineFragment target = this.target;
    // Guards against a second unbind. The target is read into a local first so the field can be
    // cleared before the rest of the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.tvTopview = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_jkno = null;
    target.tv_city = null;

    // Each anonymous listener captures the fragment, so removing it breaks the reference from the
    // view back to the fragment.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    jkdaView.setOnClickListener(null);
    jkdaView = null;
    jbjkzlView.setOnClickListener(null);
    jbjkzlView = null;
    jtcyView.setOnClickListener(null);
    jtcyView = null;
    scView.setOnClickListener(null);
    scView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    mzkView.setOnClickListener(null);
    mzkView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}

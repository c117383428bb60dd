/*
 * Binds MzkHomeActivity's views: five required fields are looked up in the source view, and the
 * back, photo and add views each get a debouncing listener that forwards to the activity's
 * onClick. unbind may run only once; it clears those fields and removes the listeners.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MzkHomeActivity's list, empty view, card form and its three click targets (all to onClick).
 */
public class MzkHomeActivity_ViewBinding implements Unbinder {
  private MzkHomeActivity target;

  /**
   * Holds the click targets in lookup order; unbind walks the same array to remove their
   * listeners.
   */
  private View[] clickViews;

  @UiThread
  public MzkHomeActivity_ViewBinding(MzkHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MzkHomeActivity_ViewBinding(final MzkHomeActivity target, View source) {
    this.target = target;

    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // iv_img is looked up a second time here, so the same view is both a typed field and a click
    // target.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.iv_img, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MzkHomeActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;
    target.et_content = null;
    target.iv_img = null;

    // The listeners capture target, so they are removed before the array is dropped.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}

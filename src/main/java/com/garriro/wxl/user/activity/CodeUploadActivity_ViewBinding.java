package com.garriro.wxl.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

/**
 * Binds the activity's two image views and wires all four clickable views to onClick.
 */
public class CodeUploadActivity_ViewBinding implements Unbinder {
  private CodeUploadActivity target;

  /**
   * Click targets are kept so unbind can detach their listeners.
   */
  private View view7f09025e;

  private View view7f09025d;

  private View view7f0904cd;

  private View view7f09055c;

  @UiThread
  public CodeUploadActivity_ViewBinding(CodeUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeUploadActivity_ViewBinding(final CodeUploadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_codez, "field 'iv_codez' and method 'onClick'");
    target.iv_codez = Utils.castView(view, R.id.iv_codez, "field 'iv_codez'", ImageView.class);
    view7f09025e = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_codef, "field 'iv_codef' and method 'onClick'");
    target.iv_codef = Utils.castView(view, R.id.iv_codef, "field 'iv_codef'", ImageView.class);
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f09055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeUploadActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners so the activity holds no views after unbinding.
    target.iv_codez = null;
    target.iv_codef = null;

    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
    view7f09055c.setOnClickListener(null);
    view7f09055c = null;
  }
}

/*
 * Binds SqzyActivity's four TextViews and its bed-number ClearEditText from a root view. It also
 * wires six clickable views (back, the hospital, department, doctor and date rows, and confirm) to
 * the activity's single onClick, each through its own debouncing listener. Every clickable view is
 * held in its own field so that unbind can remove its listener. unbind works once: it clears
 * target, nulls the bound fields and detaches all six listeners, and a second call throws
 * IllegalStateException.
 */
package com.garriro.wxl.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.ClearEditText;

public class SqzyActivity_ViewBinding implements Unbinder {
  private SqzyActivity target;

  private View tvBackView;

  private View llYyView;

  private View llKsView;

  private View llYsView;

  private View llRydateView;

  private View tvConfirmView;

  @UiThread
  public SqzyActivity_ViewBinding(SqzyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be inflated
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqzyActivity_ViewBinding(final SqzyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", TextView.class);
    target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    target.tv_rydate = Utils.findRequiredViewAsType(source, R.id.tv_rydate, "field 'tv_rydate'", TextView.class);
    target.et_ch = Utils.findRequiredViewAsType(source, R.id.et_ch, "field 'et_ch'", ClearEditText.class);
    // view is a scratch variable reused for each clickable view, and each result is also copied
    // into its own field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // All six listeners call the same onClick, which tells the source apart with a switch on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yy, "method 'onClick'");
    llYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ks, "method 'onClick'");
    llKsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ys, "method 'onClick'");
    llYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rydate, "method 'onClick'");
    llRydateView = view;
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
    SqzyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling these lets the activity's views be released, and any use of them after unbind would
    // hit null.
    target.tv_yy = null;
    target.tv_ks = null;
    target.tv_ys = null;
    target.tv_rydate = null;
    target.et_ch = null;

    // Each listener holds the activity through target, so removing them breaks that reference from
    // the views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llYyView.setOnClickListener(null);
    llYyView = null;
    llKsView.setOnClickListener(null);
    llKsView = null;
    llYsView.setOnClickListener(null);
    llYsView = null;
    llRydateView.setOnClickListener(null);
    llRydateView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

/*
 * Wires CodeUploadActivity's views to its fields and its onClick method. The two-argument
 * constructor looks up four required views by id and assigns the two image fields. It gives each
 * of the four views a debouncing listener that forwards to target.onClick. The views are kept so
 * that unbind can remove the listeners and null the fields. unbind works only once.
 */
package com.garriro.wxl.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class CodeUploadActivity_ViewBinding implements Unbinder {
  private CodeUploadActivity target;

  private View ivCodezView;

  private View ivCodefView;

  private View tvBackView;

  private View tvSendView;

  @UiThread
  public CodeUploadActivity_ViewBinding(CodeUploadActivity target) {
    // The window's decor view is the search root, so lookups cover the whole content view, which
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeUploadActivity_ViewBinding(final CodeUploadActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message that findRequiredView raises when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_codez, "field 'iv_codez' and method 'onClick'");
    target.iv_codez = Utils.castView(view, R.id.iv_codez, "field 'iv_codez'", ImageView.class);
    ivCodezView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_codef, "field 'iv_codef' and method 'onClick'");
    target.iv_codef = Utils.castView(view, R.id.iv_codef, "field 'iv_codef'", ImageView.class);
    ivCodefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Back and send have no field in the activity, so only the View is kept, for clearing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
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
    // target is nulled first, so a second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_codez = null;
    target.iv_codef = null;

    ivCodezView.setOnClickListener(null);
    ivCodezView = null;
    ivCodefView.setOnClickListener(null);
    ivCodefView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

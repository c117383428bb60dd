/*
 * Connects TextSizeActivity's three sample TextViews and its CustomSeekBar to views in a source
 * tree, and routes back-control taps to its onClick through ButterKnife helpers. The one-argument
 * constructor uses the activity window's decor view. unbind nulls the fields and removes the back
 * listener, and it throws if called again.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.CustomSeekBar;

public class TextSizeActivity_ViewBinding implements Unbinder {
  private TextSizeActivity target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View tvBackView;

  @UiThread
  public TextSizeActivity_ViewBinding(TextSizeActivity target) {
    // The lookup runs over the whole window, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextSizeActivity_ViewBinding(final TextSizeActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The lookup throws if the seekBar id is missing or the view is not a CustomSeekBar.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", CustomSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Debounced, so two quick taps on back call onClick, and thus myFinish, once.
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
    TextSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the null check.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.seekBar = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

/*
 * Binds FamilyListActivity's list view, its empty-state layout and two click targets with Butter
 * Knife. The constructor assigns the recycler view as a SlideRecyclerView and the no-data layout.
 * It routes taps on the back and add views to the activity's onClick. unbind, allowed once, nulls
 * the fields and the target and detaches both listeners.
 */
package com.garriro.wxl.mine.activity.family;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.SlideRecyclerView;

public class FamilyListActivity_ViewBinding implements Unbinder {
  private FamilyListActivity target;

  private View backView;

  private View addView;

  @UiThread
  public FamilyListActivity_ViewBinding(FamilyListActivity target) {
    // The decor view is the root, so the ids are looked up across the activity's full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyListActivity_ViewBinding(final FamilyListActivity target, View source) {
    this.target = target;

    // The cast type here is SlideRecyclerView, so the layout must declare that class for this id,
    // or the lookup throws.
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", SlideRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add view is tv_xinz, and onClick matches it by that id to open SearchFamilyActivity.
    view = Utils.findRequiredView(source, R.id.tv_xinz, "method 'onClick'");
    addView = view;
    // Debouncing keeps a fast double tap from starting the search screen twice.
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
    FamilyListActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.ll_no_data = null;

    // Both listeners are cleared so the views stop referring to the activity.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}

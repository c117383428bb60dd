/*
 * Binds SearchFamilyActivity's recycler view, refresh layout, empty-state layout and search box
 * with Butter Knife, plus its back button. The constructor assigns the four fields from the root
 * view and sends back-button taps to the activity's onClick. Row taps and text changes are wired
 * by the activity itself, not here. unbind, allowed once, nulls all four fields and the target and
 * detaches the back listener.
 */
package com.garriro.wxl.mine.activity.family;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxl.R;

public class SearchFamilyActivity_ViewBinding implements Unbinder {
  private SearchFamilyActivity target;

  private View backView;

  @UiThread
  public SearchFamilyActivity_ViewBinding(SearchFamilyActivity target) {
    // The decor view serves as the root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFamilyActivity_ViewBinding(final SearchFamilyActivity target, View source) {
    this.target = target;

    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    // The refresh layout must be a SmartRefreshLayout, because the activity calls its
    // finishRefresh, finishLoadMore and setEnableLoadMore.
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // If any of these ids is missing or has another type, findRequiredViewAsType throws while
    // binding.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    // Debouncing ignores quick repeat taps on the back view.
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
    SearchFamilyActivity target = this.target;
    // Once target is cleared, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;
    target.et_search = null;

    // Only the back view has a listener set by this class, so it is the only one cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}

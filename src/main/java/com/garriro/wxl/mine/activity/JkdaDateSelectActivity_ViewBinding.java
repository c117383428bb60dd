/*
 * Binds JkdaDateSelectActivity's two date labels, calendar view and calendar layout, and routes clicks on
 * back, confirm and the two month arrows to the activity's onClick. unbind detaches the listeners and drops
 * every reference, once.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garriro.wxl.R;

public class JkdaDateSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect that it has already
   * run.
   */
  private JkdaDateSelectActivity target;

  /**
   * Kept only so unbind can remove the listener; the other three View fields serve the same
   * purpose.
   */
  private View tvBackView;

  private View tvConfirmView;

  private View tvDateLeftView;

  private View tvDateRightView;

  @UiThread
  public JkdaDateSelectActivity_ViewBinding(JkdaDateSelectActivity target) {
    // Searches the whole window's decor view, so it has to run after the activity's content view
    // is set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkdaDateSelectActivity_ViewBinding(final JkdaDateSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.capture_layout = Utils.findRequiredViewAsType(source, R.id.capture_layout, "field 'capture_layout'", CalendarLayout.class);
    // Each of the four click targets gets its own listener, but every one forwards to the same
    // onClick, which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before doClick runs.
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
    view = Utils.findRequiredView(source, R.id.tv_date_left, "method 'onClick'");
    tvDateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_right, "method 'onClick'");
    tvDateRightView = view;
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
    JkdaDateSelectActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields leaves it holding no references to these views.
    target.tv_date = null;
    target.tv_date1 = null;
    target.calendarView = null;
    target.capture_layout = null;

    // Each anonymous listener captures target, so listeners are removed before the references are
    // dropped, leaving nothing in the views that points back at the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDateLeftView.setOnClickListener(null);
    tvDateLeftView = null;
    tvDateRightView.setOnClickListener(null);
    tvDateRightView = null;
  }
}

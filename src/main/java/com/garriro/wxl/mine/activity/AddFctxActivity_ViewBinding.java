/*
 * Binds AddFctxActivity's two date labels, calendar layout and calendar view, and routes clicks on
 * back, the two month arrows and send to the activity's onClick. The clickable views are held in
 * fields so unbind can detach their listeners and drop every reference, once.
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

public class AddFctxActivity_ViewBinding implements Unbinder {
  private AddFctxActivity target;

  private View tvBackView;

  private View tvDateLeftView;

  private View tvDateRightView;

  private View tvSendView;

  @UiThread
  public AddFctxActivity_ViewBinding(AddFctxActivity target) {
    // The root is the decor view, so the content layout must be set before this runs, or the
    // required finds throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFctxActivity_ViewBinding(final AddFctxActivity target, View source) {
    this.target = target;

    View view;
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.capture_layout = Utils.findRequiredViewAsType(source, R.id.capture_layout, "field 'capture_layout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Four listeners share one onClick, which tells them apart by view id, so a new button needs a
    // binding here and a case there.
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
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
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
    AddFctxActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the calendar fields along with the labels releases the activity's views from this
    // object.
    target.tv_date = null;
    target.tv_date1 = null;
    target.capture_layout = null;
    target.calendarView = null;

    // Each listener is removed before its stored view reference is dropped, so the views no longer
    // forward clicks to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvDateLeftView.setOnClickListener(null);
    tvDateLeftView = null;
    tvDateRightView.setOnClickListener(null);
    tvDateRightView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

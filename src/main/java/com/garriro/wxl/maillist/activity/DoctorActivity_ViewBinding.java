/*
 * Looks up each of DoctorActivity's views under a root view, stores them in the activity's fields
 * and sends the activity's eight click ids to its onClick. The constructor does all lookups and
 * listener setup at once. unbind reverses it, nulling every field and removing every listener, and
 * works only once.
 */
package com.garriro.wxl.maillist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.StarBarView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

/**
 * Binds DoctorActivity's views and sends the clicks of its eight buttons to onClick.
 */
public class DoctorActivity_ViewBinding implements Unbinder {
  private DoctorActivity target;

  private View[] clickViews;

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorActivity_ViewBinding(final DoctorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_fansQuantity = Utils.findRequiredViewAsType(source, R.id.tv_fansQuantity, "field 'tv_fansQuantity'", TextView.class);
    target.tv_gz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.tv_beGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_beGoodAt, "field 'tv_beGoodAt'", TextView.class);
    target.tv_practExp = Utils.findRequiredViewAsType(source, R.id.tv_practExp, "field 'tv_practExp'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_outpatientAmount = Utils.findRequiredViewAsType(source, R.id.tv_outpatientAmount, "field 'tv_outpatientAmount'", TextView.class);
    // The same ids, in the same order, as DoctorActivity's @OnClick list; clickViews[i] pairs with
    // ids[i] and is kept so unbind can detach each listener.
    int[] ids = {R.id.tv_back, R.id.tv_gz, R.id.tv_beGoodAt, R.id.tv_practExp, R.id.ll_xlq, R.id.tv_slw, R.id.tv_zx, R.id.tv_yy};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // The debouncing listener ignores a click that comes before the previous one has been
      // handled, so a quick double tap does not run onClick twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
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
    DoctorActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_titleName = null;
    target.tv_hospitalName = null;
    target.starBar = null;
    target.tv_grade = null;
    target.tv_fansQuantity = null;
    target.tv_gz = null;
    target.tv_beGoodAt = null;
    target.tv_practExp = null;
    target.tv_time = null;
    target.tv_outpatientAmount = null;

    // Removing the listeners stops the views holding the activity through the captured target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}

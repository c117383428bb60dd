/*
 * Connects PersonalActivity's thirteen required fields and eight click targets. The click ids live
 * in CLICK_IDS; the constructor looks each one up in order, stores it at the same index in
 * clickViews and gives it a debouncing listener that forwards to onClick, which tells them apart
 * by id. unbind clears target first, so a second call throws, then nulls the fields and removes
 * every listener by walking clickViews.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

/**
 * Binds PersonalActivity's fields and its eight clickable views to onClick; unbind() may be called only once.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * The order here fixes each view's index in clickViews; img_head, tv_xiug and tv_send appear
   * both here and as bound fields.
   */
  private static final int[] CLICK_IDS = {R.id.tv_back, R.id.img_head, R.id.rl_ewm, R.id.rl_phone,
      R.id.tv_xiug, R.id.tv_send, R.id.rl_sf, R.id.rl_sq};

  private PersonalActivity target;

  /**
   * Sized from CLICK_IDS so the two arrays stay index-aligned; being final, the array is emptied
   * slot by slot in unbind rather than dropped.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    // Several fields are typed as FontResizeView; the lookup throws if the layout holds a view of
    // another class at that id.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", FontResizeView.class);
    target.tv_jkno = Utils.findRequiredViewAsType(source, R.id.tv_jkno, "field 'tv_jkno'", FontResizeView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", FontResizeView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", FontResizeView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", FontResizeView.class);
    target.rl_dz = Utils.findRequiredViewAsType(source, R.id.rl_dz, "field 'rl_dz'", RelativeLayout.class);
    target.ll_dq = Utils.findRequiredViewAsType(source, R.id.ll_dq, "field 'll_dq'", LinearLayout.class);
    target.tv_sf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tv_sf'", FontResizeView.class);
    target.tv_sq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tv_sq'", FontResizeView.class);
    target.tv_xiug = Utils.findRequiredViewAsType(source, R.id.tv_xiug, "field 'tv_xiug'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    // If an id is missing, the lookup throws partway through, after the earlier slots have already
    // been filled and given listeners.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      // A new listener per view, each capturing target.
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
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_jkno = null;
    target.tv_phone = null;
    target.tv_code = null;
    target.tv_city = null;
    target.rl_dz = null;
    target.ll_dq = null;
    target.tv_sf = null;
    target.tv_sq = null;
    target.tv_xiug = null;
    target.tv_send = null;

    // The constructor fills every slot, so no null check is needed here; afterwards the array
    // holds only nulls.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}

/*
 * Wires the views of a BaseJkzlActivity layout into the activity's fields and routes clicks on ten
 * of them to its single onClick method, then undoes all of it in unbind. The constructor runs once
 * on the UI thread. It looks up every view by id in the given root, casts it to the declared type
 * and assigns it to the activity. Views that also take clicks are kept in private fields so unbind
 * can detach their listeners later. unbind may be called only once; afterwards the activity's
 * bound fields are null.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;
import com.garriro.wxl.view.BaseJkzlEditView;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.InfoSelectDictEditView;
import com.garriro.wxl.view.InfoSelectEditView;

public class BaseJkzlActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared by unbind, which treats a null value
   * as proof that unbinding already happened.
   */
  private BaseJkzlActivity target;

  /**
   * Each of these View fields holds a clickable view only so unbind can remove its listener. Five
   * of them are also assigned to activity fields. The other five (back, confirm and the three rl_
   * rows) are referenced nowhere else.
   */
  private View iseMinzuView;

  private View iseZhiyeView;

  private View iseWenhuaView;

  private View iseXuexingView;

  private View iseChuanranView;

  private View tvBackView;

  private View tvConfirmView;

  private View rlCsrqView;

  private View rlSfView;

  private View rlSqView;

  @UiThread
  public BaseJkzlActivity_ViewBinding(BaseJkzlActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseJkzlActivity_ViewBinding(final BaseJkzlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted string only names the field in that error message.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.ise_sex = Utils.findRequiredViewAsType(source, R.id.ise_sex, "field 'ise_sex'", InfoSelectEditView.class);
    target.tv_csrq = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'tv_csrq'", TextView.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    // Views that have both a field and a click handler are fetched untyped first, so the one
    // reference can be cast into the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ise_minzu, "field 'ise_minzu' and method 'onClick'");
    target.ise_minzu = Utils.castView(view, R.id.ise_minzu, "field 'ise_minzu'", InfoSelectDictEditView.class);
    iseMinzuView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the views
    // apart by id. The debouncing base class collapses rapid repeated clicks into one call. The
    // anonymous class captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ise_zhiye, "field 'ise_zhiye' and method 'onClick'");
    target.ise_zhiye = Utils.castView(view, R.id.ise_zhiye, "field 'ise_zhiye'", InfoSelectDictEditView.class);
    iseZhiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ise_hunyin = Utils.findRequiredViewAsType(source, R.id.ise_hunyin, "field 'ise_hunyin'", InfoSelectEditView.class);
    view = Utils.findRequiredView(source, R.id.ise_wenhua, "field 'ise_wenhua' and method 'onClick'");
    target.ise_wenhua = Utils.castView(view, R.id.ise_wenhua, "field 'ise_wenhua'", InfoSelectDictEditView.class);
    iseWenhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ise_xuexing, "field 'ise_xuexing' and method 'onClick'");
    target.ise_xuexing = Utils.castView(view, R.id.ise_xuexing, "field 'ise_xuexing'", InfoSelectDictEditView.class);
    iseXuexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ise_guomin = Utils.findRequiredViewAsType(source, R.id.ise_guomin, "field 'ise_guomin'", InfoSelectEditView.class);
    view = Utils.findRequiredView(source, R.id.ise_chuanran, "field 'ise_chuanran' and method 'onClick'");
    target.ise_chuanran = Utils.castView(view, R.id.ise_chuanran, "field 'ise_chuanran'", InfoSelectDictEditView.class);
    iseChuanranView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ise_jzyc = Utils.findRequiredViewAsType(source, R.id.ise_jzyc, "field 'ise_jzyc'", InfoSelectEditView.class);
    target.ise_ws = Utils.findRequiredViewAsType(source, R.id.ise_ws, "field 'ise_ws'", InfoSelectEditView.class);
    target.ise_sxs = Utils.findRequiredViewAsType(source, R.id.ise_sxs, "field 'ise_sxs'", InfoSelectEditView.class);
    target.ise_yfjz = Utils.findRequiredViewAsType(source, R.id.ise_yfjz, "field 'ise_yfjz'", InfoSelectEditView.class);
    target.ise_jscb = Utils.findRequiredViewAsType(source, R.id.ise_jscb, "field 'ise_jscb'", InfoSelectEditView.class);
    target.ise_xys = Utils.findRequiredViewAsType(source, R.id.ise_xys, "field 'ise_xys'", InfoSelectEditView.class);
    target.ise_yjs = Utils.findRequiredViewAsType(source, R.id.ise_yjs, "field 'ise_yjs'", InfoSelectEditView.class);
    target.ise_yj = Utils.findRequiredViewAsType(source, R.id.ise_yj, "field 'ise_yj'", InfoSelectEditView.class);
    // ll_yj is bound as a plain LinearLayout and gets no listener. Clicks inside it reach the
    // activity only through views that are bound separately.
    target.ll_yj = Utils.findRequiredViewAsType(source, R.id.ll_yj, "field 'll_yj'", LinearLayout.class);
    target.bje_ccnl = Utils.findRequiredViewAsType(source, R.id.bje_ccnl, "field 'bje_ccnl'", BaseJkzlEditView.class);
    target.bje_jq = Utils.findRequiredViewAsType(source, R.id.bje_jq, "field 'bje_jq'", BaseJkzlEditView.class);
    target.bje_zq = Utils.findRequiredViewAsType(source, R.id.bje_zq, "field 'bje_zq'", BaseJkzlEditView.class);
    target.ise_jl = Utils.findRequiredViewAsType(source, R.id.ise_jl, "field 'ise_jl'", InfoSelectEditView.class);
    target.bje_yjys = Utils.findRequiredViewAsType(source, R.id.bje_yjys, "field 'bje_yjys'", BaseJkzlEditView.class);
    target.ise_xk = Utils.findRequiredViewAsType(source, R.id.ise_xk, "field 'ise_xk'", InfoSelectEditView.class);
    target.ise_tj = Utils.findRequiredViewAsType(source, R.id.ise_tj, "field 'ise_tj'", InfoSelectEditView.class);
    target.bje_jjnl = Utils.findRequiredViewAsType(source, R.id.bje_jjnl, "field 'bje_jjnl'", BaseJkzlEditView.class);
    target.tv_sf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tv_sf'", FontResizeView.class);
    target.tv_sq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tv_sq'", FontResizeView.class);
    // From here on, views are bound only for clicks. tv_back, tv_confirm, rl_csrq, rl_sf and rl_sq
    // have no activity field, so the stored View is the only reference this class keeps for
    // detaching them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_csrq, "method 'onClick'");
    rlCsrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sf, "method 'onClick'");
    rlSfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sq, "method 'onClick'");
    rlSqView = view;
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
    // Copying target to a local before nulling the field lets the rest of the method still reach
    // the activity, while any second call fails at the check below.
    BaseJkzlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field that the constructor assigned, so the activity no longer holds
    // references into the view tree once unbinding is done.
    target.et_name = null;
    target.ise_sex = null;
    target.tv_csrq = null;
    target.et_age = null;
    target.ise_minzu = null;
    target.et_address = null;
    target.ise_zhiye = null;
    target.ise_hunyin = null;
    target.ise_wenhua = null;
    target.ise_xuexing = null;
    target.ise_guomin = null;
    target.ise_chuanran = null;
    target.ise_jzyc = null;
    target.ise_ws = null;
    target.ise_sxs = null;
    target.ise_yfjz = null;
    target.ise_jscb = null;
    target.ise_xys = null;
    target.ise_yjs = null;
    target.ise_yj = null;
    target.ll_yj = null;
    target.bje_ccnl = null;
    target.bje_jq = null;
    target.bje_zq = null;
    target.ise_jl = null;
    target.bje_yjys = null;
    target.ise_xk = null;
    target.ise_tj = null;
    target.bje_jjnl = null;
    target.tv_sf = null;
    target.tv_sq = null;

    // Listeners are removed before the fields are dropped. Each anonymous listener captures
    // target, so a listener left attached would keep the activity reachable from the view.
    iseMinzuView.setOnClickListener(null);
    iseMinzuView = null;
    iseZhiyeView.setOnClickListener(null);
    iseZhiyeView = null;
    iseWenhuaView.setOnClickListener(null);
    iseWenhuaView = null;
    iseXuexingView.setOnClickListener(null);
    iseXuexingView = null;
    iseChuanranView.setOnClickListener(null);
    iseChuanranView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlCsrqView.setOnClickListener(null);
    rlCsrqView = null;
    rlSfView.setOnClickListener(null);
    rlSfView = null;
    rlSqView.setOnClickListener(null);
    rlSqView = null;
  }
}

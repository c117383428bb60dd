/*
 * Connects CreateJkdaActivity to its layout. The constructor fills the text field, the date label
 * and the image grid fields by id. It also sends clicks on the back, date and send views to the
 * activity's single onClick, which tells them apart by id. unbind clears those fields and
 * listeners, and it may be called only once.
 */
package com.garriro.wxl.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class CreateJkdaActivity_ViewBinding implements Unbinder {
  private CreateJkdaActivity target;

  private View tvBackView;

  private View llDateView;

  private View tvSendView;

  @UiThread
  public CreateJkdaActivity_ViewBinding(CreateJkdaActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateJkdaActivity_ViewBinding(final CreateJkdaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type. The
    // quoted name identifies the field in that error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    // The same shared variable is reused for each clickable view, and each one is also kept in its
    // own field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession. This keeps
    // one rapid double tap on send from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateView = view;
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
    CreateJkdaActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_date = null;
    target.rv_image = null;

    // Removing the three listeners drops their references to the activity, and the view fields are
    // then released.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

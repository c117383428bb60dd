/*
 * Binds OrderListActivity's tab strip, pager and title fields, and routes taps on the back view to
 * its onClick method. Unbinding nulls those fields and removes the click listener. Unbinding a
 * second time throws.
 */
package com.garriro.wxl.mine.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garriro.wxl.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    private View tvBackView;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // With no root view given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        target.fragment_tablayout = Utils.findRequiredViewAsType(source, R.id.fragment_tablayout, "field 'fragment_tablayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        // Kept so unbind can remove the listener; it is not a field of the activity.
        tvBackView = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
        // handled, so a quick double tap calls onClick once.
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
        OrderListActivity target = this.target;
        // The target is cleared before the fields are nulled, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_tablayout = null;
        target.viewPager = null;
        target.tv_title = null;

        // Removes the listener so the view no longer holds a callback that reaches the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}

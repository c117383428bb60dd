/*
 * Butterknife view binding for YxkHomeActivity. The constructor looks up each required view by id,
 * casts it into the matching activity field, and wires the back and filter icons to the activity's
 * onClick through DebouncingOnClickListener, which drops rapid repeat taps. unbind clears those
 * fields and listeners, and it may run only once.
 */
package com.garriro.wxl.find.yxk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxl.R;

public class YxkHomeActivity_ViewBinding implements Unbinder {

    private YxkHomeActivity target;

    private View ivSxView;
    private View ivBackView;

    @UiThread
    public YxkHomeActivity_ViewBinding(YxkHomeActivity target) {
        // The window's decor view is used as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YxkHomeActivity_ViewBinding(final YxkHomeActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.rv_wdxqdata = Utils.findRequiredViewAsType(source, R.id.rv_wdxqdata, "field 'rv_wdxqdata'", RecyclerView.class);
        target.rv_qtdata = Utils.findRequiredViewAsType(source, R.id.rv_qtdata, "field 'rv_qtdata'", RecyclerView.class);
        target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // The views are kept in fields so unbind can remove their listeners later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sx, "method 'onClick'");
        ivSxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YxkHomeActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.rv_wdxqdata = null;
        target.rv_qtdata = null;
        target.tv_title = null;
        target.rv_title = null;
        target.viewPager = null;

        // The listeners are removed so the views no longer hold a reference to the activity
        // through the click callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSxView.setOnClickListener(null);
        ivSxView = null;
    }
}

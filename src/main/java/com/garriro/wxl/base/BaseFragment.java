/*
 * Inflates the subclass's layout in onCreateView and binds its views with ButterKnife. It unbinds
 * in onDestroyView, so the fragment keeps no view references once its view is gone. mContext is
 * the context it was attached to. The bar helpers match those of BaseActivity, plus a
 * theme-coloured bar with light text.
 */
package com.garriro.wxl.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garriro.wxl.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getlayoutId() and binds its views.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    public abstract int getlayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getlayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views bound here are unusable once the view is destroyed, even while the fragment object
        // lives on.
        unbinder.unbind();
    }

    protected void setWhiteBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }

    protected void setWhiteNavigationBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    protected void setMineNavigationBar() {
        // Light status-bar text over the theme colour, with a white navigation bar and dark icons.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.theme)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }
}

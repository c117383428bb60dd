package com.garriro.wxl.mvp;

import android.content.Context;

/**
 * Base of the presenters: holds the context and the attached view.
 */
public class BasePresenter {

    protected Context mContext;
    protected BaseView baseView;

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    public void attachView(BaseView view) {
        this.baseView = view;
    }
}

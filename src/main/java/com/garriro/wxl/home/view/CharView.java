package com.garriro.wxl.home.view;

import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.mvp.BaseView;

/**
 * Results of the consultation-order checks of a chat (CharPresenter).
 */
public interface CharView extends BaseView {

    /** No order under way: the price of a consultation ("0" when it is free). */
    void onIsPaySuccess(String payPrice);

    /** The patient's order with this doctor. */
    void onOrderIsPay(CharOrderBean bean);

    void onOrderIsComment(CharOrderBean bean);

    void onEvaluateSuccess();

    void onStartOrderSuccess();

    void onFailed(String msg);
}

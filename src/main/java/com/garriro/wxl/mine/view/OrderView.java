package com.garriro.wxl.mine.view;

import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Answers of OrderPresenter: created orders, order pages, rating, cancelling and pay parameters.
 */
public interface OrderView extends BaseView {
    void onCreateOrderSuccess(CharOrderBean charOrderBean);

    void onOrderListSuccess(List<CharOrderBean> list, int pageCount);

    void onEvaluateSuccess();

    void onCancelReservationSuccess();

    void onWxpaySuccess(String args);

    void onAlipaySuccess(String args);

    void onFailed(String message);
}

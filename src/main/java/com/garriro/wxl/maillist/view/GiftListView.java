/*
 * Callbacks a gift screen implements to receive a page of gifts with its total, the order created
 * for a purchase, the WeChat payment parameters (JSON text), or a failure message.
 */
package com.garriro.wxl.maillist.view;

import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.maillist.bean.GiftBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

public interface GiftListView extends BaseView {
    public void onGetListSuccess(List<GiftBean> giftBeanList, int total);
    public void onCreateOrderSuccess(CharOrderBean orderBean);
    public void onWxpaySuccess(String payParams);
    public void onFailed(String message);
}

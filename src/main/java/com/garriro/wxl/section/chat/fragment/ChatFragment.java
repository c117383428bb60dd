package com.garriro.wxl.section.chat.fragment;

import com.google.gson.Gson;
import com.garriro.wxl.easeui.modules.chat.EaseChatFragment;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.home.bean.SendCharBean;
import com.garriro.wxl.home.presenter.CharPresenter;
import com.garriro.wxl.home.view.CharView;
import com.garriro.wxl.mine.activity.order.ConfirmOrderActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.dialog.ZiXunDialog;

/**
 * The chat with one doctor (the conversation id is the doctor's chat id). Each time it shows, the patient's
 * consultation order with the doctor is checked: a free doctor or an order under way lets the chat go on, a paid
 * order not begun yet is started, else the patient is asked to pay for a consultation or leave the chat.
 */
public class ChatFragment extends EaseChatFragment implements CharView {

    private CharPresenter charPresenter;

    @Override
    public void onResume() {
        super.onResume();
        if (charPresenter == null) {
            charPresenter = new CharPresenter(getContext());
            charPresenter.attachView(this);
        }
        UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        charPresenter.orderIsPay(SPUtils.getSendCharBean(conversationId).getToId(), userBean.getId());
    }

    @Override
    public void onIsPaySuccess(String payPrice) {
        if (!"0".equals(payPrice)) {
            askToPay("");
        }
    }

    /** Order status "1" is unpaid, "2" paid and not begun, "3" under way. */
    @Override
    public void onOrderIsPay(CharOrderBean bean) {
        if ("1".equals(bean.getStatus())) {
            askToPay(bean.getId());
        } else if ("2".equals(bean.getStatus())) {
            charPresenter.startOrder(bean.getId());
        }
    }

    /** Pay opens the order screen (a new order when orderId is ""); cancel leaves the chat. */
    private void askToPay(String orderId) {
        SendCharBean doctor = SPUtils.getSendCharBean(conversationId);
        ZiXunDialog dialog = new ZiXunDialog(getContext(), "1");
        dialog.setOnItemClickListener(new ZiXunDialog.OnItemClickListener() {
            @Override
            public void insure() {
                ConfirmOrderActivity.start(getContext(), doctor, orderId);
            }

            @Override
            public void finish() {
                getActivity().finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onOrderIsComment(CharOrderBean bean) {
    }

    @Override
    public void onEvaluateSuccess() {
    }

    @Override
    public void onStartOrderSuccess() {
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}

/*
 * Callbacks a message presenter uses to hand back paged system and approval lists, unread counts
 * for all, order and system messages, a bare success, or a failure text.
 */
package com.garriro.wxl.mine.view;

import com.garriro.wxl.mine.bean.ApproveBean;
import com.garriro.wxl.mine.bean.SystemMsg;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Results of MessagePresenter: message lists and unread counts.
 */
public interface MessageView extends BaseView {

    void onGetSystemMsgListSuccess(List<SystemMsg> list, int totalPage);

    void getMsgUnreadCount(int unreadCount);

    void getOrderMsgUnreadCount(int unreadOrderCount);

    void getSystemMsgUnreadCount(int unreadSystemCount);

    void onGetApproveListSuccess(List<ApproveBean> list, int totalPage);

    void onSuccess();

    void onFailed(String msg);
}

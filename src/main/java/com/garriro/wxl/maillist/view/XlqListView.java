/*
 * Callbacks a list screen implements to receive a page of XlqBean items with its total,
 * confirmations of collect, uncollect, count-update and cancel-like requests, and failure
 * messages.
 */
package com.garriro.wxl.maillist.view;

import com.garriro.wxl.maillist.bean.XlqBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

public interface XlqListView extends BaseView {
    public void onGetListSuccess(List<XlqBean> xlqBeanList, int total);
    public void onAddCollectSuccess();
    public void onRemoveCollectSuccess();
    public void onUpdateInformationCountSuccess();
    public void onCancelLikeSuccess();
    public void onFailed(String message);
}

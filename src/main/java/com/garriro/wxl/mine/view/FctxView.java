package com.garriro.wxl.mine.view;

import com.garriro.wxl.mine.bean.FcBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Answers of FctxPresenter: review reminders listed, added, switched or deleted.
 */
public interface FctxView extends BaseView {
    void onFcListSuccess(List<FcBean> list, int totalPages);

    void onAddSuccess();

    void onUpdateSuccess();

    void onDeleteSuccess();

    void onFailed(String message);
}

package com.garriro.wxl.mine.view;

import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Answers of FamilyPresenter: family members added, removed, listed or found.
 */
public interface FamilyView extends BaseView {
    void onAddSuccess();

    void onDeleteSuccess();

    void onUserListSuccess(List<UserBean> list, int pages);

    void onFailed(String error);
}

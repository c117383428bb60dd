package com.garriro.wxl.mine.view;

import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.bean.MzkBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Answers of MzkPresenter: outpatient cards added, deleted, listed, and the card photo uploaded.
 */
public interface MzkView extends BaseView {
    void onAddSuccess();

    void onDeleteSuccess();

    void onGetListSuccess(List<MzkBean> list, int totalPages);

    void onUploadFileSuccess(ImageUploadBean imageUploadBean);

    void onFailed(String message);
}

package com.garriro.wxl.mine.view;

import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.bean.JkdaBaen;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Answers of JkdaPresenter: health archive entries saved, deleted, listed, and their photos uploaded.
 */
public interface JkdaView extends BaseView {
    void onAddSuccess();

    void onDeleteSuccess();

    void onUploadFileSuccess(List<ImageUploadBean> list);

    void onGetListSuccess(List<JkdaBaen> list, int totalPages);

    void onFailed(String message);
}

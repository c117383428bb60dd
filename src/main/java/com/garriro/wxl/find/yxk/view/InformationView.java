/*
 * Callbacks that a view implements to get results back. Collect, like and count updates report a
 * bare success, categories and articles arrive as lists or as a single bean, and every failure
 * arrives as one message string.
 */
package com.garriro.wxl.find.yxk.view;

import com.garriro.wxl.find.yxk.bean.Category;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

public interface InformationView extends BaseView{

    void onFailed(String errorMsg);
    void onUpdateInformationCountSuccess();
    void onAddCollectSuccess();
    void onRemoveCollectSuccess();
    void onCancelLikeSuccess();

    void onGetListSuccess(List<Category> list);

    /**
     * Gets one page of articles together with an int page count.
     */
    void onGetYxkArticleListSuccess(List<YxkArticleBean> list, int pageCount);

    void onYxkArticleBeanSuccess(YxkArticleBean bean);
}

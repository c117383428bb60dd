package com.garriro.wxl.mine.view;

import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Answers of CollectPresenter: a page of the patient's collected articles.
 */
public interface CollectView extends BaseView {
    void onFailed(String message);

    void onYxkArticleBeanListSuccess(List<YxkArticleBean> list, int totalPages);
}

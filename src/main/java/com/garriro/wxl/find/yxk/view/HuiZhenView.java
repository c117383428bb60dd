/*
 * Callbacks that a view implements to get results back. Each kind of success has its own method,
 * which carries that result's data (a created order, a list, or a list with a page count), and
 * every failure arrives as one message string.
 */
package com.garriro.wxl.find.yxk.view;

import com.garriro.wxl.find.bean.ConsultationSquare;
import com.garriro.wxl.find.bean.HzOrderBean;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.find.yxk.bean.AmountConfig;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

public interface HuiZhenView extends BaseView {

    void onFailed(String errorMsg);

    void onUploadSuccess();

    void onUploadFileSuccess(List<ImageUploadBean> list);

    void onAddSuccess(HzOrderBean hzOrderBean);

    /**
     * Gets one page of entries together with an int page count.
     */
    void onGetConsultationSquareListSuccess(List<ConsultationSquare> list, int pageCount);

    void onAmountConfigListSuccess(List<AmountConfig> feeList);
}

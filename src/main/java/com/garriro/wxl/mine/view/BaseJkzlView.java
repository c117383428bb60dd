package com.garriro.wxl.mine.view;

import com.garriro.wxl.mine.bean.BaseJkzlBean;
import com.garriro.wxl.mine.bean.Dict;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.bean.City;

import java.util.List;

/**
 * Answers of BasejkzlPresenter: the health profile loaded or saved, a dictionary list and a region list.
 */
public interface BaseJkzlView extends BaseView {
    void onEditPatientInfoSuccess();

    void onPatientHealthInfoSuccess(BaseJkzlBean bean);

    void onDictListSuccess(List<Dict> dictList, String param);

    void getSelectPosition(List<City> list, String ptype);

    void onFailed(String msg);
}

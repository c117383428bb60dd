package com.garriro.wxl.home.view;

import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Home doctor lists (mine, in hospital, followed): one page of doctors and the page count.
 */
public interface HomeView extends BaseView {

    void onDoctorBeanListSuccess(List<DoctorBean> list, int totalPages);

    void onFailed(String msg);
}

package com.garriro.wxl.home.view;

import com.garriro.wxl.home.bean.KsBean;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

/**
 * Hospital-stay form and its pickers: hospitals, departments, treatment subjects, doctors, and the
 * saved stay.
 */
public interface InfoSaveView extends BaseView {

    void onHospitalListSuccess(List<Hospital> list);

    void onKsBeanListSuccess(List<KsBean> list);

    void onZyBeanListSuccess(List<KsBean> list);

    void onGetListSuccess(List<DoctorBean> list, int totalPages);

    void onPatientHospitalizationSuccess();

    void onFailed(String msg);
}

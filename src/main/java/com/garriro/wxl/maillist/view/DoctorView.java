/*
 * Callback contract a doctor screen implements so its presenter can return one doctor, a page of
 * doctors with the total count, booking, follow and lookup results, or a failure message.
 */
package com.garriro.wxl.maillist.view;

import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.mvp.BaseView;

import java.util.List;

public interface DoctorView extends BaseView {

    public void onGetDoctorSuccess(DoctorBean doctorBean);
    public void onGetListSuccess(List<DoctorBean> list,int total);
    public void onDoctorAppointmentSuccess(int orderId);
    public void onDoctorInfoByXlNoSuccess(String doctorId);
    public void onFlowSuccess();
    public void onCancelFlowSuccess();
    public void onFailed(String message);
}

/*
 * Callbacks a directory screen implements to receive pages of hospitals or doctors with their
 * totals, city lists for two separate pickers each tagged with its level, and failure messages.
 */
package com.garriro.wxl.maillist.view;

import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.bean.City;

import java.util.List;

public interface MailListView extends BaseView {
    public void getHospitalListSuccess(List<Hospital> list, int total);
    public void getSelectPosition(List<City> list, String level);
    public void getSelectPositionOnReset(List<City> list, String level);
    public void onGetListSuccess(List<DoctorBean> list, int total);
    public void onFailed(String message);
}

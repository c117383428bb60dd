/*
 * Callbacks for registering and recovering a password by ID photo: sign-up done, a code sent with
 * its data, area lists per ptype, password recovered, a photo uploaded, or an error.
 */
package com.garriro.wxl.user.view;

import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.bean.City;

import java.util.List;

/**
 * What RegisterPresenter reports to the register and ID-photo recovery screens.
 */
public interface RegisterView extends BaseView {

    void registerSuccess();

    void getCodeSuccess(String data);

    void getSelectPosition(List<City> list, String ptype);

    void onRetrievePasswordSuccess();

    void onUploadFileSuccess(ImageUploadBean imageUploadBean);

    void onFailed(String msg);
}

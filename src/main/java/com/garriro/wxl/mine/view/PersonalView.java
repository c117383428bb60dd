/*
 * Callbacks for the profile screen: the loaded user, a list of areas tagged by ptype, an update
 * done, an uploaded photo, or an error message.
 */
package com.garriro.wxl.mine.view;

import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.bean.City;

import java.util.List;

/**
 * Answers of PersonalPresenter to the profile screen.
 */
public interface PersonalView extends BaseView {
    void onGetUserSuccess(UserBean userBean);

    void getSelectPosition(List<City> areaList, String ptype);

    void onUpdateSuccess();

    void onFailed(String msg);

    void onUploadFileSuccess(ImageUploadBean imageUploadBean);
}

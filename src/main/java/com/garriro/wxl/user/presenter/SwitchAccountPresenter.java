/*
 * Switches to another account by sending an id and token to the token login endpoint. It then
 * tells a SwitchAccountView which of two success forms applies. attachView must be called before
 * loginByToken, since the callbacks use the view stored there.
 */
package com.garriro.wxl.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.view.SwitchAccountView;

import okhttp3.Call;

import org.json.JSONObject;

public class SwitchAccountPresenter extends BasePresenter {

    public SwitchAccountPresenter(Context mContext) {
        super(mContext);
    }

    SwitchAccountView mView;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (SwitchAccountView) view;
    }

    //切换账号
    public void loginByToken(String id, String token) {
        try {
            JSONObject param = new JSONObject();
            param.put("id", id);
            param.put("token", token);
            ApiHelper.generalApi("https://www.app.example/app-api/api/app/patient/loginByToken", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");
                    // A reply without a data object takes the no-data branch below.
                    if (json != null && !TextUtils.isEmpty(json.toString())) {
                        // Gson fills a UserBean from the data object's fields, matching them by
                        // name.
                        UserBean bean = new Gson().fromJson(json.toString(), UserBean.class);
                        // The bean form is used only when jkNo is non-empty. For example, data
                        // {"jkNo":""}, or data with no jkNo key, falls back to the no-argument
                        // onLoginByTokenSuccess.
                        if (!TextUtils.isEmpty(bean.getJkNo())) {
                            mView.onLoginByTokenSuccess(bean);
                        } else {
                            mView.onLoginByTokenSuccess();
                        }
                    } else {
                        mView.onLoginByTokenSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    // Both failure branches use onFailed: this one with the exception text,
                    // onOtherStatus with the reply's msg.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or sending are printed only; the view is not told.
            e.printStackTrace();
        }
    }

}

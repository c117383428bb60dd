/*
 * Sends password login, verification-code login and code requests, and reports each outcome to a
 * LoginView. Each public method builds a JSON body and posts it through ApiHelper.generalApi. The
 * reply is routed through three JsonCallBack branches: onSuccess for the result, onError with the
 * exception text, and onOtherStatus with the reply's msg. attachView must be called first, since
 * every branch reads the view it stores.
 */
package com.garriro.wxl.user.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.view.LoginView;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter {

    public LoginPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Set only in attachView, as the attached view cast to LoginView.
     */
    LoginView mView;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (LoginView) view;
    }

    //密码登录
    public void loginByPassword(String passName, String password) {
        try {
            // passName and password are sent unchanged as the two body fields, with no local
            // checks.
            JSONObject param = new JSONObject();
            param.put("passName", passName);
            param.put("password", password);

            ApiHelper.generalApi("https://www.app.example/app-api/api/app/patient/loginByPassword", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Unlike the other presenters, no status check is made here; whatever arrives
                    // in onSuccess with a data object is treated as a successful login.
                    JSONObject json = response.optJSONObject("data");
                    // A response with no "data" object is reported as a failure.
                    if (json == null) {
                        mView.onFailed(response.optString("msg"));
                        return;
                    }
                    // Gson fills a UserBean from the data object's fields, matching them by name.
                    // Fields absent from the JSON are left at the bean's defaults.
                    UserBean bean = new Gson().fromJson(json.toString(), UserBean.class);
                    mView.onLoginSuccess(bean);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // A JSONException from building the body, or anything thrown while sending, is printed
            // and never reaches the view.
            e.printStackTrace();
        }
    }

    //验证码登录
    public void loginByVcCode(String phoneNo, String vcCode) {
        try {
            JSONObject param = new JSONObject();
            param.put("phoneNo", phoneNo);
            param.put("vcCode", vcCode);

            ApiHelper.generalApi("https://www.app.example/app-api/api/app/patient/loginByVcCode", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Handled the same way as password login: a missing data object is a failure,
                    // and any data object is parsed into a UserBean for onLoginSuccess.
                    JSONObject json = response.optJSONObject("data");
                    if (json == null) {
                        mView.onFailed(response.optString("msg"));
                        return;
                    }
                    UserBean bean = new Gson().fromJson(json.toString(), UserBean.class);
                    mView.onLoginSuccess(bean);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取验证码
    public void getCode(String phoneNo, String type) {
        try {
            JSONObject param = new JSONObject();
            param.put("phoneNo", phoneNo);
            // type is forwarded unchanged alongside the phone number.
            param.put("type", type);

            ApiHelper.generalApi("https://www.app.example/app-api/api/app/common/getCode", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The reply body is not read; reaching onSuccess alone is reported as the code
                    // having been sent.
                    mView.onCodeSuccess();
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    // With optString, a reply lacking msg gives onFailed an empty string.
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

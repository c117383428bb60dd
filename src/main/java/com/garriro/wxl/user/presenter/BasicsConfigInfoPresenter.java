/*
 * Fetches the customer service phone number from the basics config endpoint and hands it to a
 * BasicsConfigInfoView. attachView must run before customerServiceMobile, because every response
 * branch uses the view stored there.
 */
package com.garriro.wxl.user.presenter;

import android.content.Context;

import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.view.BasicsConfigInfoView;

import okhttp3.Call;

import org.json.JSONObject;

public class BasicsConfigInfoPresenter extends BasePresenter {

    public BasicsConfigInfoPresenter(Context mContext) {
        super(mContext);
    }

    BasicsConfigInfoView mView;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (BasicsConfigInfoView) view;
    }

    //客服联系方式
    public void customerServiceMobile() {
        try {
            ApiHelper.generalApi("https://www.app.example/app-api/api/app/common/basicsConfigInfo", new JSONObject(), new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");
                    // A reply without a data object reports its msg text as a failure. optString
                    // gives an empty string when msg is absent.
                    if (json == null) {
                        mView.onFailed(response.optString("msg"));
                    } else if ("200".equals(response.optString("status"))) {
                        mView.onCustomerServiceMobile(json.optString("customerServiceMobile"));
                    }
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
            // Exceptions thrown while building or sending the request are only printed, and the
            // view gets no callback.
            e.printStackTrace();
        }
    }

}

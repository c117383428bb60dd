/*
 * Loads a paged gift list, creates gift orders and requests payment data for an order, reporting
 * each outcome to the attached GiftListView. Each method builds a JSONObject body for
 * ApiHelper.generalApi and answers through a JsonCallBack. That callback parses the reply or
 * passes it on raw, or it sends e.toString() or the server "msg" to onFailed. mView is set only in
 * attachView, so it must be called before requests are made.
 */
package com.garriro.wxl.maillist.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.maillist.bean.GiftBean;
import com.garriro.wxl.maillist.view.GiftListView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GiftPresenter extends BasePresenter {

    /**
     * View set by attachView and read by every callback; null until then.
     */
    GiftListView mView;

    public GiftPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Throws ClassCastException unless the view implements GiftListView.
        mView = (GiftListView) view;
    }

    //获得礼物列表
    public void giftList(int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            // Gift pages hold twenty items, twice the size used by the doctor lists.
            jsonObject.put("size", "20");
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/doctor/giftList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    Type type = new TypeToken<Collection<GiftBean>>() {
                    }.getType();
                    // Gson reads the "list" array into GiftBean objects via the TypeToken's
                    // captured generic type.
                    List<GiftBean> giftBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);

                    // With no status check, totalPages falls back to 1 when the key is missing.
                    mView.onGetListSuccess(giftBeanList, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //礼物打赏
    public void createOrder(String doctorId, String patientId, String giftId, String price) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("doctorId", doctorId);
            jsonObject.put("patientId", patientId);
            // orderType and isAppointment are fixed here, so callers choose only the doctor,
            // patient, gift and price.
            jsonObject.put("orderType", "3");
            jsonObject.put("isAppointment", "0");
            jsonObject.put("giftId", giftId);
            // price is sent exactly as the caller formatted it; no conversion or validation
            // happens here.
            jsonObject.put("price", price);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/order/createOrder", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if ("200".equals(jsonObject.optString("status"))) {
                        // The order reply is mapped onto CharOrderBean; the view gets it only when
                        // status is "200".
                        CharOrderBean chatOrder = new Gson().fromJson(data.toString(), CharOrderBean.class);
                        mView.onCreateOrderSuccess(chatOrder);
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //微信支付APP
    public void wxpay(String orderId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/wxpay/apppay", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    // The payment data is handed over as raw JSON text with no status check,
                    // leaving the view to parse it.
                    mView.onWxpaySuccess(data.toString());
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    // Transport failures pass only the exception text to the view.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    // Other statuses surface the server's "msg", or "" when absent.
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

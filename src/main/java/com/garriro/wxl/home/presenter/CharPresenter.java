/*
 * Sends order and rating requests for a doctor and patient, or for an order id, and reports each
 * reply to the CharView given to attachView. Each method builds a JSON body, passes it to
 * ApiHelper.generalApi and maps the three callback paths. onSuccess reads the "data" object,
 * onError hands the exception text to onFailed, and onOtherStatus hands the server's "msg" to
 * onFailed. attachView must be called before any reply arrives, since every callback goes through
 * mView.
 */
package com.garriro.wxl.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.home.view.CharView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import okhttp3.Call;

import org.json.JSONObject;

public class CharPresenter extends BasePresenter {

    /**
     * Set only by attachView, which casts the view, so attaching anything that is not a CharView
     * throws a ClassCastException.
     */
    CharView mView;

    public CharPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (CharView) view;
    }

    public void orderIsPay(String doctorId, String patientId) {
        try {
            JSONObject object = new JSONObject();
            object.put("doctorId", doctorId);
            object.put("patientId", patientId);
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/order/orderIsPay", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    CharOrderBean bean = new Gson().fromJson(data.toString(), CharOrderBean.class);
                    // There are three outcomes. A payPrice of "0" reports onIsPaySuccess whatever
                    // the status. Otherwise an empty status also reports onIsPaySuccess, and a set
                    // status hands the whole bean to onOrderIsPay. For example, payPrice "30" with
                    // status "1" reaches onOrderIsPay, while payPrice "30" with no status goes to
                    // onIsPaySuccess.
                    if (bean != null && "0".equals(bean.getPayPrice())) {
                        // The price passed on is read from the raw JSON, not from the parsed bean.
                        mView.onIsPaySuccess(data.optString("payPrice"));
                    } else {
                        if (TextUtils.isEmpty(bean.getStatus())) {
                            mView.onIsPaySuccess(data.optString("payPrice"));
                        } else {
                            mView.onOrderIsPay(bean);
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    // e.toString() puts the exception class name before its message, so the text
                    // passed on reads like "java.io.IOException: ...".
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Exceptions while building or sending a request are only printed, here and in every
            // method of this class, so the view gets no callback for them.
            e.printStackTrace();
        }
    }

    /**
     * Asks the same endpoint as orderIsPay but skips the zero-price check, so a free order with a
     * set status reaches onOrderIsComment rather than onIsPaySuccess.
     */
    public void orderIsComment(String doctorId, String patientId) {
        try {
            JSONObject object = new JSONObject();
            object.put("doctorId", doctorId);
            object.put("patientId", patientId);
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/order/orderIsPay", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    //这个做评价使用，就不验0元了
                    CharOrderBean bean = new Gson().fromJson(data.toString(), CharOrderBean.class);
                    if (TextUtils.isEmpty(bean.getStatus())) {
                        mView.onIsPaySuccess(data.optString("payPrice"));
                    } else {
                        mView.onOrderIsComment(bean);
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void evaluate(String doctorId, String evaluate, String orderId) {
        try {
            JSONObject object = new JSONObject();
            object.put("doctorId", doctorId);
            object.put("evaluate", evaluate);
            object.put("orderId", orderId);
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/patient/doctor/evaluate", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // Only a result of "true" calls onEvaluateSuccess; any other result, including
                    // a missing one, produces no callback at all.
                    if ("true".equals(data.optString("result"))) {
                        mView.onEvaluateSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request pattern with just the order id; success is again signalled only by a "true"
     * result, and any other result produces no callback.
     */
    public void startOrder(String orderId) {
        try {
            JSONObject object = new JSONObject();
            object.put("orderId", orderId);
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/order/startOrder", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    if ("true".equals(data.optString("result"))) {
                        mView.onStartOrderSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Drives order-related screens. Each public method builds a JSON request body and posts it through
 * ApiHelper.generalApi to one endpoint. An anonymous JsonCallBack then turns the response into
 * calls on the attached OrderView. Responses are read from the "data" object and, for orders,
 * deserialized with Gson into CharOrderBean. Every method shares one failure path: onError hands
 * the view the exception's toString and onOtherStatus hands it the response's "msg" text.
 * attachView must run before any response arrives, because the callbacks read mView.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.mine.view.OrderView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderPresenter extends BasePresenter {
    /**
     * Typed view set by attachView; it stays null until then, and every callback below
     * dereferences it.
     */
    OrderView mView;

    public OrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException unless the attached view implements OrderView, so
        // this presenter only works with such views.
        mView = (OrderView) view;
    }

    /**
     * Creates an order from the four caller-supplied strings, all sent unchanged; compare
     * createHzOrder, which fixes orderType and isAppointment.
     */
    public void createOrder(String doctorId, String patientId, String orderType,String isAppointment) {
        try {
            JSONObject json = new JSONObject();
            json.put("doctorId",doctorId);
            json.put("patientId",patientId);
            json.put("orderType",orderType);
            json.put("isAppointment",isAppointment);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/order/createOrder", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    // Only a status string of "200" produces a CharOrderBean for the view; any
                    // other status reaching onSuccess ends with no view call. optString renders a
                    // numeric 200 as "200" too, so either form matches.
                    if ("200".equals(json.optString("status"))) {
                        Gson gson = new Gson();
                        // Gson re-parses the data object's text into CharOrderBean, so the bean's
                        // fields must match the keys inside data.
                        CharOrderBean charOrderBean = gson.fromJson(data.toString(), CharOrderBean.class);
                        mView.onCreateOrderSuccess(charOrderBean);
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    // toString gives the exception's class name followed by its message, and that
                    // combined text is what the view receives.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    // optString returns an empty string when the response has no "msg" key, so the
                    // view can receive "" here.
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            // JSONObject.put declares JSONException, which this catch absorbs together with
            // anything generalApi throws synchronously; the trace is printed and the view is not
            // notified.
            e.printStackTrace();
        }
    }

    /**
     * Same endpoint and success handling as createOrder, but orderType is fixed to "4" and
     * isAppointment to "0", consultationId and price are added, and no doctorId is sent.
     */
    public void createHzOrder(String patientId, String consultationId,String price) {
        try {
            JSONObject json = new JSONObject();
            json.put("patientId",patientId);
            json.put("orderType","4");
            json.put("isAppointment","0");
            json.put("consultationId",consultationId);
            json.put("price",price);

            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/order/createOrder", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    if ("200".equals(json.optString("status"))) {
                        Gson gson = new Gson();
                        CharOrderBean charOrderBean = gson.fromJson(data.toString(), CharOrderBean.class);
                        mView.onCreateOrderSuccess(charOrderBean);
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of orders, ten per page, filtered by status; page goes out as text, so
     * page 3 is sent as "3".
     */
    public void consultingOrderList(int page, String status) {
        try {
            JSONObject json = new JSONObject();
            json.put("page", page + "");
            json.put("size", "10");
            json.put("status",status);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/order/consultingOrderList", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    // Unlike the create methods, no status check is made; the list is handed on
                    // whenever onSuccess runs.
                    JSONObject data = json.optJSONObject("data");
                    Gson gson = new Gson();
                    // Gson builds an ArrayList for a Collection type, which is why the result can
                    // be assigned to List here.
                    Type type = new TypeToken<Collection<CharOrderBean>>() {
                    }.getType();
                    List<CharOrderBean> charOrderBeans = gson.fromJson(data.optJSONArray("list").toString(), type);
                    // totalPages falls back to 1 when the key is missing, so the view is then told
                    // there is a single page.
                    mView.onOrderListSuccess(charOrderBeans, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits evaluation text for a doctor tied to an order; the three values are sent unchanged.
     */
    public void evaluate(String doctorId,String evaluate, String orderId) {
        try {
            JSONObject json = new JSONObject();
            json.put("doctorId",doctorId);
            json.put("evaluate", evaluate);
            json.put("orderId",orderId);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/doctor/evaluate", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    // optString renders a boolean true and the string "true" alike, so either
                    // shape of result triggers onEvaluateSuccess; any other value, including a
                    // missing key, gives no view call.
                    if ("true".equals(data.optString("result"))) {
                        mView.onEvaluateSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelReservation(String orderId) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId",orderId);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/order/cancelReservation", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    Gson gson = new Gson();
                    CharOrderBean charOrderBean = gson.fromJson(data.toString(), CharOrderBean.class);
                    // Success is judged from the returned order's own status rather than the
                    // response status: only a status of "0" reports the cancellation to the view.
                    if ("0".equals(charOrderBean.getStatus())) {
                        mView.onCancelReservationSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches payment parameters for an order by its id alone.
     */
    public void wxpay(String orderId) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId",orderId);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/wxpay/apppay", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    // The data object reaches the view as raw JSON text rather than a bean, with
                    // no status check, so parsing it is left to the view.
                    mView.onWxpaySuccess(data.toString());
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors wxpay against a different payment endpoint, handing the view the data object's JSON
     * text through onAlipaySuccess.
     */
    public void alipayPay(String orderId) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId",orderId);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/alipay/pay", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    mView.onAlipaySuccess(data.toString());
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

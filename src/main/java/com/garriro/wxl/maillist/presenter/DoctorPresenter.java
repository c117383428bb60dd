/*
 * Sends doctor-related requests and hands each reply to the attached DoctorView. Each public
 * method builds a JSONObject body and posts it through ApiHelper.generalApi with a JsonCallBack.
 * On success the callback parses "data" with Gson, or reads one field from it, and calls the
 * matching view method. Transport errors pass e.toString() to onFailed, and other statuses pass
 * the reply's "msg". attachView must run before any reply arrives, because every callback reads
 * mView and it stays null until then. An exception thrown while building or sending a request is
 * only printed, so the view gets no callback in that case.
 */
package com.garriro.wxl.maillist.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.view.DoctorView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Presenter for doctor pages: home page, nearby list, follow/unfollow, appointment and lookup by
 * xlNo.
 */
public class DoctorPresenter extends BasePresenter {
    /**
     * Typed copy of the view that attachView receives; all callbacks below report through it.
     */
    DoctorView mView;

    public DoctorPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException unless the view implements DoctorView, so only such
        // views can be attached.
        mView = (DoctorView) view;
    }


    //医师主页信息
    public void getDoctorHomePage(String doctorId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("doctorId", doctorId);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/doctor/chat/getDoctorHomePage", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    // optString turns a numeric status into text, so a reply holding 200 or "200"
                    // both match; a missing status gives "" and nothing reaches the view.
                    if ("200".equals(jsonObject.optString("status"))) {
                        // data is written back to a string so Gson can map its fields onto
                        // DoctorBean by name.
                        DoctorBean doctorBean = new Gson().fromJson(data.toString(), DoctorBean.class);
                        mView.onGetDoctorSuccess(doctorBean);
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    // Network or parse failures arrive here, and the view receives the exception's
                    // text rather than a server message.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    // Non-success statuses report the server's "msg"; optString yields "" when the
                    // reply has no such key.
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查找附近医生列表
    public void nearByDoctorList(String longitude, String latitude, int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Concatenating with "" turns a null coordinate into the text "null" instead of
            // dropping the key.
            jsonObject.put("longitude", ""+longitude);
            jsonObject.put("latitude", ""+latitude);
            // Page numbers go out as strings; page 2 is sent as "2", with a fixed page size of
            // ten.
            jsonObject.put("page", "" + page);
            jsonObject.put("size", "10");
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/doctor/nearByDoctorList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the generic type
                    // Collection<DoctorBean> at runtime; Gson fills a Collection with an
                    // ArrayList, so the result fits a List.
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> doctorBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);

                    // Unlike the other callbacks, this one checks no status. totalPages defaults
                    // to 1 when absent, so the view treats such a reply as a single page.
                    mView.onGetListSuccess(doctorBeanList, data.optInt("totalPages", 1));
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
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //关注医生
    public void flow(String doctorId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("doctorId", doctorId);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/chat/flow", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if ("200".equals(jsonObject.optString("status"))) {
                        // Following carries no payload back; only a "200" status triggers the
                        // view.
                        mView.onFlowSuccess();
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

    //取消关注
    public void cancelFlow(String doctorId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("doctorId", doctorId);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/chat/cancelFlow", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if ("200".equals(jsonObject.optString("status"))) {
                        // Mirrors flow with a different endpoint and view callback; a non-"200"
                        // status in onSuccess is ignored.
                        mView.onCancelFlowSuccess();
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

    //预约医生
    public void doctorAppointment(String doctorId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("doctorId", doctorId);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/order/doctorAppointment", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if ("200".equals(jsonObject.optString("status"))) {
                        // optInt returns 0 when "result" is missing or not numeric, so the view
                        // receives 0 in those cases.
                        mView.onDoctorAppointmentSuccess(data.optInt("result"));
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


    //根据xlNo获取医生信息
    public void doctorInfoByXlNo(String xlNo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xlNo", xlNo);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/common/doctorInfoByXlNo", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if ("200".equals(jsonObject.optString("status"))) {
                        DoctorBean doctorBean = new Gson().fromJson(data.toString(), DoctorBean.class);
                        // Only the id of the parsed doctor reaches the view; the other DoctorBean
                        // fields are dropped.
                        mView.onDoctorInfoByXlNoSuccess(doctorBean.getId());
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
}

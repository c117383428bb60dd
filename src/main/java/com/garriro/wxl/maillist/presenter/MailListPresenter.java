/*
 * Drives the doctor directory screen: it loads doctor lists filtered by region, department,
 * hospital and search text. It also fetches region options for two pickers and the hospitals of a
 * region. Each method posts a JSONObject body through ApiHelper.generalApi and parses the "list"
 * array of "data" with Gson into beans for MailListView. Failures reach onFailed as exception text
 * or the server "msg". attachView must set mView before any callback fires.
 */
package com.garriro.wxl.maillist.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.maillist.view.MailListView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.bean.City;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MailListPresenter extends BasePresenter {

    /**
     * View used by all callbacks; assigned only in attachView.
     */
    MailListView mView;

    public MailListPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Throws ClassCastException unless the view implements MailListView.
        mView = (MailListView) view;
    }

    //医师列表
    public void doctorList(String provinceName, String cityName, String countyName, String departmentId, String hospitalId, String search, int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Region names are concatenated with "" so a null becomes the string "null", while the
            // ids below are put directly.
            jsonObject.put("provinceName", "" + provinceName);
            jsonObject.put("cityName", "" + cityName);
            jsonObject.put("countyName", "" + countyName);
            // org.json's put with a null value removes the key, so a null departmentId, hospitalId
            // or search is simply left out of the body.
            jsonObject.put("departmentId", departmentId);
            jsonObject.put("hospitalId", hospitalId);
            jsonObject.put("search", search);
            jsonObject.put("page", "" + page);
            // Doctor pages hold ten entries; the page argument is sent as text.
            jsonObject.put("size", "10");
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/doctor/doctorList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    // The TypeToken subclass preserves Collection<DoctorBean> so Gson can build
                    // typed list elements.
                    List<DoctorBean> doctorBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);

                    // No status check; totalPages defaults to 1 when absent.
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
            e.printStackTrace();
        }
    }

    //地址选择
    public void selectPosition(String type, String pid, String ptype) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("pid", pid);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/common/selectPosition", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    Type type = new TypeToken<Collection<City>>() {
                    }.getType();
                    // The captured Collection<City> type lets Gson turn each "list" element into a
                    // City.
                    List<City> cities = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // Cities go to getSelectPosition; selectPositionOnReset sends the same request
                    // but to getSelectPositionOnReset, letting two pickers share this endpoint.
                    mView.getSelectPosition(cities, ptype);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    // Exception text reaches the view on transport failure.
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

    //地址选择
    public void selectPositionOnReset(String type, String pid, String ptype) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("pid", pid);
            // Same endpoint and body as selectPosition; only the view method called on success
            // differs.
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/common/selectPosition", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    Type type = new TypeToken<Collection<City>>() {
                    }.getType();
                    List<City> cities = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // ptype is returned unchanged, as in selectPosition.
                    mView.getSelectPositionOnReset(cities, ptype);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    // Server "msg" or "" is reported for other statuses.
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据地址获取医院列表
    public void hospitalListByLocal(String provinceName, String cityName, String countyName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("provinceName", "" + provinceName);
            jsonObject.put("cityName", "" + cityName);
            jsonObject.put("countyName", "" + countyName);
            // Only the first page of up to 100 hospitals is requested. totalPages is still passed
            // on, so the view can tell whether more exist.
            jsonObject.put("page", "" + 1);
            jsonObject.put("size", "100");
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/common/hospitalListByLocal", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    Type type = new TypeToken<Collection<Hospital>>() {
                    }.getType();
                    List<Hospital> hospitalList = new Gson().fromJson(data.optJSONArray("list").toString(), type);

                    // Hospitals are reported with totalPages defaulting to 1, without checking
                    // status.
                    mView.getHospitalListSuccess(hospitalList, data.optInt("totalPages", 1));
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

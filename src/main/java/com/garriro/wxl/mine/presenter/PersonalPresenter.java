/*
 * Backs the personal profile screen: it uploads images, loads the patient's profile, fetches place
 * lists for a picker, and saves edited profile fields. Each method posts through ApiHelper and
 * reports through the PersonalView stored by attachView, which must be attached before any
 * response arrives. All four methods share one failure route: onError passes the exception's
 * toString and onOtherStatus passes the response's "msg" text, or "" when that key is absent.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.view.PersonalView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.bean.City;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class PersonalPresenter extends BasePresenter {
    PersonalView mView;

    public PersonalPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Throws ClassCastException unless the view implements PersonalView, and every callback
        // below reads this field.
        mView = (PersonalView) view;
    }

    /**
     * Sends the given ImageUploadBean list through ApiHelper.uploadFile instead of a JSON body;
     * the server's reply list is read back as the same bean type.
     */
    public void uploadFile(List<ImageUploadBean> list) {
        try {
            ApiHelper.uploadFile("https://api.clinic.example/service-api/api/app/common/uploadFile", list, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");

                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<ImageUploadBean>>() {
                    }.getType();
                    List<ImageUploadBean> images = gson.fromJson(data.optJSONArray("list").toString(), type);
                    // Only the first returned image reaches the view, so uploading several files
                    // reports a single result, and an empty list reports nothing at all.
                    if (images != null && images.size() > 0) {
                        mView.onUploadFileSuccess(images.get(0));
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
            // Anything thrown while starting the upload is printed here and the view is not told.
            e.printStackTrace();
        }

    }

    /**
     * Sends an empty JSON body, so no patient identifier is passed in the request fields.
     */
    public void patientInfo() {
        try {
            JSONObject json = new JSONObject();
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/personal/patientInfo", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    Gson gson = new Gson();
                    // The whole data object becomes a UserBean, and there is no status check
                    // before it is handed to the view.
                    UserBean userBean = gson.fromJson(data.toString(), UserBean.class);
                    mView.onGetUserSuccess(userBean);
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
     * Loads the places under pid for the given type; position is not sent, only carried into the
     * callback and returned alongside the list.
     */
    public void selectPosition(String type, String pid, String position) {
        try {
            JSONObject json = new JSONObject();
            json.put("type",type);
            json.put("pid",pid);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/common/selectPosition", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    Gson gson = new Gson();
                    // Gson returns an ArrayList for the Collection type, matching the List
                    // variable it is assigned to.
                    Type listType = new TypeToken<Collection<City>>() {
                    }.getType();
                    List<City> cityList = gson.fromJson(data.optJSONArray("list").toString(), listType);
                    mView.getSelectPosition(cityList, position);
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
     * Saves all seven profile fields in one request, each sent as given.
     */
    public void updatePatientInfo(String logo, String realName, String sex, String provinceId,
                                  String provinceName, String cityId, String cityName) {
        try {
            JSONObject json = new JSONObject();
            json.put("logo",logo);
            json.put("realName",realName);
            json.put("sex",sex);
            json.put("provinceId",provinceId);
            json.put("provinceName",provinceName);
            json.put("cityId",cityId);
            json.put("cityName",cityName);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/personal/updatePatientInfo", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    // Success is reported only when the status string reads "200"; any other value
                    // reaching onSuccess gives no view call.
                    if ("200".equals(json.optString("status"))) {
                        mView.onUpdateSuccess();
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


}

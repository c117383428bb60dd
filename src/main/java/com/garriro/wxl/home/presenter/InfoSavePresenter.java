/*
 * Loads the lookup data behind a hospital and doctor form and submits a patient's hospital stay,
 * reporting every reply to the InfoSaveView given to attachView. The hospital search, the
 * department and treatment-subject lists and the two paged doctor queries all parse "data.list"
 * with Gson. Each then calls the view method for that list, while the hospitalization call instead
 * checks for a "true" result. Every request goes through ApiHelper.generalApi, and on error or
 * another status the view gets onFailed with the exception text or the server's "msg". attachView
 * must come before any reply, because every callback goes through mView.
 */
package com.garriro.wxl.home.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.home.bean.KsBean;
import com.garriro.wxl.home.view.InfoSaveView;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class InfoSavePresenter extends BasePresenter {

    /**
     * Set by attachView through a cast, so attaching a view that is not an InfoSaveView throws a
     * ClassCastException.
     */
    InfoSaveView mView;

    public InfoSavePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (InfoSaveView) view;
    }

    /**
     * Fetches only the first 20 matches for the keyword; no page parameter is taken, so further
     * matches are never requested.
     */
    public void searchHospital(String keyword) {
        try {
            JSONObject object = new JSONObject();
            object.put("page", "1");
            object.put("size", "20");
            // With org.json, putting a null value removes the key, so a null keyword is simply
            // left out of the body.
            object.put("keyword", keyword);
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/common/searchHospital", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<Hospital>>() {
                    }.getType();
                    List<Hospital> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    mView.onHospitalListSuccess(list);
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
            // Exceptions while building or sending a request are printed only, here and in every
            // method of this class, so the view gets no callback for them.
            e.printStackTrace();
        }
    }

    /**
     * Departments of one hospital, parsed as KsBean and reported through onKsBeanListSuccess.
     */
    public void departmentList(String hospitalId) {
        try {
            JSONObject object = new JSONObject();
            object.put("hospitalId", hospitalId);
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/common/departmentList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<KsBean>>() {
                    }.getType();
                    List<KsBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    mView.onKsBeanListSuccess(list);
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
     * Sends an empty body. The reply is parsed as KsBean like the department list but goes to
     * onZyBeanListSuccess, so the view tells the two apart only by which callback fires.
     */
    public void treatmentSubjectList() {
        try {
            JSONObject object = new JSONObject();
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/doctor/circle/treatmentSubjectList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<KsBean>>() {
                    }.getType();
                    List<KsBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    mView.onZyBeanListSuccess(list);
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
     * Filters by treatment subject and hospital, 10 rows per page, with the page sent as a string.
     */
    public void doctorList(String subjectId, String hospitalId, int page) {
        try {
            JSONObject object = new JSONObject();
            object.put("subjectId", subjectId);
            object.put("hospitalId", hospitalId);
            object.put("page", "" + page);
            object.put("size", "10");
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/patient/doctor/doctorList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> doctorBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // totalPages falls back to 1 when absent, so a reply without it ends paging
                    // after the first page.
                    mView.onGetListSuccess(doctorBeanList, data.optInt("totalPages",1));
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
     * Mind the argument order: patientId, departmentId, doctorId. All are Strings, so a call that
     * swaps the two ids still compiles and sends them under the wrong keys.
     */
    public void patientHospitalization(String patientId, String departmentId, String doctorId, String bedNo, String hospitalizationTime) {
        try {
            JSONObject object = new JSONObject();
            object.put("patientId", patientId);
            object.put("doctorId", doctorId);
            object.put("departmentId", departmentId);
            object.put("bedNo", bedNo);
            object.put("hospitalizationTime", hospitalizationTime);
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/patient/personal/patientHospitalization", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // Only a "true" result reports success; anything else is reported as a failure
                    // with the server's message.
                    if ("true".equals(data.optString("result"))) {
                        mView.onPatientHospitalizationSuccess();
                    } else {
                        // The message is read from the top-level response, not from "data".
                        mView.onFailed(response.optString("msg"));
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
     * Posts to the same endpoint as doctorList but filters by departmentId instead of subjectId.
     * Both report to onGetListSuccess, so the view cannot tell which of the two requests a reply
     * answers.
     */
    public void selsectDoctorList(String departmentId, String hospitalId, int page) {
        try {
            JSONObject object = new JSONObject();
            object.put("departmentId", departmentId);
            object.put("hospitalId", hospitalId);
            object.put("page", "" + page);
            object.put("size", "10");
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/patient/doctor/doctorList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> doctorBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // As in doctorList, a missing totalPages is passed on as 1.
                    mView.onGetListSuccess(doctorBeanList, data.optInt("totalPages",1));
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

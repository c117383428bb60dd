/*
 * Manages return-visit reminders for an attached FctxView: adding, deleting and updating a
 * reminder's status, and fetching a page of reminders. Each method builds a JSON body and passes
 * it to ApiHelper.generalApi with an anonymous JsonCallBack. Add, delete and update all report
 * success through onAddSuccess, and only when the reply status is 200. The list method parses
 * FcBean items. attachView has to run first, since every callback uses mView.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.mine.bean.FcBean;
import com.garriro.wxl.mine.view.FctxView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class FctxPresenter extends BasePresenter {

    /**
     * Set only in attachView; the cast there fails for any view that is not an FctxView.
     */
    FctxView mView;

    public FctxPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(BaseView mBaseView) {
        super.attachView(mBaseView);
        mView = (FctxView) mBaseView;
    }

    /**
     * 添加复查提醒
     */

    public void addReturnVisit(String patientId, String returnVisitDate, String status) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("patientId", patientId);
            jso.put("returnVisitDate", returnVisitDate);
            // Here status is sent as the caller's string, while updateReturnVisit sends it as a
            // JSON boolean.
            jso.put("status", status);
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/addReturnVisit", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {

                    // This local status is the reply's status and shadows the method's status
                    // parameter inside the callback, so the value that was sent is not consulted
                    // here.
                    String status = json.optString("status");
                    if ("200".equals(status)) {
                        mView.onAddSuccess();
                    }

                }

                @Override
                public void onError(Call call, Exception e, JSONObject result) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    // Other statuses report the server's msg, or an empty string if there is none.
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception ex) {
            // A failure while building the request is printed only.
            ex.printStackTrace();
        }
    }

    /**
     * 删除提醒
     */

    public void deleteReturnVisit(String id) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("id", id);
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/deleteReturnVisit", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {

                    String status = json.optString("status");
                    if ("200".equals(status)) {
                        // A successful delete also calls onAddSuccess, so the view handles add,
                        // delete and update in the same way.
                        mView.onAddSuccess();
                    }

                }

                @Override
                public void onError(Call call, Exception e, JSONObject result) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception ex) {
            // A failure while building the request is printed only.
            ex.printStackTrace();
        }
    }

    /**
     * 修改复查状态接口
     */

    public void updateReturnVisit(String id, boolean status) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("id", id);
            // put stores the boolean as a JSON true or false, not as a string.
            jso.put("status", status);
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/updateReturnVisit", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {

                    String status = json.optString("status");
                    if ("200".equals(status)) {
                        // A successful update also ends in onAddSuccess, and only when the status
                        // is 200.
                        mView.onAddSuccess();
                    }

                }

                @Override
                public void onError(Call call, Exception e, JSONObject result) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int stat, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 复查提醒列表
     */

    public void returnVisitList(int page) {
        try {
            JSONObject jso = new JSONObject();
            // The page number is sent as a string with a fixed page size of 10.
            jso.put("page", page + "");
            jso.put("size", "10");
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/returnVisitList", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    Type type = new TypeToken<Collection<FcBean>>() {
                    }.getType();
                    // The list array is parsed into FcBean objects through a TypeToken that keeps
                    // the element type at run time.
                    List<FcBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // optInt falls back to 1 when totalPages is missing or not numeric, so the
                    // view then sees a single page.
                    mView.onFcListSuccess(list, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject result) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception ex) {
            // A failure while building the request is printed only, and the view gets no callback.
            ex.printStackTrace();
        }
    }

}

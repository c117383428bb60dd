/*
 * Lists, searches, adds and deletes a patient's family members and reports the outcome to an
 * attached FamilyView. Each method sends a small JSON body through ApiHelper.generalApi with its
 * own anonymous JsonCallBack. The list and search methods parse the reply into UserBean lists and
 * share one view callback, while add and delete only check the reply status. attachView must run
 * before any reply arrives, since every callback uses mView.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.view.FamilyView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class FamilyPresenter extends BasePresenter {

    /**
     * Assigned only in attachView; the cast there rejects any view that is not a FamilyView.
     */
    FamilyView mView;
    public FamilyPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(BaseView mBaseView) {
        super.attachView(mBaseView);
        mView = (FamilyView) mBaseView;
    }

    /**
     * 删除家庭成员
     */

    public void deletePatientFamily(String id) {
        try {
            JSONObject jso = new JSONObject();
            // Only the member record's id is sent.
            jso.put("id",id);
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/deletePatientFamily", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {

                    String status = json.optString("status");
                    // Only a status of 200 calls onDeleteSuccess, and the reply's data is not
                    // read. A reply that reaches onSuccess with any other status makes no view
                    // call.
                    if("200".equals(status)) {
                        mView.onDeleteSuccess();
                    }

                }

                @Override
                public void onError(Call call, Exception e, JSONObject result) {
                    // The view gets the exception's toString text.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     添加家庭成员
     */

    public void addPatientFamily(String familyPatientId, String relation) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("familyPatientId",familyPatientId);
            // The body names the member by patient id together with the relation string the caller
            // passes.
            jso.put("relation",relation);
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/addPatientFamily", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {

                    String status = json.optString("status");
                    // As with delete, only status 200 reaches the view, here as onAddSuccess.
                    if("200".equals(status)) {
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
     获取家庭成员列表
     */

    public void patientFamilyList() {
        try {
            JSONObject jso = new JSONObject();
            // Page and size are fixed, so the request always asks for the first page of up to 20
            // members.
            jso.put("page","1");
            jso.put("size","20");
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/patientFamilyList", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    Type type = new TypeToken<Collection<UserBean>>() {}.getType();
                    // The list array is parsed into UserBean objects through a TypeToken that
                    // keeps the element type at run time.
                    List<UserBean> userlist = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // optInt returns 1 when totalPages is missing, so the view is told there is
                    // one page.
                    mView.onUserListSuccess(userlist,data.optInt("totalPages", 1));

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
            ex.printStackTrace();
        }
    }


    /**
     根据关键字搜索家庭成员
     */

    public void searchPatientFamily(String keyword) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("page","1");
            jso.put("size","20");
            // Concatenating with an empty string sends a null keyword as the text "null" instead
            // of leaving the field empty.
            jso.put("keyword",keyword+"");
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/searchPatientFamily", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    Type type = new TypeToken<Collection<UserBean>>() {}.getType();
                    List<UserBean> userlist = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // Search results go to the same onUserListSuccess as the full list, so the
                    // view shows them in the same place and cannot tell the two replies apart.
                    mView.onUserListSuccess(userlist,data.optInt("totalPages", 1));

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
}

/*
 * Sends Mzk card requests to the server and reports to an MzkView: add, delete, a paged list and
 * an image upload. Each method builds a JSON body or takes a file list, sends it through ApiHelper
 * and answers the view from an anonymous JsonCallBack. mView is set only in attachView, which has
 * to happen before any callback runs. Transport errors and non-success statuses both end in
 * onFailed with a text message.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.bean.MzkBean;
import com.garriro.wxl.mine.view.MzkView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MzkPresenter extends BasePresenter {

    public MzkPresenter(Context context) {
        super(context);
    }

    /**
     * Typed handle to the attached view, assigned in attachView and null until then.
     */
    MzkView mView;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (MzkView) view;
    }


    /**
     * Creates a card from a patient id, text content and an img string; no id field is sent,
     * unlike the archive add-or-update call.
     */
    public void addOutPatientCard(String patientId, String content, String img) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("patientId", patientId);
            jsonObject.put("content", content);
            jsonObject.put("img", img);
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/personal/addOutPatientCard", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    String status = response.optString("status");
                    // A missing status reads as an empty string, so only "200" triggers
                    // onAddSuccess; any other status in a success response calls no view method.
                    if ("200".equals(status)) {
                        mView.onAddSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int i, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one card by id and reports onDeleteSuccess only when the status is "200".
     */
    public void deleteOutPatientCard(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/personal/deleteOutPatientCard", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    String status = response.optString("status");
                    if ("200".equals(status)) {
                        mView.onDeleteSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int i, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void outPatientCardList(int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Page is sent as text, so 3 becomes "3", and size is fixed at ten rows per page.
            jsonObject.put("page", page+"");
            jsonObject.put("size", "10");
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/personal/outPatientCardList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the MzkBean element type at runtime
                    // so that Gson can build the list.
                    Type type=new TypeToken<Collection<MzkBean>>(){}.getType();
                    Gson gson=new Gson();
                    List<MzkBean> list=gson.fromJson(data.optJSONArray("list").toString(),type);
                    // totalPages falls back to 1 when it is absent or not numeric.
                    mView.onGetListSuccess(list,data.optInt("totalPages",1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int i, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the images but passes on only the first parsed entry, so with one image sent the
     * view gets that one result.
     */
    public void uploadFile(List<ImageUploadBean> list) {
        try {
            ApiHelper.uploadFile("https://www.clinic-app.example/clinic-api/api/app/common/uploadFile", list, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<ImageUploadBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<ImageUploadBean> list = gson.fromJson(data.optJSONArray("list").toString(), type);
                    // A null or empty parsed list calls no view method at all, neither success nor
                    // failure.
                    if (list != null && list.size() > 0) {
                        mView.onUploadFileSuccess(list.get(0));
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int i, JSONObject jsonObject) {
                    // The view gets the body's msg text, or an empty string when msg is absent.
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            // put declares the checked JSONException, hence the try; anything caught here is only
            // printed.
            e.printStackTrace();
        }
    }
}

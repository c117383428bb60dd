/*
 * Sends health-archive requests to the server and hands the results to a JkdaView: add or update,
 * delete, a paged list and an image upload. Each public method builds a JSON body and passes it to
 * ApiHelper with an endpoint and an anonymous JsonCallBack, and that callback then calls the view.
 * The view field is set only in attachView, so attachView has to run before any callback fires.
 * Transport errors and non-success statuses both end in onFailed with a text message, while each
 * request has its own success method.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.bean.JkdaBaen;
import com.garriro.wxl.mine.view.JkdaView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class JkdaPresenter extends BasePresenter {
    public JkdaPresenter(Context context) {
        super(context);
    }

    /**
     * Holds the same object passed to attachView, typed as JkdaView so the callbacks can call its
     * methods without casting; it stays null until attachView runs.
     */
    JkdaView mView;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (JkdaView) view;
    }


    /**
     * Sends each argument as a string field of one JSON object; a null argument leaves its key
     * out, because JSONObject.put with a null value removes the mapping.
     */
    public void addOrUpdateHealthArchive(String content, String id, String img, String archiveDate, String patientId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", content);
            jsonObject.put("id", id);
            jsonObject.put("img", img);
            jsonObject.put("archiveDate", archiveDate);
            jsonObject.put("patientId", patientId);
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/personal/addOrUpdateHealthArchive", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    String status = response.optString("status");
                    // optString returns an empty string when status is absent, so only an explicit
                    // "200" reaches onAddSuccess; any other status in a success response calls no
                    // view method at all.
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
                    // The view gets the body's msg text, or an empty string if msg is missing.
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            // put declares the checked JSONException, hence the try; anything caught here is only
            // printed and the view is not told.
            e.printStackTrace();
        }
    }

    public void deleteHealthArchive(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/personal/deleteHealthArchive", jsonObject, new JsonCallBack() {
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

    /**
     * Uploads the images and gives the view the whole parsed list, whereas MzkPresenter.uploadFile
     * passes on only its first entry.
     */
    public void uploadFile(List<ImageUploadBean> list) {
        try {
            ApiHelper.uploadFile("https://www.clinic-app.example/clinic-api/api/app/common/uploadFile", list, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the generic element type at runtime
                    // so Gson builds ImageUploadBean objects; Gson fills a Collection type with an
                    // ArrayList, which is why the assignment to List works.
                    Type type = new TypeToken<Collection<ImageUploadBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<ImageUploadBean> list = gson.fromJson(data.optJSONArray("list").toString(), type);
                    mView.onUploadFileSuccess(list);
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
     * Fetches one page of a patient's archives; page goes as text, so 2 is sent as "2", and the
     * page size is fixed at ten rows.
     */
    public void healthArchiveList(String patientId, int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page+"");
            jsonObject.put("size", "10");
            jsonObject.put("patientId", patientId);
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/personal/healthArchiveList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type=new TypeToken<Collection<JkdaBaen>>(){}.getType();
                    Gson gson=new Gson();
                    List<JkdaBaen> list=gson.fromJson(data.optJSONArray("list").toString(),type);
                    // totalPages falls back to 1 when it is missing or not a number, so the view
                    // then treats the result as a single page.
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
}

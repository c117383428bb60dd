/*
 * Loads a doctor's paged circle posts and sends like, unlike, collect and uncollect actions,
 * reporting each outcome to the attached XlqListView. Every method posts a JSONObject body through
 * ApiHelper.generalApi. Its JsonCallBack calls a success method on the view, or onFailed with
 * exception text or the server "msg". Like and unlike share one endpoint and differ only in the
 * giveCount sent. mView is assigned in attachView and must be set before replies arrive.
 */
package com.garriro.wxl.maillist.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.maillist.bean.XlqBean;
import com.garriro.wxl.maillist.view.XlqListView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class XlqListPresenter extends BasePresenter {

    /**
     * View read by every callback; null until attachView runs.
     */
    XlqListView mView;

    public XlqListPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Throws ClassCastException unless the view implements XlqListView.
        mView = (XlqListView) view;
    }

    //先灵圈列表
    public void xlCircleList(String doctorId, int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            // A null doctorId is sent as the text "null", since it is concatenated with "".
            jsonObject.put("doctorId", ""+doctorId);
            // Circle pages hold ten posts each.
            jsonObject.put("size", "10");
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/circle/xlCircleList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    Type type = new TypeToken<Collection<XlqBean>>() {
                    }.getType();
                    // A reply without "data" or "list" is an empty result.
                    if (data == null || data.optJSONArray("list") == null) {
                        // Reporting one total page with an empty list lets the view stop paging
                        // instead of waiting for more.
                        mView.onGetListSuccess(new ArrayList<>(), 1);
                        return;
                    }
                    List<XlqBean> xlqBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);

                    // totalPages falls back to 1 when the key is missing; no status check is made.
                    mView.onGetListSuccess(xlqBeanList, data.optInt("totalPages", 1));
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

    //点赞
    public void updateInformationCount(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // giveCount "1" adds a like; cancelInformationCount sends "-1" to the same endpoint.
            jsonObject.put("giveCount", "1");
            // infoType is fixed for likes, whereas addCollect and removeCollect take it from the
            // caller.
            jsonObject.put("infoType", "3");
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/circle/updateInformationCount", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // Only the status is read; any data in the reply is ignored.
                    if ("200".equals(jsonObject.optString("status"))) {
                        mView.onUpdateInformationCountSuccess();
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

    //收藏
    public void addCollect(String userId, String infoId, String infoType, String content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("infoId", infoId);
            jsonObject.put("infoType", infoType);
            jsonObject.put("content", content);
            // doctorName is always sent empty, whatever the post's author.
            jsonObject.put("doctorName", "");
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/circle/addCollect", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // A "200" status is the only case that reports success; any other status
                    // arriving here is dropped.
                    if ("200".equals(jsonObject.optString("status"))) {
                        mView.onAddCollectSuccess();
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

    //取消收藏
    public void removeCollect(String infoId, String infoType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("infoId", infoId);
            jsonObject.put("infoType", infoType);
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/circle/removeCollect", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // Uncollecting reports success only for status "200"; no data is read.
                    if ("200".equals(jsonObject.optString("status"))) {
                        mView.onRemoveCollectSuccess();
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

    //取消点赞
    public void cancelInformationCount(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // "-1" reverses the like added by updateInformationCount; nothing here stops a count
            // going below zero.
            jsonObject.put("giveCount", "-1");
            jsonObject.put("infoType", "3");
            ApiHelper.generalApi("https://api.clinic-app.example/service-api/api/app/patient/circle/updateInformationCount", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if ("200".equals(jsonObject.optString("status"))) {
                        // A successful unlike uses its own view callback, so the view can tell it
                        // apart from a like.
                        mView.onCancelLikeSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    // Other statuses report the server "msg", or "" when missing.
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

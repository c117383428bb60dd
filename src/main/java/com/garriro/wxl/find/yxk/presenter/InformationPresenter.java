/*
 * Issues the information requests behind the article screens: category list, paged article list,
 * detail, collect and uncollect, and like, unlike and forward counts. Each method builds a JSON
 * parameter object, calls ApiHelper.generalApi, and reports through the InformationView set by
 * attachView, which must run first since every callback uses mView. List and detail responses are
 * parsed from "data" with Gson, while the collect and like calls only check that status reads
 * "200". Errors and non-success statuses end in onFailed, and an exception while building a
 * request is only printed.
 */
package com.garriro.wxl.find.yxk.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.find.yxk.bean.Category;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.find.yxk.view.InformationView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class InformationPresenter extends BasePresenter {
    InformationView mView;

    public InformationPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // Casting here ties the presenter to InformationView; a view of another type throws
        // ClassCastException.
        mView = (InformationView) baseView;
    }

    //查询信息类别
    public void informationTypeList(String category) {
        try {
            JSONObject params = new JSONObject();
            // "" + category sends a null category as the text "null".
            params.put("category", "" + category);
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/informationTypeList", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type listType = new TypeToken<Collection<Category>>() {
                    }.getType();
                    // data.list becomes the Category list for onGetListSuccess; Gson returns an
                    // ArrayList for the Collection type.
                    List<Category> list = new Gson().fromJson(data.optJSONArray("list").toString(), listType);
                    mView.onGetListSuccess(list);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询信息列表
    public void informationList(String type, String infoType, int pageNo) {
        try {
            JSONObject params = new JSONObject();
            // type and infoType are put differently: type is always a string, "null" when null,
            // while a null infoType removes the key, as Android's JSONObject.put does for null
            // values.
            params.put("type", "" + type);
            params.put("page", "" + pageNo);
            // Ten rows per page; YxkListFragment stops load-more by comparing its page number with
            // totalPages.
            params.put("size", "10");
            params.put("infoType", infoType);
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/informationList", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type listType = new TypeToken<Collection<YxkArticleBean>>() {
                    }.getType();
                    List<YxkArticleBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), listType);
                    // totalPages defaults to 1, so a response without it ends paging after the
                    // first page.
                    mView.onGetYxkArticleListSuccess(list, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加收藏
    public void addCollect(String userId, String infoId, String infoType, String content) {
        try {
            JSONObject params = new JSONObject();
            params.put("userId", userId);
            params.put("infoId", infoId);
            params.put("infoType", infoType);
            params.put("content", content);
            // doctorName is always sent empty from this method.
            params.put("doctorName", "");
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/addCollect", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Only status "200" calls onAddCollectSuccess; other statuses that reach
                    // onSuccess are ignored.
                    if ("200".equals(response.optString("status"))) {
                        mView.onAddCollectSuccess();
                    }

                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新点赞数量
    public void updateInformationCount(String id, String infoType) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            // A like adds 1 to giveCount; cancelInformationCount posts -1 and forwardCount posts
            // forwardCount 1, all to this same endpoint.
            params.put("giveCount", "1");
            params.put("infoType", infoType);
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/updateInformationCount", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    if ("200".equals(response.optString("status"))) {
                        mView.onUpdateInformationCountSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询详情
    public void informationDetail(String infoId, String infoType) {
        try {
            JSONObject params = new JSONObject();
            params.put("infoId", infoId);
            params.put("infoType", infoType);
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/informationDetail", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // The data object maps to a single YxkArticleBean for onYxkArticleBeanSuccess.
                    YxkArticleBean yxkArticleBean = new Gson().fromJson(data.toString(), YxkArticleBean.class);
                    mView.onYxkArticleBeanSuccess(yxkArticleBean);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消收藏
    public void removeCollect(String infoId, String infoType) {
        try {
            JSONObject params = new JSONObject();
            params.put("infoId", infoId);
            params.put("infoType", infoType);
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/removeCollect", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Same status check as addCollect; only "200" reports onRemoveCollectSuccess.
                    if ("200".equals(response.optString("status"))) {
                        mView.onRemoveCollectSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消点赞数量
    public void cancelInformationCount(String id, String infoType) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            // Same request as updateInformationCount with giveCount -1; success reports
            // onCancelLikeSuccess instead.
            params.put("giveCount", "-1");
            params.put("infoType", infoType);
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/updateInformationCount", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    if ("200".equals(response.optString("status"))) {
                        mView.onCancelLikeSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新转发数量
    public void forwardCount(String id, String infoType) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            params.put("forwardCount", "1");
            params.put("infoType", infoType);
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/updateInformationCount", params, new JsonCallBack() {
                // A successful forward update reports nothing to the view; only failures reach it.
                @Override
                public void onSuccess(JSONObject response) {
                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Fetches one page of the patient's collected articles and hands the parsed YxkArticleBean list,
 * with the server's total page count, to an attached CollectView. The view must be attached before
 * a reply arrives, because the callback reports only through mView.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.mine.view.CollectView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class CollectPresenter extends BasePresenter {

    /**
     * Set only in attachView. The cast there throws if the attached view is not a CollectView.
     */
    CollectView mView;
    public CollectPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(BaseView mBaseView) {
        super.attachView(mBaseView);
        mView = (CollectView) mBaseView;
    }

    /**
     * The page number is sent as a string together with a fixed page size of 10.
     */
    public void myCollectList(int page) {
        try {
            JSONObject jso = new JSONObject();
            // The page number is turned into text by concatenation, so page 2 is sent as "2".
            jso.put("page",page + "");
            jso.put("size", "10");
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/circle/myCollectList", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    Type type = new TypeToken<Collection<YxkArticleBean>>() {}.getType();
                    List<YxkArticleBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                     // optInt falls back to 1 when totalPages is missing or not numeric, so the
                     // view then treats the result as a single page.
                     mView.onYxkArticleBeanListSuccess(list,data.optInt("totalPages", 1));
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

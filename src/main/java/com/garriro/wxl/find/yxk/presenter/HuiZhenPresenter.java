/*
 * Sends the consultation-square requests through ApiHelper, turns each response's "data" into
 * beans with Gson, and reports to the attached HuiZhenView. attachView must run before any
 * response arrives, because every callback goes to mView. Each request follows one pattern:
 * onSuccess forwards parsed data, onError and onOtherStatus both end in onFailed, and an exception
 * while building the request is only printed, so the view hears nothing of it. Publishing a
 * consultation returns an order bean.
 */
package com.garriro.wxl.find.yxk.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.find.bean.ConsultationSquare;
import com.garriro.wxl.find.bean.HzOrderBean;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.find.yxk.bean.AmountConfig;
import com.garriro.wxl.find.yxk.view.HuiZhenView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HuiZhenPresenter extends BasePresenter {
    HuiZhenView mView;

    public HuiZhenPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // The cast throws ClassCastException if the attached view does not implement HuiZhenView.
        mView = (HuiZhenView) baseView;
    }

    //查询会诊广场列表
    public void consultationSquareList(int pageNo) {
        try {
            JSONObject params = new JSONObject();
            // Page and size go out as strings; size is fixed at 10 per page.
            params.put("page", pageNo + "");
            params.put("size", "10");
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/consultationSquareList", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // Gson builds an ArrayList for a Collection type, which is why the result can
                    // be held as a List.
                    Type listType = new TypeToken<Collection<ConsultationSquare>>() {
                    }.getType();
                    List<ConsultationSquare> list = new Gson().fromJson(data.optJSONArray("list").toString(), listType);
                    // totalPages falls back to 1 when the response lacks it, so the view treats
                    // the result as a single page.
                    mView.onGetConsultationSquareListSuccess(list, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject notes) {
                    // Transport failures hand the exception text to the view; a non-success status
                    // hands over the server's "msg" instead, or an empty string if it is absent.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });

        } catch (Exception e) {
            // Reached only if building the request throws; nothing is reported to the view.
            e.printStackTrace();
        }
    }

    //发布会诊
    public void addConsultationSquare(String visitPosition, String img, String content, String amount) {
        try {
            JSONObject params = new JSONObject();
            // Concatenating with "" turns a null argument into the text "null" rather than
            // dropping the field.
            params.put("visitPosition", visitPosition + "");
            params.put("img", img + "");
            params.put("content", content + "");
            params.put("amount", amount + "");
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/addConsultationSquare", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // The whole data object maps to one HzOrderBean passed to onAddSuccess.
                    HzOrderBean orderBean = new Gson().fromJson(data.toString(), HzOrderBean.class);
                    mView.onAddSuccess(orderBean);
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

    //查询悬赏列表
    public void amountConfigList() {
        try {
            // No parameters are needed; an empty JSON object is still passed to ApiHelper.
            JSONObject params = new JSONObject();
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/amountConfigList", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type listType = new TypeToken<Collection<AmountConfig>>() {
                    }.getType();
                    List<AmountConfig> list = new Gson().fromJson(data.optJSONArray("list").toString(), listType);
                    mView.onAmountConfigListSuccess(list);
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

    //更新会诊
    public void updateConsultationSquare(String visitPosition, String content, String img, String id) {
        try {
            JSONObject params = new JSONObject();
            // Unlike addConsultationSquare, values are put as given, and Android's JSONObject.put
            // removes the key when the value is null.
            params.put("visitPosition", visitPosition);
            params.put("img", img);
            params.put("content", content);
            params.put("id", id);
            ApiHelper.generalApi("https://www.app-server.example/vx-lin-api/api/app/patient/circle/updateConsultationSquare", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // onUploadSuccess fires only when status reads "200"; any other status
                    // reaching onSuccess calls nothing on the view.
                    if ("200".equals(response.optString("status"))) {
                        mView.onUploadSuccess();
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

    //上传文件
    public void uploadFile(List<ImageUploadBean> list) {
        try {
            // The image list goes to ApiHelper.uploadFile rather than a JSON body; the response's
            // data.list is parsed into new ImageUploadBean objects for onUploadFileSuccess.
            ApiHelper.uploadFile("https://www.app-server.example/vx-lin-api/api/app/common/uploadFile", list, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type listType = new TypeToken<Collection<ImageUploadBean>>() {
                    }.getType();
                    List<ImageUploadBean> uploadBeans = new Gson().fromJson(data.optJSONArray("list").toString(), listType);
                    mView.onUploadFileSuccess(uploadBeans);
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

/*
 * Fetches one page of doctors from one of three list endpoints and hands it to the HomeView given
 * to attachView. The three methods differ only in their URL. Each sends the page number as a
 * string with a fixed size of "10", parses "data.list" into DoctorBean objects with Gson, and
 * calls onDoctorBeanListSuccess with that list and "totalPages". Errors and other statuses go to
 * onFailed. The page number is kept by the caller, so which page comes back is decided entirely
 * there.
 */
package com.garriro.wxl.home.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.home.view.HomeView;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter {

    /**
     * Set by attachView through a cast, so attaching a view that is not a HomeView throws a
     * ClassCastException.
     */
    HomeView mView;

    public HomePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (HomeView) view;
    }

    public void getFlowDoctorList(int page) {
        try {
            JSONObject object = new JSONObject();
            // The page goes out as a string, so 2 becomes "2", and every page asks for 10 rows.
            object.put("page", "" + page);
            object.put("size", "10");
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/patient/chat/getFlowDoctorList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the generic element type, which a
                    // plain class literal would lose. Gson fills a Collection type with an
                    // ArrayList, which is why the result can be assigned to a List.
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> doctorBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // A missing or non-numeric "totalPages" becomes 1, which a caller paging until
                    // pageNum >= totalPages reads as the last page.
                    mView.onDoctorBeanListSuccess(doctorBeanList, data.optInt("totalPages",1));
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
            // Exceptions while building or sending the request are printed only and never reach
            // the view, in all three methods.
            e.printStackTrace();
        }
    }

    public void getMyDoctorList(int page) {
        try {
            JSONObject object = new JSONObject();
            object.put("page", "" + page);
            object.put("size", "10");
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/patient/chat/getMyDoctorList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> doctorBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    mView.onDoctorBeanListSuccess(doctorBeanList, data.optInt("totalPages",1));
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

    public void getInhospitalDoctorList(int page) {
        try {
            JSONObject object = new JSONObject();
            object.put("page", "" + page);
            object.put("size", "10");
            ApiHelper.generalApi("https://api.example/vx-lin-api/api/app/patient/chat/getInhospitalDoctorList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> doctorBeanList = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    mView.onDoctorBeanListSuccess(doctorBeanList, data.optInt("totalPages",1));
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

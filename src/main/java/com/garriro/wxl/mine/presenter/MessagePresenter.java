/*
 * Queries messages and marks them read, reporting to a MessageView. The system and order channels
 * each have a paged list, an unread count and a mark-all-read call, and there is one combined
 * unread count. Every call posts a JSON body through ApiHelper and handles the reply in an
 * anonymous JsonCallBack. mView is set by attachView and has to be set before any callback runs.
 * Both paged lists parse into SystemMsg and report through onGetSystemMsgListSuccess, and neither
 * mark-all-read call tells the view anything on success.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.mine.bean.SystemMsg;
import com.garriro.wxl.mine.view.MessageView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MessagePresenter extends BasePresenter {
    /**
     * Typed handle to the attached view, assigned in attachView and null until then.
     */
    MessageView mView;

    public MessagePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = (MessageView) view;
    }

    /**
     * 获取系统消息列表
     */
    public void getSystemMsgList(int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Page is sent as a string and size is fixed at ten, so the server's totalPages counts
            // pages of ten.
            jsonObject.put("page", "" + page);
            jsonObject.put("size", "10");
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/msg/getSystemMsgList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the SystemMsg element type at runtime
                    // for Gson, which fills a Collection type with an ArrayList so that it can be
                    // assigned to List.
                    Type type = new TypeToken<Collection<SystemMsg>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<SystemMsg> systemMsgs = gson.fromJson(data.optJSONArray("list").toString(), type);
                    // totalPages defaults to 1 when it is missing or not numeric, which makes the
                    // view see a single page.
                    mView.onGetSystemMsgListSuccess(systemMsgs, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    // Errors that ApiHelper reports reach the view as the exception's toString
                    // text.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int i, JSONObject jsonObject) {
                    // The view gets the body's msg field, or an empty string when msg is absent.
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            // put declares the checked JSONException, hence the try; a caught exception is only
            // printed and the view hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * 获取系统消息未读数量
     */
    public void getSystemMsgUnreadCount() {
        try {
            JSONObject jsonObject = new JSONObject();
            // No parameters are added, but an empty JSON object is still sent as the body.
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/msg/getSystemMsgUnreadCount", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // result is read as text and then parsed, so a JSON number and a numeric
                    // string both work: 7 or "7" becomes 7.
                    mView.getSystemMsgUnreadCount(Integer.parseInt(data.optString("result")));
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
     * 系统消息全部标记为已读
     */
    public void readAllSystemMsg() {
        try {
            JSONObject jsonObject = new JSONObject();
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/msg/readAllSystemMsg", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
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
     * 获取订单消息列表
     */
    public void getOrderMsgList(int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            jsonObject.put("size", "10");
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/msg/getOrderMsgList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // Order messages are also parsed as SystemMsg and sent to
                    // onGetSystemMsgListSuccess, the same callback the system list uses, so the
                    // view has to keep track of which list it requested.
                    Type type = new TypeToken<Collection<SystemMsg>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<SystemMsg> systemMsgs = gson.fromJson(data.optJSONArray("list").toString(), type);
                    mView.onGetSystemMsgListSuccess(systemMsgs, data.optInt("totalPages", 1));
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
     * 获取订单消息未读数量
     */
    public void getOrderMsgUnreadCount() {
        try {
            JSONObject jsonObject = new JSONObject();
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/msg/getOrderMsgUnreadCount", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // Parsed the same way as the system count; the number goes to the view's
                    // getOrderMsgUnreadCount.
                    mView.getOrderMsgUnreadCount(Integer.parseInt(data.optString("result")));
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
     * 订单消息全部标记为已读
     */
    public void readAllOrderMsg() {
        try {
            JSONObject jsonObject = new JSONObject();
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/msg/readAllOrderMsg", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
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
     * 获取全部消息未读数量
     */
    public void getMsgUnreadCount() {
        try {
            JSONObject jsonObject = new JSONObject();
            ApiHelper.generalApi("https://www.clinic-app.example/clinic-api/api/app/patient/msg/getMsgUnreadCount", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // Reports the combined unread number through the view's getMsgUnreadCount,
                    // parsed the same way as the per-channel counts.
                    mView.getMsgUnreadCount(Integer.parseInt(data.optString("result")));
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

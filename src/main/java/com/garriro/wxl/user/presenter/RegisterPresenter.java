/*
 * Handles registration by ID card or by phone, verification codes, province and city lookup,
 * password recovery and file upload, each reporting to a RegisterView. Every method builds its
 * parameters and sends them through ApiHelper. The answer comes back in one of three branches:
 * success, transport error with the exception text, or another status with the reply's msg.
 * attachView has to run before any request, because all branches use the view it stores. Upload
 * and position lookup parse a data.list array with Gson; the other methods only check status or
 * read nothing.
 */
package com.garriro.wxl.user.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.bean.City;
import com.garriro.wxl.user.view.RegisterView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter {

    public RegisterPresenter(Context mContext) {
        super(mContext);
    }

    RegisterView mView;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException if the attached view does not implement RegisterView.
        mView = (RegisterView) view;
    }

    //身份证注册
    public void registerByIdCard(String realName, String sex, String provinceId, String cityId,
                                 String idCardNo, String password) {
        try {
            JSONObject param = new JSONObject();
            param.put("realName", realName);
            // sex is sent as "1" only when it equals the literal "男". Every other value, null
            // included, becomes "2": for example "男" gives "1" and an empty string gives "2".
            param.put("sex", "男".equals(sex) ? "1" : "2");
            param.put("provinceId", provinceId);
            param.put("cityId", cityId);
            param.put("idCardNo", idCardNo);
            param.put("password", password);
            ApiHelper.generalApi("https://www.app.example/app-api/api/app/patient/registerByIdCard", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");
                    // registerSuccess runs only when status is the string "200". Any other status
                    // arriving in onSuccess produces no view call.
                    if("200".equals(response.optString("status"))){
                        mView.registerSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Exceptions while building or sending are printed only, so the view hears nothing.
            e.printStackTrace();
        }
    }

    //手机号注册
    public void registerByPhone(String realName, String sex, String provinceId, String cityId, String phoneNo, String vcCode) {
        try {
            JSONObject param = new JSONObject();
            param.put("realName", realName);
            // Same sex mapping as the ID card path. The phone number and verification code take
            // the place of the ID card number and password.
            param.put("sex", "男".equals(sex) ? "1" : "2");
            param.put("provinceId", provinceId);
            param.put("cityId", cityId);
            param.put("phoneNo", phoneNo);
            param.put("vcCode", vcCode);
            ApiHelper.generalApi("https://www.app.example/app-api/api/app/patient/registerByPhoneNo", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");
                    // Success is decided by the "200" status string alone, as in registerByIdCard.
                    if("200".equals(response.optString("status"))){
                        mView.registerSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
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

    //获取验证码
    public void getCode(String phoneNo, String type) {
        try {
            JSONObject param = new JSONObject();
            param.put("phoneNo", phoneNo);
            param.put("type", type);

            // Same request body as LoginPresenter.getCode, but success is reported through
            // getCodeSuccess.
            ApiHelper.generalApi("https://www.app.example/app-api/api/app/common/getCode", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");
                    // getCodeSuccess always receives "1" here, whatever the reply contains.
                    mView.getCodeSuccess("1");
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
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


    //获取省市区
    public void selectPosition(String type, String pid, String ptype) {
        try {
            JSONObject param = new JSONObject();
            param.put("type", type);
            // ptype is not sent. It only travels with the callback and is handed unchanged to
            // getSelectPosition.
            param.put("pid", pid);

            ApiHelper.generalApi("https://www.app.example/app-api/api/app/common/selectPosition", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");
                    if (json == null) {
                        mView.onFailed(response.optString("msg"));
                        return;
                    }
                    // This local type shadows the method's type parameter inside onSuccess; the
                    // parameter was already placed in the request. Gson builds a list for a
                    // Collection type, so the result can be assigned to List<City>.
                    Type type = new TypeToken<Collection<City>>() {
                    }.getType();
                    // Throws if the "list" array is missing, since it is dereferenced without a
                    // null check.
                    List<City> list = new Gson().fromJson(json.optJSONArray("list").toString(), type);
                    // An empty array from the server arrives here as an empty list and is
                    // forwarded as is.
                    mView.getSelectPosition(list, ptype);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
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

    //找回密码
    public void retrievePassword(String idCardNo, String newPassword, String idCardFrontUrl, String idCardRearUrl) {
        try {
            JSONObject param = new JSONObject();
            param.put("idCardNo", idCardNo);
            param.put("newPassword", newPassword);
            param.put("idCardFrontUrl", idCardFrontUrl);
            param.put("idCardRearUrl", idCardRearUrl);
            ApiHelper.generalApi("https://www.app.example/app-api/api/app/patient/retrievePassword", param, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // No data is read from the reply. As in registration, only a "200" status
                    // string triggers onRetrievePasswordSuccess.
                    if ("200".equals(response.optString("status"))) {
                        mView.onRetrievePasswordSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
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


    /**
     * Uploads the given files through ApiHelper.uploadFile and reports only the first entry of the
     * returned data.list. With two entries, onUploadFileSuccess receives the one at index 0; an
     * empty list produces no view call.
     */
    public void uploadFile(List<ImageUploadBean> uploadList) {
        try {
            ApiHelper.uploadFile("https://www.app.example/app-api/api/app/common/uploadFile", uploadList, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");
                    if (json == null) {
                        mView.onFailed(response.optString("msg"));
                        return;
                    }
                    Type type = new TypeToken<Collection<ImageUploadBean>>() {
                    }.getType();
                    // A missing "list" array throws here before the size check below can run.
                    List<ImageUploadBean> list = new Gson().fromJson(json.optJSONArray("list").toString(), type);
                    if (list != null && list.size() > 0) {
                        mView.onUploadFileSuccess(list.get(0));
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // As in the other methods, failures before the request is under way are only printed.
            e.printStackTrace();
        }
    }
}

/*
 * Handles phone-number and password flows: requesting a verification code, checking codes, setting
 * or changing a password, binding or changing the phone number, saving identity details, and
 * filing a cancellation request. Each method builds a JSON body from its arguments, calls
 * ApiHelper.generalApi, and reports to the PhoneView set in attachView. Every success path except
 * getCode's acts only when the response status string is "200". onError always passes the
 * exception's toString and onOtherStatus the response's "msg" text. Five methods answer through
 * the same onSuccess callback, so that callback alone does not tell which request finished.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.mine.view.PhoneView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;

import okhttp3.Call;

import org.json.JSONObject;

public class PhonePresenter extends BasePresenter {
    /**
     * Null until attachView runs, and every callback below reads it.
     */
    PhoneView mView;

    public PhonePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The cast fails with ClassCastException for views that do not implement PhoneView.
        mView = (PhoneView) view;
    }

    /**
     * Asks the server to send a code to phoneNo; type is passed through unchanged and not
     * interpreted here.
     */
    public void getCode(String phoneNo, String type) {
        try {
            JSONObject json = new JSONObject();
            json.put("phoneNo", phoneNo);
            json.put("type", type);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/common/getCode", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    // No status check: any response reaching onSuccess counts as a sent code.
                    mView.onCodeSuccess();
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            // JSONException from put, or anything generalApi throws synchronously, is printed here
            // and the view is not notified.
            e.printStackTrace();
        }
    }

    /**
     * Submits phoneNo and vcCode for checking and returns the server's result string to the view.
     */
    public void setPasswordVcCodeValid(String phoneNo, String vcCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("phoneNo", phoneNo);
            json.put("vcCode", vcCode);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/setPasswordVcCodeValid", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    if ("200".equals(json.optString("status"))) {
                        // The data object's "result" is passed on as text; optString yields "" if
                        // the key is absent.
                        mView.onPasswordVcCodeValidSuccess(data.optString("result"));
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * allowCode, the new password and phoneNo are all sent exactly as given.
     */
    public void setPassword(String allowCode, String password, String phoneNo) {
        try {
            JSONObject json = new JSONObject();
            json.put("allowCode", allowCode);
            json.put("password", password);
            json.put("phoneNo", phoneNo);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/setPassword", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    if ("200".equals(json.optString("status"))) {
                        // Passes "" rather than any server value, so the view learns only that the
                        // call succeeded.
                        mView.onSuccess("");
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jkno, oldPw and newestPw are sent unchanged, and success arrives through the same
     * onSuccess("") as setPassword, so the view cannot tell these two apart by callback.
     */
    public void setPasswordByOldPw(String jkno, String oldPw, String newestPw) {
        try {
            JSONObject json = new JSONObject();
            json.put("jkno", jkno);
            json.put("oldPw", oldPw);
            json.put("newestPw", newestPw);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/setPasswordByOldPw", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    if ("200".equals(json.optString("status"))) {
                        mView.onSuccess("");
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds phoneNo using vcCode; success again reports "" through onSuccess.
     */
    public void bindingPhoneNo(String phoneNo, String vcCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("phoneNo", phoneNo);
            json.put("vcCode", vcCode);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/bindingPhoneNo", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    if ("200".equals(json.optString("status"))) {
                        mView.onSuccess("");
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void editPhoneNoVcCodeValid(String phoneNo, String vcCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("phoneNo", phoneNo);
            json.put("vcCode", vcCode);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/editPhoneNoVcCodeValid", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    if ("200".equals(json.optString("status"))) {
                        // This is the only onSuccess path in the class that carries a value from
                        // the server, the data object's "result" string, rather than "".
                        mView.onSuccess(data.optString("result"));
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the old and new numbers plus allowCode and vcCode, all four unchanged, and reports
     * success with "".
     */
    public void editPhoneNo(String oldPhoneNo, String newestPhoneNo, String allowCode, String vcCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("oldPhoneNo", oldPhoneNo);
            json.put("newestPhoneNo", newestPhoneNo);
            json.put("allowCode", allowCode);
            json.put("vcCode", vcCode);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/editPhoneNo", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    if ("200".equals(json.optString("status"))) {
                        mView.onSuccess("");
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same profile-update endpoint as PersonalPresenter.updatePatientInfo but sends only
     * idCardNo and realName. It reports through onCodeSuccess, the same callback getCode uses.
     */
    public void updatePatientInfo(String idCardNo, String realName) {
        try {
            JSONObject json = new JSONObject();
            json.put("idCardNo", idCardNo);
            json.put("realName", realName);
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/personal/updatePatientInfo", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    if ("200".equals(json.optString("status"))) {
                        mView.onCodeSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Files a cancellation request for userId with type fixed at "0"; only a status of "200"
     * reaches onaddUserCancellations.
     */
    public void addUserCancellations(String userId) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("type", "0");
            ApiHelper.generalApi("https://api.clinic.example/service-api/api/app/patient/addUserCancellations", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    if ("200".equals(json.optString("status"))) {
                        mView.onaddUserCancellations();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject json) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject json) {
                    mView.onFailed(json.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

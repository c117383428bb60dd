/*
 * Loads, creates and updates a patient's basic health profile, and fetches the lookup lists the
 * profile form needs: dictionary entries by name, and City lists by type and parent id. A caller
 * attaches a BaseJkzlView first and then calls the request methods. Each method builds a JSON body
 * and hands it, with an endpoint URL and an anonymous JsonCallBack, to ApiHelper.generalApi; the
 * callback turns the reply into beans with Gson and reports to the view. The only shared state is
 * mView, which every callback uses; errors and other statuses reach the view through onFailed,
 * while exceptions raised while building a request are only printed.
 */
package com.garriro.wxl.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.api.JsonCallBack;
import com.garriro.wxl.mine.bean.BaseJkzlBean;
import com.garriro.wxl.mine.bean.Dict;
import com.garriro.wxl.mine.view.BaseJkzlView;
import com.garriro.wxl.mvp.BasePresenter;
import com.garriro.wxl.mvp.BaseView;
import com.garriro.wxl.user.bean.City;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BasejkzlPresenter extends BasePresenter {

    /**
     * Holds the attached view under its narrower type and is set only in attachView. Every
     * callback below reports through it, so attachView has to run before any reply arrives.
     */
    BaseJkzlView mView;

    public BasejkzlPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(BaseView mBaseView) {
        // The base class receives the view first, and the same object is then kept here as a
        // BaseJkzlView. The cast throws ClassCastException if a view of another type is attached.
        super.attachView(mBaseView);
        mView = (BaseJkzlView) mBaseView;
    }


    //获取基础健康信息数据
    public void patientHealthInfo() {
        // The try covers building the body and starting the call; anything thrown here is printed
        // and the view hears nothing.
        try {

            // The body is an empty JSON object, so the request carries no parameters of its own.
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/patientHealthInfo", new JSONObject(),
                    new JsonCallBack() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            // optJSONObject returns null when "data" is missing or not an object,
                            // as for a patient with no saved profile; the view then gets a null
                            // bean and shows an empty form.
                            JSONObject data = json.optJSONObject("data");
                            BaseJkzlBean bean = data == null ? null : new Gson().fromJson(data.toString(), BaseJkzlBean.class);
                            mView.onPatientHealthInfoSuccess(bean);
                        }

                        @Override
                        public void onError(Call call, Exception e, JSONObject result) {
                            // The view gets the exception's toString text, which is the exception
                            // class name followed by its message, if there is one.
                            mView.onFailed(e.toString());
                        }

                        @Override
                        public void onOtherStatus(int status, JSONObject json) {
                            // optString yields an empty string when the reply has no msg, so the
                            // view can receive an empty failure message.
                            mView.onFailed(json.optString("msg"));
                        }
                    });
        } catch (Exception ex) {
            // Only the stack trace is printed; onFailed is not called, so the view is not told
            // that the request never started.
            ex.printStackTrace();
        }
    }

    //字典信息集合查询
    public void selectDict(final String key) {
        try {
            // The dictionary key goes out under the field name "name". The same key is captured as
            // a final and handed back with the result, so a view that asks for several
            // dictionaries can tell which list belongs to which request.
            JSONObject jso = new JSONObject();
            jso.put("name", key);
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/common/selectDict", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the generic element type at run time,
                    // so Gson builds Dict objects rather than plain maps.
                    Type type = new TypeToken<Collection<Dict>>() {
                    }.getType();
                    // The list array is turned back into text and parsed again. For a Collection
                    // type Gson builds an ArrayList by default, and that list is what gets
                    // assigned to List here.
                    List<Dict> dictlist = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    mView.onDictListSuccess(dictlist, key);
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
            // As in the other methods, a failure while building the request is only printed.
            ex.printStackTrace();
        }

    }

    //编辑基础健康信息
    public void editPatientInfo(BaseJkzlBean bean) {
        try {
            // The body mirrors the bean field by field. With org.json, putting a null value
            // removes the key, so a getter that returns null leaves its field out of the body.
            JSONObject json = new JSONObject();
            // patientId and id together name the record to update; id is the one key the add
            // request does not send.
            json.put("patientId", bean.getPatientId());
            json.put("id", bean.getId());
            json.put("address", bean.getAddress());
            json.put("age", bean.getAge());
            json.put("allergyContent", bean.getAllergyContent());
            json.put("bloodType", bean.getBloodType());
            json.put("bloodTypeId", bean.getBloodTypeId());
            json.put("bornDate", bean.getBornDate());
            json.put("cityId", bean.getCityId());
            json.put("cityName", bean.getCityName());
            json.put("contagion", bean.getContagion());
            json.put("contagionId", bean.getContagionId());
            json.put("cycle", bean.getCycle());
            json.put("drink", bean.getDrink());
            json.put("education", bean.getEducation());
            json.put("educationId", bean.getEducationId());
            json.put("firstMensesAge", bean.getFirstMensesAge());
            json.put("isAllergy", bean.getIsAllergy());
            json.put("isClot", bean.getIsClot());
            json.put("isDysmenorrhea", bean.getIsDysmenorrhea());
            json.put("isMenses", bean.getIsMenses());
            json.put("isParasite", bean.getIsParasite());
            json.put("isTransfusion", bean.getIsTransfusion());
            json.put("isTrauma", bean.getIsTrauma());
            json.put("marriage", bean.getMarriage());
            json.put("menopause", bean.getMenopause());
            json.put("mensesColor", bean.getMensesColor());
            json.put("nation", bean.getNation());
            json.put("occupation", bean.getOccupation());
            json.put("occupationId", bean.getOccupationId());
            json.put("parasiteContent", bean.getParasiteContent());
            json.put("period", bean.getPeriod());
            json.put("prevention", bean.getPrevention());
            json.put("provinceId", bean.getProvinceId());
            json.put("provinceName", bean.getProvinceName());
            json.put("sex", bean.getSex());
            json.put("smoke", bean.getSmoke());
            json.put("transfusionContent", bean.getTransfusionContent());
            json.put("traumaContent", bean.getTraumaContent());
            json.put("userName", bean.getUserName());
            json.put("familyHeredity", bean.getFamilyHeredity());
            json.put("familyHeredityContent", bean.getFamilyHeredityContent());
            json.put("menstrualVolume", bean.getMenstrualVolume());
            json.put("nationId", bean.getNationId());
            json.put("smokeContent", bean.getSmokeContent());
            json.put("drinkContent", bean.getDrinkContent());
            json.put("preventionContent", bean.getPreventionContent());
            json.put("contagionContent", bean.getContagionContent());

            // The edit request goes to its own endpoint but shares the callback shape of
            // addPatientInfo.
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/editPatientInfo", json,
                    new JsonCallBack() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            // "data" is read before the status check; a 200 reply with no "data"
                            // object counts as a failed save.
                            JSONObject data = json.optJSONObject("data");
                            String status = json.optString("status");
                            // The status is compared as a string, so both 200 and "200" in the
                            // reply match. The save succeeds only when the status is 200 and
                            // data.result is true; otherwise the view hears of the failure.
                            if ("200".equals(status)) {
                                if (data != null && data.optBoolean("result"))
                                    mView.onEditPatientInfoSuccess();
                                else
                                    mView.onFailed(json.optString("msg"));
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, JSONObject result) {
                            // A transport failure reaches the view as the exception text, just as
                            // in the fetch methods.
                            mView.onFailed(e.toString());
                        }

                        @Override
                        public void onOtherStatus(int status, JSONObject json) {
                            // Other statuses report the server's msg, which is empty if the reply
                            // has none.
                            mView.onFailed(json.optString("msg"));
                        }
                    });
        } catch (Exception ex) {
            // An exception from a bean getter or from put ends up here, and no request is sent.
            ex.printStackTrace();
        }
    }


    //添加基础健康信息

    public void addPatientInfo(BaseJkzlBean bean) {
        try {
            // The add body has the same keys as the edit body except id, so the server gets no
            // existing record id and is asked to create one.
            JSONObject json = new JSONObject();
            json.put("patientId", bean.getPatientId());
            json.put("address", bean.getAddress());
            json.put("age", bean.getAge());
            json.put("allergyContent", bean.getAllergyContent());
            json.put("bloodType", bean.getBloodType());
            json.put("bloodTypeId", bean.getBloodTypeId());
            json.put("bornDate", bean.getBornDate());
            json.put("cityId", bean.getCityId());
            json.put("cityName", bean.getCityName());
            json.put("contagion", bean.getContagion());
            json.put("contagionId", bean.getContagionId());
            json.put("cycle", bean.getCycle());
            json.put("drink", bean.getDrink());
            json.put("education", bean.getEducation());
            json.put("educationId", bean.getEducationId());
            json.put("firstMensesAge", bean.getFirstMensesAge());
            json.put("isAllergy", bean.getIsAllergy());
            json.put("isClot", bean.getIsClot());
            json.put("isDysmenorrhea", bean.getIsDysmenorrhea());
            json.put("isMenses", bean.getIsMenses());
            json.put("isParasite", bean.getIsParasite());
            json.put("isTransfusion", bean.getIsTransfusion());
            json.put("isTrauma", bean.getIsTrauma());
            json.put("marriage", bean.getMarriage());
            json.put("menopause", bean.getMenopause());
            json.put("mensesColor", bean.getMensesColor());
            json.put("nation", bean.getNation());
            json.put("occupation", bean.getOccupation());
            json.put("occupationId", bean.getOccupationId());
            json.put("parasiteContent", bean.getParasiteContent());
            json.put("period", bean.getPeriod());
            json.put("prevention", bean.getPrevention());
            json.put("provinceId", bean.getProvinceId());
            json.put("provinceName", bean.getProvinceName());
            json.put("sex", bean.getSex());
            json.put("smoke", bean.getSmoke());
            json.put("transfusionContent", bean.getTransfusionContent());
            json.put("traumaContent", bean.getTraumaContent());
            json.put("userName", bean.getUserName());
            json.put("familyHeredity", bean.getFamilyHeredity());
            json.put("familyHeredityContent", bean.getFamilyHeredityContent());
            json.put("menstrualVolume", bean.getMenstrualVolume());
            json.put("nationId", bean.getNationId());
            json.put("smokeContent", bean.getSmokeContent());
            json.put("drinkContent", bean.getDrinkContent());
            json.put("preventionContent", bean.getPreventionContent());
            json.put("contagionContent", bean.getContagionContent());

            // The add endpoint replies in the same shape as the edit endpoint, so the callback
            // below matches the one in editPatientInfo.
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/patient/personal/addPatientInfo", json,
                    new JsonCallBack() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            // Same success handling as editPatientInfo: a 200 reply with no "data"
                            // object or a false result reaches the view as a failure.
                            JSONObject data = json.optJSONObject("data");
                            String status = json.optString("status");
                            if ("200".equals(status)) {
                                // A successful add also calls onEditPatientInfoSuccess, so the
                                // view takes the same path after an add and after an edit.
                                if (data != null && data.optBoolean("result"))
                                    mView.onEditPatientInfoSuccess();
                                else
                                    mView.onFailed(json.optString("msg"));
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, JSONObject result) {
                            // Transport failures report the exception text.
                            mView.onFailed(e.toString());
                        }

                        @Override
                        public void onOtherStatus(int status, JSONObject json) {
                            // Other statuses report the server's msg, or an empty string.
                            mView.onFailed(json.optString("msg"));
                        }
                    });
        } catch (Exception ex) {
            // A failure while building the request is printed only.
            ex.printStackTrace();
        }
    }

    //获取省市县街道等信息
    public void selectPosition(final String type, String pid, final String ptype) {
        try {
            // type and pid are the only fields sent. ptype stays in the app and is captured as a
            // final so that it can be handed back with the reply.
            JSONObject jso = new JSONObject();
            jso.put("type", type);
            jso.put("pid", pid);
            ApiHelper.generalApi("https://api.clinic-app.example/app-api/api/app/common/selectPosition", jso, new JsonCallBack() {

                @Override
                public void onSuccess(JSONObject json) {
                    JSONObject data = json.optJSONObject("data");
                    // The TypeToken keeps City as the element type, so Gson fills the list with
                    // City beans.
                    Type ty = new TypeToken<Collection<City>>() {
                    }.getType();
                    List<City> citylist = new Gson().fromJson(data.optJSONArray("list").toString(), ty);
                    // ptype travels back with the list, so the view can tell which of its pickers
                    // the list is for when several position requests overlap.
                    mView.getSelectPosition(citylist, ptype);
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
            // As elsewhere, a failure while building the request is printed and the view gets no
            // callback.
            ex.printStackTrace();
        }
    }
}

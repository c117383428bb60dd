/*
 * Builds OkHttp POST requests for the app's API, either with a JSON body or as a multipart file
 * upload, and runs them on the shared client without blocking the caller. Both entry points
 * rewrite the url with toServerUrl and attach the saved token, then hand the request to send. send
 * parses the reply as JSON and posts the matching JsonCallBack method to the main looper. init
 * must run before any call, since toServerUrl reads the string resource through the stored
 * context.
 */
package com.garriro.wxl.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garriro.wxl.R;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.util.SPUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's API calls. Every url keeps its "/api/app/..." part and goes to the one server named by the
 * string resource api_base_url; the saved "token" goes along as a header. Callbacks run on the main thread.
 */
public class ApiHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for all calls: 15 s to connect, 30 s to read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Callbacks are posted to the main looper so they can touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    static String toServerUrl(String url) {
        String base = context.getString(R.string.api_base_url);
        // Example: "somehost/api/app/user/login" becomes base + "/api/app/user/login"; a url
        // without that part gets the base put in front of the whole url.
        int i = url.indexOf("/api/app/");
        return base + (i >= 0 ? url.substring(i) : url);
    }

    public static void generalApi(String url, JSONObject param, JsonCallBack callBack) {
        // A null param sends an empty JSON object.
        RequestBody body = RequestBody.create(JSON, param == null ? "{}" : param.toString());
        send(new Request.Builder().url(toServerUrl(url)).header("token", SPUtils.getString("token")).post(body).build(), callBack);
    }

    public static void uploadFile(String url, List<ImageUploadBean> list, JsonCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each image becomes one form part named "file", read from its local path.
        for (ImageUploadBean bean : list) {
            File file = new File(bean.getLocalUrl());
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        send(new Request.Builder().url(toServerUrl(url)).header("token", SPUtils.getString("token")).post(builder.build()).build(), callBack);
    }

    private static void send(Request request, JsonCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onError(call, e, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // A body without "status" falls back to the HTTP code; e.g. an HTTP 500 reply
                    // with body {} goes to onOtherStatus(500, json).
                    int status = json.optInt("status", response.code());
                    handler.post(() -> {
                        if (status == 200) {
                            callBack.onSuccess(json);
                        } else {
                            callBack.onOtherStatus(status, json);
                        }
                    });
                } catch (Exception e) {
                    // A body that is not JSON lands here and is reported through onError.
                    handler.post(() -> callBack.onError(call, e, null));
                } finally {
                    // The response is closed in every case, after the body has been read.
                    response.close();
                }
            }
        });
    }
}

package com.garriro.wxl.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriro.wxl.home.bean.SendCharBean;
import com.google.gson.Gson;

/**
 * The app's saved settings, all in one preferences file. init(Context) is called once by the Application.
 */
public class SPUtils {

    private static final String FILE = "wxl";
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The saved text, or "" when nothing is saved. */
    public static String getString(String key) {
        return sp(context).getString(key, "");
    }

    public static void saveString(String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean def) {
        return sp(ctx).getBoolean(key, def);
    }

    public static void setBoolean(Context ctx, String key, boolean value) {
        sp(ctx).edit().putBoolean(key, value).apply();
    }

    public static void put(Context ctx, String key, Object value) {
        sp(ctx).edit().putString(key, String.valueOf(value)).apply();
    }

    /** The doctor a conversation is held with, saved by whoever opens the chat. */
    public static SendCharBean getSendCharBean(String conversationId) {
        return new Gson().fromJson(getString("SendCharBean" + conversationId), SendCharBean.class);
    }

    public static void saveSendCharBean(String conversationId, SendCharBean bean) {
        saveString("SendCharBean" + conversationId, new Gson().toJson(bean));
    }
}

/*
 * Shows short or long toasts without a caller's Context by keeping the application context passed
 * to init. init must therefore run before either toast method.
 */
package com.garriro.wxl.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts with the application context handed in by init(Context).
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context ctx) {
        // Keeping the application context rather than the passed one keeps an Activity out of this
        // static field.
        context = ctx.getApplicationContext();
    }

    public static void toastLongMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void toastShortMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

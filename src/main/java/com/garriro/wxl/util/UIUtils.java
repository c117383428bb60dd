/*
 * Converts dp to pixels, and wraps text in a size span scaled by the saved font multiple; both
 * need init to have run, and setTextSpan also needs SPUtils.
 */
package com.garriro.wxl.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Sizes for the screen, and text scaled by the font size the user chose ("textSizeMultiple").
 */
public class UIUtils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static CharSequence setTextSpan(String text) {
        String multiple = SPUtils.getString("textSizeMultiple");
        // An unsaved multiple ("") means scale 1, and a saved "1.15" makes the text 15% larger.
        float scale = "".equals(multiple) ? 1f : Float.parseFloat(multiple);
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(scale), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

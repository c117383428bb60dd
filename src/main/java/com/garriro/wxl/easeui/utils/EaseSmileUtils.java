package com.garriro.wxl.easeui.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * Emoji codes in message text. The app has no emoji set, so the text stays as it is.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}

package com.garriro.wxl.easeui.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garriro.wxl.R;

/**
 * Fitting a search keyword into one line of text and marking it.
 */
public class EaseEditTextUtils {

    /** The text, cut to start at the keyword ("..." in front) when the part up to the keyword is wider than width. */
    public static String ellipsizeString(TextView textView, String text, String keyword, int width) {
        int index = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (index <= 0 || width <= 0 || textView.getPaint().measureText(text, 0, index + keyword.length()) <= width) {
            return text;
        }
        return "..." + text.substring(index);
    }

    /** The text with the keyword in the theme colour; null when the keyword is not in it. */
    public static SpannableStringBuilder highLightKeyword(Context context, String text, String keyword) {
        int index = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (index < 0) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme)), index,
                index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}

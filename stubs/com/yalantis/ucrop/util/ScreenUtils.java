package com.yalantis.ucrop.util;

import android.content.Context;

/**
 * Stand-in for ucrop's ScreenUtils (not served in this form): hands on to the copy inside PictureSelector.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return com.luck.picture.lib.tools.ScreenUtils.getScreenWidth(context);
    }
}

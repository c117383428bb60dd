// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here: its logger, writing to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

/** The chat SDK's log. */
public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

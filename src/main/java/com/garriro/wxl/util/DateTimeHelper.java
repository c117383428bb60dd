package com.garriro.wxl.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them. Timestamps from the server are milliseconds, sent as text.
 */
public class DateTimeHelper {

    /** The timestamp in that pattern; "" when there is none. */
    public static String getStrTime(String timestamp, String pattern) {
        if (timestamp == null || timestamp.isEmpty()) {
            return "";
        }
        return formatToString(new Date(Long.parseLong(timestamp)), pattern);
    }

    public static String getStrTime(String timestamp) {
        return getStrTime(timestamp, "yyyy-MM-dd");
    }

    public static String formatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "今天" for a time today, else its date. */
    public static String getNewChatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "今天";
        }
        return formatToString(then.getTime(), "MM月dd日");
    }

    public static String timestampFormat(String timestamp) {
        return getStrTime(timestamp, "yyyy-MM-dd HH:mm");
    }
}

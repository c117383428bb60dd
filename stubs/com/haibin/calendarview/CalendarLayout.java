package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for CalendarView's CalendarLayout (com.haibin.calendarview, not served in this form): the
 * vertical container that holds a CalendarView and the content under it; the stand-in does not fold the
 * month into a week.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

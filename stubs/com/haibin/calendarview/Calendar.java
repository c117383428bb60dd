package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Stand-in for CalendarView's day value (com.haibin.calendarview, not served in this form): one day of
 * the month grid; the month counts from 1.
 */
public class Calendar implements Serializable {

    private int year, month, day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}

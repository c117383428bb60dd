package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Stand-in for CalendarView's day value (com.haibin.calendarview, not served in this form): one day of
 * the month grid; the month counts from 1.
 */
public class Calendar implements Serializable {

    private int year, month, day;

    public Calendar() {
    }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}

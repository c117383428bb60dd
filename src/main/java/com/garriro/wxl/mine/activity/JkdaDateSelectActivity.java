/*
 * Lets the user pick a day on a calendar and returns it to the caller as a year-month-day string.
 * start opens this screen with request code 2. Selecting a day writes the date into tv_date and a
 * year-and-month label into tv_date1. Confirm sends tv_date's text back under "date" with result
 * code 6. The arrow views page the calendar back and forward.
 */
package com.garriro.wxl.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;

public class JkdaDateSelectActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener {

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.capture_layout)
    CalendarLayout capture_layout;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, JkdaDateSelectActivity.class);
        // The caller has to match request code 2 here and result code 6 from the confirm click to
        // read the "date" extra.
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        calendarView.setWeekStarWithSun();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnViewChangeListener(this);

        calendarView.setAllMode();

    }

    @OnClick({R.id.tv_back, R.id.tv_confirm, R.id.tv_date_left, R.id.tv_date_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_date_left:
                // Passing false moves to the previous page without a smooth scroll, and
                // scrollToNext below does the same forward.
                calendarView.scrollToPre(false);
                break;
            case R.id.tv_date_right:
                calendarView.scrollToNext(false);
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // The returned value is whatever tv_date shows. If no day has been selected, that
                // is the text the layout started with.
                intent.putExtra("date",tv_date.getText().toString());
                setResult(6,intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 任意日期选择监听
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Both labels are refreshed on every selection, whether the day was clicked or not.
        tv_date.setText(formatDate(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        tv_date1.setText(formatMonth(calendar.getYear(), calendar.getMonth()));
    }

    public String formatDate(int year, int month, int day) {
        // Months and days below 10 get a leading zero, so month 3 and day 7 give "-03-07" after
        // the year.
        return String.valueOf(year) + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-" + (day < 10 ? "0" + day : String.valueOf(day));
    }
    public String formatMonth(int year, int month) {
        // The month is padded the same way, with 年 after the year and 月 after the month, so month
        // 9 ends in "09月".
        return String.valueOf(year) + "年" + (month < 10 ? "0" + month : String.valueOf(month)) + "月";
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jkdadate_add;
    }
}

/*
 * Screen for picking a review date on a month calendar and submitting it. Selecting a day writes a
 * slash-separated date into tv_date and a year-month title into tv_date1, and the arrow buttons
 * page the calendar. Send posts the shown date through FctxPresenter.addReturnVisit, and
 * onAddSuccess closes the screen. Of the FctxView callbacks, only add and failure act here.
 */
package com.garriro.wxl.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.FcBean;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.FctxPresenter;
import com.garriro.wxl.mine.view.FctxView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AddFctxActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener, FctxView {
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date1)
    TextView tv_date1;

    @BindView(R.id.capture_layout)
    CalendarLayout capture_layout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    FctxPresenter fctxPresenter;
    UserBean userBean;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddFctxActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fctx_add;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Weeks start on Sunday and all-mode is on, and this activity receives the calendar's
        // select, month and view changes.
        calendarView.setWeekStarWithSun();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnViewChangeListener(this);
        calendarView.setAllMode();
        // The user is read once here, and send uses its id.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        fctxPresenter = new FctxPresenter(this);
        fctxPresenter.attachView(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_date_left, R.id.tv_date_right, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_date_left:
                calendarView.scrollToPre(false);
                break;
            case R.id.tv_date_right:
                calendarView.scrollToNext(false);
                break;
            case R.id.tv_send:
                // This stops a send while tv_date has no text.
                if("".equals(getTextStr(tv_date))){
                    ToastUtil.toastLongMessage("请选择复查日期");
                    return;
                }
                // The date is sent exactly as displayed, in year/month/day form, with the fixed
                // third argument "1".
                fctxPresenter.addReturnVisit(userBean.getId(), tv_date.getText().toString(),"1");
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is not checked, so every selection updates both labels.
        tv_date.setText(formatDate(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        tv_date1.setText(formatMonth(calendar.getYear(), calendar.getMonth()));
    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    /**
     * Month and day are padded to two digits: month 3 and day 7 become 03 and 07, while 11 stays
     * 11.
     */
    public String formatDate(int year, int month, int day) {
        return String.valueOf(year) + "/" +
                (month < 10 ? ("0" + month) : (String.valueOf(month))) + "/" +
                (day < 10 ? ("0" + day) : (String.valueOf(day)));
    }

    /**
     * The month is padded the same way, with 年 after the year and 月 after the month, so month 3
     * becomes 03月.
     */
    public String formatMonth(int year, int month) {
        return String.valueOf(year) + "年" +
                (month < 10 ? ("0" + month) : (String.valueOf(month))) + "月";
    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public void onFcListSuccess(List<FcBean> list, int total) {

    }

    @Override
    public void onAddSuccess() {
        // Closing on success returns to the previous screen, while onFailed only toasts and keeps
        // the selection.
        ToastUtil.toastLongMessage("添加成功");
        finish();
    }

    @Override
    public void onUpdateSuccess() {
    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}

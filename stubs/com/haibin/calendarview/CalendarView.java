/*
 * Fills its 42 cells from a java.util.Calendar, keeps only the selected day, and redraws the whole
 * grid on each change.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for CalendarView (com.haibin.calendarview, not served in this form): a month grid of day
 * cells, weeks starting on Sunday. As in the library's default select mode, today is selected at first and
 * reported once a select listener is set; a click on a day selects it (isClick true); paging to another
 * month selects its first day (today in today's month) and reports the month change. There is no week view, so
 * the view-change listener is kept but never called.
 */
public class CalendarView extends LinearLayout {

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnViewChangeListener viewListener;
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private Calendar selected;
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = new Calendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        addView(row("日一二三四五六".split("(?!^)"), null, 0));
        for (int r = 0; r < 6; r++) {
            addView(row(new String[7], cells, r * 7));
        }
        fill();
    }

    private LinearLayout row(String[] texts, TextView[] keep, int offset) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            cell.setText(texts[i]);
            cell.setTextColor(Color.GRAY);
            if (keep != null) {
                keep[offset + i] = cell;
                cell.setOnClickListener(v -> {
                    if (v.getTag() != null) select((Calendar) v.getTag(), true);
                });
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** Lays the shown month into the cells, marking the selected day. */
    private void fill() {
        int year = shown.get(java.util.Calendar.YEAR), month = shown.get(java.util.Calendar.MONTH) + 1;
        int first = shown.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int day = i - first + 1;
            boolean in = day >= 1 && day <= days;
            boolean on = in && selected.getYear() == year && selected.getMonth() == month && selected.getDay() == day;
            cells[i].setText(in ? String.valueOf(day) : "");
            cells[i].setTag(in ? new Calendar(year, month, day) : null);
            cells[i].setTextColor(on ? Color.WHITE : 0xFF333333);
            cells[i].setBackgroundColor(on ? 0xFF3DA4BB : Color.TRANSPARENT);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        fill();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    public void setWeekStarWithSun() {
        fill();
    }

    /**
     * Does nothing in this stub; in the library this mode shows the neighbouring months' days in
     * the grid, but here those cells always stay blank.
     */
    public void setAllMode() {
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) post(() -> selectListener.onCalendarSelect(selected, false));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewListener = listener;
    }

    /**
     * smoothScroll is ignored here, so the month changes at once, unlike the library, which can
     * animate the page.
     */
    public void scrollToPre(boolean smoothScroll) {
        page(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        page(1);
    }

    private void page(int step) {
        shown.add(java.util.Calendar.MONTH, step);
        int year = shown.get(java.util.Calendar.YEAR), month = shown.get(java.util.Calendar.MONTH) + 1;
        java.util.Calendar today = java.util.Calendar.getInstance();
        boolean now = today.get(java.util.Calendar.YEAR) == year && today.get(java.util.Calendar.MONTH) + 1 == month;
        if (monthListener != null) monthListener.onMonthChange(year, month);
        select(new Calendar(year, month, now ? today.get(java.util.Calendar.DAY_OF_MONTH) : 1), false);
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it when a clicked
         * day falls outside the range it was given.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}

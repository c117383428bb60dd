/*
 * This stub's dismiss() takes the overlay away at once, whereas the library's dismiss() first
 * plays an exit animation.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView's TimePickerView (the library is not served in this form): inflates the
 * custom layout, whose WheelViews have the library's ids year, month, day, hour, min and second, fills
 * them with numbers, and on show() lays itself over the bottom of the activity's content. returnData()
 * hands the wheels' date, kept within the range, to the OnTimeSelectListener.
 */
public class TimePickerView {

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final TimePickerBuilder b;
    private final FrameLayout root;
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        Activity activity = (Activity) b.context;
        root = new FrameLayout(activity);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());
        View content = LayoutInflater.from(activity).inflate(b.layoutRes, root, false);
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        startYear = b.startDate == null ? 1900 : b.startDate.get(Calendar.YEAR);
        int endYear = b.endDate == null ? 2100 : b.endDate.get(Calendar.YEAR);
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i] = content.findViewById(activity.getResources().getIdentifier(IDS[i], "id", activity.getPackageName()));
            if (wheels[i] == null) continue;
            wheels[i].setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setAdapter(numbers(ranges[i][0], ranges[i][1]));
            // Month through second wheels always loop in this stub, whereas the library leaves
            // every wheel non-cyclic unless the builder's setCyclic(true) asks for it.
            wheels[i].setCyclic(i > 0);
            wheels[i].setLabel(b.labels[i]);
            wheels[i].setTextSize(b.textSize);
            wheels[i].setTextColorCenter(b.textColorCenter);
            wheels[i].setDividerColor(b.dividerColor);
            wheels[i].setLineSpacingMultiplier(b.lineSpacing);
        }
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) wheels[i].setOnItemSelectedListener(index -> fitDays());
        }
        setDate(b.date == null ? Calendar.getInstance() : b.date);
        if (b.customListener != null) b.customListener.customLayout(content);
    }

    private static ArrayWheelAdapter<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return new ArrayWheelAdapter<>(list);
    }

    private int value(int i, int min) {
        return wheels[i] == null ? min : (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
    }

    /** Gives the day wheel as many days as the chosen month has. */
    private void fitDays() {
        if (wheels[2] == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0, startYear), value(1, 1) - 1, 1);
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[2].setCurrentItem(day);
    }

    public void setDate(Calendar date) {
        int[] values = {date.get(Calendar.YEAR) - startYear, date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH) - 1,
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) wheels[i].setCurrentItem(values[i]);
            if (i == 1) fitDays();
        }
    }

    public void show() {
        if (root.getParent() == null) {
            ViewGroup decor = ((Activity) b.context).findViewById(android.R.id.content);
            decor.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0, startYear), value(1, 1) - 1, value(2, 1), value(3, 0), value(4, 0), value(5, 0));
        if (b.startDate != null && c.before(b.startDate)) c = (Calendar) b.startDate.clone();
        if (b.endDate != null && c.after(b.endDate)) c = (Calendar) b.endDate.clone();
        // The view argument is always null in this stub; the library passes the view the picker
        // was submitted from.
        b.listener.onTimeSelect(c.getTime(), null);
    }
}

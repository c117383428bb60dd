package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener (the library is not served in this form): told
 * the date the wheels show when the picker returns its data.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}

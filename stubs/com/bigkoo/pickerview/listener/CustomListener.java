package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (the library is not served in this form): handed the
 * picker's custom layout once it is inflated.
 */
public interface CustomListener {

    void customLayout(View v);
}

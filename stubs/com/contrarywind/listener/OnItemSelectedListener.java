package com.contrarywind.listener;

/**
 * Stand-in for Android-PickerView's wheel listener (the library is not served in this form): told the
 * index a wheel settles on.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}

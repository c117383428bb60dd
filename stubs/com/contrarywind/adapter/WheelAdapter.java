package com.contrarywind.adapter;

/**
 * Stand-in for Android-PickerView's wheel adapter interface (the library is not served in this form):
 * the items a {@link com.contrarywind.view.WheelView} shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}

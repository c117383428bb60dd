/*
 * An AppCompatImageView with only the XML constructor, so layouts can declare it; it adds no
 * behaviour.
 */
package com.garriro.wxl.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The chat rows' avatar image.
 */
public class EaseImageView extends AppCompatImageView {

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Maps a seek bar's four positions onto text size multiples and reports the chosen multiple, as a
 * string, to a single listener. The starting position is looked up from the "textSizeMultiple"
 * value in SPUtils, so SPUtils.init must have run before this view is inflated.
 */
package com.garriro.wxl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.garriro.wxl.util.SPUtils;

/**
 * The font size slider: four steps, each a text size multiple; it starts at the saved "textSizeMultiple".
 */
public class CustomSeekBar extends AppCompatSeekBar {

    private static final String[] SIZES = {"0.85", "1", "1.15", "1.3"};
    private OnTextSizeChangeListener listener;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A max of 3 makes progress run from 0 to 3, one step for each entry in SIZES.
        setMax(SIZES.length - 1);
        int index = java.util.Arrays.asList(SIZES).indexOf(SPUtils.getString("textSizeMultiple"));
        // An unsaved or unknown value gives index -1, which falls back to step 1, the multiple
        // "1".
        setProgress(index < 0 ? 1 : index);
        // The starting progress is set before this listener is attached, so the initial position
        // is not reported.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so progress changes made from code are reported as
                // well.
                if (listener != null) {
                    listener.onTextSizeChange(SIZES[progress]);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.listener = listener;
    }

    /** Told the chosen multiple, e.g. "1.15". */
    public interface OnTextSizeChangeListener {
        void onTextSizeChange(String size);
    }
}

package com.garriro.wxl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garriro.wxl.util.UIUtils;

/**
 * A TextView whose text follows the font size the user chose on the font size screen.
 */
public class FontResizeView extends AppCompatTextView {

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text scaled by the saved "textSizeMultiple"; null shows nothing. */
    public void setFontText(String text) {
        setText(UIUtils.setTextSpan(text == null ? "" : text));
    }
}

/*
 * Inflates a label, an editable field and a unit text into a vertically centred row. Screens set
 * the label and unit with setData, then preset or read the typed value with setContent and
 * getContent.
 */
package com.garriro.wxl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.wxl.R;

/**
 * A health-profile row with a label, a typed-in value and its unit (e.g. 初潮年龄 … 岁).
 */
public class BaseJkzlEditView extends LinearLayout {

    private final TextView tv_label, tv_unit;
    private final EditText et_describe;

    public BaseJkzlEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this view as the root attaches the layout's children directly to the row,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.h5_view_jkzl_edit, this);
        tv_label = findViewById(R.id.h5_tv_label);
        tv_unit = findViewById(R.id.h5_tv_unit);
        et_describe = findViewById(R.id.h5_et_describe);
    }

    public void setData(String title, String unit) {
        tv_label.setText(title);
        tv_unit.setText(unit);
    }

    public String getContent() {
        // The text is trimmed, so a field holding only spaces reads as "".
        return et_describe.getText().toString().trim();
    }

    public void setContent(String content) {
        et_describe.setText(content);
    }
}

package com.garriro.wxl.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.wxl.R;
import com.garriro.wxl.view.dialog.InfoSelectEditDialog;

/**
 * A health-profile row: a label and a choice picked from fixed items on a wheel (InfoSelectEditDialog). The
 * type is the index of the chosen item (-1 before a choice), so on yes/no rows type 1 is "有"; a row made
 * with a description asks for one while "有" is chosen.
 */
public class InfoSelectEditView extends LinearLayout {

    private final TextView tv_label, tv_value;
    private final EditText et_describe;
    private String[] items = new String[0];
    private boolean describe;
    private int type = -1;
    private OnSelectItemListener onSelectItemListener;

    public InfoSelectEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.h5_view_infoselect, this);
        tv_label = findViewById(R.id.h5_tv_label);
        tv_value = findViewById(R.id.h5_tv_value);
        et_describe = findViewById(R.id.h5_et_describe);
        findViewById(R.id.h5_ll_select).setOnClickListener(v -> {
            InfoSelectEditDialog dialog = new InfoSelectEditDialog(getContext(), tv_label.getText().toString(), items);
            dialog.setOnItemClickListener(index -> {
                select(index);
                if (onSelectItemListener != null) onSelectItemListener.selectItem(index);
            });
            dialog.show();
        });
    }

    public void setData(String title, String[] items, boolean describe) {
        tv_label.setText(title);
        this.items = items;
        this.describe = describe;
    }

    private void select(int index) {
        if (index < 0 || index >= items.length) return;
        type = index;
        tv_value.setText(items[index]);
        et_describe.setVisibility(describe && index == 1 ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    /** The chosen item's text; "" before a choice. */
    public String getTitle() {
        return tv_value.getText().toString();
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return et_describe.getText().toString().trim();
    }

    /** Selects the item whose index the text holds ("0", "1", ...); other text selects nothing. */
    public void setParam(String type) {
        if (!TextUtils.isEmpty(type) && TextUtils.isDigitsOnly(type)) select(Integer.parseInt(type));
    }

    public void setParam(String type, String content) {
        setParam(type);
        et_describe.setText(content);
    }

    /** Sex is kept as "1" (男) or "2" (女), one above the item's index. */
    public void setSex(String sex) {
        if ("1".equals(sex) || "2".equals(sex)) select(Integer.parseInt(sex) - 1);
    }

    public void setMarriage(String marriage) {
        setParam(marriage);
    }

    public void setMenstrualVolum(String volume) {
        setParam(volume);
    }

    public void setDysmenorrhea(String dysmenorrhea) {
        setParam(dysmenorrhea);
    }

    public interface OnSelectItemListener {
        void selectItem(int type);
    }
}

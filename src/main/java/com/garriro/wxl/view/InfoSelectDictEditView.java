package com.garriro.wxl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.wxl.R;
import com.garriro.wxl.mine.bean.Dict;
import com.garriro.wxl.view.dialog.InfoSelectEditDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A health-profile row whose choice comes from a server dictionary: the screen fetches the list when the row
 * is clicked and hands it to show(), which opens a wheel of the entries' names. A row made with a
 * description also takes free text (getCRContent).
 */
public class InfoSelectDictEditView extends LinearLayout {

    private final TextView tv_label, tv_value;
    private final EditText et_describe;
    private String typeId = "";

    public InfoSelectDictEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.h5_view_infoselect, this);
        tv_label = findViewById(R.id.h5_tv_label);
        tv_value = findViewById(R.id.h5_tv_value);
        et_describe = findViewById(R.id.h5_et_describe);
    }

    public void setData(String title, boolean describe) {
        tv_label.setText(title);
        et_describe.setVisibility(describe ? VISIBLE : GONE);
    }

    public void show(List<Dict> dictList) {
        List<String> names = new ArrayList<>();
        for (Dict dict : dictList) {
            names.add(dict.getName());
        }
        InfoSelectEditDialog dialog = new InfoSelectEditDialog(getContext(), tv_label.getText().toString(), names);
        dialog.setOnItemClickListener(index -> {
            if (index < dictList.size()) setTitle(dictList.get(index).getName(), dictList.get(index).getId());
        });
        dialog.show();
    }

    /** The chosen entry's name; "" before a choice. */
    public String getContent() {
        return tv_value.getText().toString();
    }

    public String getTypeId() {
        return typeId;
    }

    public String getCRContent() {
        return et_describe.getText().toString().trim();
    }

    public void setTitle(String name, String id) {
        tv_value.setText(name);
        typeId = id;
    }

    public void setCrTitle(String name, String id, String content) {
        setTitle(name, id);
        et_describe.setText(content);
    }
}

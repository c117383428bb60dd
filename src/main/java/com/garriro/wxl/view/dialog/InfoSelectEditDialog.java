/*
 * Bottom-anchored wheel picker for plain strings, given either as an array or as a List, that
 * returns the selected position through OnItemClickListener.onSelect. Each data constructor stores
 * the title and items. onCreate lays out and sizes the window, then initView feeds the items
 * straight to an ArrayWheelAdapter and wires close and confirm. Confirm reads the wheel position,
 * calls the listener if one is present and dismisses; close only dismisses.
 */
package com.garriro.wxl.view.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.garriro.wxl.R;

import java.util.Arrays;
import java.util.List;

public class InfoSelectEditDialog extends Dialog implements View.OnClickListener {

    WheelView dataWhee;

    private Activity mContext;
    OnItemClickListener onItemClickListener;
    private TextView tv_close;
    private TextView tv_wx;
    private TextView tv_pyq;
    /**
     * Raw List holding the items shown on the wheel; wheel position i is element i here.
     */
    List dataList;
    String title;

    /**
     * Leaves dataList and title null, and initView passes the null list to the adapter as it is.
     */
    public InfoSelectEditDialog(Activity mContext) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;
    }

    public InfoSelectEditDialog(Context context, String title, String[] data) {
        super(context, R.style.ActionSheetDialogStyle);
        // Requires an Activity; any other Context type throws ClassCastException.
        this.mContext = (Activity) context;
        // Arrays.asList wraps the array without copying, so later writes to data show up in
        // dataList.
        dataList = Arrays.asList(data);
        this.title = title;
    }
    public InfoSelectEditDialog(Context context, String title, List<String> dataList) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = (Activity) context;
        this.dataList = dataList;
        this.title = title;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_infoselect);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置对话框在底部显示
        window.setAttributes(wl);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_close = findViewById(R.id.tv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        dataWhee = findViewById(R.id.dataWhee);
        // Unlike CityDialog, the strings go to the adapter directly, with no name extraction.
        dataWhee.setAdapter(new ArrayWheelAdapter(dataList));
        dataWhee.setCyclic(false);
        // Starts on the first item once the adapter is set, so confirming an unmoved wheel reports
        // index 0.
        dataWhee.setCurrentItem(0);

        tv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onItemClickListener != null ){
                    // For items {A, B, C} with B centered, index is 1.
                    int index = dataWhee.getCurrentItem();
                    onItemClickListener.onSelect(index);
                }
                dismiss();
                break;
        }
    }


    public interface OnItemClickListener {
        void onSelect(int index);
    }
}

/*
 * Bottom-anchored picker dialog that shows the names of a list of City objects on a non-cyclic
 * wheel and reports the chosen position back through OnItemClickListener. The three-argument
 * constructor supplies the title and list. onCreate sets the layout, then anchors and sizes the
 * window before calling initView. onClick either just dismisses, or passes the wheel's current
 * index to the listener and then dismisses. The index follows the order of dataList, so the caller
 * maps it back to a City itself.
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
import com.garriro.wxl.user.bean.City;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends Dialog implements View.OnClickListener {

    WheelView dataWhee;

    private Activity mContext;
    OnItemClickListener onItemClickListener;
    private TextView tv_close;
    private TextView tv_wx;
    private TextView tv_pyq;
    List<City> dataList;
    String title;
    /**
     * Leaves title and dataList null, so initView sets a null title and the wheel gets an empty
     * list.
     */
    public CityDialog(Activity mContext) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;
    }

    public CityDialog(Context context, String title, List<City> dataList) {
        super(context, R.style.ActionSheetDialogStyle);
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here.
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
        // Stretches the sheet across the full screen width while keeping its height to its
        // content.
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_close = findViewById(R.id.tv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        dataWhee = findViewById(R.id.dataWhee);

        // Builds the wheel labels from each City's name in list order, so label i matches
        // dataList.get(i); a null or empty dataList gives an empty wheel.
        List<String> list = new ArrayList<>();
        if (null != dataList && dataList.size() >0){
            for (int i = 0 ; i<dataList.size(); i++){
                list.add(dataList.get(i).getName());
            }
        }
        dataWhee.setCurrentItem(0);
        dataWhee.setAdapter(new ArrayWheelAdapter(list));
        dataWhee.setCyclic(false);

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
                    // The position on the wheel is also the index into the dataList given to the
                    // constructor; with three cities and the second one centered, this is 1.
                    int index = dataWhee.getCurrentItem();
                    onItemClickListener.onSelect(index);
                }
                // Dismisses whether or not a listener is set, so confirm always closes the sheet.
                dismiss();
                break;
        }
    }


    /**
     * Callback that receives the zero-based wheel position chosen on confirm.
     */
    public interface OnItemClickListener {
        void onSelect(int index);
    }
}

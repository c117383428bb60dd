/*
 * Bottom sheet with two choices that reports each tap to OnItemClickListener.insure as a string
 * code, "1" for tv_sqzy and "2" for tv_sys, then dismisses. onCreate sets the layout and places
 * the window at the bottom with the mystyle window animation at full width. initView then attaches
 * this dialog as the click handler of both options.
 */
package com.garriro.wxl.view.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garriro.wxl.R;

public class HomeSelectDialog extends Dialog implements View.OnClickListener {

    private Activity mContext;
    OnItemClickListener onItemClickListener;
    private TextView tv_sqzy;
    private TextView tv_sys;
    public HomeSelectDialog(Activity mContext) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_homeselect);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置对话框在底部显示
        window.setAttributes(wl);
        // Window animation style used when the sheet is shown and hidden.
        window.setWindowAnimations(R.style.mystyle);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        tv_sqzy = findViewById(R.id.tv_sqzy);
        tv_sqzy.setOnClickListener(this);
        tv_sys = findViewById(R.id.tv_sys);
        tv_sys.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss even when no listener is set, so any tap on an option closes the
        // sheet.
        switch (v.getId()) {
            case R.id.tv_sqzy:
                if (onItemClickListener != null)
                    onItemClickListener.insure("1");
                dismiss();
                break;
            case R.id.tv_sys:
                if (onItemClickListener != null) onItemClickListener.insure("2");
                dismiss();
                break;
        }
    }

    /**
     * type is "1" or "2" as passed by onClick; callers compare against those strings.
     */
    public interface OnItemClickListener {
        void insure(String type);
    }
}

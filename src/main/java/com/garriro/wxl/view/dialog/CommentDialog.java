/*
 * Centered, full-width confirmation dialog whose define button reports through a
 * PromptDialog.OnItemClickListener and then dismisses. The listener can be set with
 * setOnItemClickListener before or after the dialog is shown. onClick checks for null on every
 * tap, so the dialog still closes when no listener is set.
 */
package com.garriro.wxl.view.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garriro.wxl.R;

public class CommentDialog extends Dialog implements View.OnClickListener {

    TextView tv_define;

    private PromptDialog.OnItemClickListener onItemClickListener;
    View view;

    public CommentDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_comment);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wl);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        tv_define = findViewById(R.id.tv_define);
        tv_define.setOnClickListener(this);
    }


    /**
     * Takes PromptDialog's listener type, which carries both cancel() and insure(), not the nested
     * interface declared below.
     */
    public void setOnItemClickListener(PromptDialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The callback runs before dismiss is called, so the dialog is still showing when
                // the listener acts.
                if (onItemClickListener != null) onItemClickListener.cancel();
                dismiss();
                break;
            case R.id.tv_define:
                // Same order as cancel: notify first, then close.
                if (onItemClickListener != null) onItemClickListener.insure();
                dismiss();
                break;
        }

    }

    public interface OnItemClickListener {
        void insure();
    }


}

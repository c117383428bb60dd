/*
 * Centered, non-cancelable dialog with cancel and define buttons whose behavior depends on a type
 * string given at construction. Define calls insure on the listener if one is set. Cancel calls
 * finish only when type is "1", so with other types it just closes. Because back presses and
 * outside touches are turned off, the two buttons are the only ways to close it.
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

public class ZiXunDialog extends Dialog implements View.OnClickListener {

    TextView tv_define,tv_cancel;

    private ZiXunDialog.OnItemClickListener onItemClickListener;
    View view;
    /**
     * The default of "1" is overwritten by the constructor, so a null argument leaves type null,
     * which the "1".equals checks treat as not "1".
     */
    String type = "1";

    public ZiXunDialog(Context context,String  type) {
        super(context, R.style.ActionSheetDialogStyle);
        this.type = type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_zixun);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wl);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Together these block closing by touch outside or back press, leaving only the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_define = findViewById(R.id.tv_define);
        tv_define.setOnClickListener(this);
        if ("1".equals(type)){
            tv_cancel.setText("取消");
        }else {
            tv_cancel.setText("取消");
        }
    }


    public void setOnItemClickListener(ZiXunDialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // For any type other than "1" the listener is not told; the dialog only dismisses.
                if (onItemClickListener != null && "1".equals(type)) onItemClickListener.finish();
                dismiss();
                break;
            case R.id.tv_define:
                if (onItemClickListener != null) onItemClickListener.insure();
                dismiss();
                break;
        }

    }

    /**
     * finish fires only from cancel with type "1"; insure fires from define regardless of type.
     */
    public interface OnItemClickListener {
        void insure();
        void finish();
    }


}

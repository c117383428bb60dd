/*
 * Shows a two-button question built from the given title, message and button texts. Either button
 * closes the dialog first. Then, if a listener was set with setOnItemClickListener, it calls that
 * listener's insure or cancel method.
 */
package com.garriro.wxl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.garriro.wxl.R;

/**
 * A yes/no question: title, message and two buttons; the answer goes to the OnItemClickListener.
 */
public class PromptDialog extends Dialog {

    /**
     * Null until setOnItemClickListener runs; with no listener, a tap only closes the dialog.
     */
    private OnItemClickListener listener;

    public PromptDialog(Context context, int type, String title, String message, String confirm, String cancel) {
        super(context, R.style.mystyle);
        setContentView(R.layout.m4_dialog_prompt);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);
        // dismiss comes before the callback, so insure runs with the dialog already closing.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.insure();
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void insure();

        void cancel();
    }
}

/*
 * Shows the agreement dialog, which back and outside touches cannot close, and wires its two
 * buttons to listeners supplied by the caller. Its two document links open ProtocolActivity with
 * "1" or "2". The listeners are read in onCreate, so they must be set before the dialog is first
 * shown.
 */
package com.garriro.wxl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.ProtocolActivity;

/**
 * The first-launch agreement: links to the service agreement and privacy policy; "agree" (the cancel
 * listener) closes it for good, "disagree" (the confirm listener) leaves.
 */
public class AgreementDialog extends Dialog {

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public AgreementDialog(Context context) {
        super(context, R.style.mystyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // Without this, back could close the dialog without calling either listener.
        setCancelable(false);
        TextView agree = findViewById(R.id.tv_cancel);
        TextView disagree = findViewById(R.id.tv_confirm);
        // If a listener was never set, the matching button does nothing when clicked.
        agree.setOnClickListener(cancelListener);
        disagree.setOnClickListener(confirmListener);
        findViewById(R.id.tv_Service_agreement).setOnClickListener(v -> ProtocolActivity.start(getContext(), "1"));
        findViewById(R.id.tv_Privacy_policy).setOnClickListener(v -> ProtocolActivity.start(getContext(), "2"));
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}

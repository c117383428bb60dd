/*
 * Centered rating dialog. A StarBarView sets the score, and a text view mirrors it with a suffix
 * on every change. The send button hands the current mark to OnItemClickListener.onEvaluate before
 * dismissing. onCreate wires the views, sets the star bar's mark type and shows the starting mark;
 * the listener can be set any time before send is pressed.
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
import com.garriro.wxl.view.StarBarView;

public class EvaluateDialog extends Dialog implements View.OnClickListener {
    StarBarView starBar;
    private OnItemClickListener onItemClickListener;
    View view;
    TextView tv_fen;
    TextView tv_send;

    public EvaluateDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_evaluate);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wl);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        tv_fen = findViewById(R.id.tv_fen);
        starBar = findViewById(R.id.starBar);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        // Configured before the label is first filled from getStarMark on the next line.
        starBar.setMarkType(1);
        // Concatenating a float prints its Java form, so a mark of 3 shows as 3.0 followed by the
        // suffix.
        tv_fen.setText(starBar.getStarMark() + "分");

        starBar.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Keeps the label in step with every change the star bar reports.
                tv_fen.setText(mark + "分");
            }
        });
        
        
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Reads the mark at the moment of sending, so the score passed on matches what the
                // label shows.
                if (onItemClickListener != null) onItemClickListener.onEvaluate(starBar.getStarMark());
                dismiss();
                break;
        }

    }

    public interface OnItemClickListener {
        void onEvaluate(float score);
    }


}

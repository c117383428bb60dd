package com.garriro.wxl.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button: disabled and grey while counting, back to its text and colour at the end.
 */
public class CountDownTimerView extends CountDownTimer {

    private final TextView button;
    private final String color;
    private final CharSequence text;

    public CountDownTimerView(TextView button, String color, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.color = color;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setTextColor(Color.parseColor("#999999"));
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setTextColor(Color.parseColor(color));
        button.setText(text);
    }
}

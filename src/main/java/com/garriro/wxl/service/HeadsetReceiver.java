/*
 * Handles a broadcast that carries headset extras. It reads the plug state and the microphone
 * flag, where a nonzero value means true and a missing extra means false, then logs both values
 * and shows them in a short toast.
 */
package com.garriro.wxl.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean hasMic = false;
        boolean isPlugged = (intent.getIntExtra("state",0) != 0);
        intent.getStringExtra("name");
        hasMic = (intent.getIntExtra("microphone",0) != 0);
        String msg = String.format("耳机插入: %b, 有麦克风: %b",isPlugged,hasMic);
        EMLog.d("HeadsetReceiver",msg);
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
}

/*
 * Reads and writes chat settings as booleans in the private "chat_settings" preferences file. Each
 * setter saves with apply, and each getter supplies the default for a key that is not set.
 */
package com.garriro.wxl.common.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings the user can change, saved in their own preferences file.
 */
public class DemoModel {

    private final SharedPreferences sp;

    public DemoModel(Context context) {
        sp = context.getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
    }

    public boolean isMsgRoaming() {
        // Off until set; this class has no setter for it.
        return sp.getBoolean("msg_roaming", false);
    }

    public boolean getSettingMsgNotification() {
        // Notification, sound and vibration default to on.
        return sp.getBoolean("msg_notification", true);
    }

    public void setSettingMsgNotification(boolean on) {
        // apply returns at once and writes in the background; a get right after already sees the
        // new value.
        sp.edit().putBoolean("msg_notification", on).apply();
    }

    public boolean getSettingMsgSound() {
        return sp.getBoolean("msg_sound", true);
    }

    public void setSettingMsgSound(boolean on) {
        sp.edit().putBoolean("msg_sound", on).apply();
    }

    public boolean getSettingMsgVibrate() {
        return sp.getBoolean("msg_vibrate", true);
    }

    public void setSettingMsgVibrate(boolean on) {
        sp.edit().putBoolean("msg_vibrate", on).apply();
    }
}

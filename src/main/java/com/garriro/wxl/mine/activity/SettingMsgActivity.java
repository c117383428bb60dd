/*
 * Shows the message settings screen with three switches for notification, sound and vibration.
 * init reads each switch's state from the shared DemoModel, and each switch writes back to the
 * model whenever the user flips it. The notification switch also controls whether the sound and
 * vibration rows are shown, so turning it off hides both rows without changing their stored
 * values. The back control closes the screen.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.DemoHelper;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.common.model.DemoModel;

/**
 * @description 消息-设置
 */
public class SettingMsgActivity extends BaseActivity {
    @BindView(R.id.switch_notification)
    Switch switch_notification;
    @BindView(R.id.switch_sound)
    Switch switch_sound;
    @BindView(R.id.switch_vibrate)
    Switch switch_vibrate;
    @BindView(R.id.rl_sound)
    RelativeLayout rl_sound;
    @BindView(R.id.rl_vibrate)
    RelativeLayout rl_vibrate;
    /**
     * Obtained from DemoHelper in init; all three switch listeners write through this one
     * instance.
     */
    private DemoModel model;

    protected void init() {
        setWhiteNavigationBar();
        model = DemoHelper.getInstance().getModel();
        // The stored states are applied before any listener is attached, so these setChecked calls
        // write nothing back to the model.
        switch_notification.setChecked(model.getSettingMsgNotification());
        // Brings row visibility in line with the stored notification state on open; after that
        // only the notification listener changes it.
        setSwitchVisible(switch_notification.isChecked());
        switch_sound.setChecked(model.getSettingMsgSound());
        switch_vibrate.setChecked(model.getSettingMsgVibrate());
        switch_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Rows are updated first and the model second on every flip, for example turning
                // notifications off hides both rows and then stores false.
                setSwitchVisible(isChecked);
                model.setSettingMsgNotification(isChecked);
            }
        });
        switch_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores only the sound flag; the notification flag and the row visibility are
                // left alone.
                model.setSettingMsgSound(isChecked);
            }
        });
        switch_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.setSettingMsgVibrate(isChecked);
            }
        });
    }


    /**
     * 描述：点击事件
     *
     * @param v
     */
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * True shows both the sound and vibrate rows. False sets them GONE, which removes them from
     * the layout rather than leaving blank space.
     */
    private void setSwitchVisible(boolean isChecked) {
        if (isChecked) {
            rl_sound.setVisibility(View.VISIBLE);
            rl_vibrate.setVisibility(View.VISIBLE);
        } else {
            rl_sound.setVisibility(View.GONE);
            rl_vibrate.setVisibility(View.GONE);
        }
    }

    /**
     * 描述：启动方法
     *
     * @param context
     */
    public static void start(Context context) {
        Intent in = new Intent();
        in.setClass(context, SettingMsgActivity.class);
        context.startActivity(in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingmsg;
    }
}

/*
 * Picks the title and body strings from the "type" extra passed to start and shows them; back
 * closes the screen.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;

/**
 * Shows the service agreement (type "1") or the privacy policy (type "2").
 */
public class ProtocolActivity extends BaseActivity {

    /**
     * "1" selects the service agreement; any other value, including a missing extra, shows the
     * privacy texts.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, ProtocolActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Comparing from the literal side means a missing extra (null) does not throw and selects
        // the privacy texts.
        boolean service = "1".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(service ? R.string.protocol_service_title : R.string.protocol_privacy_title);
        ((TextView) findViewById(R.id.tv_content)).setText(service ? R.string.protocol_service : R.string.protocol_privacy);
        // Back is wired here directly rather than through ButterKnife.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}

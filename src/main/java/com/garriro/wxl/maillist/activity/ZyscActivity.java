/*
 * Shows a titled block of text supplied by the caller. start puts a type and the content into the
 * intent, and init reads both back to choose the title and fill the body.
 */
package com.garriro.wxl.maillist.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;

public class ZyscActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String type;
    private String content;

    /**
     * @param type    "1" 专业擅长, otherwise 执业经历
     */
    public static void start(Context context, String type, String content) {
        Intent intent = new Intent();
        intent.setClass(context, ZyscActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zysc;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");

        // Only the exact string "1" selects the first title. Any other type, null included, gets
        // the second, because equals is called on the literal.
        tv_title.setText("1".equals(type) ? "专业擅长" : "执业经历");
        tv_content.setText(content);
    }

}

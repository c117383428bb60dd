/*
 * Lets the user pick a text size multiple on a CustomSeekBar and previews it on three sample text
 * views. Each size change is saved under "textSizeMultiple" through SPUtils right away, and
 * isChange records whether the latest choice differs from the value read on open. Leaving through
 * the back control or the back key posts a TextSizeEvent carrying isChange, shows a toast and
 * finishes.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.event.TextSizeEvent;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.util.UIUtils;
import com.garriro.wxl.view.CustomSeekBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * @description 设置字号大小
 */
public class TextSizeActivity extends BaseActivity {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.seekBar)
    CustomSeekBar seekBar;

    /**
     * Multiple stored when the screen opened; every new size is compared against it.
     */
    String oldSize="";
    /**
     * True only while the latest choice differs from oldSize; moving back to the original value
     * sets it false again.
     */
    boolean isChange=false;
    protected void init() {
        setWhiteBar();
        oldSize = SPUtils.getString("textSizeMultiple");
        // Re-sets each sample's own current text through UIUtils.setTextSpan, as the listener
        // below does again after each save.
        tv1.setText(UIUtils.setTextSpan(getTextStr(tv1)));
        tv2.setText(UIUtils.setTextSpan(getTextStr(tv2)));
        tv3.setText(UIUtils.setTextSpan(getTextStr(tv3)));
        seekBar.setOnTextSizeChangeListener(new CustomSeekBar.OnTextSizeChangeListener() {
            @Override
            public void onTextSizeChange(String size) {
                // Example: opened with "1.0" stored, moving to "1.2" saves "1.2" and sets
                // isChange. Returning to "1.0" saves "1.0" and clears isChange.
                if (!oldSize.equals(size)) {
                    isChange=true;
                    SPUtils.saveString("textSizeMultiple",size);
                } else {
                    isChange=false;
                    SPUtils.saveString("textSizeMultiple",oldSize);
                }
                // Runs after the save, so the samples are rebuilt once the new value is stored.
                tv1.setText(UIUtils.setTextSpan(getTextStr(tv1)));
                tv2.setText(UIUtils.setTextSpan(getTextStr(tv2)));
                tv3.setText(UIUtils.setTextSpan(getTextStr(tv3)));
            }
        });
    }

    private void myFinish() {
        // Posted before finishing, so subscribers learn whether the size changed even though the
        // value is already saved.
        EventBus.getDefault().post(new TextSizeEvent(isChange));
        ToastUtil.toastLongMessage("设置成功，重启应用生效");
        finish();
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
                myFinish();
                break;
        }
    }

    /**
     * The back key's first press posts the event and finishes before the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first press, so a held back key does not post the
        // event again on each repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            myFinish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 描述：启动方法
     *
     * @param context
     */
    public static void start(Context context) {
        Intent in = new Intent();
        in.setClass(context, TextSizeActivity.class);
        context.startActivity(in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_size;
    }
}

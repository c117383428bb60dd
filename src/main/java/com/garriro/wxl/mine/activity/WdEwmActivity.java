/*
 * Shows the signed-in user's profile card. init reads a JSON string stored by SPUtils under the
 * key "UserBean" and parses it with Gson into a UserBean. It then fills the real-name text and a
 * prefixed number text, loads the logo into the head image and loads the qrcode URL as a rounded
 * image, both through GlideEngine. The bound view fields must already be set when init runs,
 * because it writes to them directly.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.SPUtils;

public class WdEwmActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    UserBean userBean;

    /**
     * No extras are passed, so everything the screen shows comes from the locally stored profile.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WdEwmActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // The profile is taken from local storage, not requested from a server, so the card shows
        // whatever was last saved under this key.
        userBean= new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        tv_name.setText(userBean.getRealName());
        tv_name1.setText("杏林号："+userBean.getJkNo());
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext,userBean.getLogo(),iv_head);
        GlideEngine.createGlideEngine().loadRoundImage(mContext,userBean.getQrcodeUrl(),iv_img);

    }

    /**
     * The back button is the only click target, and it simply closes the screen.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wdewm;
    }
}

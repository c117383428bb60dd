/*
 * Chat screen for one conversation, picked by the conversationId extra. init adds a chat fragment
 * into the container with that id, the single-chat type and the roaming setting. It then fills a
 * header with the other party's name, title, hospital, counts, avatar, star rating and strengths.
 * The header data comes from the SendCharBean that SPUtils keeps under the conversation id. The
 * back and setting views finish the screen or open the settings screen for the same conversation.
 */
package com.garriro.wxl.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrtc.livepusher.PermissionsManager;
import com.garriro.wxl.DemoHelper;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.easeui.modules.chat.EaseChatFragment;
import com.garriro.wxl.home.bean.SendCharBean;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.section.chat.fragment.ChatFragment;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.view.StarBarView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

public class ChatActivity extends BaseActivity {

    /**
     * Set in init to the instance that is being initialised.
     */
    public static ChatActivity chatActivity;
    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_fansQuantity)
    TextView tv_fansQuantity;
    @BindView(R.id.tv_beGoodAt)
    TextView tv_beGoodAt;


    /**
     * Unlike the fields above, this view is not bound by annotation; initViews looks it up by id.
     */
    TextView tv_title;

    private EaseChatFragment chatFragment;
    /**
     * Read from the launch intent; it keys both the fragment arguments and the stored
     * SendCharBean.
     */
    String conversationId;
    String toChatUsername;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * Puts the conversation id and chatType into the intent that init and onNewIntent read back.
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking a second chat
        // screen; onNewIntent opens it anew for another conversation.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        chatActivity = this;
        setWhiteNavigationBar();
        conversationId = getIntent().getStringExtra("conversationId");
        Gson gson = new Gson();
        String userBeanJson = SPUtils.getString("UserBean");
        UserBean userBean = gson.fromJson(userBeanJson, UserBean.class);
        // The fragment is built on every init, but it is attached only when the container holds no
        // fragment yet.
        chatFragment = new ChatFragment();
        Bundle argument = new Bundle();
        argument.putString("conversationId", conversationId);
        // single chat
        argument.putInt("chatType", 1);
        // The roaming flag comes from the model held by the DemoHelper singleton.
        argument.putBoolean("isRoaming", DemoHelper.getInstance().getModel().isMsgRoaming());
        chatFragment.setArguments(argument);
        // A recreated activity has its chat fragment back already, so it is added only the first
        // time.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
        // Runs after the fragment has been queued, so the header is filled in the same init pass.
        initViews();

    }

    /**
     * Needs a SendCharBean to be stored for the conversation id, and its grade must be numeric
     * text, because Float.parseFloat throws on null or on non-numeric text.
     */
    private void initViews() {
        SendCharBean bean = SPUtils.getSendCharBean(conversationId);
        tv_title = findViewById(R.id.tv_title);
        // Name and title are joined with no separator: "X" and "Y" show as "XY".
        tv_title.setText(bean.getToName()+bean.getToTitleName());
        tv_realName.setText(bean.getToName());
        tv_titleName.setText(bean.getToTitleName());
        // Hospital and department are joined with " | ", giving for example "H | D".
        tv_hospitalName.setText(bean.getToHospitalName()+" | "+bean.getToDepartmentName());
        // Puts the consultation count and the follower count on one line, with two spaces between
        // them.
        tv_fansQuantity.setText("会诊次数："+bean.getToOrderQuantity()+"  关注人数："+bean.getToFansQuantity());
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext,bean.getToHead(),iv_head);
        starBar.setEnable(false);
        starBar.setStarMark(Float.parseFloat(bean.getToGrade()));
        // The same grade text that drives the stars is shown with the "分" (points) suffix, so
        // "4.5" shows as "4.5分".
        tv_grade.setText(bean.getToGrade()+"分");
        // An empty or null strength text falls back to "无" (none).
        String beGoodAt = TextUtils.isEmpty(bean.getToBeGoodAt())?"无":bean.getToBeGoodAt();
        tv_beGoodAt.setText("擅长："+beGoodAt);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing chat screen brought forward for another conversation makes way for a new one.
        if (!TextUtils.equals(conversationId, intent.getStringExtra("conversationId"))) {
            // The old screen finishes and the intent is started again, so the new instance's init
            // reads the new conversation id. The same id leaves the current screen as it is.
            finish();
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_setting:
                // The conversation id is passed as the settings screen's only extra.
                ChatSettingActivity.start(this, conversationId);
                break;
            default:
                break;

        }
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result is handed to the PermissionsManager singleton so that its
        // listeners learn the outcome.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}

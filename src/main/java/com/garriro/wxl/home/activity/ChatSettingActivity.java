/*
 * Settings screen for one single-chat conversation, whose id is passed under the extra key
 * toChatUsername. init gets the conversation or creates it, shows its pin state in a switch, and
 * watches the view model's delete result. Toggling the switch writes the pin state into the
 * conversation's ext field and posts a message_change event. Clearing history and reporting both
 * ask for confirmation in a dialog first. A confirmed clear calls the view model, and when it
 * succeeds a conversation_delete event is posted and the screen closes. A confirmed report only
 * shows a toast.
 */
package com.garriro.wxl.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.common.interfaceOrImplement.OnResourceParseCallback;
import com.garriro.wxl.easeui.model.EaseEvent;
import com.garriro.wxl.easeui.utils.EaseCommonUtils;
import com.garriro.wxl.hx.LiveDataBus;
import com.garriro.wxl.section.chat.viewmodel.ChatViewModel;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.dialog.PromptDialog;

public class ChatSettingActivity extends BaseActivity {

    String toChatUsername;
    private EMConversation conversation;
    private ChatViewModel viewModel;

    @BindView(R.id.item_switch_top)
    Switch item_switch_top;

    /**
     * ChatActivity passes its conversation id here, so the value is a conversation id even though
     * the extra is called toChatUsername.
     */
    public static void start(Context context, String toChatUsername) {
        Intent intent = new Intent();
        intent.setClass(context, ChatSettingActivity.class);
        intent.putExtra("toChatUsername", toChatUsername);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        // conversation type 1: single chat
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(1), true);
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // This observer is tied to this activity's lifecycle. It is the only path by which a
        // confirmed clear closes the screen, and it does so only on a successful result.
        viewModel.getDeleteObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    LiveDataBus.get().with("conversation_delete").postValue(new EaseEvent("contact_decline", EaseEvent.TYPE.MESSAGE));
                    finish();
                }
            });
        });
        // The chat counts as pinned when the ext field holds any non-empty text.
        boolean isPinChat = !TextUtils.isEmpty(conversation.getExtField());
        item_switch_top.setChecked(isPinChat);
        item_switch_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on stores the current epoch milliseconds as text, and switching off
                // stores an empty string, which reads back as not pinned.
                conversation.setExtField(isChecked ? "" + System.currentTimeMillis() : "");
                // Posted on every toggle, whichever way it goes.
                LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.rl_item_clear_history, R.id.rl_item_jubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_item_clear_history:
                clearHistory();
                break;
            case R.id.rl_item_jubao:
                // The dialog shows a prompt title, the question "do you confirm reporting this
                // user", and confirm and cancel buttons.
                PromptDialog promptDialog = new PromptDialog(ChatSettingActivity.this, 0, "提示", "您确认举报该用户", "确认", "取消");
                promptDialog.setOnItemClickListener(new PromptDialog.OnItemClickListener() {
                    @Override
                    public void insure() {
                        // Confirming only shows a message that the report succeeded and will be
                        // checked; no request is made here.
                        ToastUtil.toastLongMessage("举报成功，我们尽快核实您的举报");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // Taps outside the dialog do not close it, so only the two buttons end it.
                promptDialog.setCanceledOnTouchOutside(false);
                promptDialog.show();
                break;
        }
    }

    private void clearHistory() {
        PromptDialog promptDialog = new PromptDialog(ChatSettingActivity.this, 0, "提示", "您确认要清空所有聊天记录吗？", "确认", "取消");
        promptDialog.setOnItemClickListener(new PromptDialog.OnItemClickListener() {
            @Override
            public void insure() {
                // Nothing closes here; the result comes back through the delete observer set up in
                // init.
                viewModel.deleteConversationById(conversation.conversationId());
            }

            @Override
            public void cancel() {

            }
        });
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.show();
    }
}

/*
 * Shows one conversation from the chat SDK in a RecyclerView above the input bar. onFinishInflate
 * wires the list, adapter and input bar; init stores the conversation id and type; loadMessages
 * reads the conversation from the SDK again on each call. A send from the input bar goes through
 * sendTextMessage, which hands the message to the SDK, reloads the list and posts a
 * "message_change" event on LiveDataBus. init must come before loadMessages or sendTextMessage,
 * since both use conversationId.
 */
package com.garriro.wxl.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.R;
import com.garriro.wxl.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.garriro.wxl.easeui.model.EaseEvent;
import com.garriro.wxl.easeui.utils.EaseCommonUtils;
import com.garriro.wxl.easeui.utils.EaseDateUtils;
import com.garriro.wxl.hx.LiveDataBus;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.Date;

/**
 * One conversation on screen: its messages in the order they were sent (own ones on the right) above the input
 * bar. Sending stores the message and tells the conversation list ("message_change").
 */
public class EaseChatLayout extends LinearLayout {

    private RecyclerView messageList;
    private EaseChatInputMenu inputMenu;
    private final MessageAdapter adapter = new MessageAdapter();
    private String conversationId;
    private int chatType;

    public EaseChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        messageList = findViewById(R.id.message_list);
        // A vertical list from the top, so messages show in the order the SDK returns them.
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.setAdapter(adapter);
        inputMenu = findViewById(R.id.input_menu);
        // The input bar calls this only with trimmed, non-blank text.
        inputMenu.setOnSendListener(this::sendTextMessage);
    }

    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
    }

    /** Shows the conversation's messages and marks them read (the conversation is made if it is new or was deleted). */
    public void loadMessages() {
        // true makes the SDK create the conversation when it is missing, so the result is used
        // without a null check; chatType 1 maps to a single chat, 2 to a group, others to a chat
        // room.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(conversationId, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        // The whole conversation is handed over at once and redrawn.
        adapter.setData(conversation.getAllMessages());
        // Jumps to the newest message.
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    public void sendTextMessage(String content) {
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
        // Reloads from the SDK so the new message shows at once.
        loadMessages();
        // postValue delivers the event to observers on the main thread later.
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }

    public View getChatMessageListLayout() {
        return messageList;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    /** Message rows: time above the text; sent messages right-aligned in the theme colour. */
    private static class MessageAdapter extends EaseBaseRecyclerViewAdapter<EMMessage> {

        @Override
        public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // mContext has been set by onCreateViewHolder before this runs.
            return new ViewHolder<EMMessage>(LayoutInflater.from(mContext).inflate(R.layout.c9_row_message, parent, false)) {
                @Override
                public void setData(EMMessage item, int position) {
                    // SEND marks messages from this device's user.
                    boolean sent = item.direct() == EMMessage.Direct.SEND;
                    // The row root must be a LinearLayout, whose gravity END pushes sent messages
                    // right; the time shows "HH:mm" for today, else the full date.
                    TextView tv_message = findViewById(R.id.tv_message);
                    ((LinearLayout) itemView).setGravity(sent ? Gravity.END : Gravity.START);
                    ((TextView) findViewById(R.id.tv_time)).setText(EaseDateUtils.getTimestampString(mContext, new Date(item.getMsgTime())));
                    tv_message.setText(EaseCommonUtils.getMessageDigest(item, mContext));
                    // Colours are set on every bind, since a recycled row may have shown a message
                    // in the other direction.
                    tv_message.setBackgroundColor(sent ? ContextCompat.getColor(mContext, R.color.theme) : Color.WHITE);
                    tv_message.setTextColor(sent ? Color.WHITE : Color.BLACK);
                }
            };
        }
    }
}

/*
 * Lists chat messages found by a search, one row per message, with the search keyword highlighted
 * in each row's text. The adapter inflates one row layout and hands each message to
 * MessageViewHolder, which fills in the time, the name, a failure marker and the message text.
 * setKeyword must be called before rows are bound, because every row reads the shared keyword
 * field when it builds its text.
 */
package com.garriro.wxl.section.search.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.garriro.wxl.R;
import com.garriro.wxl.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.garriro.wxl.easeui.utils.EaseCommonUtils;
import com.garriro.wxl.easeui.utils.EaseDateUtils;
import com.garriro.wxl.easeui.utils.EaseEditTextUtils;
import com.garriro.wxl.easeui.utils.EaseSmileUtils;
import com.garriro.wxl.easeui.widget.EaseImageView;

import java.util.Date;

public class SearchMessageAdapter extends EaseBaseRecyclerViewAdapter<EMMessage>{
    /**
     * Read inside the runnable posted in setData, so a row uses the value held when that runnable
     * runs, not the value held when the row was bound.
     */
    private String keyword;

    @Override
    public ViewHolder getViewHolder(ViewGroup viewGroup, int type) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while it
        // still uses the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.demo_item_row_chat_history, viewGroup, false);
        return new MessageViewHolder(view);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    private class MessageViewHolder extends ViewHolder<EMMessage> {

        private EaseImageView avatar;
        private TextView name;
        private TextView time;
        private ImageView msg_state;
        private TextView mentioned;
        private TextView message;
        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {

            avatar = findViewById(R.id.avatar);
            name = findViewById(R.id.name);
            time = findViewById(R.id.time);
            msg_state = findViewById(R.id.msg_state);
            mentioned = findViewById(R.id.mentioned);
            message = findViewById(R.id.message);

        }

        @Override
        public void setData(EMMessage item, int position) {
            EMMessage.ChatType chatType = item.getChatType();

            time.setText(EaseDateUtils.getTimestampString(mContext,new Date(item.getMsgTime())));
            // In one-to-one chats the row shows the other party: the recipient for a sent message
            // and the sender for a received one. In group chats and chat rooms the sender is
            // always shown.
            if(chatType != EMMessage.ChatType.GroupChat && chatType != EMMessage.ChatType.ChatRoom) {
                if (item.direct() == EMMessage.Direct.SEND) {
                    name.setText(item.getTo());
                }else{
                    name.setText(item.getFrom());
                }
            } else {
                name.setText(item.getFrom());
            }

            // The marker shows only for outgoing messages whose status is FAIL. Incoming messages
            // and pending outgoing messages hide it.
            if(item.direct() == EMMessage.Direct.SEND && item.status() == EMMessage.Status.FAIL) {
                msg_state.setVisibility(View.VISIBLE);
            } else {
                msg_state.setVisibility(View.GONE);
            }

            // toString drops any spans the smiley conversion added, so text is plain and can be
            // ellipsized and highlighted as a string.
            String text = EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(item, mContext)).toString();

            // Wait for layout so the view width is known before ellipsizing around the keyword
            message.post(()->{
                String desc = EaseEditTextUtils.ellipsizeString(message,text,keyword,message.getWidth());

                SpannableStringBuilder ssb = EaseEditTextUtils.highLightKeyword(mContext,desc,keyword);

                // If the highlight helper returns null, the full unellipsized text is shown
                // without highlighting.
                if(ssb!=null){
                    message.setText(ssb);
                }else{
                    message.setText(text);
                }
            });


        }
    }




}

package com.garriro.wxl.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * Chat helpers shared by the chat screens.
 */
public class EaseCommonUtils {

    /** chatType 1 is a single chat, 2 a group chat, anything else a chat room. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) {
            return EMConversation.EMConversationType.Chat;
        }
        return chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
    }

    /** The text a list shows for a message (this app sends text messages only). */
    public static String getMessageDigest(EMMessage message, Context context) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }
}

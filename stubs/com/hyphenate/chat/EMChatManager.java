// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here: the signed-in user's conversations,
// kept by EMClient in the app's storage. Sending stores the message in its conversation at once and reports
// success; saveMessage stores a received one.
package com.hyphenate.chat;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Conversations and messages of one user. */
public class EMChatManager implements Serializable {

    private final String owner;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(String owner) {
        this.owner = owner;
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** EMClient.init reads the conversations, so they are always loaded. */
    public void loadAllConversations() {
    }

    public synchronized boolean markAllConversationsAsRead() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
        return true;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation conversation = conversations.remove(id);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        EMClient.getInstance().save();
        return conversation != null;
    }

    /** Sends a message of the signed-in user: stores it in its conversation and marks it sent. */
    public void sendMessage(EMMessage message) {
        if (owner.isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        saveMessage(message);
    }

    /** Stores a message in its conversation, creating the conversation if needed. */
    public synchronized void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
        EMClient.getInstance().save();
    }
}

/*
 * Deletes one chat conversation through the Hyphenate chat manager and posts the outcome, wrapped
 * in a Resource, to LiveData that the settings screen observes.
 */
package com.garriro.wxl.section.chat.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garriro.wxl.common.net.Resource;
import com.hyphenate.chat.EMClient;

/**
 * Chat jobs of the chat settings screen: deleting a conversation with its messages.
 */
public class ChatViewModel extends ViewModel {

    private final MutableLiveData<Resource<Boolean>> deleteObservable = new MutableLiveData<>();

    public LiveData<Resource<Boolean>> getDeleteObservable() {
        return deleteObservable;
    }

    public void deleteConversationById(String conversationId) {
        // The true argument also removes the conversation's stored messages.
        boolean deleted = EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
        // LiveData.setValue must run on the main thread; a failed delete is reported with code -1.
        deleteObservable.setValue(deleted ? Resource.success(true) : Resource.error(-1, "删除失败"));
    }
}

package com.garriro.wxl.easeui.modules.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garriro.wxl.R;

/**
 * A chat screen part: the conversation given by the arguments "conversationId" and "chatType" (1 = single chat).
 * The chat SDK keeps all history on the device, so the "isRoaming" argument changes nothing here.
 * chatLayout is set by the end of onViewCreated.
 */
public class EaseChatFragment extends Fragment {

    protected EaseChatLayout chatLayout;
    protected String conversationId;
    protected int chatType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.c9_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationId = getArguments().getString("conversationId");
        chatType = getArguments().getInt("chatType", 1);
        chatLayout = view.findViewById(R.id.layout_chat);
        chatLayout.init(conversationId, chatType);
    }

    /** Reloads on every return, e.g. after the history was cleared in the chat settings. */
    @Override
    public void onResume() {
        super.onResume();
        chatLayout.loadMessages();
    }
}

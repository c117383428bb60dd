/*
 * Customises the inherited chat screen after the base fragment has built its views. It sets the
 * message list background to a fixed color and gets the input menu along with its primary, extend
 * and emoji parts.
 */
package com.garriro.wxl.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garriro.wxl.easeui.modules.chat.EaseChatFragment;
import com.garriro.wxl.easeui.modules.chat.EaseChatInputMenu;

public class ChatFragment extends EaseChatFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatLayout.getChatMessageListLayout().setBackground(new ColorDrawable(Color.parseColor("#F5F5F5")));
        // 获取到输入条菜单每一项，可进行设置
        EaseChatInputMenu menu = chatLayout.getChatInputMenu();
        menu.getPrimaryMenu();
        menu.getChatExtendMenu();
        menu.getEmojiconMenu();
    }

}

/*
 * Builds the message home from two sources: unread counts come back from MessagePresenter through
 * the MessageView callbacks, while the chat rows are read straight from the local Hyphenate
 * conversations and joined with the doctor details kept in SPUtils. onViewCreated wires the views,
 * adapter and presenter and subscribes to the message_change and conversation_delete bus events.
 * onResume and each of those events rebuild the rows through loadConversations. The chatBeans list
 * is shared with the adapter, so it is cleared and refilled in place and then followed by
 * notifyDataSetChanged.
 */
package com.garriro.wxl.section.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseFragment;
import com.garriro.wxl.easeui.utils.EaseCommonUtils;
import com.garriro.wxl.easeui.utils.EaseDateUtils;
import com.garriro.wxl.home.activity.ChatActivity;
import com.garriro.wxl.home.adapter.ChatMsgAdapter;
import com.garriro.wxl.home.bean.ChatBean;
import com.garriro.wxl.home.bean.SendCharBean;
import com.garriro.wxl.hx.LiveDataBus;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.mine.activity.OrderMessageListActivity;
import com.garriro.wxl.mine.activity.SystemMessageListActivity;
import com.garriro.wxl.mine.bean.ApproveBean;
import com.garriro.wxl.mine.bean.SystemMsg;
import com.garriro.wxl.mine.presenter.MessagePresenter;
import com.garriro.wxl.mine.view.MessageView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Page 0 of the home tab: the system and order messages with their unread counts, then the chats with doctors
 * (pinned ones first, then the latest message first). A row opens the chat; its delete button deletes it.
 */
public class ConversationListFragment extends BaseFragment implements MessageView {

    /**
     * Unread badges, hidden when their count is zero or less.
     */
    private TextView tv_system_count, tv_order_count;
    /**
     * Handed by reference to the adapter, so it must never be replaced, only cleared and refilled.
     */
    private final List<ChatBean> chatBeans = new ArrayList<>();
    private ChatMsgAdapter adapter;
    /**
     * Created in onViewCreated; onResume relies on it being set by then.
     */
    private MessagePresenter messagePresenter;

    @Override
    public int getlayoutId() {
        return R.layout.c9_fragment_conversation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_system_count = view.findViewById(R.id.tv_system_count);
        tv_order_count = view.findViewById(R.id.tv_order_count);
        view.findViewById(R.id.ll_system_msg).setOnClickListener(v -> SystemMessageListActivity.start(mContext));
        view.findViewById(R.id.ll_order_msg).setOnClickListener(v -> OrderMessageListActivity.start(mContext));
        RecyclerView rv_conversation = view.findViewById(R.id.rv_conversation);
        adapter = new ChatMsgAdapter(mContext, chatBeans);
        // Position indexes chatBeans, which matches the rows because the adapter shares that list;
        // the row's Hyphenate id is the chat to open.
        adapter.setOnItemChildClickListener((a, v, position) ->
                ChatActivity.actionStart(mContext, chatBeans.get(position).getUserChatBean().getDoctorBean().getHxId(), 1));
        // The button hands back a conversation id; deleting it with its messages and then
        // rebuilding keeps the rows in step with the chat store.
        adapter.setOnButtonClickListener(id -> {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
            loadConversations();
        });
        rv_conversation.setLayoutManager(new LinearLayoutManager(mContext));
        rv_conversation.setAdapter(adapter);
        messagePresenter = new MessagePresenter(mContext);
        messagePresenter.attachView(this);
        // Observed with the view lifecycle owner, so the observers end with the view and don't
        // pile up when it is re-created.
        LiveDataBus.get().with("message_change").observe(getViewLifecycleOwner(), event -> loadConversations());
        LiveDataBus.get().with("conversation_delete").observe(getViewLifecycleOwner(), event -> loadConversations());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so chats that changed while away show up; the two count requests
        // answer later through the count callbacks.
        loadConversations();
        messagePresenter.getSystemMsgUnreadCount();
        messagePresenter.getOrderMsgUnreadCount();
    }

    private void loadConversations() {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no last message are skipped, because both the sort and the row
            // text read the last message.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // A pinned conversation's ext field holds its pin time: the latest pinned comes first.
        Collections.sort(conversations, (a, b) -> {
            // Pinned before unpinned: an empty ext field means not pinned, so a with "" against b
            // with "5" returns 1 and puts b first.
            if (a.getExtField().isEmpty() != b.getExtField().isEmpty()) {
                return a.getExtField().isEmpty() ? 1 : -1;
            }
            if (!a.getExtField().isEmpty()) {
                // Both pinned: descending by pin time, so "20" sorts before "10"; the ext field
                // must hold a decimal number or parseLong throws NumberFormatException.
                return Long.compare(Long.parseLong(b.getExtField()), Long.parseLong(a.getExtField()));
            }
            // Neither pinned: the newest last message comes first.
            return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
        });
        chatBeans.clear();
        for (EMConversation conversation : conversations) {
            // The doctor was saved under the conversation id when the chat was opened.
            SendCharBean doctor = SPUtils.getSendCharBean(conversation.conversationId());
            DoctorBean doctorBean = new DoctorBean();
            doctorBean.setHxId(conversation.conversationId());
            // SendCharBean keeps no doctor number; the chat id stands for it.
            doctorBean.setXlNo(conversation.conversationId());
            doctorBean.setRealName(doctor.getToName());
            doctorBean.setLogo(doctor.getToHead());
            doctorBean.setTitleName(doctor.getToTitleName());
            doctorBean.setHospitalName(doctor.getToHospitalName());
            doctorBean.setDepartmentName(doctor.getToDepartmentName());
            EMMessage last = conversation.getLastMessage();
            // Each row takes the last message time as shown by EaseDateUtils, the conversation's
            // unread count and a text digest of that message.
            chatBeans.add(new ChatBean(doctorBean, EaseDateUtils.getTimestampString(mContext, new Date(last.getMsgTime())),
                    conversation.getUnreadMsgCount(), EaseCommonUtils.getMessageDigest(last, mContext)));
        }
        // Needed after the in-place refill; the adapter is not told of the changes otherwise.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSystemMsgUnreadCount(int unreadSystemCount) {
        showCount(tv_system_count, unreadSystemCount);
    }

    @Override
    public void getOrderMsgUnreadCount(int unreadOrderCount) {
        showCount(tv_order_count, unreadOrderCount);
    }

    private void showCount(TextView badge, int count) {
        // A count of 0 hides the badge; the text is still set, so a later show carries the right
        // number.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(String.valueOf(count));
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    /**
     * The list, total count and plain success callbacks are not used by this screen; they are
     * empty only to satisfy MessageView.
     */
    @Override
    public void onGetSystemMsgListSuccess(List<SystemMsg> list, int totalPage) {
    }

    @Override
    public void getMsgUnreadCount(int unreadCount) {
    }

    @Override
    public void onGetApproveListSuccess(List<ApproveBean> list, int totalPage) {
    }

    @Override
    public void onSuccess() {
    }
}

/*
 * Binds each ChatBean to a chat-list row. The doctor nested in the item's user-chat bean supplies
 * the name, avatar, hospital, department and title, and the item itself supplies the time, message
 * text and unread count. Binding also saves the doctor's logo in SPUtils under the doctor's XlNo.
 * Delete taps are sent with the doctor's hxId to an optional OnButtonClickListener, and root taps
 * go through the base adapter's child-click callback.
 */
package com.garriro.wxl.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.home.bean.ChatBean;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.view.FontResizeView;

import java.util.List;

public class ChatMsgAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    public ChatMsgAdapter(Context mContext, List<ChatBean> data) {
        super(R.layout.item_list_chatmsg, data);
        // Fills the base adapter's mContext field, which convert passes to the image loader.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        TextView tvPoint = helper.getView(R.id.tv_mark);
        TextView tv_msg = helper.getView(R.id.tv_msg);
        helper.setText(R.id.tv_name, item.getUserChatBean().getDoctorBean().getRealName());
        helper.setText(R.id.tv_time, item.getTime());
        GlideEngine.createGlideEngine().loadImage(mContext, item.getUserChatBean().getDoctorBean().getLogo(), helper.getView(R.id.ri_head));
        // Runs on every bind, so scrolling a row back into view writes the same key again.
        SPUtils.saveString(item.getUserChatBean().getDoctorBean().getXlNo(), item.getUserChatBean().getDoctorBean().getLogo());
        ((FontResizeView) helper.getView(R.id.tv_hospitalName)).setText(item.getUserChatBean().getDoctorBean().getHospitalName() + " | " + item.getUserChatBean().getDoctorBean().getDepartmentName());
        ((FontResizeView) helper.getView(R.id.tv_titleName)).setText(item.getUserChatBean().getDoctorBean().getTitleName());
        // A null or zero count hides the badge; for example, a count of 3 shows "3" and puts the
        // tag in front of the message.
        if (item.getUnreadMsgCount() != null && item.getUnreadMsgCount() > 0) {
            tvPoint.setVisibility(View.VISIBLE);
            tvPoint.setText(item.getUnreadMsgCount() + "");
            tv_msg.setText("【新信息】" + item.getMsgContent());
        } else {
            tvPoint.setVisibility(View.GONE);
            tv_msg.setText(item.getMsgContent());
        }
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the rows were bound still
                // gets the event.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onDeleteClick(item.getUserChatBean().getDoctorBean().getHxId());
                }
            }
        });
        helper.addOnClickListener(R.id.ll_root);
    }

    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onDeleteClick(String id);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

}

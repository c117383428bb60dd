/*
 * Binds each system message to an item_list_statemmessage row with its title, content and creation
 * date, the date shown as received. Row-root taps go to the item-child click listener.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.bean.SystemMsg;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMsg, BaseViewHolder> {

    public SystemMessageAdapter(Context mContext, List<SystemMsg> data) {
        super(R.layout.item_list_statemmessage, data);
        // mContext is the adapter's inherited context field, set here from the caller's context.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SystemMsg item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCreateDate());
        helper.setText(R.id.tv_content, item.getMsgContent());

        helper.addOnClickListener(R.id.ll_root);

    }

}

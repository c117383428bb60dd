/*
 * Binds each consultation message to an item_list_ordermessage row with its title, content and
 * creation date. Row-root taps are reported through the item-child click listener.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.bean.SystemMsg;

import java.util.List;

/**
 * 问诊消息
 */
public class OrderMessageAdapter extends BaseQuickAdapter<SystemMsg, BaseViewHolder> {

    public OrderMessageAdapter(Context mContext, List<SystemMsg> data) {
        super(R.layout.item_list_ordermessage, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SystemMsg item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The date string is shown exactly as received, with no reformatting.
        helper.setText(R.id.tv_date, item.getCreateDate());
        helper.setText(R.id.tv_content, item.getMsgContent());

        helper.addOnClickListener(R.id.ll_root);

    }

}

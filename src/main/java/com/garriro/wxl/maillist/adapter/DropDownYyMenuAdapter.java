/*
 * Lists Hospital entries by name in the same dropdown row layout as the city list. A tap on the
 * row root is reported as an item-child click, so the owner can find the chosen hospital by
 * position.
 */
package com.garriro.wxl.maillist.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.bean.Hospital;

import java.util.List;

public class DropDownYyMenuAdapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {

    public DropDownYyMenuAdapter(Context mContext, List<Hospital> dataList) {
        super(R.layout.item_list_dropdowm, dataList);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, Hospital item) {
        TextView tv_title = helper.getView(R.id.tv_title);

        tv_title.setText(item.getName());

        helper.addOnClickListener(R.id.ll_root);
    }

}

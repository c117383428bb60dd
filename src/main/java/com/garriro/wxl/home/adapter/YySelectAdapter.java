/*
 * Binds Hospital items to selection rows showing name and address, and registers each row's root
 * for the base adapter's child-click callback so the host can handle a pick.
 */
package com.garriro.wxl.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.bean.Hospital;

import java.util.List;

public class YySelectAdapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {

    public YySelectAdapter(Context mContext, List<Hospital> data) {
        super(R.layout.item_list_yyselect, data);
        // Stores the context in the base adapter's mContext field.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Hospital item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.addOnClickListener(R.id.ll_root);
    }
}

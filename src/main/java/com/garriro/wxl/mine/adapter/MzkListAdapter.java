/*
 * Binds each card record to an item_list_mzk row. Its image is loaded through GlideEngine and its
 * content is shown as the name. Delete taps are reported through the item-child click listener,
 * and the row registers no other click.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.bean.MzkBean;
import com.garriro.wxl.util.GlideEngine;

import java.util.List;

public class MzkListAdapter extends BaseQuickAdapter<MzkBean, BaseViewHolder> {

    public MzkListAdapter(Context mContext, List<MzkBean> data) {
        super(R.layout.item_list_mzk, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MzkBean item) {
        ImageView img = helper.getView(R.id.img);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getImg(), img);
        helper.setText(R.id.tv_name, item.getContent());

        helper.addOnClickListener(R.id.tv_delete);

    }

}

/*
 * Shows a list of image address strings, loading each one into a rounded image view through
 * GlideEngine. No click handling is registered for the rows.
 */
package com.garriro.wxl.maillist.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.util.GlideEngine;

import java.util.List;

public class MyXlqImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyXlqImageAdapter(Context mContext, List<String> dataList) {
        super(R.layout.item_xlq_myimage, dataList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_img = helper.getView(R.id.iv_img);

        GlideEngine.createGlideEngine().loadRoundImage(mContext, item, iv_img);

    }

}

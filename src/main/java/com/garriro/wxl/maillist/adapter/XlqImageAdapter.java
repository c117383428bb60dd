/*
 * Lays out a list of image addresses as square cells whose side is the screen width, less a left
 * padding given in dp, divided by the row count, and loads each image rounded into its cell.
 */
package com.garriro.wxl.maillist.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.util.GlideEngine;

import java.util.List;

public class XlqImageAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    int width = 0;
    public XlqImageAdapter(Context mContext, List<String> data, int row, int paddingLeft) {
        super(R.layout.item_xlq_image, data);
        this.mContext = mContext;

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Example: 1080px wide at density 3 with paddingLeft 30 gives 90px, so (1080-90)/3 = 330px
        // per cell; a row of 0 throws ArithmeticException.
        width = (dm.widthPixels - (int) (paddingLeft * dm.density + 0.5f)) / row;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout flItem = helper.getView(R.id.ll_item);
        // The cast requires ll_item's parent to be a LinearLayout, or binding throws
        // ClassCastException.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) flItem.getLayoutParams();
        mParams.width = width;
        mParams.height = width;
        flItem.setLayoutParams(mParams);
        GlideEngine.createGlideEngine().loadRoundImage(mContext,item, helper.getView(R.id.iv_img));
        helper.addOnClickListener(R.id.ll_root);
    }
}

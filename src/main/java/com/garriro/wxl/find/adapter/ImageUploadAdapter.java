/*
 * Adapter for a grid of square image tiles sized from the screen width. Each tile shows a
 * placeholder resource, a loaded local photo with a delete button, or nothing. Taps on the image
 * and on the delete button go to the adapter's child-click listener, and tiles past the image
 * limit are hidden.
 */
package com.garriro.wxl.find.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.util.GlideEngine;

import java.util.List;

public class ImageUploadAdapter extends BaseQuickAdapter<ImageUploadBean, BaseViewHolder> {
    int width = 0;
    int imageSize = 9;
    public ImageUploadAdapter(Context mContext, List<ImageUploadBean> data,int spanCount, int padding,int imageSize) {
        super(R.layout.item_image_upload, data);
        this.mContext = mContext;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The tile side is the screen width minus the padding converted from dp, shared across the
        // columns; for example, 1080 px wide, padding 20, density 3 and spanCount 3 give (1080 -
        // 60) / 3 = 340 px.
        width = (dm.widthPixels - (int) (padding * dm.density + 0.5f)) / spanCount;
        this.imageSize = imageSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUploadBean item) {
        RelativeLayout ll_item = helper.getView(R.id.ll_item);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_item.getLayoutParams();
        // The params are cast to LinearLayout.LayoutParams, so the item's root must sit inside a
        // LinearLayout, and the tile is made square at the computed side.
        params.height = params.width = width;
        ll_item.setLayoutParams(params);
        helper.addOnClickListener(R.id.image)
                .addOnClickListener(R.id.iv_delete);
        // A non-zero resource id marks a placeholder tile, which shows no delete button. A
        // recycled row may have shown a photo, so its image (or pending load) is cleared.
        if (item.getResourceId() != 0) {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.image));
            helper.getView(R.id.image).setBackgroundResource(item.getResourceId());
        } else{
            if (!"".equals(item.getLocalUrl())) {
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                GlideEngine.createGlideEngine().loadImage(item.getLocalUrl(),helper.getView(R.id.image));
            } else {
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.image));
            }
        }
        // Positions from imageSize onward are hidden; with imageSize 9, positions 0 to 8 show and
        // a tenth tile at position 9 does not.
        if (helper.getAdapterPosition() > imageSize - 1) {
            ll_item.setVisibility(View.GONE);
        } else {
            ll_item.setVisibility(View.VISIBLE);
        }

    }
}

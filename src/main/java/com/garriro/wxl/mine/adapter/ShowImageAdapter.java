/*
 * Shows a list of image URLs as square cells sized from the screen width, with a configurable
 * corner radius. The cell size is computed once in the constructor and applied to each cell's
 * layout params during binding. An optional OnLookListener is attached to every image when one is
 * present.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.view.RoundImageView;

import java.util.List;

/**
 * 图片列表
 */
public class ShowImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Side length in pixels of every square cell.
     */
    int width = 0;
    int radius = 0;
    OnLookListener onLookListener;

    public ShowImageAdapter(Context mContext, List<String> data, int columnNum, int space, int radius) {
        super(R.layout.item_show_image, data);
        this.mContext = mContext;
        this.radius = radius;

        // With density 3, space 10 and a 1080-pixel-wide screen, space_pxs = (int) 30.5 = 30, so
        // width = (1080 - 30) / 3 = 350 pixels.
        DisplayMetrics outMetrics = this.mContext.getResources().getDisplayMetrics();

        /*
         * 一.确定图片宽高
         */
        // 1.确定屏幕密度
        float density = outMetrics.density;
        // 2.计算图片的间隔的总和
        int space_pxs = (int) (space * density + 0.5f);
        // 3.通过间隔总和，确定图片的实际宽高
        width = (outMetrics.widthPixels - space_pxs) / columnNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {

        RelativeLayout ll_item = helper.getView(R.id.ll_item);
        // The cast requires ll_item's parent to be a LinearLayout. Height and width get the same
        // value so that cells stay square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_item.getLayoutParams();
        params.height = params.width = width;
        ll_item.setLayoutParams(params);


        RoundImageView image = helper.getView(R.id.image);
        image.setCornerRadius(radius);
        GlideEngine.createGlideEngine().loadImage(mContext, item, image);

        // The listener is checked at bind time, so it must be set before rows bind. The callback
        // does not say which image was tapped.
        if (onLookListener != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLookListener.look();
                }
            });
        }

    }

    public void setOnLookListener(OnLookListener onLookListener) {
        this.onLookListener = onLookListener;
    }

    public interface OnLookListener {
        void look();
    }

}

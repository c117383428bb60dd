/*
 * Shows gifts as rows with an image, a name and a price, and ticks at most one of them. The owner
 * calls setItemChecked with a position. Every row is then rebound, and convert ticks only the row
 * whose adapter position matches.
 */
package com.garriro.wxl.maillist.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.bean.GiftBean;
import com.garriro.wxl.util.GlideEngine;

import java.util.List;

public class GiftlistAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first gift is ticked before any selection is made.
     */
    private int mLastCheckedPosition = 0;

    public GiftlistAdapter(Context mContext, List<GiftBean> dataList) {
        super(R.layout.item_list_gift, dataList);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);

        GlideEngine.createGlideEngine().loadRoundImage(mContext, item.getImg(), iv_bg);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_money, "¥ " + item.getMoney());

        helper.addOnClickListener(R.id.ll_root);

        CheckBox cb_agree = helper.getView(R.id.cb_agree);

        // Both branches set the state because a recycled row would otherwise keep its old tick.
        if (mLastCheckedPosition == helper.getAdapterPosition()) {
            cb_agree.setChecked(true);
        } else {
            cb_agree.setChecked(false);
        }

    }


    public void setItemChecked(int position) {
        mLastCheckedPosition = position;
        // A full rebind is needed so the row that was ticked before loses its tick. Selecting 2
        // after 0 unticks row 0 and ticks row 2.
        notifyDataSetChanged();
    }
}

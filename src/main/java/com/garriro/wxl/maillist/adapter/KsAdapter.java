/*
 * Lists KsBean entries by name and highlights one selected row. setItemChecked stores a position
 * and rebinds every row. convert styles each row by comparing its adapter position with the stored
 * one.
 */
package com.garriro.wxl.maillist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.home.bean.KsBean;

import java.util.List;

public class KsAdapter extends BaseQuickAdapter<KsBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first entry is highlighted before any tap.
     */
    private int mLastCheckedPosition = 0;

    public KsAdapter(Context mContext, List<KsBean> dataList) {
        super(R.layout.item_list_ks, dataList);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, KsBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        View v_line = helper.getView(R.id.line);

        // The selected row gets a white background, a visible line and accent text; the others get
        // grey, a hidden line and dark text. INVISIBLE keeps the line's space in both states.
        if (helper.getAdapterPosition() == mLastCheckedPosition) {
            ll_bg.setBackgroundColor(0xFFFFFFFF);
            v_line.setVisibility(View.VISIBLE);
            tv_title.setTextColor(0xFF3DA4BB);
        } else {
            ll_bg.setBackgroundColor(0xFFF5F5F5);
            v_line.setVisibility(View.INVISIBLE);
            tv_title.setTextColor(0xFF333333);
        }

        tv_title.setText(item.getName());
        helper.addOnClickListener(R.id.ll_root);
    }

    /**
     * The full rebind clears the previous highlight, so only the new position is styled as
     * selected.
     */
    public void setItemChecked(int position) {
        mLastCheckedPosition = position;
        notifyDataSetChanged();
    }
}

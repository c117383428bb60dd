/*
 * Shows each Category as a tab label and marks one of them as selected. The row whose adapter
 * position equals selectedPosition shows its flag view and teal text; every other row hides the
 * flag and uses grey text. selected() moves the mark, and taps on a row's root go out through the
 * base adapter's child-click listener.
 */
package com.garriro.wxl.find.yxk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.find.yxk.bean.Category;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is marked before any selection is made.
     */
    private int selectedPosition = 0;

    public TabAdapter(Context mContext, List<Category> list) {
        super(R.layout.item_option, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        View v_flag = helper.getView(R.id.v_flag);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTypeName());
        if (helper.getAdapterPosition() == selectedPosition) {
            v_flag.setVisibility(View.VISIBLE);
            tv_name.setTextColor(0xff3da4bb);
        } else {
            // INVISIBLE rather than GONE keeps the flag's space, so labels do not shift when the
            // mark moves.
            v_flag.setVisibility(View.INVISIBLE);
            tv_name.setTextColor(0xff666666);
        }
        helper.addOnClickListener(R.id.ll_root);
    }

    public void selected(int postion) {
        selectedPosition = postion;
        // Redraws every row so both the old and the new selected rows update.
        notifyDataSetChanged();
    }
}

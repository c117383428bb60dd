/*
 * Shows each review reminder as a formatted date with an on/off switch and a delete area. Delete
 * taps and switch changes go to the registered OnButtonClickListener by adapter position, which
 * the caller uses to find the reminder in its own list. Row-root taps go to the item-child click
 * listener.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.bean.FcBean;
import com.garriro.wxl.util.DateTimeHelper;

import java.util.List;

/**
 * 复查提醒
 */
public class FctxListAdapter extends BaseQuickAdapter<FcBean, BaseViewHolder> {

    private OnButtonClickListener onButtonClickListener;

    public FctxListAdapter(Context mContext, List<FcBean> data) {
        super(R.layout.item_list_fctx, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FcBean item) {

        helper.setText(R.id.tv_title, DateTimeHelper.getStrTime(item.getReturnVisitDate(),"yyyy-MM-dd"));

        Switch sw = helper.getView(R.id.tv_sw);
        // The switch is on only for status "1"; every other value, null included, shows it off.
        // The listener of the row's previous reminder is taken off first, so binding reports no
        // switch change.
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(("1").equals(item.getStatus()));

        helper.addOnClickListener(R.id.ll_root);

        LinearLayout ll_delete = helper.getView(R.id.ll_delete);
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read at click time, so the position matches the row's
                // current place even after items shift. With no listener registered the event is
                // dropped.
                if (onButtonClickListener != null)
                    onButtonClickListener.onDeleteClick(helper.getAdapterPosition());
            }
        });

        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onButtonClickListener != null)
                    onButtonClickListener.onSwitch(helper.getAdapterPosition(),isChecked);
            }
        });

    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onDeleteClick(int position);
        void onSwitch(int position,boolean isChecked);
    }

}

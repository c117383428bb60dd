/*
 * Lists KsBean entries by name. A tap on a row is reported as the entry's name and id through this
 * class's own OnItemClickListener, which the owner sets.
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

public class KsAdapter1 extends BaseQuickAdapter<KsBean, BaseViewHolder> {

    public KsAdapter1(Context mContext, List<KsBean> dataList) {
        super(R.layout.item_list_ks1, dataList);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, final KsBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);

        tv_title.setText(item.getName());
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        // The listener is replaced on each bind, so a recycled row reports the entry it currently
        // shows.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so the listener may be set after binding. With
                // none set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item.getName(), item.getId());
                }
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Takes this class's own interface, so it overloads the base adapter's item-click setter
     * rather than overriding it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String name, String id);
    }
}

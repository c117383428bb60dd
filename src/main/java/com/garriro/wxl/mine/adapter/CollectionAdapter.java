/*
 * Binds each collected article to a row of item_list_collection, showing its content and collect
 * date. Taps on the row root are passed to the list's item-child click listener.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.util.DateTimeHelper;

import java.util.List;

/**
 * 收藏
 */
public class CollectionAdapter extends BaseQuickAdapter<YxkArticleBean, BaseViewHolder> {

    public CollectionAdapter(Context mContext, List<YxkArticleBean> data) {
        super(R.layout.item_list_collection, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final YxkArticleBean item) {

        helper.setText(R.id.tv_content, item.getContent());
        // DateTimeHelper renders the collect date with the date-only pattern, so the time of day
        // does not appear.
        helper.setText(R.id.tv_date, DateTimeHelper.getStrTime(item.getCollectDate(),"yyyy-MM-dd"));

        helper.addOnClickListener(R.id.ll_root);
    }

}

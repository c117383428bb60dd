/*
 * Binds one YxkArticleBean per row of the article list: title, formatted release time, rounded
 * cover image, and watch and collect counts. The third counter depends on the type given at
 * construction. With "1" it shows the like icon and like count; with any other value it shows the
 * share icon and forward count. Taps on the row root are reported through the base adapter's
 * child-click listener.
 */
package com.garriro.wxl.find.yxk.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.util.DateTimeHelper;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.RoundImageView;

import java.util.List;

public class YxkListAdapter extends BaseQuickAdapter<YxkArticleBean, BaseViewHolder> {

    String type = "1";//1：资讯，2：医学库
    public YxkListAdapter(Context mContext, List<YxkArticleBean> list, String type) {
        super(R.layout.item_list_yxkarticle, list);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, YxkArticleBean item) {

        FontResizeView tv_title = holder.getView(R.id.tv_title);
        tv_title.setFontText(item.getTitle());

        FontResizeView tv_time = holder.getView(R.id.tv_time);
        // The release date is turned into display text by DateTimeHelper before it is shown.
        tv_time.setFontText(DateTimeHelper.getStrTime(item.getReleaseDate()));

        RoundImageView iv_head = holder.getView(R.id.iv_head);
        // The cover image is loaded into the rounded view through the shared Glide engine.
        GlideEngine.createGlideEngine().loadRoundImage(mContext, item.getImg(), iv_head);

        holder.setText(R.id.tv_watchCount, item.getWatchCount());
        holder.setText(R.id.tv_collectCount, item.getCollectCount());
        ImageView iv_give = holder.getView(R.id.iv_give);
        // Compared as a string, so a null or unexpected type falls to the share branch.
        if("1".equals(type)) {
            iv_give.setBackgroundResource(R.mipmap.icon_yxk_z);
            holder.setText(R.id.tv_giveCount, item.getGiveCount());
        }else {
            iv_give.setBackgroundResource(R.mipmap.icon_yxk_btn_share);
            holder.setText(R.id.tv_giveCount, item.getForwardCount());
        }
        holder.addOnClickListener(R.id.ll_root);
    }
}

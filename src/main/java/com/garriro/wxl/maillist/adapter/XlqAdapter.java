/*
 * Binds each XlqBean to a list row: text, then either one rounded image or a two-column nested
 * grid depending on how many comma-separated image addresses the item holds, then a date label
 * sized by whether it reads as today. Each image branch sets both image areas' visibility because
 * rows are recycled and would otherwise keep another item's layout.
 */
package com.garriro.wxl.maillist.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.bean.XlqBean;
import com.garriro.wxl.util.DateTimeHelper;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.UIUtils;

import java.util.Arrays;
import java.util.List;

public class XlqAdapter extends BaseQuickAdapter<XlqBean,BaseViewHolder>{
    public XlqAdapter(Context mContext, List<XlqBean> data) {
        super(R.layout.item_list_xlq, data);
        // mContext is the field inherited from BaseQuickAdapter; convert hands it to the image
        // loader and the nested adapter.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, XlqBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivImg = helper.getView(R.id.iv_img);
        RecyclerView mRecycler = helper.getView(R.id.rv_data);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvDate = helper.getView(R.id.tv_date);

        tvContent.setText(item.getContent());
        // split never returns null; a string of only commas yields zero elements, so neither
        // branch below runs and the recycled row keeps its previous image layout.
        String[] imgs = item.getImg().split(",");

        if(imgs != null && imgs.length == 1){//只有一张图片
            GlideEngine.createGlideEngine().loadRoundImage(mContext,imgs[0], helper.getView(R.id.iv_img));
            ivImg.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }else if(imgs != null && imgs.length > 1){//两张及以上
            List<String> imgList = Arrays.asList(imgs);
            MyXlqImageAdapter mAdapter = new MyXlqImageAdapter(mContext,imgList);
            mRecycler.setAdapter(mAdapter);
            mRecycler.setLayoutManager(new GridLayoutManager(mContext,2));
            mRecycler.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
            tvCount.setText("共"+imgs.length+"张");
            tvCount.setVisibility(View.VISIBLE);
        }
        // releaseDate must parse as a long or binding throws NumberFormatException; sizes go
        // through dip2px because the unit passed is COMPLEX_UNIT_PX.
        if("今天".equals(DateTimeHelper.getNewChatTime(Long.parseLong(item.getReleaseDate())))){
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(10f));
        }else{
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(6f));
        }
        tvDate.setText(DateTimeHelper.getNewChatTime(Long.parseLong(item.getReleaseDate())));
        // Taps on ll_root reach the adapter's item-child click listener, not the plain item-click
        // listener.
        helper.addOnClickListener(R.id.ll_root);
    }
}

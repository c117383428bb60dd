/*
 * Binds consultation cards: a patient header, date, amount and body part, a description that
 * collapses to a fixed length behind a toggle, and a nested three-column image grid whose taps
 * open a full-screen image list. Each row's expansion is kept in expandedIds by consultation id
 * and reapplied on every bind, so a recycled row never carries another row's state. The row root
 * is registered for child clicks, so row taps reach the owner's item-child-click listener.
 */
package com.garriro.wxl.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.find.activity.LookBigImageListActivity;
import com.garriro.wxl.find.bean.ConsultationSquare;
import com.garriro.wxl.maillist.adapter.XlqImageAdapter;
import com.garriro.wxl.util.DateTimeHelper;
import com.garriro.wxl.util.GlideEngine;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyHuiZhenAdapter extends BaseQuickAdapter<ConsultationSquare, BaseViewHolder> {
    /**
     * Ids of the consultations whose whole description is shown; each row binds its own state
     * from it, and the others show their first 100 characters.
     */
    private Set<String> expandedIds = new HashSet<>();

    public MyHuiZhenAdapter(Context mContext, List<ConsultationSquare> data) {
        super(R.layout.item_myhuizhen,data);

        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultationSquare item) {
        final ConsultationSquare data = item;
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext,data.getLogo(),helper.getView(R.id.img_head));
        String sex = "";
        // Only the value "1" gives the male label; any other value, null included, gives the
        // female one.
        if ("1".equals(data.getSex())){
            sex = "男";
        }else{
            sex="女";
        }
        // When age is null or empty, the title is just the name and sex, with no age part.
        if(!TextUtils.isEmpty(data.getAge())){
            helper.setText(R.id.tv_title,data.getRealName()+" "+sex+" "+data.getAge()+"岁");
        }else{
            helper.setText(R.id.tv_title,data.getRealName()+" "+sex);
        }
        helper.setText(R.id.tv_date, DateTimeHelper.timestampFormat(data.getCreateDate()));
        helper.setText(R.id.tv_amount,"¥"+ data.getAmount());
        helper.setText(R.id.tv_visitPosition,"就诊部位："+data.getVisitPosition());
        TextView tv_content = helper.getView(R.id.tv_content);
        boolean isExpand = expandedIds.contains(data.getId());
        // The filter is set before the text, so a collapsed row's text is cut to 100 characters.
        tv_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isExpand ? Integer.MAX_VALUE : 100)});
        // The length filter counts the whole string, label included, so a collapsed row shows the
        // 5-character label plus 95 characters of content.
        tv_content.setText("病情描述："+data.getContent());
        TextView tv_open = helper.getView(R.id.tv_open);
        tv_open.setText(isExpand ? "收起" : "展开");
        tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpand ? R.mipmap.icon_jiantou3 : R.mipmap.icon_jiantou2, 0);
        if (data.getContent().length() > 100) {
            tv_open.setVisibility(View.VISIBLE);
        } else {
            tv_open.setVisibility(View.GONE);
        }
        // Each bind sets a new listener that captures this row's data and views; it updates the
        // visible row at once, then triggers the rebind.
        tv_open.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (!expandedIds.contains(data.getId())) {
                    expandedIds.add(data.getId());
                    tv_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_jiantou3);
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's own size, matching the intrinsic-bounds call made at bind time.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_open.setCompoundDrawables(null, null, drawable, null);
                    tv_open.setText("收起");
                } else {
                    expandedIds.remove(data.getId());
                    tv_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_jiantou2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_open.setCompoundDrawables(null, null, drawable, null);
                    tv_open.setText("展开");
                }
                // Full rebind; each row takes its own state from expandedIds.
                notifyDataSetChanged();
            }
        });
        RecyclerView rv_data = helper.getView(R.id.rv_data);
        // An empty image string still splits into one empty element, so the isEmpty check, not the
        // length test, is what hides the grid when there are no images.
        String[] imgArr = data.getImg().split(",");
        if (imgArr != null && imgArr.length > 0 && !TextUtils.isEmpty(data.getImg())) {
            List imgs = Arrays.asList(imgArr);
            // Each bind builds a fresh nested adapter from this row's URL list, so a recycled row
            // never shows the previous row's images.
            XlqImageAdapter imageAdapter = new XlqImageAdapter(mContext,imgs,3,20);
            rv_data.setAdapter(imageAdapter);
            rv_data.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_data.setVisibility(View.VISIBLE);
            imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the full comma-separated string, not the single URL, along with the
                    // tapped position as the index.
                    imgPreview(position,data.getImg());
                }
            });
        } else {
            rv_data.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ll_root);
    }

    /**
     * Opens the big-image list screen with the extras "index" and "imgUrls"; when the URL string
     * is null or empty, nothing is started.
     */
    private void imgPreview(int index, String imgUrls) {
        if (StringUtils.isEmpty(imgUrls)) {
            return;
        }
        Intent intent = new Intent(mContext, LookBigImageListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("imgUrls", imgUrls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}

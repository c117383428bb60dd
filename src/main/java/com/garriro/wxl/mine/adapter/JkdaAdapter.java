/*
 * Renders each health-archive entry with its date, main diagnosis and an optional grid of images,
 * and exposes edit and delete taps as item-child clicks. The image field is a comma-separated URL
 * string. It is split for the nested ShowImageAdapter grid and passed whole to the full-screen
 * viewer.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.find.activity.LookBigImageListActivity;
import com.garriro.wxl.mine.bean.JkdaBaen;
import com.garriro.wxl.util.DateTimeHelper;

import java.util.Arrays;
import java.util.List;

public class JkdaAdapter extends BaseQuickAdapter<JkdaBaen, BaseViewHolder> {

    public JkdaAdapter(Context mContext, List<JkdaBaen> data) {
        super(R.layout.item_list_jkda, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JkdaBaen item) {

        helper.setText(R.id.tv_date, "时间：" + DateTimeHelper.getStrTime(item.getArchiveDate(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_content, "主诊断：" + item.getContent());

        if (!StringUtils.isEmpty(item.getImg())) {
            // For "a.jpg,b.jpg" this yields two URLs, shown in a three-column grid with 10 dp
            // spacing and square corners (radius 0).
            List<String> photoUrls = Arrays.asList(item.getImg().split(","));
            RecyclerView rl_grid_img = helper.getView(R.id.rl_grid_img);
            ShowImageAdapter adapter = new ShowImageAdapter(mContext, photoUrls, 3, 10, 0);
            rl_grid_img.setAdapter(adapter);
            rl_grid_img.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Suppressing layout freezes the nested grid against scrolling and further layout
            // requests.
            rl_grid_img.suppressLayout(true);

            adapter.setOnLookListener(new ShowImageAdapter.OnLookListener() {
                @Override
                public void look() {
                    // The look callback carries no position, so the viewer always opens at index 0
                    // with the full URL list.
                    imgPreview(0, item.getImg());
                }
            });
        } else {
            // A recycled row drops the previous entry's photos.
            ((RecyclerView) helper.getView(R.id.rl_grid_img)).setAdapter(null);
        }

        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);

    }


    /**
     * Passes the start index and the comma-separated URL string as extras. A null or empty string
     * opens nothing.
     */
    private void imgPreview(int index, String url) {
        if (StringUtils.isEmpty(url)) return;
        Intent intent = new Intent(mContext, LookBigImageListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("imgUrls", url);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

}

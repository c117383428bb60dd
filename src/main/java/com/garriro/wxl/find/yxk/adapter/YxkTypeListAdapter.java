/*
 * Draws category chips for the drawer's two grids. One adapter class serves both grids, and the
 * type given at construction picks the look. With "1", the chip has the first background, a close
 * icon and teal text. With any other value, it has the second background, an add icon and grey
 * text. Taps on the chip root go out as child clicks.
 */
package com.garriro.wxl.find.yxk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.find.yxk.bean.Category;
import com.garriro.wxl.view.FontResizeView;

import java.util.List;

public class YxkTypeListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    String type = "1";//1：已选，2：其它

    public YxkTypeListAdapter(Context mContext, List<Category> list, String type) {
        super(R.layout.item_list_yxktype, list);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {

        LinearLayout ll_root = holder.getView(R.id.ll_root);
        FontResizeView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_img = holder.getView(R.id.iv_img);

        tv_title.setText(item.getTypeName());

        // The whole list shares one style, because type is fixed per adapter instance and never
        // per item.
        if("1".equals(type)) {
            ll_root.setBackgroundResource(R.drawable.circle_maillist_bg);
            iv_img.setBackgroundResource(R.mipmap.icon_yxk_close);
            tv_title.setTextColor(0xFF1689A6);
        }else {
            ll_root.setBackgroundResource(R.drawable.circle_maillist_bg2);
            iv_img.setBackgroundResource(R.mipmap.icon_yxk_add);
            tv_title.setTextColor(0xFF999999);
        }
        holder.addOnClickListener(R.id.ll_root);
    }
}

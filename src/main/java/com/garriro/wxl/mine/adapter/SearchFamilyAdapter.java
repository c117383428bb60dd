/*
 * Binds patient search results to the same item_list_family layout used for the family list, with
 * the same avatar and name line. It differs in three ways: the region is shown without a label,
 * the relation view is hidden and no delete action is wired. Only row-root taps reach the
 * item-child click listener.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.view.roundImageView.RoundImageView;

import java.util.List;

/**
 * 就诊人
 */
public class SearchFamilyAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {


    public SearchFamilyAdapter(Context mContext, List<UserBean> data) {
        super(R.layout.item_list_family, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean item) {
        RoundImageView imageView = helper.getView(R.id.iv_head);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), imageView);
        TextView tv_name = helper.getView(R.id.tv_name);

        // Sex "1" shows 男 and anything else shows 女. The age part is added only when the age is
        // non-empty.
        String sex = "女";
        if ("1".equals(item.getSex())) {
            sex = "男";
        }
        if (!TextUtils.isEmpty(item.getAge())) {
            tv_name.setText(item.getRealName() + " " + sex + " " + item.getAge() + "岁");
        } else {
            tv_name.setText(item.getRealName() + " " + sex);
        }

        helper.setText(R.id.tv_title, "健康号：" + item.getJkNo());
        helper.setText(R.id.tv_dq, item.getProvinceName() + item.getCityName());

        TextView tv_gx = helper.getView(R.id.tv_gx);
        // The relation view is hidden explicitly because the shared layout contains it.
        tv_gx.setVisibility(View.GONE);

        helper.addOnClickListener(R.id.ll_root);

    }


}

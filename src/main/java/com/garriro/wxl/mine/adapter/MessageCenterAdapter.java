/*
 * Binds each approval request in the message centre: patient avatar, name, bed number, apply time
 * and a title line. Each row also has buttons whose visibility depends on the approval state.
 * Agree, reject and row-root taps all go to the item-child click listener, so the caller tells
 * them apart by view id.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.bean.ApproveBean;
import com.garriro.wxl.util.GlideEngine;

import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterAdapter extends BaseQuickAdapter<ApproveBean, BaseViewHolder> {

    public MessageCenterAdapter(Context mContext, List<ApproveBean> data) {
        super(R.layout.item_list_messagecenter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApproveBean item) {

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getPatientLogo(), helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_name, item.getPatientName());
        helper.setText(R.id.tv_bedNo, item.getBedNo());
        helper.setText(R.id.tv_date, item.getApplyTime());
        helper.setText(R.id.tv_titleName, "您的患者" + item.getPatientName());

        TextView tv_tyry = helper.getView(R.id.tv_tyry);
        TextView tv_jjry = helper.getView(R.id.tv_jjry);
        TextView tv_yty = helper.getView(R.id.tv_yty);
        // "0" means pending and shows the agree and reject buttons. "1" and "2" hide both and show
        // tv_yty as an agreed or rejected label, each in its own opaque ARGB colour. Any other
        // value changes no visibility, so a recycled row keeps the state of its previous binding.
        if ("0".equals(item.getIsApproval())) {
            tv_tyry.setVisibility(View.VISIBLE);
            tv_jjry.setVisibility(View.VISIBLE);
            tv_yty.setVisibility(View.GONE);
        } else if ("1".equals(item.getIsApproval())) {
            tv_tyry.setVisibility(View.GONE);
            tv_jjry.setVisibility(View.GONE);
            tv_yty.setVisibility(View.VISIBLE);
            tv_yty.setText("已同意");
            tv_yty.setTextColor(0xff1689a6);
        } else if ("2".equals(item.getIsApproval())) {
            tv_tyry.setVisibility(View.GONE);
            tv_jjry.setVisibility(View.GONE);
            tv_yty.setVisibility(View.VISIBLE);
            tv_yty.setText("已拒绝");
            tv_yty.setTextColor(0xffe60000);
        }


        helper.addOnClickListener(R.id.tv_tyry);
        helper.addOnClickListener(R.id.tv_jjry);
        helper.addOnClickListener(R.id.ll_root);
    }

}

/*
 * Builds each order row: order number, a header showing either the gift or the doctor, a status
 * text, creation time, paid amount and a set of action buttons. Gift orders (order type "3") get
 * no status text. Other orders map their status code to a label and reveal only the buttons that
 * state allows. All action and row taps are registered as item-child clicks, so the caller tells
 * them apart by view id.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.util.DateTimeHelper;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.view.roundImageView.RoundImageView;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseQuickAdapter<CharOrderBean, BaseViewHolder> {

    public OrderListAdapter(Context mContext, List<CharOrderBean> data) {
        super(R.layout.item_list_order, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CharOrderBean item) {
        helper.setText(R.id.tv_orderNo, "订单号：" + item.getOrderNo());

        TextView tv_qxyy = helper.getView(R.id.tv_qxyy);
        TextView tv_pj = helper.getView(R.id.tv_pj);
        TextView tv_slw = helper.getView(R.id.tv_slw);
        TextView tv_tk = helper.getView(R.id.tv_tk);
        TextView tv_qfk = helper.getView(R.id.tv_qfk);
        ImageView iv_left = helper.getView(R.id.iv_left);
        // Every action view is hidden first because rows are recycled. Without this, a button
        // shown for an earlier order would stay visible.
        tv_qxyy.setVisibility(View.GONE);
        tv_pj.setVisibility(View.GONE);
        tv_slw.setVisibility(View.GONE);
        tv_tk.setVisibility(View.GONE);
        tv_qfk.setVisibility(View.GONE);

        // Stays empty for gift orders and for status codes not matched below, such as "6" or "7",
        // which leaves tv_status blank.
        String status = "";

        if ("3".equals(item.getOrderType())) {// 礼物赠送
            RoundImageView imageView = helper.getView(R.id.iv_head);
            GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getGiftImg(), imageView);
            helper.setText(R.id.tv_realName, item.getGiftName());
            // Both branches read getUserDoctorDto(), so every order, gift orders included, is
            // expected to carry one. In gift orders it names the recipient.
            helper.setText(R.id.tv_hospitalName, "送给 " + item.getUserDoctorDto().getRealName());
        } else {
            RoundImageView imageView = helper.getView(R.id.iv_head);
            GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getUserDoctorDto().getLogo(), imageView);
            helper.setText(R.id.tv_realName, item.getUserDoctorDto().getRealName() + " " + item.getUserDoctorDto().getDutyName());
            helper.setText(R.id.tv_hospitalName, item.getUserDoctorDto().getHospitalName() + " " + item.getUserDoctorDto().getDepartmentName());

            if ("0".equals(item.getStatus())) {
                status = "已取消";
            } else if ("1".equals(item.getStatus())) {
                status = "待付款";
                tv_qfk.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getStatus())) {
                status = "已付款(待使用)";
                tv_qxyy.setVisibility(View.VISIBLE);
            } else if ("3".equals(item.getStatus())) {
                status = "进行中";
            } else if ("4".equals(item.getStatus())) {
                status = "已完成(待评价)";
                // Review and gift buttons appear only for order type "1". A status-4 order of any
                // other type shows the label with no buttons.
                if ("1".equals(item.getOrderType())) {
                    tv_pj.setVisibility(View.VISIBLE);
                    tv_slw.setVisibility(View.VISIBLE);
                }
            } else if ("5".equals(item.getStatus())) {
                status = "已完成(已评价)";
                if ("1".equals(item.getOrderType())) {
                    tv_slw.setVisibility(View.VISIBLE);
                }
            } else if ("8".equals(item.getStatus())) {
                // Refund states reuse tv_tk as a text label: "8" shows 退款中 and "9" shows 退款成功.
                status = "退款中";
                tv_tk.setVisibility(View.VISIBLE);
                tv_tk.setText("退款中");
            } else if ("9".equals(item.getStatus())) {
                status = "已退款";

                tv_tk.setVisibility(View.VISIBLE);
                tv_tk.setText("退款成功");

            }
        }


        helper.setText(R.id.tv_status, status);

        // Unlike the other dates in these lists, this time keeps hours, minutes and seconds.
        helper.setText(R.id.tv_date, DateTimeHelper.getStrTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_totalPayPrice, "支付费用：￥" + item.getTotalPayPrice());

        helper.addOnClickListener(R.id.tv_qxyy);
        helper.addOnClickListener(R.id.tv_pj);
        helper.addOnClickListener(R.id.tv_slw);
        helper.addOnClickListener(R.id.tv_qfk);
        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.ll_doctor);

    }

}

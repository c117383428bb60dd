/*
 * Binds each DoctorBean of a nearby-doctors list to the same item_list_doctor row as the general
 * doctor list, and adds a distance label. Name, title, hospital and department, specialties, head
 * image, stars, grade, duty and fee are filled the same way, and a tap on the row root is reported
 * as an item-child click.
 */
package com.garriro.wxl.maillist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.StarBarView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

import java.util.List;

public class FuJinDoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    public FuJinDoctorAdapter(Context mContext, List<DoctorBean> dataList) {
        super(R.layout.item_list_doctor, dataList);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        RoundImageView iv_head = helper.getView(R.id.iv_head);
        FontResizeView tv_name = helper.getView(R.id.tv_name);
        FontResizeView titleName = helper.getView(R.id.titleName);
        FontResizeView tv_hospitalName = helper.getView(R.id.tv_hospitalName);
        FontResizeView tv_beGoodAt = helper.getView(R.id.tv_beGoodAt);

        tv_name.setFontText(item.getRealName());
        titleName.setFontText(item.getTitleName());
        // An empty hospital or department becomes "无" on its side of the separator, for example "A
        // | 无".
        tv_hospitalName.setFontText((TextUtils.isEmpty(item.getHospitalName()) ? "无" : item.getHospitalName()) + " | " + (TextUtils.isEmpty(item.getDepartmentName()) ? "无" : item.getDepartmentName()));
        tv_beGoodAt.setFontText("擅长：" + (!TextUtils.isEmpty(item.getBeGoodAt()) ? item.getBeGoodAt() : "无"));

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), iv_head);

        FontResizeView tv_distance = helper.getView(R.id.tv_distance);
        // An exact "0.00" is shown as "0.01KM", so a very close doctor does not read as zero
        // distance. The check compares text, so "0.0" or "0" falls through to the next branch.
        if ("0.00".equals(item.getDistance())) {
            tv_distance.setText("0.01" + "KM");
            tv_distance.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.getDistance()) && !"null".equals(item.getDistance())) {
            tv_distance.setText(item.getDistance() + "KM");
            tv_distance.setVisibility(View.VISIBLE);
        } else {
            // A null, empty or "null" distance hides the label, and GONE also frees its space.
            // Every branch sets visibility because recycled rows keep the previous row's state.
            tv_distance.setVisibility(View.GONE);
        }

        StarBarView starBar = helper.getView(R.id.starBar);
        starBar.setEnable(false);
        // A doctor without a grade shows no stars.
        starBar.setStarMark(TextUtils.isEmpty(item.getGrade()) ? 0 : Float.parseFloat(item.getGrade()));

        FontResizeView tv_grade = helper.getView(R.id.tv_grade);
        tv_grade.setText(item.getGrade() + "分");


        FontResizeView tv_dutyName = helper.getView(R.id.tv_dutyName);
        tv_dutyName.setFontText(item.getDutyName());

        FontResizeView tv_outpatientAmount = helper.getView(R.id.tv_outpatientAmount);
        tv_outpatientAmount.setFontText("¥" + item.getOutpatientAmount());

        // Lets the owner's OnItemChildClickListener receive taps on the row root.
        helper.addOnClickListener(R.id.ll_root);
    }

}

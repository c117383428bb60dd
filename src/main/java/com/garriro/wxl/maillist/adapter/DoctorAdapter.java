/*
 * Binds each DoctorBean to an item_list_doctor row: name, title, hospital and department,
 * specialties, head image, star rating and grade, duty, and fee. A tap on the row root is reported
 * as an item-child click, which the owning screen listens for.
 */
package com.garriro.wxl.maillist.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.StarBarView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

import java.util.List;

public class DoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    public DoctorAdapter(Context mContext, List<DoctorBean> dataList) {
        super(R.layout.item_list_doctor, dataList);
        // mContext is the context field inherited from BaseQuickAdapter. convert passes it to the
        // image loader.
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
        // A missing hospital or department is replaced by "无" on its side of the separator. For
        // example, hospital "A" with no department shows "A | 无".
        tv_hospitalName.setFontText((TextUtils.isEmpty(item.getHospitalName()) ? "无" : item.getHospitalName()) + " | " + (TextUtils.isEmpty(item.getDepartmentName()) ? "无" : item.getDepartmentName()));
        // Empty specialties also fall back to "无" after the fixed prefix.
        tv_beGoodAt.setFontText("擅长：" + (!TextUtils.isEmpty(item.getBeGoodAt()) ? item.getBeGoodAt() : "无"));

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), iv_head);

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

        // Registers the row root for child clicks, so the owner's OnItemChildClickListener
        // receives the tap together with the row's position.
        helper.addOnClickListener(R.id.ll_root);
    }

}

/*
 * Binds DoctorBean items to doctor cards, filling the name, title, hospital and department,
 * specialty, avatar, star mark, grade, duty name and a price. The type string given at
 * construction chooses which price is shown and stays the same for the adapter's lifetime. Each
 * card's root is registered for the base adapter's child-click callback.
 */
package com.garriro.wxl.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.view.StarBarView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

import java.util.List;

public class HomeDoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {
    /**
     * Compared only against "2"; any other value, including null, shows the outpatient price.
     */
    String type;

    public HomeDoctorAdapter(Context mContext, List<DoctorBean> data, String type) {
        super(R.layout.item_home_list_doctor, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        RoundImageView imageView = helper.getView(R.id.iv_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView titleName = helper.getView(R.id.titleName);
        TextView tvHospitalName = helper.getView(R.id.tv_hospitalName);
        TextView tvBeGoodAt = helper.getView(R.id.tv_beGoodAt);
        tvName.setText(item.getRealName());
        titleName.setText(item.getTitleName());
        // An empty or null hospital or department becomes the placeholder; for example, hospital
        // "A" with no department gives "A | 无".
        tvHospitalName.setText((TextUtils.isEmpty(item.getHospitalName()) ? "无" : item.getHospitalName()) + " | " + ((TextUtils.isEmpty(item.getDepartmentName()) ? "无" : item.getDepartmentName())));
        // Only null triggers the placeholder here; an empty specialty shows the prefix alone.
        tvBeGoodAt.setText("擅长：" + ((item.getBeGoodAt() != null ? item.getBeGoodAt() : "无")));

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), imageView);
        StarBarView starBarView = helper.getView(R.id.starBar);
        starBarView.setEnable(false);
        // A doctor without a grade shows no stars.
        starBarView.setStarMark(TextUtils.isEmpty(item.getGrade()) ? 0 : Float.parseFloat(item.getGrade()));
        ((TextView) helper.getView(R.id.tv_grade)).setText(item.getGrade() + "分");
        ((TextView) helper.getView(R.id.tv_dutyName)).setText(item.getDutyName());
        TextView tvOutpatientAmount = helper.getView(R.id.tv_outpatientAmount);
        // With type "2", DUTY_ALL_WATCH and DUTY_WATCH doctors both show ¥0 and every other duty
        // code shows the hospitalization amount; with type "1" and an outpatient amount of 50, the
        // card shows ¥50.
        if ("2".equals(type)) {
            if ("DUTY_ALL_WATCH".equals(item.getDutyCode())) {
                tvOutpatientAmount.setText("¥0");
            } else if ("DUTY_WATCH".equals(item.getDutyCode())) {
                tvOutpatientAmount.setText("¥0");
            } else {
                tvOutpatientAmount.setText("¥" + item.getHospitalizationAmout());
            }
        } else {
            tvOutpatientAmount.setText("¥" + item.getOutpatientAmount());
        }
        helper.addOnClickListener(R.id.ll_root);
    }
}

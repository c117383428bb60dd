/*
 * Binds each patient record to an item_list_family row: avatar, a name line built from name, sex
 * and optional age, health number, region and relation. Taps on the row root go to the library's
 * item-child click listener. The delete area instead calls a separately registered
 * OnButtonClickListener with the record id. That listener is read when the tap happens, so it may
 * be set before or after rows are bound.
 */
package com.garriro.wxl.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
public class FamilyAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    private OnButtonClickListener onButtonClickListener;

    public FamilyAdapter(Context mContext, List<UserBean> data) {
        super(R.layout.item_list_family, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean item) {
        RoundImageView imageView = helper.getView(R.id.iv_head);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), imageView);
        TextView tv_name = helper.getView(R.id.tv_name);

        // Any sex value other than "1", null included, is shown as 女. With sex "1" and age "30"
        // the line ends " 男 30岁". An empty or null age drops the age part.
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
        helper.setText(R.id.tv_dq, "所在地：" + item.getProvinceName() + item.getCityName());

        TextView tv_gx = helper.getView(R.id.tv_gx);
        tv_gx.setVisibility(View.VISIBLE);
        tv_gx.setText("关系：" + item.getRelation());

        helper.addOnClickListener(R.id.ll_root);

        LinearLayout ll_delete = helper.getView(R.id.ll_delete);
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap does nothing. The id passed is the one
                // captured when this row was last bound.
                if (onButtonClickListener != null)
                    onButtonClickListener.onDeleteClick(item.getId());
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onDeleteClick(String id);
    }

}

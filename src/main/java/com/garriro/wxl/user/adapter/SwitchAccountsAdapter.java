/*
 * Binds each UserBean to an item_list_account row. The title is filled from the phone number, or
 * from the ID card number when no phone is set. The head view shows the logo image.
 */
package com.garriro.wxl.user.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.Utils;

import java.util.List;

public class SwitchAccountsAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public SwitchAccountsAdapter(Context mContext, List<UserBean> data) {
        super(R.layout.item_list_account, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        // A phone number goes through Utils.hidePhoneNum. When it is null or empty, the ID card
        // number goes through Utils.hideId instead.
        if (!TextUtils.isEmpty(item.getPhoneNo()))
            helper.setText(R.id.tv_title, Utils.hidePhoneNum(item.getPhoneNo()));
        else
            helper.setText(R.id.tv_title, Utils.hideId(item.getIdCardNo()));
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), helper.getView(R.id.head));
        // The click is registered on the ll_root child, so taps reach the host's item-child click
        // listener rather than the plain item click listener.
        helper.addOnClickListener(R.id.ll_root);
    }
}

/*
 * Shows the stored user profile at the top of the "mine" screen and sends taps on its rows to
 * related screens. The binding class injects the views, and the profile is re-read from saved
 * preferences as JSON on every resume, so changes saved elsewhere appear on return.
 * onHiddenChanged restores this screen's navigation bar whenever it becomes visible again. Every
 * tap goes through one switch that starts an activity.
 */
package com.garriro.wxl.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseFragment;
import com.garriro.wxl.mine.activity.BaseJkzlActivity;
import com.garriro.wxl.mine.activity.CollectionActivity;
import com.garriro.wxl.mine.activity.FctxListActivity;
import com.garriro.wxl.mine.activity.JkdaActivity;
import com.garriro.wxl.mine.activity.MzkHomeActivity;
import com.garriro.wxl.mine.activity.PersonalActivity;
import com.garriro.wxl.mine.activity.SettingActivity;
import com.garriro.wxl.mine.activity.family.FamilyListActivity;
import com.garriro.wxl.mine.activity.order.OrderListActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

public class MineFragment extends BaseFragment {


    @BindView(R.id.img_head)
    RoundImageView img_head;
    @BindView(R.id.tv_name)
    FontResizeView tv_name;
    @BindView(R.id.tv_jkno)
    FontResizeView tv_jkno;
    @BindView(R.id.tv_city)
    FontResizeView tv_city;
    @BindView(R.id.tv_topview)
    TextView tvTopview;
    /**
     * Rebuilt from preferences on every initDatas call, so it reflects the last saved JSON rather
     * than a value kept across resumes.
     */
    UserBean userBean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMineNavigationBar();
        // This row is wired by hand, not through the @OnClick list, so onClick has no case for it.
        view.findViewById(R.id.ll_fctx).setOnClickListener(v -> FctxListActivity.start(getContext()));
    }

    private void initDatas() {
        // Requires a stored "UserBean" JSON entry: if the parse yields null, the calls below throw
        // a NullPointerException.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, userBean.getLogo(), img_head);
        tv_name.setFontText(userBean.getRealName());
        tv_jkno.setFontText("健康号：" + userBean.getJkNo());
        // Province and city names are joined with no separator, and a null name is printed as the
        // text null by the concatenation.
        tv_city.setFontText("所在地：" + userBean.getProvinceName() + userBean.getCityName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onViewCreated updates the header each time the fragment
        // resumes, including after returning from any activity started below.
        initDatas();
    }


    @Override
    public int getlayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bar is reset only when the fragment becomes visible again; hiding does nothing
        // extra.
        if (!hidden) {
            setMineNavigationBar();
        }
    }

    @OnClick({R.id.img_head, R.id.ll_jkda, R.id.ll_jbjkzl, R.id.ll_jtcy, R.id.ll_sc,
            R.id.ll_order, R.id.ll_mzk, R.id.ll_setting, R.id.ll_item, R.id.tv_name})
    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar, the name and the header row all open the same activity through case
            // fall-through.
            case R.id.img_head:
            case R.id.tv_name:
            case R.id.ll_item:
                PersonalActivity.start(getContext());
                break;
            case R.id.ll_jkda: //健康档案
                JkdaActivity.start(getContext());
                break;
            case R.id.ll_jbjkzl: //基本健康资料
                BaseJkzlActivity.start(getContext());
                break;
            case R.id.ll_jtcy:   //家庭成员
                FamilyListActivity.start(getContext());
                break;
            case R.id.ll_sc: //收藏
                CollectionActivity.start(getContext());
                break;
            case R.id.ll_order: //订单列表
                OrderListActivity.start(getContext());
                break;
            case R.id.ll_mzk:   //门诊卡
                MzkHomeActivity.start(getContext());
                break;
            case R.id.ll_setting:   //设置
                SettingActivity.start(getContext());
                break;
            default:
                break;
        }
    }
}

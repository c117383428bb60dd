/*
 * Opens the order list screen with three tabs, each an OrderFragment given a different typeId. The
 * tab strip drives a ViewPager whose pages are those fragments. The init hook overridden from
 * BaseActivity builds them, and the back button closes the screen.
 */
package com.garriro.wxl.mine.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {


    @BindView(R.id.fragment_tablayout)
    SlidingTabLayout fragment_tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds the three tab fragments in tab order; index i matches the i-th tab title.
     */
    ArrayList<Fragment> orderFragmentList;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, OrderListActivity.class);
        context.startActivity(starter);
    }

    private void initViews(){
        setWhiteNavigationBar();

        orderFragmentList = new ArrayList<>();
        // typeId "0", "1" and "2" go with the titles All, Unfinished and Finished.
        orderFragmentList.add( createListFragments("0") );
        orderFragmentList.add( createListFragments("1") );
        orderFragmentList.add( createListFragments("2") );


        // The title array and the fragment list must have the same length and order, because the
        // tab at each index shows the fragment at that index.
        fragment_tablayout.setViewPager(viewPager, new String[]{"全部", "未完成", "已完成"}, this, orderFragmentList);

    }

    @OnClick({  R.id.tv_back })
    public void onClick(View v){
        if(v.getId() == R.id.tv_back){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    @Override
    protected void init() {
        initViews();
    }

    /**
     * Puts typeId in the arguments bundle, which OrderFragment reads in onViewCreated.
     */
    private OrderFragment createListFragments(String typeId) {
        OrderFragment fg = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("typeId", typeId );
        fg.setArguments(args);
        return fg;
    }
}

/*
 * Shows a paged, pull-to-refresh list of ConsultationSquare entries fetched through
 * HuiZhenPresenter.consultationSquareList. init styles the system bars, sets up the adapter and
 * the refresh layout, then attaches the presenter. Refresh resets pageNum to 1, load-more advances
 * it, and returning to the screen through onRestart reloads page 1. Results arrive in
 * onGetConsultationSquareListSuccess, which merges each page into dataList and switches between
 * the list and the empty-state view; tapping a child view in a row opens ApplyHuiZhenActivity1 for
 * that entry.
 */
package com.garriro.wxl.find.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.adapter.MyHuiZhenAdapter;
import com.garriro.wxl.find.bean.ConsultationSquare;
import com.garriro.wxl.find.bean.HzOrderBean;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.find.yxk.bean.AmountConfig;
import com.garriro.wxl.find.yxk.presenter.HuiZhenPresenter;
import com.garriro.wxl.find.yxk.view.HuiZhenView;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyHuiZhenActivity extends BaseActivity implements HuiZhenView {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    /**
     * 1-based page of the latest request. The success callback clears dataList when it is 1 and
     * turns off load-more once it reaches the total page count.
     */
    int pageNum = 1;
    HuiZhenPresenter huiZhenPresenter;

    /**
     * Given to myHuiZhenAdapter and read by the item click handler; each response clears and
     * appends to this same list.
     */
    List<ConsultationSquare> dataList = new ArrayList<>();
    MyHuiZhenAdapter myHuiZhenAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myhuizhen;
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyHuiZhenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gray_F5F5F5)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        initAdapter();
        smartRefresh();
        huiZhenPresenter = new HuiZhenPresenter(this);
        huiZhenPresenter.attachView(this);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Re-enabled because reaching the last page earlier may have switched it off.
                srl_control.setEnableLoadMore(true);
                huiZhenPresenter.consultationSquareList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, a pull-up asks for page 3 and its
                // entries are appended.
                pageNum++;
                huiZhenPresenter.consultationSquareList(pageNum);
            }
        });

        srl_control.autoRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, such as the one opened from an item, reloads page 1;
        // the reset to 1 makes the response replace the list rather than append to it, and
        // load-more is re-enabled as on a refresh, since the later pages are dropped.
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        huiZhenPresenter.consultationSquareList(pageNum);
    }

    private void initAdapter() {

        myHuiZhenAdapter = new MyHuiZhenAdapter(MyHuiZhenActivity.this, dataList);
        rv_data.setAdapter(myHuiZhenAdapter);
        // A one-column grid lays the rows out like a vertical list.
        rv_data.setLayoutManager(new GridLayoutManager(MyHuiZhenActivity.this, 1));
        myHuiZhenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Passes the ConsultationSquare at the tapped position to ApplyHuiZhenActivity1.
                ApplyHuiZhenActivity1.start(MyHuiZhenActivity.this, dataList.get(position));

            }
        });
    }

    @Override
    public void onAmountConfigListSuccess(List<AmountConfig> amountConfigList) {

    }

    @Override
    public void onAddSuccess(HzOrderBean hzOrderBean) {

    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onGetConsultationSquareListSuccess(List<ConsultationSquare> consultationSquareList, int pages) {
        // Both indicators are stopped because the response may answer a refresh, a load-more or
        // the reload from onRestart.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();

        if (pageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(consultationSquareList);
        myHuiZhenAdapter.notifyDataSetChanged();

        // With pages = 2, the response for page 2 turns load-more off; a pull-to-refresh turns it
        // back on.
        if (pageNum >= pages) {
            srl_control.setEnableLoadMore(false);
        }
        // Decided on the whole accumulated list, so the empty view appears only when no loaded
        // page has returned any entries.
        if (dataList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUploadFileSuccess(List<ImageUploadBean> data) {

    }

    @Override
    public void onFailed(String errorMsg) {
        // Stops both indicators, as the success callback does, and steps a failed load-more's
        // pageNum back so the next pull-up asks for the same page again; dataList is left as it
        // was.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(errorMsg);
    }
}

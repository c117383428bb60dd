/*
 * Shows a paged, pull-to-refresh list of FcBean items loaded through
 * FctxPresenter.returnVisitList. pageNum is the shared state: a refresh sets it to 1 and load-more
 * moves it up, and onFcListSuccess reads it to choose between replacing and appending beanLists.
 * The adapter holds that same list. Row delete and switch actions send the item's id to the
 * presenter, and every add, delete or update success reloads from page 1. onFailed rolls back the
 * page of a failed load-more.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.adapter.FctxListAdapter;
import com.garriro.wxl.mine.bean.FcBean;
import com.garriro.wxl.mine.presenter.FctxPresenter;
import com.garriro.wxl.mine.view.FctxView;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：复查提醒
 */
public class FctxListActivity extends BaseActivity implements FctxView {

    FctxPresenter fctxPresenter;

    FctxListAdapter fctxListAdapter;

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.rv_datalist)
    SlideRecyclerView rv_datalist;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * This is the page most recently asked for. A value of 1 makes the next result replace the
     * list instead of appending to it.
     */
    int pageNum = 1;

    /**
     * The adapter shows this same list object, so it is always changed in place and the adapter is
     * then notified.
     */
    List<FcBean> beanLists = new ArrayList<>();

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, FctxListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();

        smartRefresh();

        initViews();

        // The refresh callbacks set up by smartRefresh read fctxPresenter when they fire, so it
        // must be assigned before the first callback runs.
        fctxPresenter = new FctxPresenter(this);
        fctxPresenter.attachView(this);

    }

    private void initViews() {
        fctxListAdapter = new FctxListAdapter(this, beanLists);
        rv_datalist.setAdapter(fctxListAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        fctxListAdapter.setOnButtonClickListener(new FctxListAdapter.OnButtonClickListener() {

            @Override
            public void onDeleteClick(int position) {
                // The position indexes beanLists, so it has to match the adapter's rows. The
                // presenter receives the item's id, not the position.
                fctxPresenter.deleteReturnVisit(beanLists.get(position).getId());
            }

            @Override
            public void onSwitch(int position, boolean checked) {
                fctxPresenter.updateReturnVisit(beanLists.get(position).getId(), checked);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example after AddFctxActivity, reloads from page 1 so
        // new entries appear.
        pageNum = 1;
        fctxPresenter.returnVisitList(pageNum);
    }

    @OnClick({R.id.tv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add:
                AddFctxActivity.start(this);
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
                // A refresh starts over at page 1 and turns load-more back on. onFcListSuccess
                // turns it off again once the last page has arrived.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                fctxPresenter.returnVisitList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the response arrives; onFailed moves it back when
                // the request fails.
                pageNum = pageNum + 1;
                fctxPresenter.returnVisitList(pageNum);
            }
        });
        // autoRefresh fires the refresh listener, and that listener sends the first page-1
        // request.
        srl_control.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_fctx;
    }

    @Override
    public void onAddSuccess() {
        // Any change reloads page 1, so the reply clears the old rows instead of appending to
        // them.
        pageNum = 1;
        fctxPresenter.returnVisitList(pageNum);
    }

    @Override
    public void onDeleteSuccess() {
        pageNum = 1;
        fctxPresenter.returnVisitList(pageNum);
    }

    @Override
    public void onUpdateSuccess() {
        pageNum = 1;
        fctxPresenter.returnVisitList(pageNum);
    }

    @Override
    public void onFcListSuccess(List<FcBean> data, int totalPage) {
        srl_control.finishRefresh();//传入false表示刷新失败
        srl_control.finishLoadMore();

        // Example: after a refresh, pageNum is 1 and the list is cleared before the rows are
        // added. After one load-more, pageNum is 2 and the rows are appended.
        if (pageNum==1){
            beanLists.clear();
        }

        beanLists.addAll(data);
        fctxListAdapter.notifyDataSetChanged();
        // With totalPage 3, load-more stays on after pages 1 and 2 and goes off once page 3
        // arrives. A totalPage of 0 also turns it off.
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        }

        // An empty list hides the RecyclerView and shows the no-data view in its place.
        if (beanLists.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * A failure finishes the refresh indicators, gives a failed load-more's page back and shows a
     * toast.
     */
    @Override
    public void onFailed(String error) {
        // isLoading is checked before finishLoadMore ends the loading state. For example, a failed
        // request for page 3 sets pageNum back to 2.
        if (srl_control.isLoading()) pageNum--;
        srl_control.finishRefresh(false);
        srl_control.finishLoadMore(false);
        ToastUtil.toastLongMessage(error);
    }
}

/*
 * Shows the user's collected articles as a paged list with pull-to-refresh and load-more. init
 * wires the refresh listeners and the adapter, then creates the presenter. autoRefresh runs
 * onRefresh, which asks collectPresenter for page 1. Results come back through
 * onYxkArticleBeanListSuccess or onFailed, and both close the refresh and load indicators. pageNum
 * is shared by the listeners, onRestart and both callbacks, and it decides whether a result
 * replaces the list or is appended to it.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.yxk.activity.YxkDetailsActivity;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.mine.adapter.CollectionAdapter;
import com.garriro.wxl.mine.presenter.CollectPresenter;
import com.garriro.wxl.mine.view.CollectView;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements CollectView {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;


    CollectionAdapter collectionAdapter;
    /**
     * The adapter is built on this same list instance, so the list is changed in place and then
     * followed by notifyDataSetChanged instead of being replaced.
     */
    List<YxkArticleBean> collectionList = new ArrayList<>();

    CollectPresenter collectPresenter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        smartRefresh();
        initViews();
        // The refresh listeners read collectPresenter only when they fire, so it has to exist
        // before the first refresh callback runs.
        collectPresenter = new CollectPresenter(this);
        collectPresenter.attachView(this);
    }

    private void initViews() {
        collectionAdapter = new CollectionAdapter(CollectionActivity.this, collectionList);
        rv_datalist.setAdapter(collectionAdapter);
        //默认垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(CollectionActivity.this, RecyclerView.VERTICAL, false);
        rv_datalist.setLayoutManager(layoutManager);
        collectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped item is marked with "1" before its id and type open the detail screen.
            collectionList.get(position).setIsCollect("1");
            YxkDetailsActivity.start(CollectionActivity.this, collectionList.get(position).getInfoId(), collectionList.get(position).getInfoType());
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    /**
     * This is the page most recently requested. When it equals 1, the next successful result
     * clears the list instead of appending to it.
     */
    int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_collection;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    //返回页面时重新加载第一页
    @Override
    protected void onRestart() {
        super.onRestart();
        // Resetting to 1 makes onYxkArticleBeanListSuccess replace the whole list rather than
        // append a duplicate first page.
        pageNum = 1;
        collectPresenter.myCollectList(pageNum);
    }

    private void smartRefresh() {
        //是否启用下拉刷新
        srl_control.setEnableRefresh(true);
        //是否启用上拉加载
        srl_control.setEnableLoadMore(true);
        //下拉刷新
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                //每次重新刷新就启用加载更多，防止禁用后不可用
                srl_control.setEnableLoadMore(true);
                collectPresenter.myCollectList(pageNum);
            }

        });
        //上拉加载更多
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is incremented before the request; a failed request rolls it back
                // in onFailed.
                pageNum++;
                collectPresenter.myCollectList(pageNum);
            }
        });
        // This starts the refresh animation, which calls the refresh listener above and so loads
        // page 1.
        srl_control.autoRefresh();
    }

    @Override
    public void onFailed(String message) {
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (srl_control.isLoading()) pageNum--;
        // Both indicators are closed because the failure does not say which request it came from,
        // and closing the idle one has no visible effect.
        srl_control.finishRefresh(false);
        srl_control.finishLoadMore(false);
        ToastUtil.toastLongMessage(message);
    }

    @Override
    public void onYxkArticleBeanListSuccess(List<YxkArticleBean> yxkArticleBeanList, int totalPages) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page 1 comes from a refresh or a restart, so the old rows are dropped. Later pages are
        // appended after the existing ones.
        if (pageNum == 1) {
            collectionList.clear();
        }
        collectionList.addAll(yxkArticleBeanList);
        collectionAdapter.notifyDataSetChanged();

        // totalPages is compared with the page number, so it is treated as a page count. For
        // example, totalPages 3 disables load-more once page 3 arrives.
        if (pageNum >= totalPages) {
            srl_control.setEnableLoadMore(false);
        }
        //列表为空，显示没有数据
        if (collectionList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }
}

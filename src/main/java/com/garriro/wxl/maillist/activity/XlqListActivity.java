/*
 * Shows one doctor's XlqBean posts as a paged list with pull-to-refresh. A caller opens it through
 * start with a doctor id. init reads that id, creates and attaches the presenter, connects the
 * adapter to the shared dataList and sets up the refresh layout, whose autoRefresh asks for page
 * 1. Refresh, load-more and onRestart each ask the presenter for a page. Replies come back through
 * onGetListSuccess or onFailed, which use pageNum to decide whether to replace the list, append to
 * it or roll the page back.
 */
package com.garriro.wxl.maillist.activity;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.maillist.adapter.XlqAdapter;
import com.garriro.wxl.maillist.bean.XlqBean;
import com.garriro.wxl.maillist.presenter.XlqListPresenter;
import com.garriro.wxl.maillist.view.XlqListView;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class XlqListActivity extends BaseActivity implements XlqListView {

    XlqListPresenter xlqListPresenter;
    String doctorId;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    XlqAdapter xlqAdapter;
    /**
     * The adapter holds this same list, and onGetListSuccess clears, fills and then notifies it in
     * place. Assigning a new list here would leave the adapter showing the old one.
     */
    List<XlqBean> dataList = new ArrayList<>();
    /**
     * This is the page last requested (back to the last loaded page after a failed load-more). It
     * is 1-based, and the success callback reads it to decide between clearing and appending.
     */
    int pageNum = 1;

    /**
     * The id goes into the "doctorId" extra, which init reads back. A missing extra reaches the
     * presenter as null.
     */
    public static void start(Context context, String doctorId) {
        Intent intent = new Intent();
        intent.setClass(context, XlqListActivity.class);
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            this.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_xlq;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        xlqListPresenter.xlCircleList(doctorId, pageNum);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        doctorId = getIntent().getStringExtra("doctorId");
        xlqListPresenter = new XlqListPresenter(this);
        xlqListPresenter.attachView(this);

        initAdapter();
        // This must run after the presenter is created, because its autoRefresh leads to
        // onRefresh, which calls the presenter.
        smartRefresh();
    }

    private void initAdapter() {
        xlqAdapter = new XlqAdapter(this, dataList);
        rv_data.setAdapter(xlqAdapter);
        // A grid with one span, so rows stack in a single column.
        rv_data.setLayoutManager(new GridLayoutManager(this, 1));
        xlqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the bean at the tapped position. It fires for the
                // child views that the adapter registers for child clicks.
                XlqDetailsActivity.start(XlqListActivity.this, dataList.get(position));
            }
        });
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);

        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts at page 1 and turns load-more back on, which the last page
                // may have switched off.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                xlqListPresenter.xlCircleList(doctorId, pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is bumped before the request; onFailed rolls it back if the request
                // fails.
                pageNum++;
                xlqListPresenter.xlCircleList(doctorId, pageNum);
            }
        });
        srl_control.autoRefresh();
    }

    @Override
    public void onGetListSuccess(List<XlqBean> dataList, int pages) {
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more sent the request. The parameter shadows the field, so this.dataList is the
        // list the adapter shows.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page 1 replaces the rows and later pages append. This relies on pageNum still holding
        // the page that was requested.
        if (pageNum == 1) {
            this.dataList.clear();
        }
        this.dataList.addAll(dataList);
        xlqAdapter.notifyDataSetChanged();
        // With pages = 3, loading page 3 switches load-more off. A reply with pages = 0 also
        // switches it off on page 1.
        if (pageNum >= pages) {
            srl_control.setEnableLoadMore(false);
        }

        // The empty view is chosen from the whole accumulated list, so an empty later page keeps
        // the rows already shown.
        if (this.dataList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String msg) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // If a load-more from page 2 to page 3 fails, pageNum goes back to 2, so the next
        // load-more asks for page 3 again. A failed page 1 stays at 1. In both cases the list
        // keeps its current rows.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onAddCollectSuccess() {

    }

    @Override
    public void onRemoveCollectSuccess() {

    }

    @Override
    public void onUpdateInformationCountSuccess() {

    }

    @Override
    public void onCancelLikeSuccess() {

    }
}

/*
 * Shows the order messages as a paged list with pull-to-refresh and load-more. Each pull asks
 * MessagePresenter for one page. The page arrives in onGetSystemMsgListSuccess, which replaces the
 * list for page 1 and appends for later pages. When nothing is loaded, the list is swapped for an
 * empty-state view. Opening the screen also calls readAllOrderMsg once. The other MessageView
 * callbacks are left empty here.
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
import com.garriro.wxl.mine.adapter.OrderMessageAdapter;
import com.garriro.wxl.mine.bean.ApproveBean;
import com.garriro.wxl.mine.bean.SystemMsg;
import com.garriro.wxl.mine.presenter.MessagePresenter;
import com.garriro.wxl.mine.view.MessageView;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageListActivity extends BaseActivity implements MessageView {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<SystemMsg> systemMsgList=new ArrayList<>();
    OrderMessageAdapter orderMessageAdapter;
    /**
     * Pages are counted from 1. A refresh resets the count, and each load-more raises it.
     */
    int pageNum=1;
    MessagePresenter messagePresenter;
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, OrderMessageListActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void init() {
        setWhiteNavigationBar();
        smartRefresh();
        initViews();
        messagePresenter=new MessagePresenter(this);
        messagePresenter.attachView(this);
        messagePresenter.readAllOrderMsg();
    }

    private void initViews() {
        // The adapter is created over systemMsgList before any page loads, so it starts empty.
        orderMessageAdapter = new OrderMessageAdapter(this, systemMsgList);
        rv_datalist.setAdapter(orderMessageAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

        }
    }
    private void smartRefresh(){
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);

        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Load-more is switched back on here because reaching the last page switches it
                // off.
                srl_control.setEnableLoadMore(true);
                messagePresenter.getOrderMsgList(pageNum);

            }
        });

        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is incremented before the request and rolled back in onFailed when the
                // request fails.
                pageNum++;
                messagePresenter.getOrderMsgList(pageNum);

            }
        });
        // Starts a refresh through the listener above, so the first page loads without the user
        // pulling.
        srl_control.autoRefresh();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getSystemMsgUnreadCount(int unReadSystemMsg) {

    }

    @Override
    public void getOrderMsgUnreadCount(int unReadOrderMsg) {

    }

    @Override
    public void getMsgUnreadCount(int unreadCount) {

    }

    @Override
    public void onGetSystemMsgListSuccess(List<SystemMsg> systemMsgList,int totalPage) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Only a page-1 result drops the old rows. For example, page 2 adds its items after those
        // of page 1.
        if (pageNum == 1) {
            this.systemMsgList.clear();
        }
        this.systemMsgList.addAll(systemMsgList);
        orderMessageAdapter.notifyDataSetChanged();
        // Once the page just loaded reaches totalPage, load-more is turned off. For example, with
        // totalPage 3 this happens after page 3. A totalPage of 0 turns it off after page 1.
        if (pageNum >=totalPage) {
            srl_control.setEnableLoadMore(false);
        }
        // The visibility check uses the whole accumulated list, not just the page that just
        // arrived.
        if (this.systemMsgList.size()!= 0) {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        } else {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onGetApproveListSuccess(List<ApproveBean> approveBeanList, int totalPage) {

    }

    @Override
    public void onFailed(String msg) {
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (srl_control.isLoading()) pageNum--;
        // Both finish calls are made with false because either a refresh or a load-more may be the
        // one in progress.
        srl_control.finishRefresh(false);
        srl_control.finishLoadMore(false);
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_systemmessage;
    }
}

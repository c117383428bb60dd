/*
 * Lists system messages page by page in a pull-to-refresh layout, fetching through
 * MessagePresenter and receiving results through the MessageView callbacks. A refresh resets
 * pageNum to 1 and re-enables load-more, while a load-more advances pageNum.
 * onGetSystemMsgListSuccess clears the list only for page 1, appends the received page, disables
 * load-more once pageNum reaches totalPage, and switches between the list and an empty-data view.
 * On opening, the screen also asks the presenter to mark all system messages read and starts an
 * automatic refresh.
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
import com.garriro.wxl.mine.adapter.SystemMessageAdapter;
import com.garriro.wxl.mine.bean.ApproveBean;
import com.garriro.wxl.mine.bean.SystemMsg;
import com.garriro.wxl.mine.presenter.MessagePresenter;
import com.garriro.wxl.mine.view.MessageView;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 系统消息列表
 */
public class SystemMessageListActivity extends BaseActivity implements MessageView {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    MessagePresenter messagePresenter;
    SystemMessageAdapter systemMessageAdapter;
    /**
     * Handed to the adapter in initViews and afterwards only changed in place with clear and
     * addAll, never replaced.
     */
    List<SystemMsg> systemMsgList = new ArrayList<>();
    /**
     * One-based number of the page last requested; while it is 1, the next successful result
     * replaces the list instead of extending it.
     */
    int pageNum = 1;

    protected void init() {
        setWhiteNavigationBar();
        smartRefresh();
        initViews();
        messagePresenter = new MessagePresenter(this);
        messagePresenter.attachView(this);
        // Marks system messages read once per opening, separate from the paged list fetch.
        messagePresenter.readAllSystemMsg();
    }

    private void initViews() {
        systemMessageAdapter = new SystemMessageAdapter(this, systemMsgList);
        rv_datalist.setAdapter(systemMessageAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page.
                pageNum = 1;
                // Re-enabled because reaching the last page earlier may have switched load-more
                // off.
                srl_control.setEnableLoadMore(true);
                messagePresenter.getSystemMsgList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request is made, and onFailed rolls it
                // back if the request fails.
                pageNum++;
                messagePresenter.getSystemMsgList(pageNum);
            }
        });
        // Triggers the refresh listener above, which makes the first request for page 1.
        srl_control.autoRefresh();
    }

    @Override
    public void onGetSystemMsgListSuccess(List<SystemMsg> list, int totalPage) {
        // Both finish calls are made whichever action was running, so one code path closes either
        // indicator.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Example: after a refresh, pageNum 1 clears the old entries; on a load-more with pageNum
        // 3, the page is appended to what is already there.
        if (pageNum == 1) {
            systemMsgList.clear();
        }
        systemMsgList.addAll(list);
        systemMessageAdapter.notifyDataSetChanged();
        // Example: with totalPage 3, the third page makes 3 >= 3 and load-more turns off. A result
        // of totalPage 0 on page 1 also turns it off.
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        }
        // The empty view depends on the whole accumulated list, so an empty later page still keeps
        // the earlier entries visible.
        if (systemMsgList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String message) {
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (srl_control.isLoading()) pageNum--;
        // Passing false reports the refresh or load-more as unsuccessful to the layout.
        srl_control.finishRefresh(false);
        srl_control.finishLoadMore(false);
        ToastUtil.toastLongMessage(message);
    }

    /**
     * MessageView callbacks that this screen does not use are left with empty bodies.
     */
    @Override
    public void getMsgUnreadCount(int unreadCount) {

    }

    @Override
    public void getOrderMsgUnreadCount(int unreadOrderCount) {

    }

    @Override
    public void getSystemMsgUnreadCount(int unreadSystemCount) {

    }

    @Override
    public void onGetApproveListSuccess(List<ApproveBean> list, int totalPage) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SystemMessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_systemmessage;
    }
}

/*
 * Shows one paged list of articles fetched through InformationPresenter in a single-column
 * RecyclerView, with pull-to-refresh and load-more. onViewCreated reads the "type" and "typeId"
 * arguments, attaches this fragment as the presenter's view, wires the refresh listeners and
 * starts a refresh, then builds the adapter; results come back later through the InformationView
 * callbacks. pageNum is the shared state: refresh resets it to 1, load-more raises it, and the
 * success callback uses it to choose between replacing and appending rows. Tapping an item's child
 * view opens its detail screen.
 */
package com.garriro.wxl.find.yxk.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseFragment;
import com.garriro.wxl.find.yxk.activity.YxkDetailsActivity;
import com.garriro.wxl.find.yxk.adapter.YxkListAdapter;
import com.garriro.wxl.find.yxk.bean.Category;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.find.yxk.presenter.InformationPresenter;
import com.garriro.wxl.find.yxk.view.InformationView;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class YxkListFragment extends BaseFragment implements InformationView {
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    YxkListAdapter yxkListAdapter;
    /**
     * Passed to the adapter in initAdapter; the success callback edits this list and then calls
     * notifyDataSetChanged.
     */
    List<YxkArticleBean> yxkArticleBeanList = new ArrayList<>();
    private String type = "1";
    InformationPresenter informationPresenter;
    String typeId;
    int pageNum = 1;
    /**
     * Cleared at the end of onViewCreated; onResume refreshes only once it is false.
     */
    boolean isFirst = true;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_yxk_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Whatever "type" holds, even null, replaces the default "1"; it later goes out as the
        // request's infoType and to the adapter, while typeId goes out as the request's type.
        type = getArguments().getString("type");
        typeId = getArguments().getString("typeId");
        // The presenter must be attached before smartRefresh, whose autoRefresh leads the refresh
        // listener to call informationList.
        informationPresenter = new InformationPresenter(getContext());
        informationPresenter.attachView(this);
        smartRefresh();
        initAdapter();
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            // Reloads page 1 on each resume once the view is set up, including on return from
            // another screen.
            srl_control.autoRefresh();
        }
    }

    //智能刷新
    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 and re-enables load-more, which the success
                // callback turns off once the last page arrives.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                // The presenter's signature is informationList(type, infoType, pageNo), so typeId
                // is sent as "type" and this fragment's type as "infoType".
                informationPresenter.informationList(typeId, type, pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the success callback sees the page it is receiving;
                // onFailed steps it back.
                pageNum += 1;
                informationPresenter.informationList(typeId, type, pageNum);
            }
        });
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        yxkListAdapter = new YxkListAdapter(getActivity(), yxkArticleBeanList, type);
        rv_data.setAdapter(yxkListAdapter);
        rv_data.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        yxkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes yxkArticleBeanList to pick the id and infoType passed to the
                // detail screen.
                YxkDetailsActivity.start(getContext(), yxkArticleBeanList.get(position).getId(), yxkArticleBeanList.get(position).getInfoType());
            }
        });
    }

    @Override
    public void onGetYxkArticleListSuccess(List<YxkArticleBean> data, int totalPage) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page 1 replaces the rows and later pages append; e.g. 10 rows after refresh plus 10 from
        // a load-more leaves 20.
        if (pageNum == 1) {
            yxkArticleBeanList.clear();
        }
        yxkArticleBeanList.addAll(data);
        yxkListAdapter.notifyDataSetChanged();
        // With totalPage 3, load-more turns off once page 3 arrives; the presenter passes 1 when
        // totalPages is absent, which turns it off after the first page.
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        }
        if (yxkArticleBeanList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * This screen only calls informationList, whose callbacks are onGetYxkArticleListSuccess and
     * onFailed, so these other InformationView methods stay empty.
     */
    @Override
    public void onGetListSuccess(List<Category> data) {

    }

    @Override
    public void onAddCollectSuccess() {

    }

    @Override
    public void onUpdateInformationCountSuccess() {

    }

    @Override
    public void onYxkArticleBeanSuccess(YxkArticleBean data) {

    }

    @Override
    public void onRemoveCollectSuccess() {

    }

    @Override
    public void onCancelLikeSuccess() {

    }

    @Override
    public void onFailed(String msg) {
        // Stops both indicators, as the success callback does, and steps a failed load-more's
        // pageNum back so the next pull-up asks for the same page again.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(msg);
    }
}

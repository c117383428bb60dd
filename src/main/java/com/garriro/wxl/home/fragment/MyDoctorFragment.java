/*
 * Shows a paged, pull-to-refresh list of doctors from one of three server lists, chosen by the
 * "searchType" argument ("1", "2" or "3"), and opens a doctor's page when a row's child view is
 * tapped. onViewCreated sets up refreshing, creates the HomePresenter and attaches this fragment
 * as its HomeView, reads the type, builds the adapter and asks for the first page. Replies come
 * back through onDoctorBeanListSuccess or onFailed. All of these share pageNum: refresh sets it to
 * 1, load-more raises it before asking, the success callback uses it to choose between replacing
 * and appending, and onFailed lowers it again.
 */
package com.garriro.wxl.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseFragment;
import com.garriro.wxl.home.adapter.HomeDoctorAdapter;
import com.garriro.wxl.home.presenter.HomePresenter;
import com.garriro.wxl.home.view.HomeView;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorFragment extends BaseFragment implements HomeView {

    //数据相关
    List<DoctorBean> doctorBeanList = new ArrayList<>();
    /**
     * The adapter is built on doctorBeanList above, the same instance the click handler reads.
     * That list is only cleared and appended in place, so notifyDataSetChanged sees every change
     * and positions stay in step.
     */
    HomeDoctorAdapter doctorAdapter;
    HomePresenter homePresenter;

    //页面相关
    int pageNum = 1;
    /**
     * Overwritten from the arguments; any value other than "1", "2" or "3" makes every load send
     * no request at all.
     */
    String type = "1";

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_home_mydoctor;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //顶部白色
        setWhiteNavigationBar();
        //下拉刷新
        smartRefresh();
        //网络框架
        homePresenter = new HomePresenter(getContext());
        homePresenter.attachView(this);

        // Requires arguments that hold "searchType"; if getArguments() returned null this line
        // would throw a NullPointerException.
        type = getArguments().getString("searchType");

        //初始化页面相关
        initViews();
        if ("1".equals(type)) {
            homePresenter.getMyDoctorList(pageNum);
        } else if ("2".equals(type)) {
            homePresenter.getInhospitalDoctorList(pageNum);
        } else if ("3".equals(type)) {
            homePresenter.getFlowDoctorList(pageNum);
        }

    }

    private void initViews() {
        // Must run after type is read, because the adapter is given the type when it is built.
        doctorAdapter = new HomeDoctorAdapter(getContext(), doctorBeanList, type);
        rv_datalist.setAdapter(doctorAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes doctorBeanList directly, which works because the adapter was
                // built on that same list.
                DoctorActivity.start(getContext(), doctorBeanList.get(position).getId());
            }
        });
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);//是否启用下拉刷新功能
        srl_control.setEnableLoadMore(true);//是否启用上拉加载功能
        srl_control.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts again from page 1 and re-enables load-more, which the success callback
                // turns off once the last page has arrived.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                if ("1".equals(type)) {
                    homePresenter.getMyDoctorList(pageNum);
                } else if ("2".equals(type)) {
                    homePresenter.getInhospitalDoctorList(pageNum);
                } else if ("3".equals(type)) {
                    homePresenter.getFlowDoctorList(pageNum);
                }
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the reply arrives; onFailed takes it back, so the
                // next try asks for the same page.
                pageNum++;
                if ("1".equals(type)) {
                    homePresenter.getMyDoctorList(pageNum);
                } else if ("2".equals(type)) {
                    homePresenter.getInhospitalDoctorList(pageNum);
                } else if ("3".equals(type)) {
                    homePresenter.getFlowDoctorList(pageNum);
                }
            }
        });
        // autoRefresh fires the refresh listener set above, as if the user had pulled down.
        srl_control.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Hiding and showing the fragment does not rerun onViewCreated, so the navigation bar
            // colour is set again each time it becomes visible.
            setWhiteNavigationBar();
        }
    }

    @Override
    public void onDoctorBeanListSuccess(List<DoctorBean> list, int totalPages) {
        // Either a refresh or a load-more may have started this reply, so both are finished.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page 1 replaces the list and later pages append to it. After a refresh the old rows are
        // dropped, and after a load-more of page 2 its rows follow those of page 1.
        if (pageNum == 1) {
            doctorBeanList.clear();
        }
        doctorBeanList.addAll(list);
        doctorAdapter.notifyDataSetChanged();
        // With totalPages 3, load-more is turned off once page 3 arrives. A reply without
        // totalPages counts as 1, so its first page already ends paging.
        if (pageNum >= totalPages) {
            srl_control.setEnableLoadMore(false);
        }
        // Swaps the list for the empty-state view when nothing at all has been loaded.
        if (doctorBeanList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes the refresh or load-more and takes back the page that a failed load-more asked for.
     */
    @Override
    public void onFailed(String msg) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Only pages above 1 are taken back: a failed load-more of page 3 returns pageNum to 2,
        // while a failed refresh leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(msg);
    }

}

/*
 * Shows one tab's order list, fetched page by page through OrderPresenter and filtered by the
 * typeId argument. The refresh layout's listeners set pageNum and request that page. The presenter
 * answers through the OrderView callbacks: onOrderListSuccess replaces or extends orderList, and
 * onFailed ends the animation. orderList is the same list object the adapter draws from, so its
 * rows stay in step with it. Row buttons open dialogs or other screens by list position, and a
 * successful cancel or evaluation reloads page 1.
 */
package com.garriro.wxl.mine.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.home.bean.SendCharBean;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.activity.GiftListActivity;
import com.garriro.wxl.mine.adapter.OrderListAdapter;
import com.garriro.wxl.mine.presenter.OrderPresenter;
import com.garriro.wxl.mine.view.OrderView;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.dialog.EvaluateDialog;
import com.garriro.wxl.view.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单页面
 *
 */
public class OrderFragment extends BaseFragment implements OrderView {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Built in initAdapter over orderList, so every in-place change to orderList shows after
     * notifyDataSetChanged.
     */
    OrderListAdapter orderListAdapter;

    OrderPresenter orderPresenter;

    /**
     * Order category sent with each list request; OrderListActivity passes "0", "1" or "2".
     */
    String typeId;

    /**
     * Rows loaded so far; position values from adapter clicks index straight into this list.
     */
    List<CharOrderBean> orderList = new ArrayList<>();
    /**
     * Page last requested: refresh sets it to 1, load-more adds one, and onOrderListSuccess reads
     * it to choose between replace and append.
     */
    int pageNum = 1;

    /**
     * Starts true and is cleared at the end of onViewCreated; onResume only triggers a refresh
     * once it is false.
     */
    boolean isFirst = true;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor( R.color.gray_F5F5F5 )
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        // Read before the first request, since every consultingOrderList call sends it.
        typeId = getArguments().getString("typeId");

        orderPresenter = new OrderPresenter(getContext());
        // The view is attached before smartRefresh starts the first refresh, so the presenter has
        // a target for its callbacks.
        orderPresenter.attachView(this);

        smartRefresh();

        initAdapter();

        isFirst = false;

    }

    @Override
    public void onResume () {
        super.onResume();
        // Reloads the list each time the fragment resumes after its views are set up, so changes
        // made on screens opened from a row show on return.
        if(!isFirst) {
            srl_control.autoRefresh();
        }
    }

    /**
     * 刷新控件
     */
    private void smartRefresh() {
        //启用刷新
        srl_control.setEnableRefresh(true);
        //启用加载
        srl_control.setEnableLoadMore(true);

        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                pageNum = 1;
                // onOrderListSuccess turns load-more off after the last page, so a fresh start
                // from page 1 must turn it back on.
                srl_control.setEnableLoadMore(true);// 在刷新的时候重新启用加载更多
                orderPresenter.consultingOrderList(pageNum, typeId);
            }
        });

        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                pageNum++;
                // Example: after page 1, pageNum becomes 2 and page 2 is requested; onFailed
                // undoes the step if that request fails.
                orderPresenter.consultingOrderList(pageNum, typeId);
            }
        });
        // Starts the first load by firing the refresh listener above, so page 1 is requested.
        srl_control.autoRefresh();


    }

    /***
     * 初始化适配器
     */
    private void initAdapter() {
        orderListAdapter = new OrderListAdapter( getContext(), orderList );
        rv_order.setAdapter(orderListAdapter);
        // A grid with span count 1 lays the rows out in a single column.
        rv_order.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Chooses the action by the id of the clicked child view; position is the row index in
        // orderList.
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_qxyy){
                    PromptDialog mPromptDialog = new PromptDialog( getContext(), 0, "提示", "是否取消预约？", "确认", "取消");
                    mPromptDialog.setOnItemClickListener(new PromptDialog.OnItemClickListener() {
                        @Override
                        public void insure() {
                            //调用取消预约接口
                            orderPresenter.cancelReservation( orderList.get(position).getId() );
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    mPromptDialog.setCanceledOnTouchOutside(false);
                    mPromptDialog.show();
                }else if(view.getId() == R.id.tv_pj){
                    //评价
                    EvaluateDialog evaluateDialog = new EvaluateDialog( getContext() );
                    evaluateDialog.show();
                    evaluateDialog.setOnItemClickListener(new EvaluateDialog.OnItemClickListener() {
                        @Override
                        public void onEvaluate(float starNum) {
                            ToastUtil.toastLongMessage("" + starNum );
                            // The star count is sent as text, e.g. 4.5f becomes "4.5", with the
                            // doctor id and order id of the clicked row.
                            orderPresenter.evaluate( orderList.get(position).getDoctorId(), "" + starNum, orderList.get(position).getId() );
                            evaluateDialog.dismiss();
                        }
                    });
                }else if(view.getId() == R.id.tv_slw){
                    //送礼物
                    SendCharBean sendCharBean = new SendCharBean();
                    // Copies the doctor profile embedded in the clicked order into SendCharBean
                    // for the gift screen; the doctor's real name is also passed on its own to
                    // GiftListActivity.start.
                    sendCharBean.setToId( orderList.get(position).getUserDoctorDto().getId() );
                    sendCharBean.setToName( orderList.get(position).getUserDoctorDto().getRealName() );
                    sendCharBean.setToHead( orderList.get(position).getUserDoctorDto().getLogo() );
                    sendCharBean.setToTitleName( orderList.get(position).getUserDoctorDto().getTitleName() );
                    sendCharBean.setToHospitalName( orderList.get(position).getUserDoctorDto().getHospitalName() );
                    sendCharBean.setToDepartmentName( orderList.get(position).getUserDoctorDto().getDepartmentName() );
                    sendCharBean.setToOrderQuantity( orderList.get(position).getUserDoctorDto().getOrderQuantity() );
                    sendCharBean.setToFansQuantity( orderList.get(position).getUserDoctorDto().getFansQuantity() );
                    sendCharBean.setToGrade( orderList.get(position).getUserDoctorDto().getGrade() );
                    sendCharBean.setToBeGoodAt( orderList.get(position).getUserDoctorDto().getBeGoodAt() );
                    sendCharBean.setToDutyName( orderList.get(position).getUserDoctorDto().getDutyName() );
                    sendCharBean.setToOutpatientAmount( orderList.get(position).getUserDoctorDto().getOutpatientAmount() );
                    GiftListActivity.start( getActivity(), sendCharBean, orderList.get(position).getUserDoctorDto().getRealName() );
                }else if(view.getId() == R.id.ll_doctor){
                    //查看医生信息
                    DoctorActivity.start( getContext(), orderList.get(position).getDoctorId() );
                }else if(view.getId() == R.id.tv_qfk){
                    //去付款

                    orderList.get(position).getUserDoctorDto().setOutpatientAmount( orderList.get(position).getPrice() );
                    // The line above writes the order price into the row's doctor outpatient
                    // amount, so the amount sent to ConfirmOrderActivity is the order price, not
                    // the doctor's usual fee. The change stays on that list entry until the next
                    // reload.
                    SendCharBean sendCharBean = new SendCharBean();
                    sendCharBean.setToId( orderList.get(position).getUserDoctorDto().getId() );
                    sendCharBean.setToName( orderList.get(position).getUserDoctorDto().getRealName() );
                    sendCharBean.setToHead( orderList.get(position).getUserDoctorDto().getLogo() );
                    sendCharBean.setToTitleName( orderList.get(position).getUserDoctorDto().getTitleName() );
                    sendCharBean.setToHospitalName( orderList.get(position).getUserDoctorDto().getHospitalName() );
                    sendCharBean.setToDepartmentName( orderList.get(position).getUserDoctorDto().getDepartmentName() );
                    sendCharBean.setToOrderQuantity( orderList.get(position).getUserDoctorDto().getOrderQuantity() );
                    sendCharBean.setToFansQuantity( orderList.get(position).getUserDoctorDto().getFansQuantity() );
                    sendCharBean.setToGrade( orderList.get(position).getUserDoctorDto().getGrade() );
                    sendCharBean.setToBeGoodAt( orderList.get(position).getUserDoctorDto().getBeGoodAt() );
                    sendCharBean.setToDutyName( orderList.get(position).getUserDoctorDto().getDutyName() );
                    sendCharBean.setToOutpatientAmount( orderList.get(position).getUserDoctorDto().getOutpatientAmount() );
                    ConfirmOrderActivity.start( getContext(), sendCharBean, orderList.get(position).getId() );
                }
            }
        });
    }


    @Override
    public void onFailed(String message) {
        // Finishes the refresh or load-more animation; a failed load-more gives its page back, so
        // the next pull asks for it again.
        if (srl_control.isLoading()) pageNum--;
        // Both finish calls are made because onFailed does not know which of refresh or load-more
        // was running.
        srl_control.finishRefresh(false);
        srl_control.finishLoadMore(false);
        ToastUtil.toastLongMessage(message);
    }

    @Override
    public void onEvaluateSuccess() {
        //评价成功
        ToastUtil.toastLongMessage("评价成功");
        //刷新列表
        pageNum = 1;
        // Resets to page 1 so onOrderListSuccess clears and refills the list. Unlike the refresh
        // listener, this shows no refresh header and does not turn load-more back on.
        orderPresenter.consultingOrderList(pageNum, typeId);
    }

    @Override
    public void onCancelReservationSuccess() {
        ToastUtil.toastLongMessage("取消成功");
        //刷新列表
        pageNum = 1;
        orderPresenter.consultingOrderList(pageNum, typeId);
    }

    /**
     * The order-creation and payment callbacks of OrderView have no effect on this screen.
     */
    @Override
    public void onCreateOrderSuccess(CharOrderBean charOrderBean) {

    }

    @Override
    public void onWxpaySuccess(String args) {

    }

    @Override
    public void onAlipaySuccess(String args) {

    }

    @Override
    public void onOrderListSuccess(List<CharOrderBean> list, int pageCount) {
        // Both animations are ended because this callback answers both a refresh and a load-more.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum == 1) {
            // Page 1 replaces the list; later pages are appended to it.
            orderList.clear();
        }
        orderList.addAll(list);
        orderListAdapter.notifyDataSetChanged();

        // Example: with pageCount 3, load-more is turned off once page 3 arrives. pageCount 0 also
        // turns it off at page 1.
        if (pageNum >= pageCount) {
            srl_control.setEnableLoadMore( false );
        }

        // An empty list after any page hides the list and shows the empty-state layout.
        if(orderList.size() == 0 ){
            rv_order.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else{
            rv_order.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }

    }
}

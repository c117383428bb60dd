/*
 * Shows a paged, pull-to-refresh list of doctors fetched through DoctorPresenter.nearByDoctorList,
 * sending a saved coordinate pair when one exists. init sets up the list adapter and the refresh
 * layout, attaches the presenter, asks for location permissions and requests the first page. The
 * refresh and load-more listeners then request again, with pageNum reset to 1 or advanced by one.
 * Results come back through the DoctorView callback onGetListSuccess, which merges each page into
 * doctorBeanList and switches between the list and the empty-state view.
 */
package com.garriro.wxl.find.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.adapter.FuJinDoctorAdapter;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.presenter.DoctorPresenter;
import com.garriro.wxl.maillist.view.DoctorView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FuJinDoctorActivity extends BaseActivity implements DoctorView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;


    /**
     * Given to the adapter in initViews and read by the item click handler; onGetListSuccess
     * clears this same list and appends to it before notifying the adapter.
     */
    List<DoctorBean> doctorBeanList = new ArrayList<>();
    /**
     * 1-based page of the latest request. Refresh resets it to 1 and load-more increments it;
     * onGetListSuccess reads it to decide whether to clear the list and whether more pages remain.
     */
    int pageNum = 1;
    FuJinDoctorAdapter doctorAdapter;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;


    private DoctorPresenter doctorPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fujin_doctor;
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FuJinDoctorActivity.class);
        context.startActivity(intent);
    }

    /**
     * Comma-separated pair read from SPUtils under "locationLonLat"; the part before the first
     * comma is sent as the first coordinate and the part after it as the second.
     */
    private String locationLonLat;

    @Override
    protected void init() {
        setWhiteBar();
        initViews();
        smartRefresh();
        doctorPresenter = new DoctorPresenter(this);
        doctorPresenter.attachView(this);
        // Asks for any location permissions not yet granted. The result is not awaited, so the
        // request below uses whatever coordinates are already stored.
        checkLocationPermission(this);

       locationLonLat = SPUtils.getString("locationLonLat");
        // With a stored value such as "a,b" the presenter receives "a" and "b"; with no stored
        // value it receives two empty strings and the same page number.
        if (!TextUtils.isEmpty(locationLonLat)) {
            doctorPresenter.nearByDoctorList(locationLonLat.split(",")[0],
                    locationLonLat.split(",")[1], pageNum);
        } else {
            doctorPresenter.nearByDoctorList("","",pageNum);
        }
    }

    private void initViews() {

        doctorAdapter = new FuJinDoctorAdapter(FuJinDoctorActivity.this, doctorBeanList);
        rv_datalist.setAdapter(doctorAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(FuJinDoctorActivity.this, LinearLayoutManager.VERTICAL, false));
        // A click on any child view in a row opens DoctorActivity for the doctor found at that
        // position in doctorBeanList, so the list and the adapter's rows must stay in the same
        // order.
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DoctorActivity.start(FuJinDoctorActivity.this, doctorBeanList.get(position).getId());
            }
        });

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
                // Resetting to 1 makes onGetListSuccess clear the old rows. Load-more is
                // re-enabled because an earlier last page may have switched it off.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                if (!TextUtils.isEmpty(locationLonLat)) {
                    doctorPresenter.nearByDoctorList(locationLonLat.split(",")[0],
                            locationLonLat.split(",")[1], pageNum);
                } else {
                    doctorPresenter.nearByDoctorList("","",pageNum);
                }
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that onGetListSuccess sees the new page
                // number; for example, once page 2 has loaded, pulling up requests page 3.
                pageNum++;

                if (!TextUtils.isEmpty(locationLonLat)) {
                    doctorPresenter.nearByDoctorList(locationLonLat.split(",")[0],
                            locationLonLat.split(",")[1], pageNum);
                } else {
                    doctorPresenter.nearByDoctorList("","",pageNum);
                }


            }
        });

        // Starts the refresh animation and fires the refresh listener above, which requests page
        // 1.
        srl_control.autoRefresh();
    }

    @Override
    public void onGetDoctorSuccess(DoctorBean doctor) {

    }

    @Override
    public void onGetListSuccess(List<DoctorBean> list, int pages) {
        // Both indicators are stopped because the response may answer either a refresh or a
        // load-more.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();

        if (pageNum == 1) {
            doctorBeanList.clear();
        }
        doctorBeanList.addAll(list);
        doctorAdapter.notifyDataSetChanged();

        // pages is the total page count from the response. With pages = 3, the third response
        // leaves pageNum at 3, so load-more is switched off; an empty result with pages = 0 also
        // satisfies 1 >= 0.
        if (pageNum >= pages) {
            srl_control.setEnableLoadMore(false);
        }
        // Decided on the whole accumulated list, not on this page, so an empty later page keeps
        // the earlier rows visible.
        if (doctorBeanList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // Stops both indicators, as onGetListSuccess does, and steps a failed load-more's pageNum
        // back so the next pull-up asks for the same page again; the list contents are left as
        // they were.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(errorMsg);
    }

    @Override
    public void onDoctorInfoByXlNoSuccess(String consultingRoomId) {

    }

    @Override
    public void onDoctorAppointmentSuccess(int status) {

    }

    /**
     * Collects each location permission (fine, then coarse) that is not yet granted, only on API
     * 23 and above, and requests them together with request code 1. Returns false when a request
     * was made and true when both were already granted. The context is cast to Activity, so it
     * must be one.
     */
    public boolean checkLocationPermission(Context context) {
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        if (permissionList.size() > 0) {
            // Copies the collected names into the array form that requestPermissions takes.
            String[] permissions = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                permissions[i] = permissionList.get(i);
            }
            ActivityCompat.requestPermissions((Activity) context, permissions, 1);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onFlowSuccess() {

    }

    @Override
    public void onCancelFlowSuccess() {

    }
}

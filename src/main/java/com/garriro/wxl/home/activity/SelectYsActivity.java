/*
 * Lets the user pick a doctor from a paged list filtered by hospital and department, and sends the
 * pick back to the caller. Pull-to-refresh reloads page one and load-more asks for the next page,
 * both through InfoSavePresenter. The presenter answers through onGetListSuccess or onFailed,
 * which keep pageNum, the shown list and the load-more switch in step. Tapping a child view in a
 * row finishes the screen with result code 5, carrying that doctor's id and real name.
 */
package com.garriro.wxl.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.garriro.wxl.home.bean.KsBean;
import com.garriro.wxl.home.presenter.InfoSavePresenter;
import com.garriro.wxl.home.view.InfoSaveView;
import com.garriro.wxl.maillist.adapter.DoctorAdapter;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectYsActivity extends BaseActivity implements InfoSaveView {

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    /**
     * Filled from the launch extras in init; both are passed to every list request.
     */
    String hospitalId;
    /**
     * Read from the extra key subjectId, which is the key that start writes.
     */
    String departmentId;

    InfoSavePresenter infoSavePresenter;
    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    List<DoctorBean> doctorBeanList = new ArrayList<>();
    DoctorAdapter doctorAdapter;
    /**
     * The page last requested, counting from 1.
     */
    int pageNum = 1;


    /**
     * The caller must be an Activity, because the pick comes back through its onActivityResult
     * with request code 5.
     */
    public static void start(Activity context, String hospitalId, String departmentId) {
        Intent intent = new Intent();
        intent.setClass(context, SelectYsActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("subjectId", departmentId);
        context.startActivityForResult(intent, 5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectys;
    }


    @Override
    protected void init() {
        setWhiteNavigationBar();
        // autoRefresh inside smartRefresh may fire before hospitalId, departmentId and the presenter
        // below are set, so the first request depends on when the refresh callback runs.
        smartRefresh();
        initViews();
        hospitalId = getIntent().getStringExtra("hospitalId");
        departmentId = getIntent().getStringExtra("subjectId");
        infoSavePresenter = new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
    }

    private void initViews() {
        doctorAdapter = new DoctorAdapter(this, doctorBeanList);
        rv_datalist.setAdapter(doctorAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", doctorBeanList.get(position).getId());
                intent.putExtra("name", doctorBeanList.get(position).getRealName());
                // Returns result code 5 rather than RESULT_OK, so the caller must check for 5.
                setResult(5, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again at page one also turns load-more back on, after a last page may
                // have turned it off.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                infoSavePresenter.selsectDoctorList(departmentId, hospitalId, pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request; a failed load takes it back.
                pageNum++;
                infoSavePresenter.selsectDoctorList(departmentId, hospitalId, pageNum);
            }
        });
        // Triggers the first refresh, which requests page one through the listener above.
        srl_control.autoRefresh();
    }

    @Override
    public void onGetListSuccess(List<DoctorBean> doctorList, int pageCount) {
        // Both spinners are stopped, because the same callback answers a refresh and a load-more.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page one replaces the list and later pages are appended to it.
        if (pageNum == 1) {
            doctorBeanList.clear();
        }
        doctorBeanList.addAll(doctorList);
        doctorAdapter.notifyDataSetChanged();
        // With pageCount 3, loading the third page leaves pageNum at 3, so load-more switches off.
        // A pageCount of 0 switches it off at page one.
        if (pageNum >= pageCount) {
            srl_control.setEnableLoadMore(false);
        }
        // The empty placeholder replaces the list only when no doctors are held after the merge.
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
        // A load-more to page 3 that fails sets pageNum back to 2, so the next load-more asks for
        // page 3 again. A failed refresh stays at page 1.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(msg);
    }

    /**
     * The other InfoSaveView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onHospitalListSuccess(List<Hospital> hospitalList) {

    }

    @Override
    public void onKsBeanListSuccess(List<KsBean> ksBeanList) {

    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> ksBeanList) {

    }

    @Override
    public void onPatientHospitalizationSuccess() {

    }
}

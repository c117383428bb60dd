/*
 * Lets the user pick an entry from a two-level list and returns the entry's id and name to the
 * calling screen. init reads the extras and asks InfoSavePresenter for one of two lists. The
 * presenter answers through onKsBeanListSuccess or onZyBeanListSuccess, which refill the left list
 * and may pre-select its first entry. Tapping a left entry builds a new right-hand adapter over
 * that entry's children. Tapping a child puts "id" and "name" into the result intent and closes
 * the screen.
 */
package com.garriro.wxl.maillist.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.home.bean.KsBean;
import com.garriro.wxl.home.presenter.InfoSavePresenter;
import com.garriro.wxl.home.view.InfoSaveView;
import com.garriro.wxl.maillist.adapter.KsAdapter;
import com.garriro.wxl.maillist.adapter.KsAdapter1;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentActivity extends BaseActivity implements InfoSaveView {

    /**
     * Created and attached in init. It reports back through the InfoSaveView callbacks below; only
     * the two list callbacks and onFailed do anything here.
     */
    InfoSavePresenter infoSavePresenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.rv_datalist1)
    RecyclerView rv_datalist1;
    /**
     * Left-hand list over ksListBeanList. It is created once in initViews and keeps the same list
     * reference for the whole lifetime of the screen.
     */
    KsAdapter ksAdapter;
    /**
     * Right-hand list. A new instance replaces it whenever a left entry is selected, so it only
     * ever shows the children of the last selected entry.
     */
    KsAdapter1 ksAdapter1;

    /**
     * Uses request code 3 and carries hospitalId, so init takes the department-list branch and
     * the click branch in initViews shows sub-departments. The title extra is still stored.
     */
    public static void start(Activity context, String hospitalId, String title) {
        Intent intent = new Intent();
        intent.setClass(context, SelectDepartmentActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, 3);
    }

    /**
     * Uses request code 4 with no hospitalId, so init requests the treatment subject list and
     * shows the title in the header.
     */
    public static void start(Activity context, String title) {
        Intent intent = new Intent();
        intent.setClass(context, SelectDepartmentActivity.class);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, 4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectdepartment;
    }

    String hospitalId;
    String title;
    /**
     * Backing list shared with ksAdapter. The callbacks clear and refill it in place instead of
     * replacing it, so the adapter keeps seeing the same object and notifyDataSetChanged is
     * enough.
     */
    List<KsBean> ksListBeanList = new ArrayList<>();

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // initViews only wires adapters and listeners. The hospitalId it tests is read from the
        // intent just below, and that value is in place before any tap can reach the listener.
        initViews();
        title = getIntent().getStringExtra("title");
        hospitalId = getIntent().getStringExtra("hospitalId");
        infoSavePresenter = new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
        // The request depends only on whether hospitalId is empty. A null extra counts as empty,
        // so the two-argument start always lands in the else branch.
        if (!TextUtils.isEmpty(hospitalId)) {
            infoSavePresenter.departmentList(hospitalId);
        } else {
            infoSavePresenter.treatmentSubjectList();
            // The header text is set only in this branch; in the hospitalId branch tv_title is
            // left untouched.
            tv_title.setText(title);
        }

    }

    private void initViews() {
        ksAdapter = new KsAdapter(SelectDepartmentActivity.this, ksListBeanList);
        rv_datalist.setAdapter(ksAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(SelectDepartmentActivity.this, LinearLayoutManager.VERTICAL, false));
        ksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped left entry before its children are shown.
                ksAdapter.setItemChecked(position);
                // Child list and result code follow hospitalId, as the request in init does. A
                // hospitalId shows getSonDepartmentList and returns result code 3; without one,
                // getTreatmentSubjectList is shown and result code 4 returned.
                if (!TextUtils.isEmpty(hospitalId)) {
                    // A fresh adapter and click listener are built on every tap, so the right list
                    // and the result it sends always match the tapped position.
                    ksAdapter1 = new KsAdapter1(SelectDepartmentActivity.this, ksListBeanList.get(position).getSonDepartmentList());
                    rv_datalist1.setAdapter(ksAdapter1);
                    rv_datalist1.setLayoutManager(new LinearLayoutManager(SelectDepartmentActivity.this, LinearLayoutManager.VERTICAL, false));
                    ksAdapter1.setOnItemClickListener(new KsAdapter1.OnItemClickListener() {
                        @Override
                        public void onItemClick(String name, String id) {
                            Intent intent = new Intent();
                            intent.putExtra("id", id);
                            intent.putExtra("name", name);
                            // The caller reads "id" and "name" from this intent under result code
                            // 3. finish() right after makes the result final.
                            setResult(3, intent);
                            finish();
                        }
                    });
                } else {
                    ksAdapter1 = new KsAdapter1(SelectDepartmentActivity.this, ksListBeanList.get(position).getTreatmentSubjectList());
                    rv_datalist1.setAdapter(ksAdapter1);
                    rv_datalist1.setLayoutManager(new LinearLayoutManager(SelectDepartmentActivity.this, LinearLayoutManager.VERTICAL, false));
                    ksAdapter1.setOnItemClickListener(new KsAdapter1.OnItemClickListener() {
                        @Override
                        public void onItemClick(String name, String id) {
                            Intent intent = new Intent();
                            intent.putExtra("id", id);
                            intent.putExtra("name", name);
                            // Same result contract as above, but with result code 4 for the
                            // treatment-subject branch.
                            setResult(4, intent);
                            finish();
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onHospitalListSuccess(List<Hospital> hospitals) {

    }

    @Override
    public void onPatientHospitalizationSuccess() {

    }

    @Override
    public void onKsBeanListSuccess(List<KsBean> ksBeans) {
        // Refills the shared list and redraws the left column before any selection. This happens
        // even when the first entry has no sub-departments.
        ksListBeanList.clear();
        ksListBeanList.addAll(ksBeans);
        ksAdapter.notifyDataSetChanged();
        if (ksBeans != null && ksBeans.size() > 0) {
            // The first entry is auto-selected only when it has a non-empty sub-department list.
            // Otherwise the right column keeps whatever adapter it had, which is none on the first
            // load.
            if (ksBeans.get(0).getSonDepartmentList() != null && ksBeans.get(0).getSonDepartmentList().size() > 0) {
                ksAdapter.setItemChecked(0);
                ksAdapter1 = new KsAdapter1(SelectDepartmentActivity.this, ksListBeanList.get(0).getSonDepartmentList());
                rv_datalist1.setAdapter(ksAdapter1);
                rv_datalist1.setLayoutManager(new LinearLayoutManager(SelectDepartmentActivity.this, LinearLayoutManager.VERTICAL, false));
                ksAdapter1.setOnItemClickListener(new KsAdapter1.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, String id) {
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        // A pick made from the auto-selected first entry returns result code 3,
                        // the same as a manual pick in the empty-title branch.
                        setResult(3, intent);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> ksBeans) {
        // Mirrors onKsBeanListSuccess, but reads getTreatmentSubjectList for both the
        // auto-selection check and the right-hand list.
        ksListBeanList.clear();
        ksListBeanList.addAll(ksBeans);
        ksAdapter.notifyDataSetChanged();
        if (ksBeans != null && ksBeans.size() > 0) {
            if (ksBeans.get(0).getTreatmentSubjectList() != null && ksBeans.get(0).getTreatmentSubjectList().size() > 0) {
                ksAdapter.setItemChecked(0);
                ksAdapter1 = new KsAdapter1(SelectDepartmentActivity.this, ksListBeanList.get(0).getTreatmentSubjectList());
                rv_datalist1.setAdapter(ksAdapter1);
                rv_datalist1.setLayoutManager(new LinearLayoutManager(SelectDepartmentActivity.this, LinearLayoutManager.VERTICAL, false));
                ksAdapter1.setOnItemClickListener(new KsAdapter1.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, String id) {
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        // Picks from this pre-selected list return result code 4.
                        setResult(4, intent);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onGetListSuccess(List<DoctorBean> doctorBeans, int totalPages) {

    }

    @Override
    public void onFailed(String s) {
        // Shows the presenter's error message. The lists keep their previous contents.
        ToastUtil.toastLongMessage(s);
    }
}

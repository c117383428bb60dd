/*
 * Lets the user search for and pick a hospital, and returns the choice to the caller. Every edit
 * in et_search sends the full text to InfoSavePresenter.searchHospital. The presenter answers
 * through onHospitalListSuccess, which refills hospitalList in place, refreshes the adapter and
 * switches between the list and the empty-state view. Tapping an item's child view sends back its
 * id and name with result code 2 and closes the screen.
 */
package com.garriro.wxl.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.home.adapter.YySelectAdapter;
import com.garriro.wxl.home.bean.KsBean;
import com.garriro.wxl.home.presenter.InfoSavePresenter;
import com.garriro.wxl.home.view.InfoSaveView;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class YySelectActivity extends BaseActivity implements InfoSaveView{
    /**
     * Request code 2 matches the result code set below. SqzyActivity's onActivityResult branches
     * on that result code.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity,YySelectActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // initViews runs before the presenter exists. This works because the text watcher only
        // reads infoSavePresenter when text changes, after init has finished.
        initViews();
        infoSavePresenter = new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
    }

    YySelectAdapter yySelectAdapter;
    InfoSavePresenter infoSavePresenter;
    /**
     * The adapter is given this same instance, so it must be changed in place and never
     * reassigned.
     */
    List<Hospital> hospitalList = new ArrayList<>();
    String search;
    private void initViews() {
        yySelectAdapter = new YySelectAdapter(this,hospitalList);
        rv_datalist.setAdapter(yySelectAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Listens for clicks on the child views of an item, not on whole rows.
        yySelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes hospitalList directly, which holds because the adapter shows
                // this very list.
                intent.putExtra("id", hospitalList.get(position).getId());
                intent.putExtra("name", hospitalList.get(position).getName());
                // Result code 2 makes SqzyActivity store the id as hospitalId and show the name.
                setResult(2, intent);
                finish();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including deleting the field back to empty, and each edit
                // starts a new search.
                search = s.toString();
            infoSavePresenter.searchHospital(search);
            }
        });
    }
    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back :
                finish();
                break;
            default:
                break;
        }
    }
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.et_search)
    ClearEditText et_search;

    @Override
    public void onGetListSuccess(List<DoctorBean> data, int totalPages) {

    }

    @Override
    public void onHospitalListSuccess(List<Hospital> data) {
        // clear followed by addAll keeps the instance the adapter was given. Without
        // notifyDataSetChanged the list on screen would not update.
        hospitalList.clear();
        hospitalList.addAll(data);
        yySelectAdapter.notifyDataSetChanged();
        // A search with no matches hides the list and shows ll_no_data, and a later non-empty
        // result reverses this.
        if (hospitalList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPatientHospitalizationSuccess() {

    }

    @Override
    public void onKsBeanListSuccess(List<KsBean> data) {

    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> data) {

    }

    @Override
    public void onFailed(String failedMsg) {
        // A failed search leaves the current list as it is and only shows the message.
        ToastUtil.toastLongMessage(failedMsg);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_yyselect;
    }
}

/*
 * Searches for users to add as family members. Each edit of et_search stores the text in search
 * and calls FamilyPresenter.searchPatientFamily. Results arrive in onUserListSuccess, which fills
 * familyList. That list is shared with SearchFamilyAdapter, and it also switches between the
 * results and an empty-state view. Tapping a child view in a row opens AddFamilyActivity with that
 * row's id. After a successful add, AddFamilyActivity removes this screen through ActivityManager.
 */
package com.garriro.wxl.mine.activity.family;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.adapter.SearchFamilyAdapter;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.FamilyPresenter;
import com.garriro.wxl.mine.view.FamilyView;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFamilyActivity extends BaseActivity implements FamilyView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.et_search)
    EditText et_search;
    SearchFamilyAdapter searchFamilyAdapter;
    /**
     * The page counter starts at 1, and page 1 means an incoming result replaces the list instead
     * of being appended.
     */
    int pageNum = 1;
    /**
     * The adapter shares this list instance, so it is cleared and extended in place.
     */
    List<UserBean> familyList = new ArrayList<>();
    FamilyPresenter familyPresenter;

    String search;
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchFamilyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();
        initViews();
        familyPresenter = new FamilyPresenter(this);
        familyPresenter.attachView(this);
    }


    private void initViews() {
        searchFamilyAdapter = new SearchFamilyAdapter(this, familyList);
        rv_datalist.setAdapter(searchFamilyAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_datalist.setLayoutManager(linearLayoutManager);
        searchFamilyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes familyList, the same list the adapter draws, so the tapped row
                // and the id sent match.
                AddFamilyActivity.start(SearchFamilyActivity.this, familyList.get(position).getId());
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
                // afterTextChanged runs on every edit, including deleting down to an empty string,
                // and each edit sends a new search with the full current text.
                search=s.toString();
                familyPresenter.searchPatientFamily(search);
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_search;
    }

    @Override
    public void onFailed(String error) {
        ToastUtil.toastLongMessage(error);
    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    /**
     * pages is the total page count reported by the presenter.
     */
    @Override
    public void onUserListSuccess(List<UserBean> list, int pages) {

        // Both indicators are stopped, because the layout may be in either state when a result
        // arrives.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // For example, with pageNum 1 the old rows are cleared before the new ones are added; a
        // later page would be appended.
        if (pageNum == 1) {
            familyList.clear();
        }
        familyList.addAll(list);
        searchFamilyAdapter.notifyDataSetChanged();
        // With pageNum 1 and pages 1, or pages 0, load-more is turned off; with pages 3 it stays
        // as it was.
        if (pageNum >= pages) {
            srl_control.setEnableLoadMore(false);
        }

        // The check uses the merged list, so an empty later page still shows the previous rows.
        if (familyList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }
}

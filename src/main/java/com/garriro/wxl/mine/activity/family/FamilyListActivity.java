/*
 * Lists the user's linked family members, with actions to remove one or to search for a new one.
 * init attaches FamilyPresenter, requests the list and builds a FamilyAdapter over familyList.
 * onUserListSuccess refills that shared list in place and toggles between the list and an
 * empty-state view. A delete button in the adapter first asks for confirmation in a PromptDialog,
 * then calls deletePatientFamily. onDeleteSuccess and onRestart both request the list again, so
 * removals, and additions made on the search screens, show up.
 */
package com.garriro.wxl.mine.activity.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.adapter.FamilyAdapter;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.FamilyPresenter;
import com.garriro.wxl.mine.view.FamilyView;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.SlideRecyclerView;
import com.garriro.wxl.view.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class FamilyListActivity extends BaseActivity implements FamilyView {
    @BindView(R.id.rv_datalist)
    SlideRecyclerView rv_datalist;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    FamilyAdapter familyAdapter;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * rather than replaced.
     */
    List<UserBean> familyList = new ArrayList<>();
    FamilyPresenter familyPresenter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FamilyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        familyPresenter = new FamilyPresenter(this);
        familyPresenter.attachView(this);
        familyPresenter.patientFamilyList();
        initViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        familyPresenter.patientFamilyList();
    }

    @OnClick({R.id.tv_back, R.id.tv_xinz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_xinz:
                SearchFamilyActivity.start(this);
                break;
        }
    }

    private void initViews() {
        familyAdapter = new FamilyAdapter(this, familyList);
        rv_datalist.setAdapter(familyAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_datalist.setLayoutManager(linearLayoutManager);

        // The adapter reports the member's userId, not a position, so the delete targets that user
        // directly.
        familyAdapter.setOnButtonClickListener(new FamilyAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(String userId) {
                PromptDialog dialog = new PromptDialog(FamilyListActivity.this, 0, "提示", "是否解除关系！", "确认", "取消");
                dialog.setOnItemClickListener(new PromptDialog.OnItemClickListener() {
                    @Override
                    public void insure() {
                        // Deletion runs only after the confirm button; cancel does nothing.
                        familyPresenter.deletePatientFamily(userId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // Touching outside cannot dismiss the prompt; the user must press one of its
                // buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_family;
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
        // After a delete the full list is requested again instead of removing the row locally.
        familyPresenter.patientFamilyList();
    }

    /**
     * pages is not used here; each result replaces the whole list.
     */
    @Override
    public void onUserListSuccess(List<UserBean> list, int pages) {
        familyList.clear();
        familyList.addAll(list);
        familyAdapter.notifyDataSetChanged();
        // For example, an empty result hides the recycler view and shows ll_no_data, while three
        // members do the reverse.
        if (familyList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the current user's JkdaBaen records in a paged, pull-to-refresh list. They come from
 * JkdaPresenter.healthArchiveList, called with the id of the UserBean stored as JSON in SPUtils. A
 * refresh, a return to the screen or a successful delete asks for page 1, and onGetListSuccess
 * then replaces jkdaList. Load-more asks for the next page, and those rows are appended. Tapping a
 * row's delete view opens a confirm dialog that deletes the record by id. Any other reported child
 * click opens EditJkdaActivity with that record.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.adapter.JkdaAdapter;
import com.garriro.wxl.mine.bean.JkdaBaen;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.JkdaPresenter;
import com.garriro.wxl.mine.view.JkdaView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：健康档案
 */
public class JkdaActivity extends BaseActivity implements JkdaView {

    JkdaAdapter jkdaAdapter;
    JkdaPresenter jkdaPresenter;
    UserBean userBean;

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * The adapter shows this same list object, so it is only cleared and added to, never
     * reassigned.
     */
    List<JkdaBaen> jkdaList = new ArrayList<>();
    int pageNum = 1;

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, JkdaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();
        // The refresh callbacks set here read jkdaPresenter and userBean when they fire, so both
        // must be assigned by then.
        smartRefresh();

        // A UserBean must already be saved under this key. With nothing stored, Gson returns null
        // and the getId calls would throw.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);

        jkdaPresenter = new JkdaPresenter(this);
        jkdaPresenter.attachView(this);

        // This request goes out directly with pageNum 1, so its reply replaces the list.
        jkdaPresenter.healthArchiveList(userBean.getId(),pageNum);


        smartRefresh();
        // The adapter is created last, yet onGetListSuccess calls
        // jkdaAdapter.notifyDataSetChanged, so the adapter must exist before the first reply is
        // delivered.
        initAdapter();

    }

    @OnClick({R.id.tv_back, R.id.tv_xinz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_xinz:
                CreateJkdaActivity.start(this);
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
                // A refresh resets to page 1 and turns load-more back on, since the last page
                // turned it off.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                jkdaPresenter.healthArchiveList(userBean.getId(),pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum moves forward before the result comes back and is rolled back in
                // onFailed on failure.
                pageNum = pageNum + 1;
                jkdaPresenter.healthArchiveList(userBean.getId(), pageNum);
            }
        });
        // autoRefresh triggers the refresh listener, and that listener asks again for page 1.
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        jkdaAdapter = new JkdaAdapter(this, jkdaList);
        rv_data.setAdapter(jkdaAdapter);
        // A one-column grid lays the rows out as a vertical list.
        rv_data.setLayoutManager(new GridLayoutManager(this, 1));

        jkdaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes jkdaList, so the adapter must be backed by this same list.
                JkdaBaen jkdaBaen = jkdaList.get(position);
                switch (view.getId()) {

                    case R.id.tv_delete:
                        PromptDialog promptDialog = new PromptDialog(JkdaActivity.this, 0, "提示", "是否删除此档案！", "确认", "取消");
                        promptDialog.setOnItemClickListener(new PromptDialog.OnItemClickListener() {
                            @Override
                            public void insure() {
                                // jkdaBaen was captured when the row was tapped, so the id deleted
                                // is the tapped row's even if the list is reloaded while the
                                // dialog is open.
                                jkdaPresenter.deleteHealthArchive(jkdaBaen.getId());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        // Touching outside does not cancel the dialog, so it closes only through
                        // its buttons.
                        promptDialog.setCanceledOnTouchOutside(false);
                        promptDialog.show();
                        break;
                    default:
                        // Any other child click the adapter reports opens the editor for this
                        // record.
                        EditJkdaActivity.start(JkdaActivity.this, jkdaBaen);
                        break;
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from CreateJkdaActivity or EditJkdaActivity reloads page 1 so additions and
        // edits appear.
        pageNum = 1;
        jkdaPresenter.healthArchiveList(userBean.getId(), pageNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_jkda;
    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onDeleteSuccess() {
        pageNum = 1;
        // After a delete the list restarts at page 1, so the removed row disappears and later
        // pages are fetched again.
        jkdaPresenter.healthArchiveList(userBean.getId(), pageNum);
    }

    @Override
    public void onUploadFileSuccess(List<ImageUploadBean> data) {

    }

    @Override
    public void onGetListSuccess(List<JkdaBaen> data, int totalPage) {
        //调用RefreshLayout进行一些刷新操作
        srl_control.finishRefresh();//传入false表示刷新失败
        srl_control.finishLoadMore();

        // Example: on page 1 the old rows are cleared before adding. On page 2 the new rows are
        // added after the existing ones.
        if (pageNum==1){
            jkdaList.clear();
        }
        jkdaList.addAll(data);

        jkdaAdapter.notifyDataSetChanged();
        // Example: with totalPage 2, load-more goes off once page 2 has loaded. With totalPage 1
        // it goes off right after the first page.
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        }

        // When no records are left, the no-data view takes the list's place.
        if (jkdaList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailed(String error) {
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (srl_control.isLoading()) pageNum--;
        // finishLoadMore(false) ends the loading state, so isLoading has to be checked before this
        // call.
        srl_control.finishRefresh(false);
        srl_control.finishLoadMore(false);
        ToastUtil.toastLongMessage(error);
    }
}

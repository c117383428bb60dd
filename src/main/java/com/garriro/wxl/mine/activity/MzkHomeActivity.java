/*
 * Manages the patient's outpatient card list on top of MzkPresenter, which answers through the
 * MzkView callbacks below. init wires the adapter and the refresh and load-more listeners, then
 * autoRefresh starts the first page load. pageNum is shared state: refresh, add and delete reset
 * it to 1 so onGetListSuccess replaces the list, while load more raises it so the reply is
 * appended. Adding a card with a photo takes two server calls in order: uploadFile first, then
 * addOutPatientCard from onUploadFileSuccess with the URL the upload returned.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.adapter.MzkListAdapter;
import com.garriro.wxl.mine.bean.MzkBean;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.MzkPresenter;
import com.garriro.wxl.mine.view.MzkView;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.PictureTools;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊卡: lists the patient's outpatient cards (refresh, paging), adds one from its text and an optional photo
 * (uploaded first), and deletes one after a prompt.
 */
public class MzkHomeActivity extends BaseActivity implements MzkView {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    MzkPresenter mzkPresenter;
    MzkListAdapter mzkListAdapter;
    /**
     * The adapter was built with this list instance, so it is changed in place (clear and addAll),
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<MzkBean> mzkList = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested; onGetListSuccess reads it to decide
     * between replacing and appending.
     */
    int pageNum = 1;
    /**
     * Parsed from the saved "UserBean" JSON in init; its id goes with every added card.
     */
    UserBean userBean;
    /**
     * Local path of the picked card photo; null when none is picked.
     */
    String imgPath;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MzkHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mzk_home;
    }

    @Override
    protected void init() {
        setWhiteBar();
        // Parsed once here, so this screen keeps the stored user as it was at this point.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        mzkPresenter = new MzkPresenter(this);
        mzkPresenter.attachView(this);
        mzkListAdapter = new MzkListAdapter(this, mzkList);
        rv_datalist.setAdapter(mzkListAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this));
        // The tapped position is captured now and read again when the dialog is confirmed, so
        // insure deletes whatever card sits at that index at confirm time.
        mzkListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PromptDialog dialog = new PromptDialog(this, 0, "提示", "是否删除该门诊卡？", "确认", "取消");
            dialog.setOnItemClickListener(new PromptDialog.OnItemClickListener() {
                @Override
                public void insure() {
                    mzkPresenter.deleteOutPatientCard(mzkList.get(position).getId());
                }

                @Override
                public void cancel() {
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and turns load more back on, since onGetListSuccess
                // turns it off once the last page has arrived.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                mzkPresenter.outPatientCardList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so onGetListSuccess sees the number of the page it is
                // handling.
                pageNum++;
                mzkPresenter.outPatientCardList(pageNum);
            }
        });
        // autoRefresh fires the refresh listener set above, which loads page 1, so the listeners
        // have to be in place before this call.
        srl_control.autoRefresh();
    }

    @OnClick({R.id.tv_back, R.id.iv_img, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_img:
                PictureTools.gallery(this);
                break;
            case R.id.tv_add:
                // An empty text box stops the add before any server call is made.
                if ("".equals(getTextStr(et_content))) {
                    ToastUtil.toastLongMessage("请输入门诊卡信息");
                    return;
                }
                // With a photo, the card is saved once the photo is uploaded (onUploadFileSuccess).
                if (imgPath != null) {
                    List<ImageUploadBean> list = new ArrayList<>();
                    ImageUploadBean bean = new ImageUploadBean();
                    bean.setLocalUrl(imgPath);
                    list.add(bean);
                    mzkPresenter.uploadFile(list);
                } else {
                    // Without a photo the card is saved straight away, with an empty image URL.
                    mzkPresenter.addOutPatientCard(userBean.getId(), getTextStr(et_content), "");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick is handled; a cancelled pick leaves imgPath and the
        // preview unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first picked item is used.
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            // Takes the cropped file when the picker cropped the image, otherwise the original
            // file path.
            imgPath = media.isCut() ? media.getCutPath() : media.getRealPath();
            GlideEngine.createGlideEngine().loadImage(this, imgPath, iv_img);
        }
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {
        // The text box is read again here, after the upload, so the saved text is whatever the box
        // holds now, not what it held when add was tapped.
        mzkPresenter.addOutPatientCard(userBean.getId(), getTextStr(et_content), imageUploadBean.getFileUrl());
    }

    @Override
    public void onAddSuccess() {
        ToastUtil.toastLongMessage("添加成功");
        et_content.setText("");
        // Clearing the path makes the next add go without a photo unless a new one is picked.
        imgPath = null;
        iv_img.setImageResource(R.mipmap.icon_add_photo);
        // Reloads from page 1 so the new card shows; with pageNum at 1, onGetListSuccess replaces
        // the old list.
        pageNum = 1;
        mzkPresenter.outPatientCardList(pageNum);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtil.toastLongMessage("删除成功");
        pageNum = 1;
        mzkPresenter.outPatientCardList(pageNum);
    }

    @Override
    public void onGetListSuccess(List<MzkBean> list, int totalPages) {
        // Both are finished because this reply may come from either a refresh or a load more.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Example with totalPages 3: page 1 replaces the list, pages 2 and 3 append, and on page 3
        // the test pageNum >= totalPages turns load more off; with totalPages 0, page 1 already
        // turns it off.
        if (pageNum == 1) {
            mzkList.clear();
        }
        mzkList.addAll(list);
        mzkListAdapter.notifyDataSetChanged();
        if (pageNum >= totalPages) {
            srl_control.setEnableLoadMore(false);
        }
        // Visibility follows the whole accumulated list, not just this page, and the list and
        // empty view are always set opposite to each other.
        rv_datalist.setVisibility(mzkList.size() == 0 ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(mzkList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(String message) {
        // Stops any running refresh or load-more animation so the layout can be pulled again.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        ToastUtil.toastLongMessage(message);
    }
}

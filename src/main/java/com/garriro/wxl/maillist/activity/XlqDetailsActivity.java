/*
 * Shows one post passed in as an XlqBean: author avatar, name, text, release time and a
 * three-column image grid. The header and toolbar buttons toggle the post's like and collect state
 * through XlqListPresenter. The presenter's success callbacks write the new flag back into xlqBean
 * and swap the icon, so xlqBean is the only state, and the next click reads it. Tapping an image
 * opens LookBigImageListActivity at that index with the full comma-separated URL string.
 */
package com.garriro.wxl.maillist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.activity.LookBigImageListActivity;
import com.garriro.wxl.maillist.adapter.XlqImageAdapter;
import com.garriro.wxl.maillist.bean.XlqBean;
import com.garriro.wxl.maillist.presenter.XlqListPresenter;
import com.garriro.wxl.maillist.view.XlqListView;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.DateTimeHelper;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.roundImageView.RoundImageView;

import java.util.Arrays;
import java.util.List;

public class XlqDetailsActivity extends BaseActivity implements XlqListView {
    /**
     * Read from the intent extras in init and changed in place afterwards. Its isGive and
     * isCollect fields hold "0" for not set; any other value counts as set.
     */
    XlqBean xlqBean;
    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_sc)
    TextView tv_sc;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    XlqListPresenter xlqListPresenter;
    /**
     * Parsed from the JSON stored under "UserBean". Its id is sent when adding a collect.
     */
    UserBean userBean;

    public static void start(Context context, XlqBean xlqBean) {
        Intent intent = new Intent();
        intent.setClass(context, XlqDetailsActivity.class);
        intent.putExtra("xlqBean", xlqBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xlqdetails;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        xlqBean = (XlqBean) getIntent().getSerializableExtra("xlqBean");
        xlqListPresenter = new XlqListPresenter(this);
        xlqListPresenter.attachView(this);
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        GlideEngine.createGlideEngine().loadRoundImage(mContext, xlqBean.getLogo(), iv_head);
        tv_content.setText(xlqBean.getContent());
        tv_name.setText(xlqBean.getRealName());
        // isGive "0" shows icon_xlq_zan; any other value shows icon_xlq_zan_pre.
        // onUpdateInformationCountSuccess and onCancelLikeSuccess keep this same mapping.
        Drawable drawable = mContext.getResources().getDrawable("0".equals(xlqBean.getIsGive()) ? R.mipmap.icon_xlq_zan : R.mipmap.icon_xlq_zan_pre);
        // setCompoundDrawables draws the drawable using its own bounds, so they must be set first
        // or the icon has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_zan.setCompoundDrawables(drawable, null, null, null);

        // isCollect "0" shows icon_xlq_sc_pre and any other value shows icon_xlq_sc. The collect
        // callbacks below use the same pairing.
        Drawable drawable1 = mContext.getResources().getDrawable("0".equals(xlqBean.getIsCollect()) ? R.mipmap.icon_xlq_sc_pre : R.mipmap.icon_xlq_sc);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_sc.setCompoundDrawables(drawable1, null, null, null);

        // getImg holds URLs separated by commas; for example "a.jpg,b.jpg" yields two grid cells.
        // Each cell is drawn by XlqImageAdapter in a GridLayoutManager with three columns. A post
        // without images has no cells.
        String[] array = StringUtils.isEmpty(xlqBean.getImg()) ? new String[0] : xlqBean.getImg().split(",");
        if (array != null && array.length > 0) {
            List<String> strings = Arrays.asList(array);
            XlqImageAdapter xlqImageAdapter = new XlqImageAdapter(mContext, strings, 3, 20);
            rv_data.setAdapter(xlqImageAdapter);
            rv_data.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_data.setVisibility(View.VISIBLE);
            xlqImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the raw comma-separated string rather than the split list, along with
                    // the tapped position as the index.
                    imgPreview(position, xlqBean.getImg());
                }
            });
        }
        // Formats the release date as year, month, day, hour and minute using the pattern shown.
        tv_date.setText(DateTimeHelper.getStrTime(xlqBean.getReleaseDate(), "yyyy年MM月dd日 HH:mm"));
    }

    @OnClick({R.id.tv_back, R.id.tv_zan, R.id.tv_sc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_zan:
                // Picks the request from the current flag. The flag changes only when the
                // presenter reports success, so taps made before a reply arrive send the same
                // request again.
                if ("0".equals(xlqBean.getIsGive())) {
                    xlqListPresenter.updateInformationCount(xlqBean.getId());
                } else {
                    xlqListPresenter.cancelInformationCount(xlqBean.getId());
                }
                break;
            case R.id.tv_sc:
                if ("0".equals(xlqBean.getIsCollect())) {
                    // Sends the current user's id, the post id, the type "3" and the post text.
                    // removeCollect uses the same "3".
                    xlqListPresenter.addCollect(userBean.getId(), xlqBean.getId(), "3", xlqBean.getContent());
                } else {
                    xlqListPresenter.removeCollect(xlqBean.getId(), "3");
                }
                break;
        }
    }

    private void imgPreview(int position, String imgUrls) {
        // Nothing opens when the URL string is null or empty.
        if (StringUtils.isEmpty(imgUrls)) {
            return;
        }
        Intent intent = new Intent(mContext, LookBigImageListActivity.class);
        Bundle bundle = new Bundle();
        // LookBigImageListActivity reads the starting position under "index" and the URL string
        // under "imgUrls".
        bundle.putInt("index", position);
        bundle.putString("imgUrls", imgUrls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onAddCollectSuccess() {
        // Sets the flag first so the next tap on tv_sc sends removeCollect, then shows the
        // collected icon.
        xlqBean.setIsCollect("1");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_xlq_sc);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_sc.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onUpdateInformationCountSuccess() {
        // After a successful like, the next tap sends cancelInformationCount.
        xlqBean.setIsGive("1");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_xlq_zan_pre);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_zan.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onRemoveCollectSuccess() {
        // Resets to "0" so the next tap sends addCollect again.
        xlqBean.setIsCollect("0");
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_xlq_sc_pre);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_sc.setCompoundDrawables(drawable1, null, null, null);
    }

    @Override
    public void onCancelLikeSuccess() {
        // Resets to "0" so the next tap on tv_zan sends updateInformationCount.
        xlqBean.setIsGive("0");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_xlq_zan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_zan.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onGetListSuccess(List<XlqBean> xlqBeans, int totalPages) {

    }

    @Override
    public void onFailed(String s) {
        // Shows the error message. The flags and icons stay as they were, so the user can tap
        // again to retry.
        ToastUtil.toastLongMessage(s);
    }
}

/*
 * Collects a consultation request: a body position, a symptom text, up to ten picked images and an
 * amount, which is either typed or copied from one of up to three preset tiles. init attaches the
 * presenter and asks it for the preset amounts, and onAmountConfigListSuccess writes them into the
 * tiles. send checks the three text fields. If images were picked it uploads them first, and
 * onUploadFileSuccess joins the returned URLs and calls addConsultationSquare; otherwise send
 * calls addConsultationSquare at once. onAddSuccess then opens the order confirmation screen with
 * the returned order.
 */
package com.garriro.wxl.find.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.adapter.ImageUploadAdapter;
import com.garriro.wxl.find.bean.ConsultationSquare;
import com.garriro.wxl.find.bean.HzOrderBean;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.find.yxk.bean.AmountConfig;
import com.garriro.wxl.find.yxk.presenter.HuiZhenPresenter;
import com.garriro.wxl.find.yxk.view.HuiZhenView;
import com.garriro.wxl.util.PictureTools;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class ApplyHuiZhenActivity extends BaseActivity implements HuiZhenView {

    @BindView(R.id.et_visitPosition)
    ClearEditText et_visitPosition;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.rl_money1)
    RelativeLayout rl_money1;
    @BindView(R.id.rl_money2)
    RelativeLayout rl_money2;
    @BindView(R.id.rl_money3)
    RelativeLayout rl_money3;
    @BindView(R.id.iv_money1)
    ImageView iv_money1;
    @BindView(R.id.iv_money2)
    ImageView iv_money2;
    @BindView(R.id.iv_money3)
    ImageView iv_money3;
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_money3)
    TextView tv_money3;
    @BindView(R.id.et_amount)
    ClearEditText et_amount;
    @BindView(R.id.ll_zf)
    LinearLayout ll_zf;
    /**
     * Built directly on imageList, so every later change to the list is followed by
     * notifyDataSetChanged to redraw the grid.
     */
    ImageUploadAdapter uploadAdapter;
    /**
     * Picked images plus one add-photo placeholder, told apart by the placeholder's resource id.
     * Each picked image is inserted at index 0, so the placeholder stays last and size() counts
     * it: one picked image gives size 2.
     */
    List<ImageUploadBean> imageList = new ArrayList<>();
    /**
     * Created and attached in init before any request is made; its replies arrive through the
     * HuiZhenView methods below.
     */
    HuiZhenPresenter huiZhenPresenter;

    /**
     * Opens the form with no extras, so every field starts blank.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyHuiZhenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyhuizhen;
    }

    /**
     * Attaches the presenter first and only then requests the preset amounts, whose reply arrives
     * in onAmountConfigListSuccess.
     */
    @Override
    protected void init() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.gray_F5F5F5).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        huiZhenPresenter = new HuiZhenPresenter(this);
        huiZhenPresenter.attachView(this);
        huiZhenPresenter.amountConfigList();
        initViews();
    }

    /**
     * Adds the placeholder before the adapter is built, so the three-column grid starts with the
     * add-photo cell.
     */
    private void initViews() {
        ImageUploadBean bean = new ImageUploadBean();
        bean.setResourceId(R.mipmap.icon_add_photo);
        imageList.add(bean);
        uploadAdapter = new ImageUploadAdapter(this, imageList, 3, 20, 10);
        rv_image.setAdapter(uploadAdapter);
        rv_image.setLayoutManager(new GridLayoutManager(this, 3));
        uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The click position is used as a list index; this holds because the
                        // adapter wraps imageList itself.
                        imageList.remove(position);
                        rv_image.removeAllViews();
                        uploadAdapter.notifyDataSetChanged();
                        break;
                    case R.id.image:
                        // Only the placeholder cell opens the gallery. The number allowed is 11
                        // minus the list size: with the placeholder and three images (size 4), up
                        // to 7 more may be picked, which keeps the total at ten.
                        if (imageList.get(position).getResourceId() == R.mipmap.icon_add_photo)
                            PictureTools.gallery(ApplyHuiZhenActivity.this, 11 - imageList.size());
                        break;
                }
            }
        });
    }

    /**
     * A preset tile first resets all three tiles through setNormal, then highlights itself and
     * copies its text into et_amount. et_amount stays editable, so the user can still type a
     * different value.
     */
    @OnClick({R.id.rl_money1, R.id.rl_money2, R.id.rl_money3, R.id.tv_back, R.id.tv_wdfb, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_money1:
                setNormal();
                rl_money1.setBackgroundResource(R.mipmap.icon_fy_bg_pre);
                tv_money1.setTextColor(0xFF3DA4BB);
                iv_money1.setVisibility(View.VISIBLE);
                et_amount.setText(tv_money1.getText().toString());
                break;
            case R.id.rl_money2:
                setNormal();
                rl_money2.setBackgroundResource(R.mipmap.icon_fy_bg_pre);
                tv_money2.setTextColor(0xFF3DA4BB);
                iv_money2.setVisibility(View.VISIBLE);
                et_amount.setText(tv_money2.getText().toString());
                break;
            case R.id.rl_money3:
                setNormal();
                rl_money3.setBackgroundResource(R.mipmap.icon_fy_bg_pre);
                tv_money3.setTextColor(0xFF3DA4BB);
                iv_money3.setVisibility(View.VISIBLE);
                et_amount.setText(tv_money3.getText().toString());
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_wdfb:
                MyHuiZhenActivity.start(ApplyHuiZhenActivity.this);
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    /**
     * Checks position, symptoms and amount in that order, comparing getTextStr against the empty
     * string, and stops at the first empty field with a prompt toast.
     */
    private void send() {
        if ("".equals(getTextStr(et_visitPosition))) {
            ToastUtil.toastLongMessage("请输入就诊部位");
            return;
        }
        if ("".equals(getTextStr(et_content))) {
            ToastUtil.toastLongMessage("请输入症状描述");
            return;
        }
        if ("".equals(getTextStr(et_amount))) {
            ToastUtil.toastLongMessage("请输入金额");
            return;
        }
        // A size above 1 means there is at least one picked image besides the placeholder. The
        // placeholder is filtered out, and the request is finished later in onUploadFileSuccess.
        if (imageList.size() > 1) {
            List<ImageUploadBean> uploadBeans = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageUploadBean bean = imageList.get(i);
                if (bean.getResourceId() != R.mipmap.icon_add_photo) {
                    uploadBeans.add(bean);
                }
            }
            huiZhenPresenter.uploadFile(uploadBeans);
        } else {
            // The second argument is the image string, which is empty on this path.
            huiZhenPresenter.addConsultationSquare(et_visitPosition.getText().toString(), "", et_content.getText().toString(), et_amount.getText().toString());
        }
    }

    /**
     * Returns all three preset tiles to the unselected look: gray background, dark text and the
     * marker image hidden.
     */
    private void setNormal() {
        rl_money1.setBackgroundResource(R.drawable.gray_bg_radius_6);
        rl_money2.setBackgroundResource(R.drawable.gray_bg_radius_6);
        rl_money3.setBackgroundResource(R.drawable.gray_bg_radius_6);
        tv_money1.setTextColor(0xFF333333);
        tv_money2.setTextColor(0xFF333333);
        tv_money3.setTextColor(0xFF333333);
        iv_money1.setVisibility(View.GONE);
        iv_money2.setVisibility(View.GONE);
        iv_money3.setVisibility(View.GONE);
    }

    /**
     * Acts only on successful gallery results. Each chosen file uses its cropped path if it was
     * cut, otherwise its real path, and is inserted ahead of the placeholder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    // Stops once the list holds more than ten entries. At size 10 (nine images
                    // plus the placeholder) one more image is still added, reaching ten images,
                    // and any remaining selections are dropped.
                    if (imageList.size() > 10) {
                        return;
                    }
                    String path;
                    if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getRealPath();
                    }
                    ImageUploadBean bean1 = new ImageUploadBean();
                    bean1.setLocalUrl(path);
                    imageList.add(0, bean1);
                    rv_image.removeAllViews();
                    uploadAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onGetConsultationSquareListSuccess(List<ConsultationSquare> results, int total) {

    }

    /**
     * Passes the created order to the confirmation screen; this screen is not finished here.
     */
    @Override
    public void onAddSuccess(HzOrderBean orderBean) {
        ConfirmHzOrderActivity.start(ApplyHuiZhenActivity.this,orderBean);
    }

    @Override
    public void onUploadSuccess() {

    }

    /**
     * Joins the uploaded URLs, each followed by a comma, so results u1 and u2 give "u1,u2," and an
     * empty result gives "". The text fields are read again at this point, so any edits made while
     * the upload ran are what get sent.
     */
    @Override
    public void onUploadFileSuccess(List<ImageUploadBean> results) {
        String urls = "";
        for (int i = 0; i < results.size(); i++) {
            urls = urls + results.get(i).getFileUrl() + ",";
        }
        huiZhenPresenter.addConsultationSquare(et_visitPosition.getText().toString(), urls, et_content.getText().toString(), et_amount.getText().toString());
    }

    /**
     * Fills at most the first three entries and makes each filled tile visible. Extra entries are
     * ignored, and a null or empty list changes nothing.
     */
    @Override
    public void onAmountConfigListSuccess(List<AmountConfig> results) {
        if (results != null && results.size() > 0) {
            tv_money1.setText(results.get(0).getAmount());
            rl_money1.setVisibility(View.VISIBLE);
        }
        if (results != null && results.size() > 1) {
            tv_money2.setText(results.get(1).getAmount());
            rl_money2.setVisibility(View.VISIBLE);
        }
        if (results != null && results.size() > 2) {
            tv_money3.setText(results.get(2).getAmount());
            rl_money3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailed(String str) {
        ToastUtil.toastLongMessage(str);
    }

}

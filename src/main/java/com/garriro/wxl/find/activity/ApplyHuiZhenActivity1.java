/*
 * Edits an existing consultation that arrives in the "consultationSquare" extra. It reuses the
 * request form's layout with a new title and button text, and hides tv_wdfb. initViews prefills
 * the position, symptoms, stored image URLs and stored amount, and hides ll_zf. The image list
 * mixes kept entries, whose localUrl contains "http", with newly picked local files. send uploads
 * only the local files; onUploadFileSuccess then merges the new URLs with the kept ones and calls
 * updateConsultationSquare, and when nothing needs uploading send calls it directly.
 * onUploadSuccess closes the screen with a confirmation toast.
 */
package com.garriro.wxl.find.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class ApplyHuiZhenActivity1 extends BaseActivity implements HuiZhenView {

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
    /**
     * The record being edited, read from the intent in init. If the extra is absent it is null:
     * initViews then leaves the form blank, and onUploadFileSuccess creates a new record instead
     * of updating one.
     */
    ConsultationSquare consultationSquare;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_wdfb)
    TextView tv_wdfb;
    @BindView(R.id.ll_zf)
    LinearLayout ll_zf;
    ImageUploadAdapter uploadAdapter;
    List<ImageUploadBean> imageList = new ArrayList<>();
    HuiZhenPresenter huiZhenPresenter;

    /**
     * Sends the record as a serializable extra. init reads it back under the same key string, so
     * the two keys must match.
     */
    public static void start(Context context, ConsultationSquare consultationSquare) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyHuiZhenActivity1.class);
        intent.putExtra("consultationSquare", consultationSquare);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyhuizhen;
    }

    /**
     * No preset amounts are requested here; instead initViews shows the stored amount in the first
     * tile.
     */
    @Override
    protected void init() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.gray_F5F5F5).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        // Must be read before initViews runs, because initViews uses it to prefill the form.
        consultationSquare = (ConsultationSquare) getIntent().getSerializableExtra("consultationSquare");
        huiZhenPresenter = new HuiZhenPresenter(this);
        huiZhenPresenter.attachView(this);
        tv_title.setText("编辑");
        tv_send.setText("确认修改");
        tv_wdfb.setVisibility(View.GONE);
        initViews();
    }

    /**
     * Adds the placeholder before the adapter is built, so prefilled images can later be inserted
     * ahead of it.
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
                        // Removes the tapped entry by its position, which matches the list index
                        // because the adapter wraps imageList. A removed kept image is left out of
                        // the next merged URL string.
                        imageList.remove(position);
                        rv_image.removeAllViews();
                        uploadAdapter.notifyDataSetChanged();
                        break;
                    case R.id.image:
                        // Prefilled images count toward the limit: with two kept images and the
                        // placeholder (size 3), up to 8 more may be picked.
                        if (imageList.get(position).getResourceId() == R.mipmap.icon_add_photo)
                            PictureTools.gallery(ApplyHuiZhenActivity1.this, 11 - imageList.size());
                        break;
                }
            }
        });
        // Prefilling runs only when a record was passed in.
        if (consultationSquare != null) {
            ll_zf.setVisibility(View.GONE);
            rl_money1.setVisibility(View.VISIBLE);
            et_visitPosition.setText(consultationSquare.getVisitPosition());
            et_content.setText(consultationSquare.getContent());
            if (!TextUtils.isEmpty(consultationSquare.getImg())) {
                // split drops trailing empty strings, so a stored value that ends with a comma
                // gives no blank entry. Each URL is inserted at index 0, which reverses the stored
                // order: "a,b," becomes b, a, then the placeholder.
                String[] imgs = consultationSquare.getImg().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    ImageUploadBean bean1 = new ImageUploadBean();
                    bean1.setLocalUrl(imgs[i]);
                    imageList.add(0, bean1);
                    rv_image.removeAllViews();
                }
                // Notified once, after the whole loop.
                uploadAdapter.notifyDataSetChanged();
            }
            // Shows the stored amount as the selected first tile and copies it into et_amount.
            setNormal();
            rl_money1.setBackgroundResource(R.mipmap.icon_fy_bg_pre);
            tv_money1.setTextColor(0xFF3DA4BB);
            iv_money1.setVisibility(View.VISIBLE);
            et_amount.setText(consultationSquare.getAmount());
            tv_money1.setText(consultationSquare.getAmount());
        }
    }

    /**
     * Each preset tile resets all three tiles, highlights itself and copies its text into
     * et_amount.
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
                MyHuiZhenActivity.start(ApplyHuiZhenActivity1.this);
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    /**
     * Applies the same three empty-field checks as the request form, in the same order, before any
     * request is made.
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
        if (imageList.size() > 1) {
            List<ImageUploadBean> uploadBeans = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageUploadBean bean = imageList.get(i);
                // Keeps only newly picked files. The placeholder test comes first, so getLocalUrl
                // is never read on the placeholder, and any localUrl containing "http" is taken as
                // already on the server.
                if (bean.getResourceId() != R.mipmap.icon_add_photo && !bean.getLocalUrl().contains("http")) {
                    uploadBeans.add(bean);
                }
            }
            // The dialog is dismissed in onUploadSuccess, or in onFailed when a request fails.
            progressDialog.show();
            // When there are new files, the update waits for onUploadFileSuccess. When only kept
            // images remain, their URLs are joined here, each followed by a comma.
            if (uploadBeans.size() > 0) {
                huiZhenPresenter.uploadFile(uploadBeans);
            } else {
                String urls = "";
                for (int i = 0; i < imageList.size(); i++) {
                    ImageUploadBean bean = imageList.get(i);
                    if (bean.getResourceId() != R.mipmap.icon_add_photo && bean.getLocalUrl().contains("http")) {
                        urls = urls + imageList.get(i).getLocalUrl() + ",";
                    }
                }
                huiZhenPresenter.updateConsultationSquare(et_visitPosition.getText().toString(), et_content.getText().toString(), urls, consultationSquare.getId());
            }
        } else {
            // With only the placeholder left, the record is updated with an empty image string.
            huiZhenPresenter.updateConsultationSquare(et_visitPosition.getText().toString(), et_content.getText().toString(), "", consultationSquare.getId());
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
     * Acts only on successful gallery results. Each file uses its cropped path if it was cut,
     * otherwise its real path, and is inserted ahead of the placeholder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    // Stops once the list holds more than ten entries, counting prefilled images
                    // and the placeholder. At size 10 one more is still added, and the remaining
                    // selections are dropped.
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

    @Override
    public void onAddSuccess(HzOrderBean orderBean) {

    }

    /**
     * Confirms the change with a toast and closes the editor.
     */
    @Override
    public void onUploadSuccess() {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage("修改成功");
        finish();
    }

    /**
     * Without a record, it creates a new consultation from the joined upload URLs. With a record,
     * the new URLs come first, followed by each kept URL in list order: one upload n1 and one kept
     * image r1 give "n1,r1,". The placeholder test again comes before getLocalUrl.
     */
    @Override
    public void onUploadFileSuccess(List<ImageUploadBean> results) {
        if (consultationSquare == null) {
            String urls = "";
            for (int i = 0; i < results.size(); i++) {
                urls = urls + results.get(i).getFileUrl() + ",";
            }
            huiZhenPresenter.addConsultationSquare(et_visitPosition.getText().toString(), urls, et_content.getText().toString(), et_amount.getText().toString());
        } else {
            String urls = "";
            for (int i = 0; i < results.size(); i++) {
                urls = urls + results.get(i).getFileUrl() + ",";
            }
            for (int i = 0; i < imageList.size(); i++) {
                ImageUploadBean bean = imageList.get(i);
                if (bean.getResourceId() != R.mipmap.icon_add_photo && bean.getLocalUrl().contains("http")) {
                    urls = urls + imageList.get(i).getLocalUrl() + ",";
                }
            }
            huiZhenPresenter.updateConsultationSquare(et_visitPosition.getText().toString(), et_content.getText().toString(), urls, consultationSquare.getId());
        }
    }

    /**
     * Writes up to three preset amounts into the tiles and shows each filled tile. A call here
     * would overwrite the stored amount that initViews put in the first tile.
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
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(str);
    }

}

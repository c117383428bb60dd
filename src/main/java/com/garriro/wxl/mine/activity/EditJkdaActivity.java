/*
 * Edits an existing health-archive record that arrives as a serializable extra. The text field, a
 * yyyy-MM-dd date and the stored image URLs are filled in first. send then separates local photos,
 * which must be uploaded, from server URLs that contain "http" and are kept as they are. After an
 * upload, onUploadFileSuccess merges the new URLs with the kept ones and saves the record under
 * its id. The progress dialog opens before any request, and onFailed dismisses it.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.adapter.ImageUploadAdapter;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.bean.JkdaBaen;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.JkdaPresenter;
import com.garriro.wxl.mine.view.JkdaView;
import com.garriro.wxl.util.DateTimeHelper;
import com.garriro.wxl.util.PictureTools;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EditJkdaActivity extends BaseActivity implements JkdaView {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;

    /**
     * The placeholder is added first and stored photos are inserted at index 0, so the placeholder
     * stays at the end.
     */
    List<ImageUploadBean> imageList = new ArrayList<>();
    ImageUploadAdapter uploadAdapter;
    JkdaPresenter jkdaPresenter;
    JkdaBaen jkdaBaen;
    UserBean userBean;

    public static void start(Context context, JkdaBaen jkdaBaen) {
        Intent intent = new Intent();
        intent.setClass(context, EditJkdaActivity.class);
        intent.putExtra("jkdaBaen", jkdaBaen);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();
        initViews();
        // initViews runs first so the placeholder and adapter exist before stored images are
        // inserted into the list.
        jkdaBaen = (JkdaBaen) getIntent().getSerializableExtra("jkdaBaen");
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        // When the record is missing, the screen closes before the presenter is created or any
        // field is filled in.
        if (jkdaBaen == null) {
            ToastUtil.toastLongMessage("数据有误");
            finish();
            return;
        }
        jkdaPresenter = new JkdaPresenter(this);
        jkdaPresenter.attachView(this);
        et_content.setText(jkdaBaen.getContent() + "");
        // The stored archive date is turned into yyyy-MM-dd text, which send passes back
        // unchanged.
        tv_date.setText(DateTimeHelper.getStrTime(jkdaBaen.getArchiveDate(), "yyyy-MM-dd"));
        if (!TextUtils.isEmpty(jkdaBaen.getImg())) {
            // Stored images are split on ",". Each one is inserted at index 0, so they end up in
            // reverse order ahead of the placeholder.
            String[] url = jkdaBaen.getImg().split(",");
            for (int i = 0; i < url.length; i++) {
                ImageUploadBean imageUploadBean = new ImageUploadBean();
                imageUploadBean.setLocalUrl(url[i]);
                imageList.add(0, imageUploadBean);
                rv_image.removeAllViews();
            }
            uploadAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        ImageUploadBean imageUploadBean = new ImageUploadBean();
        imageUploadBean.setResourceId(R.mipmap.icon_add_photo);
        imageList.add(imageUploadBean);
        uploadAdapter = new ImageUploadAdapter(this, imageList, 3, 20, 10);
        rv_image.setAdapter(uploadAdapter);
        rv_image.setLayoutManager(new GridLayoutManager(this, 3));
        uploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.image:
                    if (imageList.get(position).getResourceId() == R.mipmap.icon_add_photo) {
                        // The free slots are 10 minus the list size including the placeholder. For
                        // example, 4 stored photos plus the placeholder leave 5 slots.
                        PictureTools.gallery(EditJkdaActivity.this, 10 - imageList.size());
                    }
                    break;
                case R.id.iv_delete:
                    imageList.remove(position);
                    rv_image.removeAllViews();
                    uploadAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.ll_date, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_date:
                JkdaDateSelectActivity.start(this);
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }


    private void send() {
        // Only an empty date is rejected here, because an edited record starts out with a
        // formatted date.
        if ("".equals(getTextStr(tv_date))) {
            ToastUtil.toastLongMessage("请选择日期");
            return;
        }
        if ("".equals(getTextStr(et_content))) {
            ToastUtil.toastLongMessage("请输入主诊断");
            return;
        }
        if (imageList.size() > 1) {
            List<ImageUploadBean> uploadBeans = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageUploadBean imageUploadBean = imageList.get(i);
                // The placeholder test comes first, and && stops there for it, so the
                // placeholder's URL is never read. Paths without "http" are new local photos.
                if (imageUploadBean.getResourceId() != R.mipmap.icon_add_photo && !imageUploadBean.getLocalUrl().contains("http")) {
                    uploadBeans.add(imageUploadBean);
                }
            }
            // The dialog stays open until a callback ends the request. onFailed dismisses it.
            progressDialog.show();
            if (uploadBeans.size() > 0) {
                jkdaPresenter.uploadFile(uploadBeans);
            } else {
                // Nothing new needs uploading, so the kept server URLs are sent as they are. Each
                // one ends in a comma, so a and b give "a,b,".
                String urlStr = "";
                for (int i = 0; i < imageList.size(); i++) {
                    ImageUploadBean imageUploadBean = imageList.get(i);
                    if (imageUploadBean.getResourceId() != R.mipmap.icon_add_photo && imageUploadBean.getLocalUrl().contains("http")) {
                        urlStr = urlStr + imageList.get(i).getLocalUrl() + ",";
                    }
                }
                jkdaPresenter.addOrUpdateHealthArchive(et_content.getText().toString(), jkdaBaen.getId(), urlStr, tv_date.getText().toString(), userBean.getId());
            }
        } else {
            // Only the placeholder is left, so an empty image string is sent together with the
            // record's id.
            jkdaPresenter.addOrUpdateHealthArchive(et_content.getText().toString(), jkdaBaen.getId(), "", tv_date.getText().toString(), userBean.getId());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_jkda_create;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : mSelectList) {
                    // Picking stops once the list holds more than 10 entries, so the list never
                    // grows past 10 photos plus the placeholder.
                    if (imageList.size() > 10) {
                        return;
                    }
                    String path = "";
                    if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getRealPath();
                    }
                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                    imageUploadBean.setLocalUrl(path);
                    imageList.add(0, imageUploadBean);
                    rv_image.removeAllViews();
                    uploadAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == 6) {
            // The returned date text replaces the formatted stored date and is sent as it is.
            tv_date.setText(data.getStringExtra("date"));

        }
    }


    @Override
    public void onAddSuccess() {
        ToastUtil.toastLongMessage("成功");
        finish();
    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onUploadFileSuccess(List<ImageUploadBean> images) {
        // New uploads come first, followed by the kept server URLs, each ending in ",". For
        // example, n1 and old come out as "n1,old,".
        String image = "";
        for (int i = 0; i < images.size(); i++) {
            image = image + images.get(i).getFileUrl() + ",";
        }
        // This second pass adds the server URLs that were kept, in list order. It skips the
        // placeholder and the local paths that were just uploaded.
        for (int i = 0; i < imageList.size(); i++) {
            ImageUploadBean imageUploadBean = imageList.get(i);
            if (imageUploadBean.getResourceId() != R.mipmap.icon_add_photo && imageUploadBean.getLocalUrl().contains("http")) {
                image = image + imageList.get(i).getLocalUrl() + ",";
            }
        }
        jkdaPresenter.addOrUpdateHealthArchive(et_content.getText().toString(), jkdaBaen.getId(), image, tv_date.getText().toString(), userBean.getId());
    }

    @Override
    public void onGetListSuccess(List<JkdaBaen> jkdaBaenList, int totalPages) {

    }

    @Override
    public void onFailed(String message) {
        // The dialog opened in send is closed on failure so the user can edit and retry.
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(message);
    }
}

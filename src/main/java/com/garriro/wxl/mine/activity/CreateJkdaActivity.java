/*
 * Collects a date, a main-diagnosis text and up to ten photos, then creates a health-archive
 * record through JkdaPresenter. The date comes back from JkdaDateSelectActivity and the photos
 * come from the gallery picker, both through onActivityResult. When photos exist, send uploads
 * them first, and onUploadFileSuccess joins the returned URLs before calling
 * addOrUpdateHealthArchive. Without photos, send saves the record directly. onAddSuccess closes
 * the screen.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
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
import com.garriro.wxl.util.PictureTools;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateJkdaActivity extends BaseActivity implements JkdaView {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;

    /**
     * The list starts with a single add-photo placeholder, which is recognised by its resource id.
     * Picked photos are inserted at index 0 so the placeholder stays last.
     */
    List<ImageUploadBean> imageList = new ArrayList<>();
    ImageUploadAdapter uploadAdapter;
    JkdaPresenter jkdaPresenter;
    String content;//主诊断
    UserBean userBean;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreateJkdaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();
        initViews();
        // The logged-in user is rebuilt from the JSON stored under "UserBean", and its id is sent
        // with the record.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        jkdaPresenter = new JkdaPresenter(this);
        jkdaPresenter.attachView(this);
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
                        // The placeholder counts in the size, so the free slots are 10 minus the
                        // size. For example, 3 photos plus the placeholder give 4 entries, which
                        // leaves room for 6 more.
                        PictureTools.gallery(CreateJkdaActivity.this, 10 - imageList.size());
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
        // The date counts as unset if the text is empty or still shows the literal "选择".
        if ("".equals(getTextStr(tv_date)) || "选择".equals(getTextStr(tv_date))) {
            ToastUtil.toastLongMessage("请选择日期");
            return;
        }
        if ("".equals(getTextStr(et_content))) {
            ToastUtil.toastLongMessage("请输入主诊断");
            return;
        }
        // More than one entry means at least one real photo sits beside the placeholder.
        if (imageList.size() > 1) {
            List<ImageUploadBean> uploadBeans = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageUploadBean imageUploadBean = imageList.get(i);
                // The placeholder is skipped so that only picked photos are uploaded.
                if (imageUploadBean.getResourceId() != R.mipmap.icon_add_photo) {
                    uploadBeans.add(imageUploadBean);
                }
            }
            jkdaPresenter.uploadFile(uploadBeans);
        } else {
            // The second argument is empty here, where the edit screen passes the record's id. The
            // image argument is also empty.
            jkdaPresenter.addOrUpdateHealthArchive(et_content.getText().toString(), "", "", tv_date.getText().toString(), userBean.getId());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_jkda_create;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 6 comes back from the date screen.
        if (resultCode == RESULT_OK) {
            // The path is the cropped one when the photo was cropped, otherwise the real path.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : mSelectList) {
                    // Adding stops once the list holds more than 10 entries, and any remaining
                    // selections are dropped. With the placeholder, that caps the list at 10
                    // photos.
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
            // The chosen date arrives as the "date" extra and is shown as plain text, which send
            // later reads back.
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
        String image = "";
        for (int i = 0; i < images.size(); i++) {
            // Each URL is followed by a comma, and the substring removes the last one. For
            // example, a and b give "a,b," and then "a,b".
            image += images.get(i).getFileUrl() + ",";
        }
        jkdaPresenter.addOrUpdateHealthArchive(et_content.getText().toString(), "", image.substring(0, image.length() - 1), tv_date.getText().toString(), userBean.getId());
    }

    @Override
    public void onGetListSuccess(List<JkdaBaen> jkdaBaenList, int totalPages) {

    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}

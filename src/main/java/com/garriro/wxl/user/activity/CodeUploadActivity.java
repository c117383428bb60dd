/*
 * Collects photos of the front and back of an ID card to complete a password retrieval. start
 * passes a code and a new password as extras, and init reads them back and attaches the
 * RegisterPresenter. Tapping either image records which side it is in updateType and opens the
 * gallery. onActivityResult uploads the chosen file, and onUploadFileSuccess stores the returned
 * URL for the recorded side and shows the image. Send requires both URLs before it calls
 * retrievePassword, and success opens InfoSuccessActivity and closes this screen.
 */
package com.garriro.wxl.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.user.bean.City;
import com.garriro.wxl.user.presenter.RegisterPresenter;
import com.garriro.wxl.user.view.RegisterView;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.PictureTools;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CodeUploadActivity extends BaseActivity implements RegisterView{

    @BindView(R.id.iv_codez)
    ImageView iv_codez;
    @BindView(R.id.iv_codef)
    ImageView iv_codef;

    String code,newpwd;
    RegisterPresenter registerPresenter;

    /**
     * "1" means the front and "2" means the back. The value is set before the gallery opens and
     * read again when the upload callback arrives, so the URL goes to whichever image was tapped
     * last.
     */
    String updateType = "1";

    String idCardFrontUrl,idCardRearUrl;

    /**
     * Cleared before each upload, so every upload request carries exactly one image.
     */
    List<ImageUploadBean> imageList = new ArrayList<>();

    public static void start(Context context,String code,String newpwd){
        Intent intent = new Intent();
        intent.putExtra("code",code);
        intent.putExtra("newpwd",newpwd);
        intent.setClass(context,CodeUploadActivity.class);
        context.startActivity(intent);
    }
    @OnClick({R.id.tv_back,R.id.iv_codez, R.id.iv_codef,R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_codez:
                updateType = "1";
                PictureTools.gallery(this);
                break;
            case R.id.iv_codef:
                updateType = "2";
                PictureTools.gallery(this);
                break;
            case R.id.tv_send:
                // The front is checked first, so with neither photo uploaded only the front prompt
                // appears.
                if (TextUtils.isEmpty(idCardFrontUrl)) {
                    ToastUtil.toastLongMessage("请上传身份证正面");
                    return;
                } else if (TextUtils.isEmpty(idCardRearUrl)) {
                    ToastUtil.toastLongMessage("请上传身份证反面");
                    return;
                }

                registerPresenter.retrievePassword(code,newpwd,idCardFrontUrl,idCardRearUrl);
                break;
        }
    }


    @Override
    protected void init() {
        setWhiteNavigationBar();
        code = getIntent().getStringExtra("code");
        newpwd = getIntent().getStringExtra("newpwd");
        // Every click path and callback uses this presenter, so init must run before any of them.
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.attachView(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. Its cropped file is preferred when the
                    // picker cropped it, otherwise its real path.
                    LocalMedia media = selectList.get(0);
                    String path;
                    if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getRealPath();
                    }
                    imageList.clear();
                    ImageUploadBean bean = new ImageUploadBean();
                    bean.setLocalUrl(path);
                    imageList.add(bean);
                    registerPresenter.uploadFile(imageList);
                    break;
            }
        }
    }

    /**
     * Left empty here, along with registerSuccess and getCodeSuccess below: this screen only
     * reacts to uploads, password retrieval and failures.
     */
    @Override
    public void getSelectPosition(List<City> cities, String ptype) {
    }

    @Override
    public void registerSuccess() {
    }

    @Override
    public void getCodeSuccess(String data) {

    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean bean) {
        // If updateType holds neither value, the uploaded URL is dropped.
        if("1".equals(updateType)){
            idCardFrontUrl = bean.getFileUrl();
            GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.getFileUrl(), iv_codez);
        }else if("2".equals(updateType)){
            idCardRearUrl = bean.getFileUrl();
            GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.getFileUrl(), iv_codef);
        }
    }

    @Override
    public void onRetrievePasswordSuccess() {
        InfoSuccessActivity.start(this);
        finish();
    }

    /**
     * Upload failures and retrieval failures both arrive here, and each is shown as a long toast.
     */
    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_codeupload;
    }
}

/*
 * Shows and edits the user's profile, starting from the stored user JSON and then replacing it
 * with the copy the presenter returns. updateType switches between view mode ("1") and edit mode
 * ("2"). In edit mode the name becomes editable, tapping the avatar opens a cropping picker whose
 * image is uploaded, and province and city are picked through CityDialog. The submit button sends
 * the held values through updatePatientInfo. A successful update returns to view mode and reloads
 * the profile, which onGetUserSuccess stores and displays again.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.bean.ImageUploadBean;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.PersonalPresenter;
import com.garriro.wxl.mine.view.PersonalView;
import com.garriro.wxl.user.bean.City;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.PictureTools;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.dialog.CityDialog;
import com.garriro.wxl.view.roundImageView.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BaseActivity implements PersonalView {
    @BindView(R.id.img_head)
    RoundImageView img_head;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_sex)
    FontResizeView tv_sex;
    @BindView(R.id.tv_jkno)
    FontResizeView tv_jkno;
    @BindView(R.id.tv_phone)
    FontResizeView tv_phone;
    @BindView(R.id.tv_code)
    FontResizeView tv_code;
    @BindView(R.id.tv_city)
    FontResizeView tv_city;
    @BindView(R.id.rl_dz)
    RelativeLayout rl_dz;
    @BindView(R.id.ll_dq)
    LinearLayout ll_dq;
    @BindView(R.id.tv_sf)
    FontResizeView tv_sf;
    @BindView(R.id.tv_sq)
    FontResizeView tv_sq;
    @BindView(R.id.tv_xiug)
    TextView tv_xiug;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Read from stored JSON in init, then replaced by each onGetUserSuccess result.
     */
    UserBean userBean;
    PersonalPresenter personalPresenter;
    /**
     * These fields, together with the names shown in tv_sf and tv_sq, are the values the submit
     * button sends. initDatas resets them from userBean.
     */
    String headUrl;
    /**
     * "1" means view mode and "2" means edit mode. onClick, onRestart and onUpdateSuccess all
     * branch on or reset this value.
     */
    String updateType="1";
    String provinceId;
    String cityId;
    String sex="1";
    List<ImageUploadBean> imageList=new ArrayList<>();
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, PersonalActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gray_F5F5F5)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)   //导航栏图标是深色，不写默认为亮色
                .init();
        userBean=new Gson().fromJson(SPUtils.getString("UserBean"),UserBean.class);
        personalPresenter=new PersonalPresenter(this);
        personalPresenter.attachView(this);
        // The stored copy fills userBean until this request answers through onGetUserSuccess.
        personalPresenter.patientInfo();
        tv_name.setFocusable(false);//禁止输入
        tv_name.setFocusableInTouchMode(false);
    }
    private void initDatas(){
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, userBean.getLogo(), img_head);
        tv_name.setText(userBean.getRealName());
        // Any sex value other than "1", including null, shows the second label.
        tv_sex.setFontText("1".equals(userBean.getSex())?"男":"女");
        tv_jkno.setFontText(userBean.getJkNo());
        // Only an exactly empty number shows the unbound label. A null number is passed through
        // unchanged.
        tv_phone.setFontText("".equals(userBean.getPhoneNo())?"未绑定":userBean.getPhoneNo());
        tv_code.setFontText(userBean.getIdCardNo());
        tv_city.setFontText(userBean.getProvinceName()+userBean.getCityName());
        // Copying these from userBean discards any avatar, sex or region picked during an edit
        // that was not sent.
        headUrl=userBean.getLogo();
        sex=userBean.getSex();
        provinceId=userBean.getProvinceId();
        cityId=userBean.getCityId();
        tv_sf.setFontText(userBean.getProvinceName());
        tv_sq.setFontText(userBean.getCityName());
        tv_name.setEnabled(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Profile data is loaded again on return, because the phone screens opened from here can
        // change it; not in edit mode, where the reload would reset the unsaved edits.
        if ("1".equals(updateType)) {
            personalPresenter.patientInfo();
        }
    }

    @OnClick({R.id.tv_back, R.id.img_head, R.id.rl_ewm, R.id.rl_phone,R.id.tv_xiug,R.id.tv_send,R.id.rl_sf,R.id.rl_sq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
               finish();
                break;
            case R.id.img_head:
                // The avatar can be changed only in edit mode. In view mode a tap does nothing.
                if("2".equals(updateType)){
                    PictureTools.galleryCrop(this);
                }
                break;
            case R.id.rl_phone:
                // TextUtils.isEmpty treats both null and "" as no number, so this check covers
                // more cases than the one in initDatas.
                if(TextUtils.isEmpty(userBean.getPhoneNo())){
                    BindingPhoneActivity.start(this);
                }else {
                    PhoneActivity.start(this);
                }
                break;
            case R.id.rl_ewm:
                WdEwmActivity.start(this);
                break;
            case R.id.tv_xiug:
                // Each tap flips the mode. Leaving edit mode this way cancels the edit, and
                // initDatas restores every field from the last loaded user.
                if("1".equals(updateType)){
                    updateType="2";
                    tv_xiug.setText("取消");
                    tv_name.setFocusableInTouchMode(true);//可以输入
                    tv_name.setFocusable(true);
                    tv_name.setEnabled(true);
                    tv_name.requestFocus();
                    tv_send.setVisibility(View.VISIBLE);
                    rl_dz.setVisibility(View.GONE);
                    ll_dq.setVisibility(View.VISIBLE);
                }else {
                    updateType="1";
                    tv_xiug.setText("修改");
                    tv_name.setFocusable(false);//禁止输入
                    tv_name.setFocusableInTouchMode(false);
                    tv_send.setVisibility(View.GONE);
                    rl_dz.setVisibility(View.VISIBLE);
                    ll_dq.setVisibility(View.GONE);
                    initDatas();
                }
                break;
            case R.id.tv_send:
                // Sends headUrl, which may already hold a newly uploaded image, plus the typed
                // name and the region names read from the text views.
                personalPresenter.updatePatientInfo(headUrl,tv_name.getText().toString(),sex,provinceId,tv_sf.getText().toString(), cityId,tv_sq.getText().toString());
                break;

            case R.id.rl_sf:
                // The third argument matches the ptype cases in getSelectPosition. Here "1" opens
                // the province list, and rl_sq below uses "2" with the chosen provinceId for the
                // city list.
                personalPresenter.selectPosition("1","","1");
                break;
            case R.id.rl_sq:
                personalPresenter.selectPosition("2",provinceId,"2");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调，PictureConfig.CHOOSE_REQUEST 为图片选择器的请求码
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //获取选择器返回的数据
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            //是否裁剪过
            boolean isCut = selectList.get(0).isCut();
            // Only the first picked item is used: the cropped file if it was cropped, otherwise
            // the original path.
            String filePath = isCut ? selectList.get(0).getCutPath() : selectList.get(0).getRealPath();
            // The list is cleared first, so each upload sends exactly one image.
            imageList.clear();
            ImageUploadBean bean = new ImageUploadBean();
            bean.setLocalUrl(filePath);
            imageList.add(bean);
            personalPresenter.uploadFile(imageList);
        }
    }

    @Override
    public void onGetUserSuccess(UserBean userBean) {
        this.userBean=userBean;
        // Besides the full JSON under "UserBean", the logo is saved under the jkNo key and under
        // jkNo+"LOGO", and the name under jkNo+"NAME".
        SPUtils.saveString("UserBean",new Gson().toJson(userBean));
        SPUtils.saveString(userBean.getJkNo(),userBean.getLogo());
        SPUtils.saveString(userBean.getJkNo()+"LOGO",userBean.getLogo());
        SPUtils.saveString(userBean.getJkNo()+"NAME",userBean.getRealName());
        initDatas();
    }

    @Override
    public void getSelectPosition(List<City> areaList, String ptype) {
        // For example, picking a province requests its cities with ptype "3". That reply lands
        // here and takes the first city without a dialog, so the city always matches the new
        // province until the user changes it.
        if ("3".equals(ptype)) {
            tv_sq.setText(areaList.get(0).getName());
            cityId = areaList.get(0).getCode();
        } else {
            // Both the province list and the city list open this dialog with the same title.
            CityDialog dialog = new CityDialog(this, "省份", areaList);
            dialog.show();
            dialog.setOnItemClickListener(new CityDialog.OnItemClickListener() {
                @Override
                public void onSelect(int position) {
                    // ptype and areaList are the values from this callback. A later request builds
                    // a new dialog rather than changing this one.
                    if ("1".equals(ptype)) {
                        tv_sf.setText(areaList.get(position).getName());
                        provinceId = areaList.get(position).getCode();
                        personalPresenter.selectPosition("2",provinceId,"3");
                    } else if ("2".equals(ptype)) {
                        tv_sq.setText(areaList.get(position).getName());
                        cityId = areaList.get(position).getCode();
                    }
                }
            });
        }
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtil.toastLongMessage("修改成功");
        // The same view-mode reset as cancelling, except that the data comes from a fresh
        // patientInfo request instead of initDatas.
        updateType="1";
        tv_xiug.setText("修改");
        tv_name.setFocusable(false);//禁止输入
        tv_name.setFocusableInTouchMode(false);
        tv_send.setVisibility(View.GONE);
        rl_dz.setVisibility(View.VISIBLE);
        ll_dq.setVisibility(View.GONE);
        personalPresenter.patientInfo();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {
        // The new URL is only held and shown here. It reaches the profile when the submit button
        // sends updatePatientInfo.
        headUrl=imageUploadBean.getFileUrl();
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, imageUploadBean.getFileUrl(), img_head);
    }
}

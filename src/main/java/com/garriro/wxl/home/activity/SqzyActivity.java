/*
 * Collects a hospitalization request: the user picks a hospital, department, doctor and admission
 * date on child screens, types a bed number, and submits through InfoSavePresenter. Each child
 * screen reports back through onActivityResult, keyed on the result code, and this class stores
 * the returned id together with the shown name. Picking has an order: the department needs a
 * hospital and the doctor needs a department. send checks every field and shows a toast for the
 * first one missing. On success the presenter's callback shows a toast and closes the screen, and
 * on failure its message is shown.
 */
package com.garriro.wxl.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.home.bean.KsBean;
import com.garriro.wxl.home.presenter.InfoSavePresenter;
import com.garriro.wxl.home.view.InfoSaveView;
import com.garriro.wxl.maillist.activity.SelectDepartmentActivity;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.mine.activity.JkdaDateSelectActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.ClearEditText;

import java.util.List;

public class SqzyActivity extends BaseActivity implements InfoSaveView{
    /**
     * Plain startActivity is used because this screen returns nothing to its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context,SqzyActivity.class);
        context.startActivity(intent);
    }
    /**
     * Restored from JSON saved under "UserBean", and its id is sent as the patient in send.
     */
    UserBean userBean;
    InfoSavePresenter infoSavePresenter;
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    @BindView(R.id.tv_ks)
    TextView tv_ks;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_rydate)
    TextView tv_rydate;
    /**
     * These three ids are set only in onActivityResult and stay empty until the matching picker
     * returns.
     */
    String doctorId;
    String departmentId;
    String hospitalId;
    @BindView(R.id.et_ch)
    ClearEditText et_ch;

    @Override
    protected void init() {

        setWhiteNavigationBar();
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        infoSavePresenter = new InfoSavePresenter(this);
        // Attaching the view lets the presenter deliver its success and failure callbacks to this
        // activity.
        infoSavePresenter.attachView(this);
    }

    @OnClick({R.id.ll_yy, R.id.ll_ks, R.id.tv_back, R.id.tv_confirm, R.id.ll_ys, R.id.ll_rydate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_ks:
                // The department picker is scoped to a hospital, so it is blocked with a toast
                // until hospitalId is set.
                if(TextUtils.isEmpty(hospitalId)){
                    ToastUtil.toastLongMessage("请先选择所在医院");
                    return;
                }
                SelectDepartmentActivity.start(this,hospitalId,"");
                break;
            case R.id.ll_ys:
                // The doctor picker needs both ids. A department can only be chosen after a
                // hospital, so passing this check means hospitalId is also set.
                if(TextUtils.isEmpty(departmentId)){
                    ToastUtil.toastLongMessage("请先选择科室");
                    return;
                }
                SelectYsActivity.start(this,hospitalId,departmentId);
                break;
            case R.id.ll_rydate:
                JkdaDateSelectActivity.start(this);
                break;
            case R.id.tv_confirm:
                send();
                break;
            case R.id.ll_yy:
                YySelectActivity.start(this);

                break;
            default:
                break;
        }
    }

    private void send() {
        // The checks run in a fixed order: hospital, department, doctor, bed number, date. For
        // example, with a hospital chosen but no department, only the department toast appears and
        // no request is sent.
        if(TextUtils.isEmpty(hospitalId)){
            ToastUtil.toastLongMessage("请选择所在医院");
            return;
        }
        if(TextUtils.isEmpty(departmentId)){
            ToastUtil.toastLongMessage("请选择科室");
            return;
        }
        if(TextUtils.isEmpty(doctorId)){
            ToastUtil.toastLongMessage("请选择医生");
            return;
        }
        if(TextUtils.isEmpty(et_ch.getText().toString())){
            ToastUtil.toastLongMessage("请输入床号");
            return;
        }
        if(TextUtils.isEmpty(tv_rydate.getText().toString())){
            ToastUtil.toastLongMessage("请选择入院日期");
            return;
        }
        // hospitalId acts only as a gate in this method and is not passed to the presenter. The
        // bed number and date go as the raw text of their views.
        infoSavePresenter.patientHospitalization(userBean.getId(),departmentId,doctorId,et_ch.getText().toString(),tv_rydate.getText().toString());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode. The picker sets this code, and YySelectActivity
        // returns 2 for a hospital. Each branch reads data without a null check, so any screen
        // returning these codes must attach an Intent.
        if(resultCode == 2)
        {
            // Another hospital drops the department and doctor picked at the last one.
            if(!TextUtils.equals(hospitalId, data.getStringExtra("id"))){
                departmentId = null;
                doctorId = null;
                tv_ks.setText("");
                tv_ys.setText("");
            }
            hospitalId = data.getStringExtra("id");
            tv_yy.setText(data.getStringExtra("name"));
        }else  if(resultCode == 3){
            // Another department drops the doctor picked in the last one.
            if(!TextUtils.equals(departmentId, data.getStringExtra("id"))){
                doctorId = null;
                tv_ys.setText("");
            }
            departmentId = data.getStringExtra("id");
            tv_ks.setText(data.getStringExtra("name"));
        }else  if(resultCode == 5){
            doctorId = data.getStringExtra("id");
            tv_ys.setText(data.getStringExtra("name"));
        }else  if(resultCode == 6){
            // The date is kept only as display text, and send reads it back from the TextView.
            tv_rydate.setText(data.getStringExtra("date"));
        }
    }

    @Override
    public void onHospitalListSuccess(List<Hospital> data) {

    }

    @Override
    public void onKsBeanListSuccess(List<KsBean> data) {

    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> data) {

    }

    @Override
    public void onGetListSuccess(List<DoctorBean> data, int totalPages) {

    }

    @Override
    public void onPatientHospitalizationSuccess() {
        // The screen closes after submitting, so a second submit from the same screen cannot
        // happen.
        ToastUtil.toastLongMessage("提交成功");
        finish();
    }

    @Override
    public void onFailed(String failedMsg) {
        ToastUtil.toastLongMessage(failedMsg);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_sqzy;
    }
}

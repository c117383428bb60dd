/*
 * Shows one doctor's page and routes to the follow, chat, gift and appointment flows. start passes
 * the doctor id in an Intent, and init reads it back and asks the presenter for the page.
 * onGetDoctorSuccess stores the returned DoctorBean and fills every view, and onClick and
 * sendCharBean then read that shared bean. Following or unfollowing updates the label at once and
 * reloads the page. A successful appointment opens ConfirmOrderActivity with the new order id.
 */
package com.garriro.wxl.maillist.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.home.activity.ChatActivity;
import com.garriro.wxl.home.bean.SendCharBean;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.presenter.DoctorPresenter;
import com.garriro.wxl.maillist.view.DoctorView;
import com.garriro.wxl.mine.activity.order.ConfirmOrderActivity;
import com.garriro.wxl.util.GlideEngine;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.StarBarView;
import com.garriro.wxl.view.roundImageView.RoundImageView;

import java.util.List;

/**
 * A doctor's home page (doctor/chat/getDoctorHomePage): details, follow/unfollow, specialty and
 * practice experience, circle posts, gifts, chat and booking an appointment.
 */
public class DoctorActivity extends BaseActivity implements DoctorView {

    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_fansQuantity)
    TextView tv_fansQuantity;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.tv_beGoodAt)
    TextView tv_beGoodAt;
    @BindView(R.id.tv_practExp)
    TextView tv_practExp;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_outpatientAmount)
    TextView tv_outpatientAmount;

    DoctorPresenter doctorPresenter;
    String doctorId;
    /**
     * Null until getDoctorHomePage answers; the buttons that need it do nothing before.
     */
    DoctorBean doctorBean;

    /**
     * The id goes in under the "doctorId" key that init reads back; it is passed on unchanged, so
     * a null id reaches the presenter as null.
     */
    public static void start(Context context, String doctorId) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorActivity.class);
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        doctorId = getIntent().getStringExtra("doctorId");
        doctorPresenter = new DoctorPresenter(this);
        // attachView comes before the first request, so the page result has a view to report to.
        doctorPresenter.attachView(this);
        doctorPresenter.getDoctorHomePage(doctorId);
    }

    @OnClick({R.id.tv_back, R.id.tv_gz, R.id.tv_beGoodAt, R.id.tv_practExp, R.id.ll_xlq, R.id.tv_slw, R.id.tv_zx, R.id.tv_yy})
    public void onClick(View view) {
        // Back is handled before the doctorBean check, so the screen can be left while the page is
        // still loading.
        if (view.getId() == R.id.tv_back) {
            finish();
            return;
        }
        if (doctorBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_gz:
                // The request sent depends on the flag from the last loaded page; for example,
                // isFollow() true sends cancelFlow.
                if (doctorBean.isFollow()) {
                    doctorPresenter.cancelFlow(doctorId);
                } else {
                    doctorPresenter.flow(doctorId);
                }
                break;
            case R.id.tv_beGoodAt:
                // ZyscActivity gets a mode and its text: "1" with the specialty here, "2" with the
                // practice experience below.
                ZyscActivity.start(this, "1", doctorBean.getBeGoodAt());
                break;
            case R.id.tv_practExp:
                ZyscActivity.start(this, "2", doctorBean.getPractExp());
                break;
            case R.id.ll_xlq:
                XlqListActivity.start(this, doctorId);
                break;
            case R.id.tv_slw:
                // The gift screen gets the doctor snapshot for the order and the name for its
                // title.
                GiftListActivity.start(this, sendCharBean(), doctorBean.getRealName());
                break;
            case R.id.tv_zx:
                // The snapshot is saved under the same hxId that opens the chat, so it is keyed by
                // that conversation.
                SPUtils.saveSendCharBean(doctorBean.getHxId(), sendCharBean());
                ChatActivity.actionStart(this, doctorBean.getHxId(), 1);
                break;
            case R.id.tv_yy:
                // Nothing opens here; the order screen starts only when the presenter reports an
                // order id to onDoctorAppointmentSuccess.
                doctorPresenter.doctorAppointment(doctorId);
                break;
        }
    }

    /**
     * The doctor as the chat, gift and order screens read it.
     */
    private SendCharBean sendCharBean() {
        // Reads doctorBean with no null check, so it must run only after onGetDoctorSuccess.
        // onClick ensures that by returning early, and the appointment callback follows a click.
        SendCharBean bean = new SendCharBean();
        bean.setToId(doctorBean.getId());
        bean.setToName(doctorBean.getRealName());
        bean.setToHead(doctorBean.getLogo());
        bean.setToTitleName(doctorBean.getTitleName());
        bean.setToHospitalName(doctorBean.getHospitalName());
        bean.setToDepartmentName(doctorBean.getDepartmentName());
        bean.setToOrderQuantity(doctorBean.getOrderQuantity());
        bean.setToFansQuantity(doctorBean.getFansQuantity());
        bean.setToGrade(doctorBean.getGrade());
        bean.setToBeGoodAt(doctorBean.getBeGoodAt());
        bean.setToDutyName(doctorBean.getDutyName());
        bean.setToOutpatientAmount(doctorBean.getOutpatientAmount());
        return bean;
    }

    @Override
    public void onGetDoctorSuccess(DoctorBean doctor) {
        // Stored before the views are filled; from here on, onClick stops returning early.
        doctorBean = doctor;
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, doctor.getLogo(), iv_head);
        tv_name.setText(doctor.getRealName());
        tv_titleName.setText(doctor.getTitleName());
        tv_hospitalName.setText(doctor.getHospitalName() + " | " + doctor.getDepartmentName());
        // The stars are for display only on this page.
        starBar.setEnable(false);
        // An empty grade shows zero stars instead of being parsed; for example, "" gives 0 and
        // "4.5" gives 4.5.
        starBar.setStarMark(TextUtils.isEmpty(doctor.getGrade()) ? 0 : Float.parseFloat(doctor.getGrade()));
        tv_grade.setText(doctor.getGrade() + "分");
        tv_fansQuantity.setText("会诊次数：" + doctor.getOrderQuantity() + "  关注人数：" + doctor.getFansQuantity()
                + "  住院量：" + doctor.getHospitalizationAmout());
        // An empty specialty or experience is shown as 无 rather than as a bare label.
        tv_beGoodAt.setText("擅长：" + (TextUtils.isEmpty(doctor.getBeGoodAt()) ? "无" : doctor.getBeGoodAt()));
        tv_practExp.setText("执业经历：" + (TextUtils.isEmpty(doctor.getPractExp()) ? "无" : doctor.getPractExp()));
        // Puts the morning and afternoon hours on one line and the appointment text on the next,
        // e.g. 上午 08:00-12:00  下午 14:00-17:00.
        tv_time.setText("上午 " + doctor.getAmStartTime() + "-" + doctor.getAmEndTime() + "  下午 " + doctor.getPmStartTime()
                + "-" + doctor.getPmEndTime() + "\n" + doctor.getAppointment());
        tv_outpatientAmount.setText("¥" + doctor.getOutpatientAmount());
        tv_gz.setText(doctor.isFollow() ? "已关注" : "关注");
    }

    @Override
    public void onFlowSuccess() {
        // The flag and label change at once; the reload below then brings the fan count back from
        // the server and replaces doctorBean.
        doctorBean.setFollow(true);
        tv_gz.setText("已关注");
        doctorPresenter.getDoctorHomePage(doctorId);
    }

    @Override
    public void onCancelFlowSuccess() {
        // Same as onFlowSuccess in reverse: the label drops back to 关注 before the reload.
        doctorBean.setFollow(false);
        tv_gz.setText("关注");
        doctorPresenter.getDoctorHomePage(doctorId);
    }

    @Override
    public void onDoctorAppointmentSuccess(int orderId) {
        // The int id becomes text for the order screen, e.g. 57 becomes "57".
        ConfirmOrderActivity.start(this, sendCharBean(), "" + orderId);
    }

    @Override
    public void onGetListSuccess(List<DoctorBean> list, int total) {

    }

    @Override
    public void onDoctorInfoByXlNoSuccess(String doctorId) {

    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}

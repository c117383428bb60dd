/*
 * Find tab fragment. Its tiles open feature screens, its scan tile starts a code scanner whose
 * result can look up a doctor through DoctorPresenter, and it fetches the device location once
 * when none is saved. The presenter is created and attached in onViewCreated and reports back
 * through the DoctorView callbacks; here only the lookup-success and failure callbacks act.
 * Location results are written to SPUtils, which onResume also reads to decide whether to locate
 * again.
 */
package com.garriro.wxl.find.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseFragment;
import com.garriro.wxl.find.activity.ApplyHuiZhenActivity;
import com.garriro.wxl.find.activity.CustomCaptureActivity;
import com.garriro.wxl.find.activity.FuJinDoctorActivity;
import com.garriro.wxl.find.yxk.fragment.YxkHomeActivity;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.presenter.DoctorPresenter;
import com.garriro.wxl.maillist.view.DoctorView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.List;

public class FindFragment extends BaseFragment implements DoctorView {

    private DoctorPresenter doctorPresenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWhiteNavigationBar();
        doctorPresenter = new DoctorPresenter(getContext());
        doctorPresenter.attachView(this);

    }

    /**
     * One method serves all five tiles wired by the view binding; ll_yxk and ll_zx both open
     * YxkHomeActivity and differ only in the argument, "2" or "1".
     */
    @OnClick({R.id.ll_yxk, R.id.ll_fjys, R.id.ll_zx, R.id.ll_sqhz, R.id.ll_sys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yxk:
                YxkHomeActivity.start(getContext(),"2");
                break;
            case R.id.ll_fjys:
                //附近医生
                FuJinDoctorActivity.start(getContext());
                break;
            case R.id.ll_sqhz:
                //申请会诊
                ApplyHuiZhenActivity.start(getContext());
                break;
            case R.id.ll_sys:
                //扫一扫
                CustomCaptureActivity.start(this, 2);
                break;
            case R.id.ll_zx:
                YxkHomeActivity.start(getContext(),"1");
                break;
        }
    }

    @Override
    public int getlayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locating runs only while no "locationLonLat" is saved, so resumes after a stored fix
        // skip it; a failed fix stores nothing, so the next resume tries again.
        if (TextUtils.isEmpty(SPUtils.getString("locationLonLat"))) {
            startLocaion();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码/条码回传
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            Bundle bundle = data.getExtras();
            if (bundle==null){
                return;
            }

            // result_type 1 is taken as success, with the text in result_data, and 2 as a decode
            // failure; any other value does nothing.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_data");
                Log.e("扫码结果",result);
                // Only text that contains "ad" is sent to the presenter as a doctor number; other
                // scans are dropped without a message.
                if(result.contains("ad")){
                    doctorPresenter.doctorInfoByXlNo(result);
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.toastShortMessage("解析二维码失败");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment doesn't recreate its view, so onViewCreated won't run
        // again, and the navigation bar is reapplied here instead.
        if (!hidden) {
            setWhiteNavigationBar();
        }
    }

    @Override
    public void onGetListSuccess(List<DoctorBean> list, int pageNo) {

    }

    @Override
    public void onGetDoctorSuccess(DoctorBean info) {

    }

    @Override
    public void onDoctorAppointmentSuccess(int pageNo) {

    }

    /**
     * Reached after a successful scan lookup; opens the doctor screen with the number handed back.
     */
    @Override
    public void onDoctorInfoByXlNoSuccess(String xlNo) {
        DoctorActivity.start(getContext(),xlNo);
    }



    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onFlowSuccess() {

    }

    @Override
    public void onCancelFlowSuccess() {

    }



    //声明定位客户端
    AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    AMapLocationClientOption mLocationOption;
    /**
     * On error code 0, saves province, city, district and the string "longitude,latitude" (for
     * example "1.5,2.5") to SPUtils; other codes are only logged, and a null location is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    //记录当前经纬度
                    SPUtils.saveString("locationProvince",amapLocation.getProvince());
                    SPUtils.saveString("locationCity",amapLocation.getCity());
                    SPUtils.saveString("locationDistrict",amapLocation.getDistrict());
                    SPUtils.saveString("locationLonLat",amapLocation.getLongitude() + "," + amapLocation.getLatitude());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    //开始定位
    public void startLocaion() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
}

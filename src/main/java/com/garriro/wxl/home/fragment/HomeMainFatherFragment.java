/*
 * Hosts the home screen, where four tab buttons drive a NoScrollViewPager. Its pages are a
 * conversation list and three MyDoctorFragment lists built with searchType 1, 2 and 3. A tab tap
 * first resets all four tabs to their normal look, then highlights the chosen one and moves the
 * pager to the matching index, so tab order and page order must stay aligned. The add button opens
 * a dialog that either starts SqzyActivity or launches a QR scanner. A successful scan result goes
 * to DoctorPresenter, and its DoctorView success callback opens the doctor's page; the other
 * DoctorView callbacks take no action.
 */
package com.garriro.wxl.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseFragment;
import com.garriro.wxl.find.activity.CustomCaptureActivity;
import com.garriro.wxl.home.activity.SqzyActivity;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.presenter.DoctorPresenter;
import com.garriro.wxl.maillist.view.DoctorView;
import com.garriro.wxl.section.conversation.ConversationListFragment;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.NoScrollViewPager;
import com.garriro.wxl.view.dialog.HomeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeMainFatherFragment extends BaseFragment implements DoctorView {
    @BindView(R.id.ll_xlxx)
    LinearLayout ll_xlxx;
    @BindView(R.id.tv_xlxx)
    TextView tv_xlxx;
    @BindView(R.id.ll_wdys)
    LinearLayout ll_wdys;
    @BindView(R.id.tv_wdys)
    TextView tv_wdys;
    @BindView(R.id.ll_zyys)
    LinearLayout ll_zyys;
    @BindView(R.id.tv_zyys)
    TextView tv_zyys;
    @BindView(R.id.ll_gzys)
    LinearLayout ll_gzys;
    @BindView(R.id.tv_gzys)
    TextView tv_gzys;
    @BindView(R.id.discover_pager)
    NoScrollViewPager mViewPager;
    /**
     * The index in this list is the pager position that onClick selects; 0 is the conversation
     * list.
     */
    private List<Fragment> mFragment;
    private MyAdapter adapter;
    private DoctorPresenter doctorPresenter;


    @Override
    public int getlayoutId() {
        return R.layout.fragment_homemain;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWhiteNavigationBar();
        mViewPager = view.findViewById(R.id.discover_pager);
        mFragment = new ArrayList<>();
        mFragment.add(new ConversationListFragment());
        // Pages 1 to 3 differ only by the searchType argument passed in their Bundle.
        mFragment.add(createListFragments("1"));
        mFragment.add(createListFragments("2"));
        mFragment.add(createListFragments("3"));
        // The pages are children of this fragment, kept in its child manager.
        adapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Attached to this fragment as its DoctorView, so lookup results come back through the
        // callbacks below.
        doctorPresenter = new DoctorPresenter(getContext());
        doctorPresenter.attachView(this);
    }

    /**
     * Passes searchType through setArguments instead of a constructor parameter, and Android keeps
     * those arguments with the fragment when it is recreated.
     */
    private MyDoctorFragment createListFragments(String searchType) {
        MyDoctorFragment fragment = new MyDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.ll_xlxx, R.id.ll_wdys, R.id.ll_zyys, R.id.ll_gzys, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xlxx:
                // All tabs are reset before one is highlighted; without this, the tab chosen
                // earlier would stay highlighted.
                setNormal();
                ll_xlxx.setBackgroundResource(R.drawable.circle_home_bg_pre);
                tv_xlxx.setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_wdys:
                setNormal();
                ll_wdys.setBackgroundResource(R.drawable.circle_home_bg_pre);
                tv_wdys.setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.ll_zyys:
                setNormal();
                ll_zyys.setBackgroundResource(R.drawable.circle_home_bg_pre);
                tv_zyys.setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.ll_gzys:
                setNormal();
                ll_gzys.setBackgroundResource(R.drawable.circle_home_bg_pre);
                tv_gzys.setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(3);
                break;
            case R.id.tv_add:
                HomeSelectDialog dialog = new HomeSelectDialog(getActivity());
                dialog.show();
                dialog.setOnItemClickListener(new HomeSelectDialog.OnItemClickListener() {
                    @Override
                    public void insure(String type) {
                        // Dialog type "1" opens SqzyActivity; any other type starts the scanner
                        // with request code 1, which onActivityResult checks.
                        if ("1".equals(type)) {
                            SqzyActivity.start(getContext());
                        } else {
                            //扫一扫二维码
                            CustomCaptureActivity.start(getActivity(), 1);
                        }
                    }
                });

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request code 1 with RESULT_OK are handled; cancelled scans do nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A result_type of 1 carries the decoded text in result_data, and 2 means decoding
                // failed; any other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_data");
                    Log.e("扫码结果", result);
                    // Scans whose text lacks the substring "ad" are ignored without feedback;
                    // matching text is sent whole as the XlNo to look up.
                    if (result.contains("ad")) {
                        //获取医生信息
                        doctorPresenter.doctorInfoByXlNo(result);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtil.toastShortMessage("解析二维码失败");
                }
            }
        }
    }


    /**
     * Restores every tab's background and text color to the unselected state, leaving the caller
     * to highlight the chosen tab again.
     */
    private void setNormal() {
        ll_xlxx.setBackgroundResource(R.drawable.circle_home_bg);
        ll_wdys.setBackgroundResource(R.drawable.circle_home_bg);
        ll_zyys.setBackgroundResource(R.drawable.circle_home_bg);
        ll_gzys.setBackgroundResource(R.drawable.circle_home_bg);
        tv_xlxx.setTextColor(0xFF1689A6);
        tv_wdys.setTextColor(0xFF1689A6);
        tv_zyys.setTextColor(0xFF1689A6);
        tv_gzys.setTextColor(0xFF1689A6);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFailed(String failed) {
        // Shows any presenter failure message as a long toast.
        ToastUtil.toastLongMessage(failed);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the white navigation bar whenever the fragment becomes visible again, matching
        // the call made in onViewCreated.
        if (!hidden) {
            setWhiteNavigationBar();
        }
    }

    /**
     * Serves the fragments built in onViewCreated from mFragment in list order; getCount follows
     * the list size, which is four here.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager parentFragmentManager) {
            super(parentFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragment.get(i);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }
    }

    @Override
    public void onDoctorInfoByXlNoSuccess(String id) {
        DoctorActivity.start(getContext(),id);
    }

    @Override
    public void onFlowSuccess() {

    }

    @Override
    public void onCancelFlowSuccess() {

    }

    @Override
    public void onDoctorAppointmentSuccess(int dutyCode) {

    }

    @Override
    public void onGetDoctorSuccess(DoctorBean bean) {

    }

    @Override
    public void onGetListSuccess(List<DoctorBean> list,int totalPages) {

    }
}

/*
 * Shows a paged list of doctors filtered by region, hospital, department and search text, and lets
 * the user change each filter. Every filter change (region or hospital drop-down, department
 * picker result, search edit, pull-to-refresh) resets pageNum to 1 and calls
 * MailListPresenter.doctorList with all current filter fields, while load-more advances pageNum.
 * The presenter answers through the MailListView callbacks: onGetListSuccess fills or appends the
 * list, getSelectPosition and getSelectPositionOnReset feed region levels to the region drop-down,
 * getHospitalListSuccess stores hospitals for the hospital drop-down, and onFailed ends the
 * refresh or load-more. The starting region comes from values stored under location keys in
 * SPUtils.
 */
package com.garriro.wxl.maillist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseFragment;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.activity.SelectDepartmentActivity;
import com.garriro.wxl.maillist.adapter.DoctorAdapter;
import com.garriro.wxl.maillist.bean.DoctorBean;
import com.garriro.wxl.maillist.bean.Hospital;
import com.garriro.wxl.maillist.presenter.MailListPresenter;
import com.garriro.wxl.maillist.view.MailListView;
import com.garriro.wxl.user.bean.City;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.DropDownCityMenu;
import com.garriro.wxl.view.DropDownYyMenu;
import com.garriro.wxl.view.FontResizeView;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MailListView for its own MailListPresenter, so every presenter result comes back
 * into the callbacks below.
 */
public class MailListFragment extends BaseFragment implements MailListView {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_sq)
    LinearLayout ll_sq;
    @BindView(R.id.tv_address)
    FontResizeView tv_address;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.tv_yy)
    FontResizeView tv_yy;
    @BindView(R.id.tv_zy)
    FontResizeView tv_zy;

    /**
     * Created and attached in onViewCreated; every listener registered in initViews and
     * smartRefresh calls into it.
     */
    MailListPresenter mailListPresenter;
    DropDownCityMenu dropDownMenu;
    DropDownYyMenu dropDownYyMenu;

    DoctorAdapter doctorAdapter;

    /**
     * The page to request next. It is 1 for a fresh query and is incremented only by load-more
     * (and stepped back in onFailed when that load-more fails).
     * onGetListSuccess reads it to decide between clear-and-fill and append.
     */
    int pageNum = 1;

    /**
     * Handed to DoctorAdapter at creation and then cleared or extended in place, never reassigned;
     * item clicks read it by adapter position.
     */
    List<DoctorBean> doctorBeanList = new ArrayList<>();
    /**
     * Null until getHospitalListSuccess runs; the ll_yy click refuses to open the hospital menu
     * while it is null or empty.
     */
    List<Hospital> hospitalList;
    /**
     * The current filters, sent together with every doctorList call; an empty string means the
     * filter is cleared, and search stays null until the first text change.
     */
    private String search;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String hospitalId;
    private String departmentId;
    /**
     * Inflated once in initViews and reused as the content each time a drop-down is shown.
     */
    View viewDq;
    View viewYy;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_maillist;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWhiteBar();
        initViews();
        smartRefresh();
        mailListPresenter = new MailListPresenter(getContext());
        mailListPresenter.attachView(this);
        provinceName = SPUtils.getString("locationProvince");
        cityName = SPUtils.getString("locationCity");
        countyName = SPUtils.getString("locationDistrict");
        if (!TextUtils.isEmpty(provinceName)) {
            // The three parts are joined with no separator for display, e.g. "A"+"B"+"C" gives
            // "ABC".
            tv_address.setText(provinceName + cityName + countyName);

            //获取当前地址下的医院
            mailListPresenter.hospitalListByLocal(provinceName, cityName, countyName);
        }
    }

    private void initViews() {
        doctorAdapter = new DoctorAdapter(getContext(), doctorBeanList);
        rv_datalist.setAdapter(doctorAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes doctorBeanList, which onGetListSuccess keeps in step with
                // the adapter.
                DoctorActivity.start(getContext(), doctorBeanList.get(position).getId());
            }
        });

        viewDq = View.inflate(getContext(), R.layout.layout_dq_dropdownmenu, null);
        viewYy = View.inflate(getContext(), R.layout.layout_yy_dropdownmenu, null);

        // Region flow: an ll_sq click asks the presenter for level 1, and getSelectPosition opens
        // this menu. Choosing a level 1 item requests level 2, and a level 2 item requests level
        // 3. The final names arrive through onConfirmAddress.
        dropDownMenu = DropDownCityMenu.getInstance(getContext(), new DropDownCityMenu.OnListCkickListener() {
            @Override
            public void onSelectItem(String code, String level) {
                // This code belongs to the entry that getSelectPosition puts at the top of the
                // level 1 list. Choosing it empties the region and all other filters, reloads page
                // 1 and refetches hospitals, then closes the menu itself.
                if ("0000001".equals(code)) {
                    tv_yy.setFontText("请选择医院");
                    tv_zy.setFontText("请选择科室");
                    departmentId = "";//科室
                    hospitalId = "";
                    pageNum = 1;
                    provinceName = "";
                    cityName = "";
                    countyName = "";
                    tv_address.setText("全国");
                    mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);

                    //获取当前地址下的医院
                    mailListPresenter.hospitalListByLocal(provinceName, cityName, countyName);
                    dropDownMenu.dismiss();
                    return;
                }
                // A level 3 pick makes no request here; the region is applied only when
                // onConfirmAddress runs.
                if ("1".equals(level)) {
                    mailListPresenter.selectPosition("2", code, "2");
                } else if ("2".equals(level)) {
                    mailListPresenter.selectPosition("3", code, "3");
                }
            }

            @Override
            public void onReset(String code, String level) {
                if ("1".equals(level)) {
                    mailListPresenter.selectPositionOnReset("1", "", "1");
                } else if ("2".equals(level)) {
                    mailListPresenter.selectPositionOnReset("2", code, "2");
                } else if ("3".equals(level)) {
                    mailListPresenter.selectPositionOnReset("3", code, "3");
                }
            }

            @Override
            public void onConfirmAddress(String province, String city, String county) {
                tv_address.setText(province + city + county);
                // Hospital and department are cleared so that a choice made under the previous
                // region is not sent with the new one. The hospital list is then refetched for the
                // new region.
                tv_yy.setFontText("请选择医院");
                tv_zy.setFontText("请选择科室");
                departmentId = "";//科室
                hospitalId = "";
                pageNum = 1;
                provinceName = province;
                cityName = city;
                countyName = county;
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);

                //获取当前地址下的医院
                mailListPresenter.hospitalListByLocal(provinceName, cityName, countyName);
            }
        });
        dropDownYyMenu = DropDownYyMenu.getInstance(getContext(), new DropDownYyMenu.OnListCkickListener() {
            @Override
            public void onSelectItem(String id, String hospitalName) {
                // Choosing a hospital clears the department, keeps the region and search text, and
                // restarts at page 1.
                tv_yy.setFontText(hospitalName);
                departmentId = "";//科室
                hospitalId = id;
                pageNum = 1;
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
            }
        });
        // 编辑框的输入
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, including deleting text, sends a new page 1 request straight away.
                search = editable.toString();
                pageNum = 1;
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
            }
        });
    }

    @OnClick({R.id.ll_sq, R.id.ll_yy, R.id.ll_zy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yy:
                // Shows a toast and returns when no hospitals have been loaded for the current
                // region.
                if (hospitalList == null || hospitalList.size() <= 0) {
                    ToastUtil.toastLongMessage("该地区没有数据");
                    return;
                }
                dropDownYyMenu.showSelectList(ScreenUtils.getScreenWidth(getContext()), viewYy, ll_yy);
                dropDownYyMenu.setItemData(getContext(), hospitalList);
                break;
            case R.id.ll_sq:
                mailListPresenter.selectPosition("1", "", "1");
                break;
            case R.id.ll_zy:
                // Passes the current hospitalId, which may be null or empty when no hospital is
                // chosen; the result comes back in onActivityResult.
                SelectDepartmentActivity.start(getActivity(), hospitalId, "");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 is handled. Its "name" and "id" extras set the department label and
        // filter, and page 1 is reloaded.
        if (resultCode == 3) {
            tv_zy.setText(data.getStringExtra("name"));
            departmentId = data.getStringExtra("id");//科室
            pageNum = 1;
            mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Load-more is turned back on because onGetListSuccess turns it off once the last
                // page is reached.
                srl_control.setEnableLoadMore(true);
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out. If the request fails, onFailed
                // steps it back, so the next load-more asks for the same page again.
                pageNum++;
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
            }
        });
        // Starts the first load through onRefresh, with pageNum 1 and whatever filters are set at
        // that moment.
        srl_control.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setWhiteBar();
        }
    }

    @Override
    public void onGetListSuccess(List<DoctorBean> doctorBean, int totalPage) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum == 1) {
            doctorBeanList.clear();
        }
        doctorBeanList.addAll(doctorBean);
        doctorAdapter.notifyDataSetChanged();
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        } else {
            srl_control.setEnableLoadMore(true);
        }
        if (doctorBeanList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSelectPosition(List<City> cityList, String level) {
        if ("1".equals(level)) {
            City city = new City();
            city.setCode("0000001");
            city.setName("全国");
            cityList.add(0, city);
            dropDownMenu.showSelectList(ScreenUtils.getScreenWidth(getContext()), viewDq, ll_sq);
            dropDownMenu.setItemData(getContext(), cityList, level);
        } else if ("2".equals(level)) {
            dropDownMenu.setItemData(getContext(), cityList, level);
        } else if ("3".equals(level)) {
            dropDownMenu.setItemData(getContext(), cityList, level);
        }
    }

    @Override
    public void getSelectPositionOnReset(List<City> cityList, String level) {
        if ("1".equals(level)) {
            City city = new City();
            city.setCode("0000001");
            city.setName("全国");
            cityList.add(0, city);
            dropDownMenu.setItemData(getContext(), cityList, level);
            dropDownMenu.setItemData(getContext(), cityList, level);
        } else if ("2".equals(level)) {
            dropDownMenu.setItemData(getContext(), cityList, level);
        } else if ("3".equals(level)) {
            dropDownMenu.setItemData(getContext(), cityList, level);
        }
    }

    @Override
    public void getHospitalListSuccess(List<Hospital> list, int count) {
        hospitalList = list;
    }

    @Override
    public void onFailed(String error_msg) {
        if (srl_control.isLoading()) {
            pageNum--;
        }
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        ToastUtil.toastLongMessage(error_msg);
    }
}

/*
 * An Android screen for a patient's basic health record: identity, birth date, region, address,
 * dictionary-backed choices, a set of yes/no medical histories and, for women, menstrual details.
 * init configures every choice view, builds the birth-date picker and asks the presenter for the
 * saved record. onPatientHealthInfoSuccess then fills the form, and a record with an id switches
 * later saves from add to edit. Row clicks ask the presenter for dictionary or region lists, which
 * come back through onDictListSuccess and getSelectPosition. save checks the fields in a fixed
 * order, stops at the first gap with a toast, then builds a BaseJkzlBean and sends it through
 * editPatientInfo or addPatientInfo depending on sendType.
 */
package com.garriro.wxl.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.BaseJkzlBean;
import com.garriro.wxl.mine.bean.Dict;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.BasejkzlPresenter;
import com.garriro.wxl.mine.view.BaseJkzlView;
import com.garriro.wxl.user.bean.City;
import com.garriro.wxl.util.DateTimeHelper;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.BaseJkzlEditView;
import com.garriro.wxl.view.FontResizeView;
import com.garriro.wxl.view.InfoSelectDictEditView;
import com.garriro.wxl.view.InfoSelectEditView;
import com.garriro.wxl.view.dialog.CityDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is also the presenter's view, so every result from the presenter lands in one of
 * the callbacks near the end of this class.
 */
public class BaseJkzlActivity extends BaseActivity implements BaseJkzlView {

    @BindView(R.id.et_name)
    EditText et_name;//姓名
    @BindView(R.id.ise_sex)
    InfoSelectEditView ise_sex;//性别
    @BindView(R.id.tv_csrq)
    TextView tv_csrq;//出生日期
    @BindView(R.id.et_age)
    EditText et_age;//年龄
    @BindView(R.id.ise_minzu)
    InfoSelectDictEditView ise_minzu;//民族
    @BindView(R.id.tv_sf)
    FontResizeView tv_sf;//省份
    @BindView(R.id.tv_sq)
    FontResizeView tv_sq;//市区
    @BindView(R.id.et_address)
    EditText et_address;//详细地址
    @BindView(R.id.ise_zhiye)
    InfoSelectDictEditView ise_zhiye;//职业
    @BindView(R.id.ise_hunyin)
    InfoSelectEditView ise_hunyin;//婚姻状况
    @BindView(R.id.ise_wenhua)
    InfoSelectDictEditView ise_wenhua;//文化程度
    @BindView(R.id.ise_xuexing)
    InfoSelectDictEditView ise_xuexing;//血型

    @BindView(R.id.ise_guomin)
    InfoSelectEditView ise_guomin;//过敏史
    @BindView(R.id.ise_chuanran)
    InfoSelectDictEditView ise_chuanran;//传染病史
    @BindView(R.id.ise_jzyc)
    InfoSelectEditView ise_jzyc;//家族遗传史
    @BindView(R.id.ise_ws)
    InfoSelectEditView ise_ws;//外伤史
    @BindView(R.id.ise_sxs)
    InfoSelectEditView ise_sxs;//输血史
    @BindView(R.id.ise_yfjz)
    InfoSelectEditView ise_yfjz;//预防接种史
    @BindView(R.id.ise_jscb)
    InfoSelectEditView ise_jscb;//寄生虫病史
    @BindView(R.id.ise_xys)
    InfoSelectEditView ise_xys;//吸烟史
    @BindView(R.id.ise_yjs)
    InfoSelectEditView ise_yjs;//饮酒史
    String type = "1";
    /**
     * sendType starts as "0", which makes save add a new record. onPatientHealthInfoSuccess sets
     * it to "1" only when the loaded record has a non-empty id, stored in id, and save then puts
     * that id in the bean and edits instead.
     */
    String sendType = "0", id;

    @BindView(R.id.ise_yj)
    InfoSelectEditView ise_yj;//月经情况
    @BindView(R.id.ll_yj)
    LinearLayout ll_yj;//月经详情
    @BindView(R.id.bje_ccnl)
    BaseJkzlEditView bje_ccnl;//初潮年龄
    @BindView(R.id.bje_jq)
    BaseJkzlEditView bje_jq;//经期
    @BindView(R.id.bje_zq)
    BaseJkzlEditView bje_zq;//周期
    @BindView(R.id.ise_jl)
    InfoSelectEditView ise_jl;//经量
    @BindView(R.id.bje_yjys)
    BaseJkzlEditView bje_yjys;//月经颜色
    @BindView(R.id.ise_xk)
    InfoSelectEditView ise_xk;//血块
    @BindView(R.id.ise_tj)
    InfoSelectEditView ise_tj;//痛经
    @BindView(R.id.bje_jjnl)
    BaseJkzlEditView bje_jjnl;//绝经年龄

    /**
     * Codes of the picked province and city, taken from City items in getSelectPosition or from
     * the loaded record. Until one is chosen or loaded, provinceId is null, and that is the parent
     * code the city request in onClick sends.
     */
    String cityId, provinceId;
    /**
     * Built once in init; the finish and cancel buttons in its custom layout read this field back,
     * so it has to be assigned before the picker is ever shown.
     */
    private TimePickerView pvCustomTime;
    /**
     * Parsed from the JSON string stored under "UserBean"; save only reads its id, which becomes
     * the bean's patient id.
     */
    UserBean userBean;
    BasejkzlPresenter basejkzlPresenter;

    /**
     * Starts the screen with no extras; everything it shows is fetched by the presenter in init.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BaseJkzlActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basejkzl;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        // The presenter is attached before any view is used, so the load request at the end of
        // init and every later click can call back into this activity.
        basejkzlPresenter = new BasejkzlPresenter(this);
        basejkzlPresenter.attachView(this);
        // For the array-based views, the option's position is the type number that save tests and
        // sends; for example sex 1 is 女, and history type 1 is 有, the only case where save asks
        // for a description.
        ise_sex.setData("性别", new String[]{"男", "女"}, false);
        ise_minzu.setData("民族", false);
        ise_zhiye.setData("职业", false);
        ise_hunyin.setData("婚姻状况", new String[]{"未婚", "已婚"}, false);
        ise_wenhua.setData("文化程度", false);
        ise_xuexing.setData("血型", false);
        ise_guomin.setData("过敏史", new String[]{"无", "有"}, true);
        ise_chuanran.setData("传染病史", true);
        ise_jzyc.setData("家族遗传史", new String[]{"无", "有"}, true);
        ise_ws.setData("外伤史", new String[]{"无", "有"}, true);
        ise_sxs.setData("输血史", new String[]{"无", "有"}, true);
        ise_yfjz.setData("预防接种史", new String[]{"无", "有"}, true);
        ise_jscb.setData("寄生虫病史", new String[]{"无", "有"}, true);
        ise_xys.setData("吸烟史", new String[]{"无", "有"}, true);
        ise_yjs.setData("饮酒史", new String[]{"无", "有"}, true);
        ise_yj.setData("是否已来月经", new String[]{"无", "有"},false);
        bje_ccnl.setData("初潮年龄", "岁");
        bje_jq.setData("经期", "天");
        bje_zq.setData("周期", "天");
        ise_jl.setData("经量", new String[]{"多", "少", "正常"},false);
        bje_yjys.setData("月经颜色", "");
        ise_xk.setData("血块", new String[]{"无", "有"},false);
        ise_tj.setData("痛经", new String[]{"无", "偶尔", "经常", "每次"},false);
        bje_jjnl.setData("绝经年龄", "岁");

        ise_sex.setOnItemClickListener(new InfoSelectEditView.OnSelectItemListener() {
            @Override
            public void selectItem(int type) {
                // Sex type 1 (女) shows the menstruation question, and any other choice hides both
                // it and its detail block; save() sends it as sex "2", which loading checks.
                if(type==1){
                    ise_yj.setVisibility(View.VISIBLE);
                }else{
                    ise_yj.setVisibility(View.GONE);
                    ll_yj.setVisibility(View.GONE);
                }
            }
        });
        // A menstruation answer of type 1 (有) opens the detail block ll_yj, and any other answer
        // closes it, matching which detail fields save checks and sends.
        ise_yj.setOnItemClickListener(new InfoSelectEditView.OnSelectItemListener() {
            @Override
            public void selectItem(int type) {
                if(type==1){
                    ll_yj.setVisibility(View.VISIBLE);
                }else{
                    ll_yj.setVisibility(View.GONE);
                }
            }
        });

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Calendar months count from zero, so these calls limit the picker to 23 February 1900
        // through 28 March 2100.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writing the formatted date replaces the 请选择 placeholder, which is exactly what
                // save checks to tell whether a birth date was picked.
                tv_csrq.setText(DateTimeHelper.formatToString(date, "yyyy-MM-dd"));
            }
        }).setTextColorCenter(0xFF3DA4BB)//选中item的字体颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    // The finish button calls returnData, which hands the wheel's date to the
                    // OnTimeSelectListener above, and then dismisses; cancel only dismisses, so
                    // tv_csrq keeps its old text.
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFFDADADA)
                .build();
        // Runs last, after all views are configured, so the loaded record can fill them; the
        // result arrives in onPatientHealthInfoSuccess.
        basejkzlPresenter.patientHealthInfo();
    }


    @OnClick({R.id.tv_confirm, R.id.rl_sf, R.id.rl_sq, R.id.tv_back, R.id.rl_csrq, R.id.ise_xuexing, R.id.ise_minzu, R.id.ise_wenhua, R.id.ise_chuanran, R.id.ise_zhiye})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                save();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_csrq:
                pvCustomTime.show();
                break;
            case R.id.rl_sf:
                // getSelectPosition branches on ptype "1", "2" and "3", which are the values used
                // as the third argument here and in its own follow-up request; "1" lists provinces
                // and "2" lists the cities under provinceId.
                basejkzlPresenter.selectPosition("1", "", "1");
                break;
            case R.id.rl_sq:
                basejkzlPresenter.selectPosition("2", provinceId, "2");
                break;
            case R.id.ise_zhiye:
                basejkzlPresenter.selectDict("pat_occupation");
                break;
            case R.id.ise_wenhua:
                basejkzlPresenter.selectDict("education");
                break;
            case R.id.ise_xuexing:
                basejkzlPresenter.selectDict("blood_type");
                break;
            case R.id.ise_minzu:
                basejkzlPresenter.selectDict("nation");
                break;
            case R.id.ise_chuanran:
                basejkzlPresenter.selectDict("contagion");
                break;
        }
    }

    /**
     * Fields are checked top to bottom in screen order; the first empty one shows its own toast
     * and returns, so nothing is built or sent until every required field passes. Array-based
     * choices count as empty when getTitle is "", and dictionary choices count as empty when
     * getContent is "".
     */
    private void save() {
        if ("".equals(getTextStr(et_name))) {
            ToastUtil.toastLongMessage("请输入姓名");
            return;
        }
        if ("".equals(ise_sex.getTitle())) {
            ToastUtil.toastLongMessage("请选择性别");
            return;
        }
        // The birth date is compared with its placeholder rather than with "", because tv_csrq
        // shows 请选择 until a date is picked.
        if ("请选择".equals(getTextStr(tv_csrq))) {
            ToastUtil.toastLongMessage("请选择出生日期");
            return;
        }
        if ("".equals(getTextStr(et_age))) {
            ToastUtil.toastLongMessage("请输入年龄");
            return;
        }
        if ("".equals(ise_minzu.getContent())) {
            ToastUtil.toastLongMessage("请输入民族");
            return;
        }
        if ("".equals(getTextStr(tv_sf))) {
            ToastUtil.toastLongMessage("请选择省份");
            return;
        }
        if ("".equals(getTextStr(tv_sq))) {
            ToastUtil.toastLongMessage("请选择市区");
            return;
        }
        if ("".equals(getTextStr(et_address))) {
            ToastUtil.toastLongMessage("请输入住址");
            return;
        }
        if ("".equals(ise_zhiye.getContent())) {
            ToastUtil.toastLongMessage("请选择职业");
            return;
        }
        if ("".equals(ise_hunyin.getTitle())) {
            ToastUtil.toastLongMessage("请选择婚姻状况");
            return;
        }
        if ("".equals(ise_wenhua.getContent())) {
            ToastUtil.toastLongMessage("请选择文化程度");
            return;
        }
        if ("".equals(ise_xuexing.getContent())) {
            ToastUtil.toastLongMessage("请选择血型");
            return;
        }
        if ("".equals(ise_guomin.getTitle())) {
            ToastUtil.toastLongMessage("请选择过敏史");
            return;
        }
        // This two-step pattern repeats for every yes/no history below: a choice must be made, and
        // if it is type 1 (有) a description must also be entered.
        if (!"".equals(ise_guomin.getTitle()) && ise_guomin.getType() == 1) {
            if ("".equals(ise_guomin.getContent())) {
                ToastUtil.toastLongMessage("请描述过敏史");
                return;
            }
        }

        // The contagion row is dictionary-based, so only the picked entry is required; its extra
        // text from getCRContent is sent but never checked.
        if ("".equals(ise_chuanran.getContent())) {
            ToastUtil.toastLongMessage("请选择传染病史");
            return;
        }
        if ("".equals(ise_jzyc.getTitle())) {
            ToastUtil.toastLongMessage("请选择家族遗传史");
            return;
        }
        if (!"".equals(ise_jzyc.getTitle()) && ise_jzyc.getType() == 1) {
            if ("".equals(ise_jzyc.getContent())) {
                ToastUtil.toastLongMessage("请描述家族遗传史");
                return;
            }
        }

        if ("".equals(ise_ws.getTitle())) {
            ToastUtil.toastLongMessage("请选择外伤史");
            return;
        }
        if (!"".equals(ise_ws.getTitle()) && ise_ws.getType() == 1) {
            if ("".equals(ise_ws.getContent())) {
                ToastUtil.toastLongMessage("请描述外伤史");
                return;
            }
        }

        if ("".equals(ise_sxs.getTitle())) {
            ToastUtil.toastLongMessage("请选择输血史");
            return;
        }
        if (!"".equals(ise_sxs.getTitle()) && ise_sxs.getType() == 1) {
            if ("".equals(ise_sxs.getContent())) {
                ToastUtil.toastLongMessage("请描述输血史");
                return;
            }
        }

        if ("".equals(ise_yfjz.getTitle())) {
            ToastUtil.toastLongMessage("请选择预防接种史");
            return;
        }
        if (!"".equals(ise_yfjz.getTitle()) && ise_yfjz.getType() == 1) {
            if ("".equals(ise_yfjz.getContent())) {
                ToastUtil.toastLongMessage("请描述预防接种史");
                return;
            }
        }

        if ("".equals(ise_jscb.getTitle())) {
            ToastUtil.toastLongMessage("请选择寄生虫病史");
            return;
        }
        if (!"".equals(ise_jscb.getTitle()) && ise_jscb.getType() == 1) {
            if ("".equals(ise_jscb.getContent())) {
                ToastUtil.toastLongMessage("请描述寄生虫病史");
                return;
            }
        }

        if ("".equals(ise_xys.getTitle())) {
            ToastUtil.toastLongMessage("请选择吸烟史");
            return;
        }
        if (!"".equals(ise_xys.getTitle()) && ise_xys.getType() == 1) {
            if ("".equals(ise_xys.getContent())) {
                ToastUtil.toastLongMessage("请描述吸烟史");
                return;
            }
        }
        if ("".equals(ise_yjs.getTitle())) {
            ToastUtil.toastLongMessage("请选择饮酒史");
            return;
        }
        if (!"".equals(ise_yjs.getTitle()) && ise_yjs.getType() == 1) {
            if ("".equals(ise_yjs.getContent())) {
                ToastUtil.toastLongMessage("请描述饮酒史");
                return;
            }
        }

        // The menstrual checks apply only when sex type is 1 (女); the detail fields are required
        // only when the menstruation answer is type 1. bje_jjnl is never validated, so it may be
        // saved empty.
        if (ise_sex.getType() == 1) {
            if ("".equals(ise_yj.getTitle())) {
                ToastUtil.toastLongMessage("请选择月经情况");
                return;
            }
            if (ise_yj.getType() == 1) {
                if ("".equals(bje_ccnl.getContent())) {
                    ToastUtil.toastLongMessage("请输入初潮年龄");
                    return;
                }
                if ("".equals(bje_jq.getContent())) {
                    ToastUtil.toastLongMessage("请输入经期");
                    return;
                }
                if ("".equals(bje_zq.getContent())) {
                    ToastUtil.toastLongMessage("请输入周期");
                    return;
                }
                if ("".equals(ise_jl.getTitle())) {
                    ToastUtil.toastLongMessage("请选择经量");
                    return;
                }
                if ("".equals(bje_yjys.getContent())) {
                    ToastUtil.toastLongMessage("请输入月经颜色");
                    return;
                }
                if ("".equals(ise_xk.getTitle())) {
                    ToastUtil.toastLongMessage("请选择血块");
                    return;
                }
                if ("".equals(ise_tj.getTitle())) {
                    ToastUtil.toastLongMessage("请选择痛经");
                    return;
                }
            }
        }
        // The bean is filled only after every check has passed, so the values read below are known
        // to be non-empty where they were required.
        BaseJkzlBean bean = new BaseJkzlBean();
        // The patient id comes from the stored user, not from the form.
        bean.setPatientId(userBean.getId());
        bean.setUserName(et_name.getText().toString());
        bean.setBornDate(tv_csrq.getText().toString());
        // Choice fields are sent as their type number turned into text; sex is sent one higher
        // ("1" 男, "2" 女), as setSex reads it when loading.
        bean.setSex((ise_sex.getType() + 1) + "");
        bean.setAge(et_age.getText().toString());
        bean.setNation(ise_minzu.getContent());
        bean.setNationId(ise_minzu.getTypeId());
        // Region ids come from the fields rather than the views, so the name and code sent are the
        // pair set by the same pick or the same load.
        bean.setProvinceId(provinceId);
        bean.setProvinceName(tv_sf.getText().toString());
        bean.setCityId(cityId);
        bean.setCityName(tv_sq.getText().toString());
        bean.setAddress(et_address.getText().toString());
        bean.setOccupationId(ise_zhiye.getTypeId());
        bean.setOccupation(ise_zhiye.getContent());
        // Marriage and the yes/no histories are sent as the plain type number, without the +1
        // offset used for sex; for example 有 is sent as "1".
        bean.setMarriage(ise_hunyin.getType() + "");
        bean.setEducationId(ise_wenhua.getTypeId());
        bean.setEducation(ise_wenhua.getContent());
        bean.setBloodTypeId(ise_xuexing.getTypeId());
        bean.setBloodType(ise_xuexing.getContent());
        bean.setIsAllergy(ise_guomin.getType() + "");
        bean.setAllergyContent(ise_guomin.getContent());
        bean.setContagionId(ise_chuanran.getTypeId());
        bean.setContagion(ise_chuanran.getContent());
        // Contagion is sent as three values, the dictionary id, its name and the free text, which
        // loading passes back together to setCrTitle.
        bean.setContagionContent(ise_chuanran.getCRContent());
        bean.setFamilyHeredity(ise_jzyc.getType() + "");
        bean.setFamilyHeredityContent(ise_jzyc.getContent());
        bean.setIsTrauma(ise_ws.getType() + "");
        bean.setTraumaContent(ise_ws.getContent());
        bean.setIsTransfusion(ise_sxs.getType() + "");
        bean.setTransfusionContent(ise_sxs.getContent());
        bean.setPrevention(ise_yfjz.getType() + "");
        bean.setPreventionContent(ise_yfjz.getContent());
        bean.setIsParasite(ise_jscb.getType() + "");
        bean.setParasiteContent(ise_jscb.getContent());
        bean.setSmoke(ise_xys.getType() + "");
        bean.setSmokeContent(ise_xys.getContent());
        bean.setDrink(ise_yjs.getType() + "");
        bean.setDrinkContent(ise_yjs.getContent());
        // Menstrual data is written only for sex type 1 (女), and the detail values only when the
        // menstruation answer is type 1; otherwise those fields stay unset in the bean.
        if(ise_sex.getType()==1){
            bean.setIsMenses(ise_yj.getType() + "");
            if(ise_yj.getType()==1){
                bean.setFirstMensesAge(bje_ccnl.getContent());
                bean.setPeriod(bje_jq.getContent());
                bean.setCycle(bje_zq.getContent());
                bean.setMenstrualVolume(ise_jl.getType() + "");
                bean.setMensesColor(bje_yjys.getContent());
                bean.setIsClot(ise_xk.getType() + "");
                bean.setIsDysmenorrhea(ise_tj.getType() + "");
                bean.setMenopause(bje_jjnl.getContent());
            }
        }

        // Edit is used only after a loaded record gave an id; otherwise the bean goes out with no
        // id and the presenter is asked to add it.
        if("1".equals(sendType)){
            bean.setId(id);
            basejkzlPresenter.editPatientInfo(bean);
        }else{
            basejkzlPresenter.addPatientInfo(bean);
        }
    }

    @Override
    public void onEditPatientInfoSuccess() {
        ToastUtil.toastLongMessage("基本健康资料保存成功");
        finish();
    }

    @Override
    public void onPatientHealthInfoSuccess(BaseJkzlBean bean) {
        if (bean == null) {
            bean = new BaseJkzlBean();
        }
        id = bean.getId();
        if(!TextUtils.isEmpty(id)){
            sendType = "1";
            et_name.setText(bean.getUserName());
            ise_sex.setSex(bean.getSex());
            et_age.setText(bean.getAge());
            ise_minzu.setTitle(bean.getNation(), bean.getNationId());
            // The stored birth date is reformatted to yyyy-MM-dd, the same pattern the picker
            // writes, so the placeholder check in save passes for a loaded record.
            tv_csrq.setText(DateTimeHelper.getStrTime(bean.getBornDate(), "yyyy-MM-dd"));
            tv_sf.setText(bean.getProvinceName());
            tv_sq.setText(bean.getCityName());
            // Restoring the codes lets a save that never reopens the region dialogs send back the
            // loaded province and city unchanged.
            provinceId = bean.getProvinceId();
            cityId = bean.getCityId();
            et_address.setText(bean.getAddress());
            ise_zhiye.setTitle(bean.getOccupation(), bean.getOccupationId());
            ise_hunyin.setMarriage(bean.getMarriage());
            ise_wenhua.setTitle(bean.getEducation(), bean.getEducationId());
            ise_xuexing.setTitle(bean.getBloodType(), bean.getBloodTypeId());
            ise_guomin.setParam(bean.getIsAllergy(), bean.getAllergyContent());
            ise_chuanran.setCrTitle(bean.getContagion(), bean.getContagionId(), bean.getContagionContent());
            ise_jzyc.setParam(bean.getFamilyHeredity(), bean.getFamilyHeredityContent());
            ise_ws.setParam(bean.getIsTrauma(), bean.getTraumaContent());
            ise_sxs.setParam(bean.getIsTransfusion(), bean.getTransfusionContent());
            ise_yfjz.setParam(bean.getPrevention(), bean.getPreventionContent());
            ise_jscb.setParam(bean.getIsParasite(), bean.getParasiteContent());
            ise_xys.setParam(bean.getSmoke(), bean.getSmokeContent());
            ise_yjs.setParam(bean.getDrink(), bean.getDrinkContent());
            // "2" is the value save sends for 女 (type 1 plus one), so only such a record shows the
            // menstruation answer, and the details are filled only when that answer was saved as
            // "1".
            if("2".equals(bean.getSex())){
                ise_yj.setParam(bean.getIsMenses());
                ise_yj.setVisibility(View.VISIBLE);
                if("1".equals(bean.getIsMenses())){
                    ll_yj.setVisibility(View.VISIBLE);
                    bje_ccnl.setContent(bean.getFirstMensesAge());
                    bje_jq.setContent(bean.getPeriod());
                    bje_zq.setContent(bean.getCycle());
                    ise_jl.setMenstrualVolum(bean.getMenstrualVolume());
                    bje_yjys.setContent(bean.getMensesColor());
                    ise_xk.setParam(bean.getIsClot());
                    ise_tj.setDysmenorrhea(bean.getIsDysmenorrhea());
                    bje_jjnl.setContent(bean.getMenopause());
                }else{
                    ll_yj.setVisibility(View.GONE);
                }
            }else{
                ise_yj.setVisibility(View.GONE);
                ll_yj.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDictListSuccess(List<Dict> dictList, String param) {
        if ("pat_occupation".equals(param)) {
            ise_zhiye.show(dictList);
        } else if ("education".equals(param)) {
            ise_wenhua.show(dictList);
        } else if ("blood_type".equals(param)) {
            ise_xuexing.show(dictList);
        } else if ("contagion".equals(param)) {
            ise_chuanran.show(dictList);
        }else if ("nation".equals(param)) {
            ise_minzu.show(dictList);
        }
    }

    @Override
    public void getSelectPosition(List<City> list, String ptype) {
        if ("3".equals(ptype)) {
            tv_sq.setText(list.get(0).getName());
            cityId = list.get(0).getCode();
        } else {
            // For ptype "1" and "2" the list is shown in a dialog, and the chosen index picks the
            // name and code from the same list passed in here.
            CityDialog cityDialog = new CityDialog(BaseJkzlActivity.this, "省份", list);
            cityDialog.show();
            cityDialog.setOnItemClickListener(new CityDialog.OnItemClickListener() {
                @Override
                public void onSelect(int index) {
                    // Example: picking index 2 from the province list sets tv_sf to that entry's
                    // name and provinceId to its code. It then requests that province's cities
                    // with ptype "3", which sets tv_sq to the first city. Picking from a city list
                    // ("2") only replaces tv_sq and cityId.
                    if ("1".equals(ptype)) {
                        tv_sf.setText(list.get(index).getName());
                        provinceId = list.get(index).getCode();
                        basejkzlPresenter.selectPosition("2", provinceId, "3");
                    } else if ("2".equals(ptype)) {
                        tv_sq.setText(list.get(index).getName());
                        cityId = list.get(index).getCode();
                    }
                }
            });
        }
    }

    @Override
    public void onFailed(String msg) {
        // Any presenter failure is only shown as a long toast; the form and sendType stay as they
        // were, so the user can try again.
        ToastUtil.toastLongMessage(msg);
    }
}

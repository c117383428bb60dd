/*
 * Confirms an order and pays it through WeChat. The SendCharBean and optional order id arrive as
 * intent extras. init reads them, loads the saved user, wires the OrderPresenter and registers on
 * EventBus before initViews fills the screen. Pressing pay either requests WeChat parameters for
 * the existing order or creates an order first, and onCreateOrderSuccess then makes the same
 * request. onWxpaySuccess hands the parameters to the WeChat API, and the outcome comes back only
 * through the WeiXinEvent handled in onMessageEvent.
 */
package com.garriro.wxl.mine.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.event.WeiXinEvent;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.home.bean.SendCharBean;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.OrderPresenter;
import com.garriro.wxl.mine.view.OrderView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmGiftOrderActivity extends BaseActivity implements OrderView {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    @BindView(R.id.tv_ks)
    TextView tv_ks;
    @BindView(R.id.tv_zc)
    TextView tv_zc;
    @BindView(R.id.tv_outpatientAmount)
    TextView tv_outpatientAmount;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;

    SendCharBean formCharBean;
    UserBean userBean;
    OrderPresenter orderPresenter;
    IWXAPI api;
    String payType = "1";
    /**
     * Id of an order that already exists; null or empty means pay must create one first.
     */
    String orderId;

    /**
     * Both extras are read back in init. charBean must be non-null because initViews reads it
     * without a check, while orderId may be null.
     */
    public static void start(Context context, SendCharBean charBean, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, ConfirmGiftOrderActivity.class);
        intent.putExtra("formCharBean", charBean);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected void init() {
        setWhiteBar();
        // The user is stored as JSON under "UserBean"; its id is needed only when pay has to
        // create a new order.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        formCharBean = (SendCharBean) getIntent().getSerializableExtra("formCharBean");
        orderId = getIntent().getStringExtra("orderId");
        orderPresenter = new OrderPresenter(this);
        orderPresenter.attachView(this);
        // Registered here and unregistered in onDestroy, so WeiXinEvents reach this activity only
        // while it exists.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "", true);
        initViews();
    }

    private void initViews() {
        tv_name.setText(formCharBean.getToName());
        // The amount is shown after a yuan sign, so an amount of 50 shows as ¥50.
        tv_outpatientAmount.setText("¥" + formCharBean.getToOutpatientAmount());
        tv_yy.setText(formCharBean.getToHospitalName());
        tv_ks.setText(formCharBean.getToDepartmentName());
        tv_zc.setText(formCharBean.getToTitleName());
    }

    @Override
    public void onCreateOrderSuccess(CharOrderBean orderBean) {
        if (orderBean != null) {
            orderPresenter.wxpay(orderBean.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXinEvent event) {
        if (event.getType() == 3) {
            if (event.getErrCode() == 0) {
                ToastUtil.toastShortMessage("支付成功");
                finish();
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtil.toastShortMessage("支付失败");
        }
    };

    @Override
    public void onWxpaySuccess(String args) {
        progressDialog.dismiss();
        try {
            JSONObject dataObj = new JSONObject(args);
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = dataObj.getString("partnerid");
            req.prepayId = dataObj.getString("prepayid");
            req.packageValue = "Sign=WXPay";
            req.nonceStr = dataObj.getString("noncestr");
            req.timeStamp = dataObj.getString("timestamp");
            req.sign = dataObj.getString("sign");
            // sendReq only launches WeChat; this activity learns the result solely from
            // onMessageEvent.
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("获取微信支付参数异常");
        }
    }

    @Override
    public void onAlipaySuccess(String args) {

    }


    /**
     * These OrderView callbacks have no work on this screen.
     */
    @Override
    public void onOrderListSuccess(List<CharOrderBean> list, int pageCount) {
    }

    @Override
    public void onCancelReservationSuccess() {
    }

    @Override
    public void onEvaluateSuccess() {
    }

    @Override
    public void onFailed(String message) {
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears sticky events of every type from the default bus before this subscriber is
        // removed.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_back, R.id.rl_alipay, R.id.rl_wechat, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The two rows keep the checkboxes mutually exclusive by setting one and clearing the
            // other.
            case R.id.rl_alipay:
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
            case R.id.rl_wechat:
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(true);
                break;
            case R.id.tv_pay:
                // With a known order id the WeChat parameters are requested at once; otherwise the
                // order is created and onCreateOrderSuccess makes the same request.
                if(!TextUtils.isEmpty(orderId))
                    orderPresenter.wxpay(orderId);
                else
                    orderPresenter.createOrder(formCharBean.getToId(),userBean.getId(),"1","0");
                // The dialog is dismissed by onWxpaySuccess or onFailed.
                progressDialog.show();
                break;
        }
    }

}

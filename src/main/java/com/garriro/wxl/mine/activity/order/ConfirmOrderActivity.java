/*
 * Confirms an order and pays it through Alipay or WeChat, chosen by two mutually exclusive
 * checkboxes. init reads the SendCharBean and optional order id from the intent, loads the saved
 * user, attaches the OrderPresenter and registers on EventBus. On pay, an existing order id goes
 * straight to the chosen channel's parameter request; otherwise createOrder runs and
 * onCreateOrderSuccess rechecks the Alipay box to pick the channel. WeChat parameters go to the
 * WeChat API, and the result returns as a WeiXinEvent. Alipay parameters are paid on a worker
 * thread, and the result returns to mHandler on the main thread.
 */
package com.garriro.wxl.mine.activity.order;

import android.annotation.SuppressLint;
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

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.event.WeiXinEvent;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.home.bean.SendCharBean;
import com.garriro.wxl.mine.bean.AliPayResult;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.OrderPresenter;
import com.garriro.wxl.mine.view.OrderView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity implements OrderView {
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
     * Id of an existing order; null or empty means pay creates the order first.
     */
    String orderId;

    public static void start(Context context, SendCharBean charBean, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, ConfirmOrderActivity.class);
        intent.putExtra("formCharBean", charBean);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller without an Activity context, such as a service or the
     * application, start this screen.
     */
    public static void startInNewTask(Context context, SendCharBean charBean, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, ConfirmOrderActivity.class);
        intent.putExtra("formCharBean", charBean);
        intent.putExtra("orderId", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected void init() {
        setWhiteBar();
        // The user JSON saved under "UserBean" supplies the id passed to createOrder.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        formCharBean = (SendCharBean) getIntent().getSerializableExtra("formCharBean");
        orderId = getIntent().getStringExtra("orderId");
        orderPresenter = new OrderPresenter(this);
        orderPresenter.attachView(this);
        // Paired with the unregister in onDestroy; WeChat results reach the screen only through
        // this subscription.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "", true);
        initViews();
    }

    private void initViews() {
        tv_name.setText(formCharBean.getToName());
        tv_outpatientAmount.setText("¥" + formCharBean.getToOutpatientAmount());
        tv_yy.setText(formCharBean.getToHospitalName());
        tv_ks.setText(formCharBean.getToDepartmentName());
        tv_zc.setText(formCharBean.getToTitleName());
    }

    @Override
    public void onCreateOrderSuccess(CharOrderBean orderBean) {
        if (orderBean != null) {
            if(cb_alipay.isChecked()){
                orderPresenter.alipayPay(orderBean.getId());
            }else{
                orderPresenter.wxpay(orderBean.getId());
            }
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
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("获取微信支付参数异常");
        }
    }

    @Override
    public void onAlipaySuccess(final String args) {
        progressDialog.dismiss();
        try {
            JSONObject resultObj = new JSONObject(args);
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
            // map is posted to mHandler as message 1.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    Map<String, String> result = alipay.payV2(resultObj.optString("payInfo"), true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        // Dismisses the dialog shown in onClick and shows the presenter's message.
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sticky events of every type are removed from the default bus before this subscriber
        // leaves it.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_back, R.id.rl_alipay, R.id.rl_wechat, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_alipay:
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
            case R.id.rl_wechat:
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(true);
                break;
            case R.id.tv_pay:
                // When neither box is checked, the click does nothing and no dialog appears.
                if(cb_alipay.isChecked()){
                    if(!TextUtils.isEmpty(orderId))
                        orderPresenter.alipayPay(orderId);
                    else
                        orderPresenter.createOrder(formCharBean.getToId(),userBean.getId(),"1","0");
                    // The dialog stays up until a payment parameter callback or onFailed dismisses
                    // it.
                    progressDialog.show();
                }else if(cb_wechat.isChecked()){
                    if(!TextUtils.isEmpty(orderId))
                        orderPresenter.wxpay(orderId);
                    else
                        orderPresenter.createOrder(formCharBean.getToId(),userBean.getId(),"1","0");
                    progressDialog.show();
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        finish();
                    } else {
                        // Any other status, including a null one, leaves the screen open.
                        ToastUtils.showShort("支付失败");

                    }
                    break;
                }
                // Messages other than 1 are ignored.
                default:
                    break;
            }
        }
    };


}

/*
 * Shows the details of an HzOrderBean order and lets the user pay it by Alipay or WeChat Pay. init
 * reads the order from the starting intent and the user from stored JSON, attaches an
 * OrderPresenter and registers on EventBus. Tapping pay asks the presenter to create an order, and
 * its success callback requests payment parameters for whichever checkbox is ticked. WeChat
 * parameters go to the WeChat SDK, and the result comes back later as a WeiXinEvent. Alipay
 * parameters run through PayTask on a worker thread, and mHandler posts the result back to the
 * main thread, where toasts report success or failure.
 */
package com.garriro.wxl.find.activity;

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
import com.garriro.wxl.base.ActivityManager;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.event.WeiXinEvent;
import com.garriro.wxl.find.bean.HzOrderBean;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.mine.bean.AliPayResult;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.OrderPresenter;
import com.garriro.wxl.mine.view.OrderView;
import com.garriro.wxl.util.DateTimeHelper;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmHzOrderActivity extends BaseActivity implements OrderView {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bw)
    TextView tv_bw;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_outpatientAmount)
    TextView tv_outpatientAmount;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    HzOrderBean hzOrderBean;
    UserBean userBean;
    OrderPresenter orderPresenter;
    IWXAPI api;
    String payType = "1";

    /**
     * Puts the order in as a Serializable extra under the key "hzOrderBean", the same key init
     * reads back.
     */
    public static void start(Context context, HzOrderBean hzOrderBean) {
        Intent starter = new Intent();
        starter.setClass(context, ConfirmHzOrderActivity.class);
        starter.putExtra("hzOrderBean", hzOrderBean);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteBar();
        // Depends on the extra added by start; initViews reads from this order right away.
        hzOrderBean = (HzOrderBean) getIntent().getSerializableExtra("hzOrderBean");
        String userStr = SPUtils.getString("UserBean");
        // Rebuilds the user from the JSON saved under "UserBean"; initViews needs its real name.
        userBean = new Gson().fromJson(userStr, UserBean.class);
        orderPresenter = new OrderPresenter(this);
        // attachView lets the presenter call back into the OrderView methods implemented below.
        orderPresenter.attachView(this);
        // Must be registered before any WeChat result arrives so onMessageEvent receives it;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "", true);
        // Runs last because it reads both hzOrderBean and userBean, which are set above.
        initViews();
    }

    private void initViews() {
        tv_name.setText(userBean.getRealName());
        // Prefixes the amount with a yuan sign, so an amount of 50 shows as ¥50.
        tv_outpatientAmount.setText("¥" + hzOrderBean.getAmount());
        tv_bw.setText(hzOrderBean.getVisitPosition());
        // Shows only the date part of the creation time, formatted as yyyy-MM-dd.
        tv_date.setText(DateTimeHelper.getStrTime(hzOrderBean.getCreateDate(), "yyyy-MM-dd"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXinEvent event) {
        // Events of any other type are ignored here.
        if (event.getType() == 3) {//微信支付
            if (event.getErrCode() == 0) {//成功
                ToastUtil.toastShortMessage("支付成功");
                // Pops the ApplyHuiZhenActivity screen, opens MyHuiZhenActivity and finishes this
                // screen, so back does not return into the finished flow.
                ActivityManager.getScreenManager().popActivity(ApplyHuiZhenActivity.class);
                MyHuiZhenActivity.start(this);
                this.finish();
            } else {//失败
                // Failure goes through handler, which shows the failure toast.
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Ignores msg.what, so any message posted here shows the payment-failed toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtil.toastShortMessage("支付失败");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the default bus, not only events related to this screen.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 is the only code onAlipaySuccess sends.
                case 1:
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // On Alipay success only this screen closes; unlike the WeChat path, no
                        // other screen is opened or popped.
                        finish();
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmhzorder;
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.tv_back,R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_alipay:
                // The two checkboxes behave as a radio pair: choosing one row unticks the other.
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
            case R.id.rl_wechat:
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(true);
                break;
            case R.id.tv_pay:
                // Both branches make the same call; the payment method is chosen later in
                // onCreateOrderSuccess from the checkbox state.
                if (cb_alipay.isChecked()) {
                    orderPresenter.createHzOrder(hzOrderBean.getPatientId(), hzOrderBean.getId(), hzOrderBean.getAmount());
                } else if (cb_wechat.isChecked()) {
                    orderPresenter.createHzOrder(hzOrderBean.getPatientId(), hzOrderBean.getId(), hzOrderBean.getAmount());
                }
                // The dialog is dismissed in onWxpaySuccess or onAlipaySuccess, or in onFailed.
                progressDialog.show();
                break;
        }
    }

    @Override
    public void onCreateOrderSuccess(CharOrderBean charOrderBean) {
        // A null order stops the flow here, and no payment request is made.
        if (charOrderBean != null) {
            // The checkbox state is read when this callback runs, so it reflects the selection at
            // that moment.
            if (cb_alipay.isChecked()) {
                orderPresenter.alipayPay(charOrderBean.getId());
            } else if (cb_wechat.isChecked()) {
                orderPresenter.wxpay(charOrderBean.getId());
            }
        }
    }

    @Override
    public void onWxpaySuccess(String result) {
        // Dismisses the progress dialog shown when pay was tapped.
        progressDialog.dismiss();
        try {
            // Expects JSON with partnerid, prepayid, noncestr, timestamp and sign; any missing key
            // throws JSONException and shows an error toast instead of paying.
            JSONObject json = new JSONObject(result);
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = "Sign=WXPay";
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            // Hands the request to the WeChat app; the outcome is expected back through
            // onMessageEvent.
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("获取微信支付参数异常");
        }
    }

    @Override
    public void onAlipaySuccess(final String result) {
        progressDialog.dismiss();
        try {
            // Parsed on the calling thread, so malformed JSON fails here before any worker thread
            // starts.
            final JSONObject resultObj = new JSONObject(result);
            Runnable payRunnable = new Runnable() {  // 创建支付的线程。
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ConfirmHzOrderActivity.this);  // 创建支付宝的对象。
                    // payV2 blocks while the payment runs, so it must stay off the main thread;
                    // its result map is posted to mHandler.
                    Map<String, String> result = alipay.payV2(resultObj.optString("payInfo"), true);  // 调用支付接口，
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);  // 异步调用支付接口的线程。
            payThread.start();  // 开始支付。
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String msg) {
        // Dismisses the progress dialog shown when pay was tapped and shows the presenter's error
        // text as a long toast.
        progressDialog.dismiss();
        ToastUtil.toastLongMessage(msg);
    }

    /**
     * This screen does not use this callback; the empty body only satisfies OrderView.
     */
    @Override
    public void onOrderListSuccess(List<CharOrderBean> list, int number) {

    }

    @Override
    public void onCancelReservationSuccess() {

    }

    @Override
    public void onEvaluateSuccess() {

    }
}

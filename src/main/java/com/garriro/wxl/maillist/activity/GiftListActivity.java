/*
 * Lists gifts in a three-column grid and turns the chosen one into a gift order. start passes the
 * doctor snapshot and name, and init sets the title, wires the adapter to giftBeanList and
 * requests the first page. A tapped cell sets checkedPosition; send reads that gift and the stored
 * user and asks the presenter to create the order. When creation succeeds, the snapshot's amount
 * is set to the gift's price and the payment screen opens with the order id.
 */
package com.garriro.wxl.maillist.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.home.bean.CharOrderBean;
import com.garriro.wxl.home.bean.SendCharBean;
import com.garriro.wxl.maillist.adapter.GiftlistAdapter;
import com.garriro.wxl.maillist.bean.GiftBean;
import com.garriro.wxl.maillist.presenter.GiftPresenter;
import com.garriro.wxl.maillist.view.GiftListView;
import com.garriro.wxl.mine.activity.order.ConfirmGiftOrderActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Gifts a patient can send to a doctor: pick one, send creates the gift order (order/createOrder)
 * and goes on to pay it (ConfirmGiftOrderActivity).
 */
public class GiftListActivity extends BaseActivity implements GiftListView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    GiftPresenter giftPresenter;
    GiftlistAdapter giftlistAdapter;
    /**
     * The same list instance the adapter holds; it is refilled in place, so reassigning it would
     * leave the adapter showing the old list.
     */
    List<GiftBean> giftBeanList = new ArrayList<>();
    /** The gift that send orders; the adapter checks position 0 first. */
    int checkedPosition = 0;
    /**
     * toId names the doctor the order is for.
     */
    SendCharBean charBean;

    public static void start(Context context, SendCharBean charBean, String doctorName) {
        Intent intent = new Intent();
        intent.setClass(context, GiftListActivity.class);
        intent.putExtra("charBean", charBean);
        intent.putExtra("doctorName", doctorName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftlist;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Cast back from the Serializable extra that start put in.
        charBean = (SendCharBean) getIntent().getSerializableExtra("charBean");
        tv_title.setText("送礼物给" + getIntent().getStringExtra("doctorName"));
        giftlistAdapter = new GiftlistAdapter(this, giftBeanList);
        rv_data.setAdapter(giftlistAdapter);
        rv_data.setLayoutManager(new GridLayoutManager(this, 3));
        giftlistAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The field and the adapter both take the tapped position, so the highlighted gift
                // and the one sent stay the same.
                checkedPosition = position;
                giftlistAdapter.setItemChecked(position);
            }
        });
        giftPresenter = new GiftPresenter(this);
        giftPresenter.attachView(this);
        // Only page 1 is requested; its gifts fill the grid in onGetListSuccess.
        giftPresenter.giftList(1);
    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // Guards an empty or not-yet-loaded list: with no gifts, size 0 is not above
                // position 0, so nothing is sent.
                if (giftBeanList.size() > checkedPosition) {
                    GiftBean gift = giftBeanList.get(checkedPosition);
                    // The signed-in user is read back from the JSON stored under "UserBean" and
                    // supplies the sender id.
                    UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
                    giftPresenter.createOrder(charBean.getToId(), userBean.getId(), gift.getId(), gift.getMoney());
                }
                break;
        }
    }

    @Override
    public void onGetListSuccess(List<GiftBean> list, int total) {
        // clear and then addAll keep the adapter's list instance, and a new result replaces the
        // old gifts rather than adding to them.
        giftBeanList.clear();
        giftBeanList.addAll(list);
        giftlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOrderSuccess(CharOrderBean orderBean) {
        // The order screen shows the doctor's amount, here the gift's price.
        charBean.setToOutpatientAmount(giftBeanList.get(checkedPosition).getMoney());
        // The order id from the server is what the payment screen goes on to pay.
        ConfirmGiftOrderActivity.start(this, charBean, orderBean.getId());
    }

    @Override
    public void onWxpaySuccess(String payParams) {

    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}

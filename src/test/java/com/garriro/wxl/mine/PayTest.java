/*
 * Opens the pay screen for the unpaid order o1 through OrderTest's helpers and checks that both
 * ways of paying end in a failure toast while o1 keeps status "1". A second test changes the order
 * first and expects the server's refusal. anyToast reads toasts built on a custom view through
 * their message view and otherwise falls back to Robolectric's toast text.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.order.ConfirmOrderActivity;
import com.garriro.wxl.mine.activity.order.OrderListActivity;
import com.garriro.wxl.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying an unpaid order (M13): the billing stand-ins answer unpaid and the order stays unpaid on the server.
 */
@Config(qualifiers = "h1600dp")
public class PayTest extends AppTest {

    /** Opens the pay screen of the unpaid order o1 from the order list. */
    static ConfirmOrderActivity payFirstOrder() {
        OrderListActivity screen = OrderTest.openOrders();
        View all = OrderTest.tab(screen, "0", 4);
        click(OrderTest.row(all, 0, R.id.tv_qfk));
        return next(screen, ConfirmOrderActivity.class);
    }

    /** The text of the latest toast, also when it is utilcode's (a custom view). */
    static String anyToast() {
        Toast t = ShadowToast.getLatestToast();
        // A custom-view toast without an android message view gives null.
        if (t != null && t.getView() != null) {
            TextView message = t.getView().findViewById(android.R.id.message);
            return message == null ? null : message.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void alipayAndWechatEndUnpaid() {
        ConfirmOrderActivity pay = payFirstOrder();
        assertEquals("李明", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥50", ((TextView) pay.findViewById(R.id.tv_outpatientAmount)).getText().toString());

        click(pay, R.id.tv_pay);
        waitFor(() -> "支付失败".equals(anyToast()));
        assertFalse(pay.isFinishing());
        // The failed payment leaves order o1 with status "1" in the Store.
        assertEquals("1", OrderTest.order("o1").get("status").getAsString());

        // Toasts are reset so the second failure is not matched by the first one's toast.
        ShadowToast.reset();
        // The second way of paying is picked before paying again.
        click(pay, R.id.rl_wechat);
        click(pay, R.id.tv_pay);
        waitForNext(pay, WXPayEntryActivity.class);
        waitFor(() -> "支付失败".equals(anyToast()));
        // Neither the pay screen closes nor any dialog stays up after the second failure.
        assertFalse(pay.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", OrderTest.order("o1").get("status").getAsString());
    }

    @Test
    public void orderNoLongerUnpaidShowsServerMessage() {
        ConfirmOrderActivity pay = payFirstOrder();
        // The order's status changes after the pay screen has opened, so the refusal comes from
        // the server.
        OrderTest.order("o1").addProperty("status", "0");
        click(pay, R.id.tv_pay);
        waitForToast("该订单不能支付");
        // The refusal leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Drives the order list reached from the mine tab, whose tabs are OrderFragments told apart by
 * their typeId argument, and checks rows against the Store's orders table. openOrders, tab, row
 * and order are package-private static helpers, and PayTest uses them too. The h1600dp qualifier
 * gives a tall screen so that more rows are laid out at once and their view holders can be found.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.mine.activity.order.OrderFragment;
import com.garriro.wxl.mine.activity.order.OrderListActivity;
import com.garriro.wxl.view.StarBarView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * Orders from the mine tab (M12): tabs, paging, cancelling a paid booking, rating a finished consultation, its doctor.
 */
@Config(qualifiers = "h1600dp")
public class OrderTest extends AppTest {

    /** Signs in, opens the mine tab and its order entry. */
    static OrderListActivity openOrders() {
        MainActivity1 main = signIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_order);
        return next(main, OrderListActivity.class);
    }

    /** The page of the tab with that type ("0" all, "1" unfinished, "2" finished), once its list has n rows. */
    static View tab(OrderListActivity screen, String typeId, int n) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && typeId.equals(f.getArguments().getString("typeId"))) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_order);
                // Both the item count and a laid-out child are waited for, because row looks rows
                // up through view holders.
                waitFor(() -> rv.getAdapter().getItemCount() == n && rv.getChildCount() > 0);
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + typeId);
    }

    static View row(View tab, int position, int id) {
        RecyclerView rv = tab.findViewById(R.id.rv_order);
        // Throws a NullPointerException when that position is not laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static JsonObject order(String id) {
        return Store.get().find("orders", "id", id);
    }

    @Test
    public void listsCancelsRatesAndOpensDoctor() {
        OrderListActivity screen = openOrders();
        // The seeded orders fill four rows in the all tab.
        View all = tab(screen, "0", 4);
        assertEquals("待付款", ((TextView) row(all, 0, R.id.tv_status)).getText().toString());
        assertEquals("送给 李明", ((TextView) row(all, 3, R.id.tv_hospitalName)).getText().toString());

        click(row(all, 1, R.id.tv_qxyy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitForToast("取消成功");
        // Confirming the cancel of row 1 sets order o2's status to "0" in the Store.
        assertEquals("0", order("o2").get("status").getAsString());

        click(row(all, 2, R.id.tv_pj));
        Dialog rate = ShadowDialog.getLatestDialog();
        ((StarBarView) rate.findViewById(R.id.starBar)).setStarMark(4.5f);
        click(rate.findViewById(R.id.tv_send));
        waitForToast("评价成功");
        // Rating moves o3 to status "5", and the row's label updates in place.
        assertEquals("5", order("o3").get("status").getAsString());
        waitFor(() -> "已完成(已评价)".equals(((TextView) row(all, 2, R.id.tv_status)).getText().toString()));

        click(row(all, 2, R.id.ll_doctor));
        assertEquals(DoctorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsFilterPagesLoadAndServerRefusalShows() {
        // Ten copies of o3 get new ids and createDate strings ending in 0 to 9, which raises the
        // all tab to fourteen rows, of which the first page shows ten.
        for (int i = 0; i < 10; i++) {
            JsonObject o = order("o3").deepCopy();
            o.addProperty("id", "x" + i);
            o.addProperty("createDate", "100000000000" + i);
            Store.get().table("orders").add(o);
        }
        OrderListActivity screen = openOrders();
        View all = tab(screen, "0", 10);
        SmartRefreshLayout srl = all.findViewById(R.id.srl_control);
        // pullFails is given a refresh and then a load-more.
        pullFails(srl, srl::autoRefresh);
        pullFails(srl, srl::autoLoadMore);
        // autoLoadMore returns false while the layout cannot start a load, so it is called again
        // until one begins; the all tab then reaches fourteen rows.
        waitFor(srl::autoLoadMore);
        tab(screen, "0", 14);
        // The unfinished tab lists three of the fourteen orders.
        tab(screen, "1", 3);

        // the booking was cancelled elsewhere after the list was shown
        order("o2").addProperty("status", "0");
        // The row still offers cancelling, so the refusal comes from the server's answer.
        click(row(all, 1, R.id.tv_qxyy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitForToast("该订单不能取消");
    }
}

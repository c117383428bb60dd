/*
 * Drives the doctors tab of the main screen and the screens reached from it through Robolectric:
 * tests seed or alter Store rows, tap views, and assert on list sizes, shown text, toasts, started
 * intents and Store rows. Views are looked up under the MailListFragment's view because other tabs
 * reuse the same ids. waitList advances the main looper in 200 ms steps until a list's adapter
 * exists and holds the expected count. Popup menus come from the latest PopupWindow, and pick
 * chains taps through successive menus by waiting for an adapter different from the one just
 * tapped. Lists in popups and image grids are laid out by hand so their rows exist before they are
 * searched for text.
 */
package com.garriro.wxl.maillist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.find.activity.FuJinDoctorActivity;
import com.garriro.wxl.find.activity.LookBigImageListActivity;
import com.garriro.wxl.home.activity.ChatActivity;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.activity.GiftListActivity;
import com.garriro.wxl.maillist.activity.SelectDepartmentActivity;
import com.garriro.wxl.maillist.activity.XlqDetailsActivity;
import com.garriro.wxl.maillist.activity.XlqListActivity;
import com.garriro.wxl.maillist.activity.ZyscActivity;
import com.garriro.wxl.maillist.fragment.MailListFragment;
import com.garriro.wxl.mine.activity.order.ConfirmGiftOrderActivity;
import com.garriro.wxl.mine.activity.order.ConfirmOrderActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.Store;

/**
 * The doctors tab (D1-D7): directory, filters, a doctor's page, booking, circle posts, gifts, nearby doctors.
 */
public class DoctorsTabTest extends AppTest {

    /** Signs in and opens the doctors tab once its first page is listed. */
    private static MainActivity1 doctorsTab() {
        MainActivity1 main = signIn();
        click(main, R.id.tab_maillist);
        // Six rows is the first page of the doctors table as seeded.
        waitList(tab(main).findViewById(R.id.rv_datalist), 6);
        return main;
    }

    /** The doctors tab's view (the other tabs have views with the same ids). */
    private static View tab(MainActivity1 main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MailListFragment) {
                // Returns the first MailListFragment's view; a missing one throws below.
                return fragment.getView();
            }
        }
        throw new AssertionError("no doctors tab");
    }

    private static int count(View list) {
        // Throws if the screen has not set its adapter yet.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Lets time pass (pull-to-refresh animations) until the list holds that many rows. */
    private static void waitList(View list, int rows) {
        waitFor(() -> {
            // Each check advances 200 ms of looper time, so animations and replies move on between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // the screen sets its adapter on the server's reply
            return ((RecyclerView) list).getAdapter() != null && count(list) == rows;
        });
    }

    /** The list, laid out so that its rows exist (a popup's list is not laid out by itself). */
    private static RecyclerView laidOut(View list) {
        RecyclerView rv = (RecyclerView) list;
        // A fixed 480 by 4000 px size gives every row of a short list a child view; rows past 4000
        // px would still have none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** The row of the list that shows that text. */
    private static View row(View list, String text) {
        RecyclerView rv = laidOut(list);
        // Searches laid-out children only and returns the first match, so text found in two rows
        // yields the upper one.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View view, String text) {
        // Substring match, searched depth-first through nested groups.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row of the list (its ll_root) that shows that text. */
    private static void tap(View list, String text) {
        click(row(list, text).findViewById(R.id.ll_root));
    }

    /** The last popup menu's list once it is a new list (not old). */
    private static RecyclerView menu(RecyclerView.Adapter<?> old) {
        // The one-element array lets the lambda hand out the list it found.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            list[0] = popup == null ? null : popup.getContentView().findViewById(R.id.rv_datalist);
            // Requiring a new adapter keeps the menu just tapped from being returned before the
            // next level's list is set; a null old accepts the first list found.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter() != old;
        });
        return list[0];
    }

    /** Taps that row of the last popup menu's list once it is a new list (not old); returns the list's adapter. */
    private static RecyclerView.Adapter<?> pick(RecyclerView.Adapter<?> old, String text) {
        // The adapter is returned so the next call can wait for a different one, as in
        // pick(pick(pick(null, province), city), district).
        RecyclerView list = menu(old);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        tap(list, text);
        return adapter;
    }

    /** Once the list has settled, pulls it up for more, the request failing, and waits until its footer is back. */
    private static void failedLoadMore(SmartRefreshLayout srl) {
        // The first wait matters because autoLoadMore returns false while the layout is still
        // busy; the second waits until the failed load has ended.
        waitFor(() -> srl.getState() == RefreshState.None);
        assertTrue(srl.autoLoadMore());
        waitFor(() -> srl.getState() == RefreshState.None);
    }

    /** Opens the hospital menu once the region's hospitals are in (until then it says there are none). */
    private static void openHospitals(View tab) {
        waitFor(() -> {
            // Clicks until a popup shows, since before the hospitals arrive the click gives a
            // toast instead of a menu.
            click(tab.findViewById(R.id.ll_yy));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
    }

    private static DoctorActivity openDoctor(MainActivity1 main, String name) {
        tap(tab(main).findViewById(R.id.rv_datalist), name);
        DoctorActivity doctor = next(main, DoctorActivity.class);
        // The detail reply has arrived once the page shows the tapped name.
        waitFor(() -> name.equals(((TextView) doctor.findViewById(R.id.tv_name)).getText().toString()));
        return doctor;
    }

    /** Adds n copies of the table's first row (a doctor or a post), each with its own id and name. */
    private static void addCopies(String table, int n) {
        for (int i = 0; i < n; i++) {
            // Copies row 0 each time with ids x0 to x(n-1) and names to match; e.g. 8 copies on
            // the six seeded doctors make 14 rows.
            JsonObject extra = Store.get().table(table).get(0).getAsJsonObject().deepCopy();
            extra.addProperty("id", "x" + i);
            extra.addProperty("realName", "医生" + i);
            Store.get().table(table).add(extra);
        }
    }

    @Test
    public void directoryListsPagesAndSearches() {
        addCopies("doctors", 8);
        MainActivity1 main = signIn();
        click(main, R.id.tab_maillist);
        View tab = tab(main);
        waitList(tab.findViewById(R.id.rv_datalist), 10);
        // Load more is retried until accepted; the second page brings the last 4 rows, 10 + 4 =
        // 14.
        waitFor(((SmartRefreshLayout) tab.findViewById(R.id.srl_control))::autoLoadMore);
        waitList(tab.findViewById(R.id.rv_datalist), 14);

        ((TextView) tab.findViewById(R.id.et_search)).setText("李明");
        waitList(tab.findViewById(R.id.rv_datalist), 1);
        ((TextView) tab.findViewById(R.id.et_search)).setText("无此医生");
        waitList(tab.findViewById(R.id.rv_datalist), 0);
        // An empty result shows the no-data view.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        addCopies("doctors", 8);
        MainActivity1 main = signIn();
        click(main, R.id.tab_maillist);
        View list = tab(main).findViewById(R.id.rv_datalist);
        waitList(list, 10);
        SmartRefreshLayout srl = tab(main).findViewById(R.id.srl_control);
        pullFails(srl, srl::autoLoadMore);
        // After the failed pull, one more load more must reach 14 rows, so the failed page was
        // asked for again and not skipped.
        waitFor(srl::autoLoadMore);
        waitList(list, 14);
    }

    @Test
    public void regionHospitalAndDepartmentNarrowTheList() {
        MainActivity1 main = doctorsTab();
        View tab = tab(main);
        click(tab.findViewById(R.id.ll_sq));
        // Province, city and district menus are chained, each pick waiting for the next level's
        // list.
        pick(pick(pick(null, "北京市"), "北京市"), "东城区");
        waitList(tab.findViewById(R.id.rv_datalist), 3);
        // The address label joins the three picked names.
        assertEquals("北京市北京市东城区", ((TextView) tab.findViewById(R.id.tv_address)).getText().toString());

        openHospitals(tab);
        pick(null, "北京协和医院");
        waitFor(() -> "北京协和医院".equals(((TextView) tab.findViewById(R.id.tv_yy)).getText().toString()));

        click(tab.findViewById(R.id.ll_zy));
        // The department picker is started from the tab; its result is delivered by hand below.
        SelectDepartmentActivity picker = next(main, SelectDepartmentActivity.class);
        waitList(picker.findViewById(R.id.rv_datalist1), 2);
        tap(picker.findViewById(R.id.rv_datalist1), "心血管内科");
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the main screen as a result for the
        // picker's intent.
        shadowOf(main).receiveResult(new Intent(main, SelectDepartmentActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitList(tab.findViewById(R.id.rv_datalist), 1);
        assertEquals("心血管内科", ((TextView) tab.findViewById(R.id.tv_zy)).getText().toString());
        // row throws if that doctor is absent, so this checks which doctor remains.
        row(tab.findViewById(R.id.rv_datalist), "李明");
    }

    @Test
    public void regionChangeDropsTheOldHospitalAndCity() {
        MainActivity1 main = doctorsTab();
        View tab = tab(main);
        View list = tab.findViewById(R.id.rv_datalist);
        click(tab.findViewById(R.id.ll_sq));
        // menu holds the last tapped adapter so each later pick waits for a new popup list.
        RecyclerView.Adapter<?> menu = pick(pick(pick(null, "北京市"), "北京市"), "东城区");
        waitList(list, 3);
        openHospitals(tab);
        menu = pick(menu, "北京协和医院");
        // the nationwide entry, then another region: the hospital picked before no longer filters
        click(tab.findViewById(R.id.ll_sq));
        // The nationwide entry is a single tap and brings back all six rows.
        menu = pick(menu, "全国");
        waitList(list, 6);
        openHospitals(tab);
        menu = pick(menu, "北京协和医院");
        waitList(list, 3);
        click(tab.findViewById(R.id.ll_sq));
        // Another district of the same city leaves one row; picking a region drops the hospital
        // filter.
        menu = pick(pick(pick(menu, "北京市"), "北京市"), "朝阳区");
        waitList(list, 1);

        // another province: its district tab has no districts until one of its cities is picked
        click(tab.findViewById(R.id.ll_sq));
        // Picks a province and waits for its city list without picking a city.
        RecyclerView.Adapter<?> cities = menu(pick(menu, "广东省")).getAdapter();
        // tv_a switches the popup to its district tab, which must list nothing.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_a));
        assertEquals(0, count(menu(cities)));
    }

    @Test
    public void departmentsWithoutHospitalListTheTappedSubject() {
        MainActivity1 main = doctorsTab();
        click(tab(main).findViewById(R.id.ll_zy));
        SelectDepartmentActivity picker = next(main, SelectDepartmentActivity.class);
        waitList(picker.findViewById(R.id.rv_datalist1), 2);
        // Tapping a subject in the left list fills the right list with its children, one of which
        // row must find.
        tap(picker.findViewById(R.id.rv_datalist), "外科学");
        row(picker.findViewById(R.id.rv_datalist1), "骨外科学");
    }

    @Test
    public void doctorsWithoutGradeAreShown() {
        // Two doctors lose the grade field and a third gets an empty one, so both missing and
        // empty grades are covered.
        Store.get().table("doctors").get(0).getAsJsonObject().remove("grade");
        Store.get().table("doctors").get(1).getAsJsonObject().remove("grade");
        Store.get().table("doctors").get(2).getAsJsonObject().addProperty("grade", "");
        // A location is needed for the nearby screen reached at the end.
        locate();
        MainActivity1 main = doctorsTab();
        // Each screen must still render a doctor without a grade: the tab's list, the detail page
        // and the nearby list.
        row(tab(main).findViewById(R.id.rv_datalist), "赵强");
        openDoctor(main, "王芳");
        click(main, R.id.tab_find);
        click(main, R.id.ll_fjys);
        FuJinDoctorActivity nearby = next(main, FuJinDoctorActivity.class);
        waitList(nearby.findViewById(R.id.rv_datalist), 4);
        row(nearby.findViewById(R.id.rv_datalist), "赵强");
    }

    @Test
    public void hospitalMenuWithoutRegionHospitalsSaysSo() {
        MainActivity1 main = doctorsTab();
        // With no region picked the hospital menu shows a toast instead of opening.
        click(tab(main).findViewById(R.id.ll_yy));
        assertEquals("该地区没有数据", toast());
    }

    @Test
    public void doctorPageFollowsShowsSpecialtyAndOpensChat() {
        DoctorActivity doctor = openDoctor(doctorsTab(), "李明");
        TextView follow = doctor.findViewById(R.id.tv_gz);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        // Each follow tap adds or removes a row in the follows table, and the label changes only
        // after the reply.
        assertEquals(1, Store.get().table("follows").size());
        click(follow);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertEquals(0, Store.get().table("follows").size());

        click(doctor, R.id.tv_beGoodAt);
        ZyscActivity specialty = next(doctor, ZyscActivity.class);
        assertEquals("专业擅长", ((TextView) specialty.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("高血压、冠心病", ((TextView) specialty.findViewById(R.id.tv_content)).getText().toString());

        click(doctor, R.id.tv_zx);
        ChatActivity chat = next(doctor, ChatActivity.class);
        assertEquals("李明", ((TextView) chat.findViewById(R.id.tv_realName)).getText().toString());
    }

    @Test
    public void bookingCreatesAnUnpaidOrderAndOpensIt() {
        DoctorActivity doctor = openDoctor(doctorsTab(), "李明");
        click(doctor, R.id.tv_yy);
        ConfirmOrderActivity order = waitForNext(doctor, ConfirmOrderActivity.class);
        JsonObject row = Store.get().find("orders", "id", order.getIntent().getStringExtra("orderId"));
        // The new order carries the status the server gives a booking and the booked doctor's id.
        assertEquals("1", row.get("status").getAsString());
        assertEquals("d1", row.get("doctorId").getAsString());
        assertEquals("李明", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void circlePostsLikeCollectAndShowImages() throws Exception {
        DoctorActivity doctor = openDoctor(doctorsTab(), "李明");
        click(doctor, R.id.ll_xlq);
        XlqListActivity posts = next(doctor, XlqListActivity.class);
        waitList(posts.findViewById(R.id.rv_data), 2);
        tap(posts.findViewById(R.id.rv_data), "秋冬季节");
        XlqDetailsActivity post = next(posts, XlqDetailsActivity.class);

        click(post, R.id.tv_zan);
        // The like is written to the likes table; the wait ends once one row exists.
        waitFor(() -> Store.get().table("likes").size() == 1);
        // the reply sets the post as liked, so the next tap takes the like back
        finishRequests();
        click(post, R.id.tv_zan);
        waitFor(() -> Store.get().table("likes").size() == 0);
        click(post, R.id.tv_sc);
        waitFor(() -> Store.get().find("collects", "targetId", "c1") != null);

        // Taps the second image, so the viewer opens at index 1 with both image URLs joined by
        // commas.
        click(laidOut(post.findViewById(R.id.rv_data)).getChildAt(1));
        LookBigImageListActivity viewer = next(post, LookBigImageListActivity.class);
        assertEquals(1, viewer.getIntent().getIntExtra("index", 0));
        assertEquals(2, viewer.getIntent().getStringExtra("imgUrls").split(",").length);
    }

    @Test
    public void failedPostsLoadMoreAsksForTheSamePageAgain() {
        // Ten copies on the two seeded posts make 12, more than the first page of 10.
        addCopies("circlePosts", 10);
        DoctorActivity doctor = openDoctor(doctorsTab(), "李明");
        click(doctor, R.id.ll_xlq);
        XlqListActivity posts = next(doctor, XlqListActivity.class);
        waitList(posts.findViewById(R.id.rv_data), 10);
        // the doctor is gone from the server for a while
        JsonElement gone = Store.get().table("doctors").remove(0);
        failedLoadMore(posts.findViewById(R.id.srl_control));
        Store.get().table("doctors").add(gone);
        waitFor(((SmartRefreshLayout) posts.findViewById(R.id.srl_control))::autoLoadMore);
        // 12 rows after the retry show the failed page was asked for again.
        waitList(posts.findViewById(R.id.rv_data), 12);
    }

    @Test
    public void giftGoesToItsOrder() {
        DoctorActivity doctor = openDoctor(doctorsTab(), "李明");
        click(doctor, R.id.tv_slw);
        GiftListActivity gifts = next(doctor, GiftListActivity.class);
        waitList(gifts.findViewById(R.id.rv_data), 3);
        tap(gifts.findViewById(R.id.rv_data), "锦旗");
        click(gifts, R.id.tv_send);
        ConfirmGiftOrderActivity order = waitForNext(gifts, ConfirmGiftOrderActivity.class);
        // The confirm screen shows the price of the tapped gift, whose id g2 the stored order
        // keeps.
        assertEquals("¥66", ((TextView) order.findViewById(R.id.tv_outpatientAmount)).getText().toString());
        JsonObject row = Store.get().find("orders", "id", order.getIntent().getStringExtra("orderId"));
        assertNotNull(row);
        assertEquals("g2", row.get("giftId").getAsString());
    }

    /** The device is in Beijing, with the location allowed. */
    private static void locate() {
        // Grants both location permissions and sets a last known GPS fix, so the app can read a
        // position without a live provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(116.41);
        here.setLatitude(39.91);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void nearbyDoctorsByLocation() {
        locate();
        MainActivity1 main = signIn();
        click(main, R.id.tab_find);
        click(main, R.id.ll_fjys);
        FuJinDoctorActivity nearby = next(main, FuJinDoctorActivity.class);
        waitList(nearby.findViewById(R.id.rv_datalist), 4);
        TextView distance = row(nearby.findViewById(R.id.rv_datalist), "李明").findViewById(R.id.tv_distance);
        // The distance label is worked out from the set location and the doctor's stored position.
        assertEquals("0.68KM", distance.getText().toString());
    }

    @Test
    public void nearbyDoctorsWithoutLocationSaySo() {
        MainActivity1 main = signIn();
        click(main, R.id.tab_find);
        click(main, R.id.ll_fjys);
        FuJinDoctorActivity nearby = next(main, FuJinDoctorActivity.class);
        // No location is set, so the screen shows the toast and its list stays empty; count also
        // requires an adapter to be set.
        waitForToast("未获取到您的位置");
        assertEquals(0, count(nearby.findViewById(R.id.rv_datalist)));
    }
}

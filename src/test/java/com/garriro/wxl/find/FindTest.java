/*
 * Drives the discover tab's entries end to end: signing in, opening an entry, then checking its
 * lists, forms, payment, photo viewer and article actions against the local server's Store. list()
 * and idle() poll the main looper until a list holds a given row count or its refresh layout has
 * stopped. cutOff() makes a request fail while it is in flight. Several tests save an "expired"
 * token and put the old one back to check that a refused request still ends its dialog or
 * indicator. Tests change the Store before signing in to shape what the screens load.
 */
package com.garriro.wxl.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.find.activity.ApplyHuiZhenActivity;
import com.garriro.wxl.find.activity.ApplyHuiZhenActivity1;
import com.garriro.wxl.find.activity.ConfirmHzOrderActivity;
import com.garriro.wxl.find.activity.CustomCaptureActivity;
import com.garriro.wxl.find.activity.FuJinDoctorActivity;
import com.garriro.wxl.find.activity.LookBigImageListActivity;
import com.garriro.wxl.find.activity.MyHuiZhenActivity;
import com.garriro.wxl.find.yxk.activity.YxkDetailsActivity;
import com.garriro.wxl.find.yxk.fragment.YxkHomeActivity;
import com.garriro.wxl.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.LocalServer;
import server.Store;

/**
 * Discover tab (F1-F5) from the main screen against the local server.
 */
public class FindTest extends AppTest {

    /** Signs in, opens the discover tab and taps one of its entries. */
    private static MainActivity1 discover(int entry) {
        // Each call signs in anew, so every test that uses it starts from the launcher.
        MainActivity1 main = signIn();
        click(main, R.id.tab_find);
        click(main, entry);
        return main;
    }

    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView rv = activity.findViewById(id);
        // pull-to-refresh starts after a short animation: let the main looper's clock run on
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The wait ends only when the adapter holds exactly that many items and at least one
            // row view exists; this is 1 for the image grid before a photo is picked and 2 after.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.getChildCount() > 0;
        });
        return rv;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the list's refresh or load-more indicator has stopped. */
    private static SmartRefreshLayout idle(Activity activity) {
        SmartRefreshLayout srl = activity.findViewById(R.id.srl_control);
        // State None means neither refresh nor load-more is running; tests call this before
        // starting a new pull or to see that a failed one has ended.
        waitFor(() -> srl.getState() == RefreshState.None);
        return srl;
    }

    /** Does the step while the server is held, then cuts off the request it sent, as a dropped connection would. */
    private static void cutOff(Runnable step) throws Exception {
        // The app's OkHttp client comes from ApiHelper's private static field.
        Field client = ApiHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        // Starts with nothing in flight, so the call cancelled below is the step's own.
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        synchronized (Store.get()) {
            step.run();
            // Cancels only once the call is running; a call enqueued after cancelAll would not be
            // cancelled.
            waitFor(() -> dispatcher.runningCallsCount() > 0);
            dispatcher.cancelAll();
        }
    }

    /** A small picture file on the device. */
    private static File picture(String name) throws Exception {
        // Writes an 8×8 PNG to the app's cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void hubOpensItsEntriesAndCachesTheLocationOnceKnown() {
        signIn();
        // Before any location is known, nothing is cached.
        assertEquals("", SPUtils.getString("locationLonLat"));

        // Builds a GPS last-known fix with province, city and district extras and sets it on
        // Robolectric's LocationManager.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(116.4);
        location.setLatitude(39.9);
        Bundle address = new Bundle();
        address.putString("province", "北京市");
        address.putString("city", "北京市");
        address.putString("district", "东城区");
        location.setExtras(address);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The app is started again so it reads that fix. The fix is cached as
        // "longitude,latitude", here "116.4,39.9", together with the district.
        MainActivity1 main = (MainActivity1) startApp();
        waitFor(() -> !SPUtils.getString("locationLonLat").isEmpty());
        assertEquals("116.4,39.9", SPUtils.getString("locationLonLat"));
        assertEquals("东城区", SPUtils.getString("locationDistrict"));

        click(main, R.id.tab_find);
        // The entries and the screens they open, pair by pair. The last two open the same screen
        // and are told apart by the type extra: "1" for ll_zx and "2" for ll_yxk.
        int[] entries = {R.id.ll_fjys, R.id.ll_sys, R.id.ll_sqhz, R.id.ll_zx, R.id.ll_yxk};
        Class<?>[] screens = {FuJinDoctorActivity.class, CustomCaptureActivity.class, ApplyHuiZhenActivity.class,
                YxkHomeActivity.class, YxkHomeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // getNextStartedActivity removes the intent it returns, so each loop pass checks only
            // its own tap.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i >= 3) {
                assertEquals(i == 3 ? "1" : "2", started.getStringExtra("type"));
            }
        }
    }

    @Test
    public void applyWithAPhotoThenPayItsOrder() throws Exception {
        MainActivity1 main = discover(R.id.ll_sqhz);
        ApplyHuiZhenActivity apply = next(main, ApplyHuiZhenActivity.class);
        // The amount options come from the server; the third shows "100" once loaded.
        waitFor(() -> apply.findViewById(R.id.rl_money3).getVisibility() == View.VISIBLE);
        assertEquals("100", text(apply, R.id.tv_money3));
        type(apply, R.id.et_visitPosition, "头部");
        type(apply, R.id.et_content, "头痛两天");
        // Picking the second option fills the amount field with 50.
        click(apply, R.id.rl_money2);
        assertEquals("50", text(apply, R.id.et_amount));

        // With storage and camera permissions granted, tapping the add tile starts a picker
        // activity, whose result is fed back below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(list(apply, R.id.rv_image, 1).getChildAt(0).findViewById(R.id.image));
        Intent gallery = shadowOf(apply).getNextStartedActivity();
        LocalMedia photo = new LocalMedia();
        photo.setRealPath(picture("head.png").getPath());
        // The picker's result carries one LocalMedia with the file's real path; the grid then
        // holds 2 items.
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        list(apply, R.id.rv_image, 2);

        click(apply, R.id.tv_send);
        // The confirm screen opens after the server has taken the application, and shows its body
        // part and amount.
        ConfirmHzOrderActivity confirm = waitForNext(apply, ConfirmHzOrderActivity.class);
        assertEquals("头部", text(confirm, R.id.tv_bw));
        assertEquals("¥50", text(confirm, R.id.tv_outpatientAmount));
        JsonObject added = Store.get().find("consultations", "visitPosition", "头部");
        // The photo was uploaded: img holds the file's server URL followed by a comma.
        assertTrue(added.get("img").getAsString().matches("http://.*/files/.*head\\.png,"));

        // Paying creates an order for the consultation with orderType "4" and price 50. The
        // payment itself fails in the test, and the order stays at status "1".
        click(confirm, R.id.tv_pay);
        waitFor(() -> Store.get().find("orders", "consultationId", added.get("id").getAsString()) != null);
        JsonObject order = Store.get().find("orders", "consultationId", added.get("id").getAsString());
        assertEquals("4", order.get("orderType").getAsString());
        assertEquals("50", order.get("price").getAsString());
        // This toast is read from its view's message text.
        waitFor(() -> ShadowToast.getLatestToast() != null && "支付失败".equals(((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(android.R.id.message)).getText().toString()));
        assertEquals("1", order.get("status").getAsString());

        // a refused order closes the progress dialog that the tap opened
        expireSignIn();
        click(confirm, R.id.tv_pay);
        waitForToast("请先登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void applyChecksItsFieldsAndShowsTheServersRefusal() {
        MainActivity1 main = discover(R.id.ll_sqhz);
        ApplyHuiZhenActivity apply = next(main, ApplyHuiZhenActivity.class);
        click(apply, R.id.tv_send);
        // Each empty field gets its own toast at once, checked in the order body part,
        // description, amount.
        assertEquals("请输入就诊部位", toast());
        type(apply, R.id.et_visitPosition, "头部");
        click(apply, R.id.tv_send);
        assertEquals("请输入症状描述", toast());
        type(apply, R.id.et_content, "头痛两天");
        click(apply, R.id.tv_send);
        assertEquals("请输入金额", toast());
        type(apply, R.id.et_amount, "0");
        click(apply, R.id.tv_send);
        // An amount of "0" passes the local checks and is refused by the server, so its toast has
        // to be waited for.
        waitForToast("金额不正确");
    }

    @Test
    public void myConsultationsAreListedAndOneIsEdited() throws Exception {
        // Stores a picture as a server file and gives consultation 302 its URL plus the trailing
        // comma used in img.
        String a = LocalServer.fileUrl(Store.get().putFile("a.png", Files.readAllBytes(picture("a.png").toPath())));
        Store.get().find("consultations", "id", "302").addProperty("img", a + ",");
        MainActivity1 main = discover(R.id.ll_sqhz);
        ApplyHuiZhenActivity apply = next(main, ApplyHuiZhenActivity.class);
        click(apply, R.id.tv_wdfb);
        MyHuiZhenActivity mine = next(apply, MyHuiZhenActivity.class);
        // The seed has two consultations; the first row's description is shown after the 病情描述：
        // prefix.
        RecyclerView rows = list(mine, R.id.rv_data, 2);
        assertEquals("病情描述：咽痛三天，伴低热", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        click(rows.getChildAt(0).findViewById(R.id.ll_root));
        // Tapping a row opens the edit form filled from that row, with amount "20".
        ApplyHuiZhenActivity1 edit = next(mine, ApplyHuiZhenActivity1.class);
        assertEquals("编辑", text(edit, R.id.tv_title));
        assertEquals("20", text(edit, R.id.et_amount));
        type(edit, R.id.et_content, "咽痛五天");
        // a refused save closes its progress dialog
        String token = SPUtils.getString("token");
        expireSignIn();
        click(edit, R.id.tv_send);
        waitForToast("请先登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the old token back, the same save succeeds, closes the form and updates content in
        // the Store.
        SPUtils.saveString("token", token);
        click(edit, R.id.tv_send);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("咽痛五天", Store.get().find("consultations", "id", "302").get("content").getAsString());
    }

    @Test
    public void myConsultationsPageOnAfterAFailureAndAfterComingBack() {
        // Ten copies of 301 make 12 consultations, so the first page holds 10 and page 2 holds 2.
        for (int i = 0; i < 10; i++) {
            JsonObject c = Store.get().find("consultations", "id", "301").deepCopy();
            c.addProperty("id", "c" + i);
            Store.get().table("consultations").add(c);
        }
        MainActivity1 main = discover(R.id.ll_sqhz);
        ApplyHuiZhenActivity apply = next(main, ApplyHuiZhenActivity.class);
        click(apply, R.id.tv_wdfb);
        // The screen is built through a controller so its lifecycle can be driven below.
        ActivityController<MyHuiZhenActivity> screen = Robolectric.buildActivity(MyHuiZhenActivity.class,
                shadowOf(apply).getNextStartedActivity()).setup();
        MyHuiZhenActivity mine = screen.get();
        list(mine, R.id.rv_data, 10);
        SmartRefreshLayout srl = idle(mine);

        // a refused load-more stops its indicator, and the next pull-up asks for the same page again
        String token = SPUtils.getString("token");
        expireSignIn();
        srl.autoLoadMore();
        waitForToast("请先登录");
        idle(mine);
        SPUtils.saveString("token", token);
        // 12 is the 10 already shown plus the 2 rows of page 2.
        srl.autoLoadMore();
        list(mine, R.id.rv_data, 12);

        // back from another screen the list starts again at page 1, and its page 2 can be loaded again
        screen.pause().stop().restart().resume();
        list(mine, R.id.rv_data, 10);
        idle(mine).autoLoadMore();
        list(mine, R.id.rv_data, 12);
    }

    @Test
    public void longDescriptionsOpenAndCloseRowByRow() {
        // 12 copies of an 11-character sentence give 132 characters; collapsed, the row shows 100.
        String content = String.join("", Collections.nCopies(12, "上楼梯时膝盖疼痛一周。"));
        Store.get().find("consultations", "id", "301").addProperty("content", content);
        Store.get().find("consultations", "id", "302").addProperty("content", content);
        MainActivity1 main = discover(R.id.ll_sqhz);
        ApplyHuiZhenActivity apply = next(main, ApplyHuiZhenActivity.class);
        click(apply, R.id.tv_wdfb);
        MyHuiZhenActivity mine = next(apply, MyHuiZhenActivity.class);
        RecyclerView rows = list(mine, R.id.rv_data, 2);
        TextView[] open = new TextView[2];
        TextView[] text = new TextView[2];
        // Looks up both rows' views again on each run, waiting until both positions have a view
        // holder.
        Runnable bound = () -> waitFor(() -> {
            for (int i = 0; i < 2; i++) {
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
                if (row == null) {
                    return false;
                }
                open[i] = row.itemView.findViewById(R.id.tv_open);
                text[i] = row.itemView.findViewById(R.id.tv_content);
            }
            return true;
        });
        bound.run();
        assertEquals("展开", open[0].getText().toString());
        assertEquals(100, text[0].getText().length());

        // Each row opens on its own: after both taps, both show 收起 and the full text after the
        // 病情描述： prefix.
        click(open[0]);
        bound.run();
        click(open[1]);
        bound.run();
        for (int i = 0; i < 2; i++) {
            assertEquals("收起", open[i].getText().toString());
            assertEquals("病情描述：" + content, text[i].getText().toString());
        }
    }

    @Test
    public void nearbyDoctorsLoadTheSamePageAgainAfterAFailure() throws Exception {
        // Eight copies of d1 are added so that the first page of 10 is full and load-more has a
        // page 2.
        for (int i = 0; i < 8; i++) {
            JsonObject d = Store.get().find("doctors", "id", "d1").deepCopy();
            d.addProperty("id", "n" + i);
            Store.get().table("doctors").add(d);
        }
        // Saved in the form the app uses to cache a location, "longitude,latitude".
        SPUtils.saveString("locationLonLat", "116.417,39.913");
        MainActivity1 main = discover(R.id.ll_fjys);
        FuJinDoctorActivity nearby = next(main, FuJinDoctorActivity.class);
        list(nearby, R.id.rv_datalist, 10);
        SmartRefreshLayout srl = idle(nearby);
        // Page 2's request is cut off; once the indicator stops, the next pull-up fetches that
        // page again and the list reaches 12.
        cutOff(srl::autoLoadMore);
        idle(nearby);
        srl.autoLoadMore();
        list(nearby, R.id.rv_datalist, 12);
    }

    @Test
    public void consultationPhotosOpenFullScreen() throws Exception {
        String a = LocalServer.fileUrl(Store.get().putFile("a.png", Files.readAllBytes(picture("a.png").toPath())));
        String b = LocalServer.fileUrl(Store.get().putFile("b.png", Files.readAllBytes(picture("b.png").toPath())));
        // Two photo URLs, each followed by a comma, as img stores them.
        Store.get().find("consultations", "id", "302").addProperty("img", a + "," + b + ",");
        MainActivity1 main = discover(R.id.ll_sqhz);
        ApplyHuiZhenActivity apply = next(main, ApplyHuiZhenActivity.class);
        click(apply, R.id.tv_wdfb);
        MyHuiZhenActivity mine = next(apply, MyHuiZhenActivity.class);
        // Each row has its own photo grid, also with id rv_data, found inside the first row.
        RecyclerView photos = list(mine, R.id.rv_data, 2).getChildAt(0).findViewById(R.id.rv_data);
        waitFor(() -> photos.getChildCount() == 2);

        // Tapping the second photo opens the viewer on it, so the counter reads "2 / 2".
        click(photos.getChildAt(1).findViewById(R.id.ll_root));
        LookBigImageListActivity viewer = next(mine, LookBigImageListActivity.class);
        assertEquals("2 / 2", text(viewer, R.id.tv_num));
        ((ViewPager) viewer.findViewById(R.id.vp)).setCurrentItem(0);
        // Moving the pager to the first photo updates the counter.
        assertEquals("1 / 2", text(viewer, R.id.tv_num));
        click(viewer, R.id.rl_top);
        assertTrue(viewer.isFinishing());

        // Started with no intent extras, the viewer has an empty pager.
        LookBigImageListActivity none = Robolectric.buildActivity(LookBigImageListActivity.class).setup().get();
        assertEquals(0, ((ViewPager) none.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void articlesByCategoryAreReadLikedCollectedAndShared() throws Exception {
        MainActivity1 main = discover(R.id.ll_zx);
        YxkHomeActivity home = next(main, YxkHomeActivity.class);
        assertEquals("看资讯", text(home, R.id.tv_title));
        // The category tabs load first; two are shown while all categories are selected.
        RecyclerView tabs = list(home, R.id.rv_title, 2);
        assertEquals("健康资讯", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // all categories shown is no saved choice
        assertEquals("", SPUtils.getString("yxkTypes1"));
        RecyclerView articles = list(home, R.id.rv_data, 2);
        assertEquals("冬季如何预防感冒", ((TextView) articles.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // a refresh that fails stops its indicator
        cutOff(idle(home)::autoRefresh);
        idle(home);

        click(articles.getChildAt(0).findViewById(R.id.ll_root));
        YxkDetailsActivity details;
        synchronized (Store.get()) {
            // a tap before the article has arrived does nothing
            details = next(home, YxkDetailsActivity.class);
            click(details, R.id.ll_sc);
        }
        // The like button appears once the article has arrived.
        waitFor(() -> details.findViewById(R.id.ll_dz).getVisibility() == View.VISIBLE);
        assertTrue(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl().matches("http://.*/files/.*article101\\.html"));
        // Like and collect each toggle on every tap. The article starts collected in the seed, so
        // the first collect tap cancels it and the second collects it again with type "1".
        click(details, R.id.ll_dz);
        waitForToast("点赞成功");
        click(details, R.id.ll_sc);
        waitForToast("取消收藏");
        assertNull(Store.get().find("collects", "targetId", "101"));
        click(details, R.id.ll_sc);
        waitForToast("收藏成功");
        click(details, R.id.ll_dz);
        waitForToast("取消点赞");
        // Sharing to WeChat reports that the client is missing, yet a forward record of type "1"
        // for article 101 is still written.
        click(details, R.id.ll_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        assertEquals("您还未安装微信客户端", toast());
        assertNull(Store.get().find("likes", "targetId", "101"));
        assertEquals("1", Store.get().find("collects", "targetId", "101").get("type").getAsString());
        waitFor(() -> Store.get().find("forwards", "type", "1") != null);
        assertEquals("101", Store.get().find("forwards", "type", "1").get("targetId").getAsString());

        // The filter button lists the other categories; picking the second leaves one tab and
        // saves the choice as "12".
        click(home, R.id.iv_sx);
        click(list(home, R.id.rv_qtdata, 2).getChildAt(1).findViewById(R.id.ll_root));
        assertEquals(1, tabs.getAdapter().getItemCount());
        assertEquals("12", SPUtils.getString("yxkTypes1"));
    }
}

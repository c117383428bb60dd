/*
 * Drives the home tab of the main screen through Robolectric against the Store's tables: each test
 * seeds rows, signs in through AppTest, taps views on MainActivity1 and the screens it starts,
 * then asserts on shown rows, toasts, started intents or the rows the server ends up holding.
 * Views are reached through fragment managers, with home finding the HomeMainFatherFragment and
 * page finding its child MyDoctorFragment by its searchType argument, so lists are read from the
 * intended page. Screens started for a result run through pick, which builds the started activity,
 * lets a lambda use it and hands its result back to the caller. scan builds on pick, pointing the
 * capture screen at a PNG that qr or png writes.
 */
package com.garriro.wxl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.find.activity.CustomCaptureActivity;
import com.garriro.wxl.home.activity.SelectYsActivity;
import com.garriro.wxl.home.activity.SqzyActivity;
import com.garriro.wxl.home.activity.YySelectActivity;
import com.garriro.wxl.home.fragment.HomeMainFatherFragment;
import com.garriro.wxl.home.fragment.MyDoctorFragment;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.activity.SelectDepartmentActivity;
import com.garriro.wxl.mine.activity.JkdaDateSelectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import server.Store;

/**
 * Home tab (H1 doctor lists, H2 QR scan, H3 hospital admission) from the main screen against the local server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {

    @Test
    public void doctorPagesListMineInHospitalAndFollowedThenRefreshAndOpenOne() throws Exception {
        // Each link call empties its table before adding rows, so the seeded patient has only the
        // rows set here.
        link("orders", "d1");
        link("hospitalizations", "d4");
        link("follows", "d5");
        MainActivity1 main = signIn();
        click(main, R.id.ll_wdys);
        // names blocks until page "1" holds exactly two items and two child views, then reads
        // their name labels in row order.
        assertEquals(Arrays.asList("李明", "陈静"), names(main, "1", 2));
        // each page's replies are in before the pager drops its view
        finishRequests();
        click(main, R.id.ll_zyys);
        assertEquals(Arrays.asList("陈静"), names(main, "2", 1));
        finishRequests();
        click(main, R.id.ll_gzys);
        assertEquals(Arrays.asList("周伟"), names(main, "3", 1));
        // the page's first load and first refresh have both answered, so neither lands after the next refresh
        finishRequests();

        // The table is rebuilt, so d5 is listed again with d6; only the next refresh of page "3"
        // can show the second row.
        link("follows", "d5", "d6");
        // a refresh starts once the last one has finished
        waitFor(((SmartRefreshLayout) page(main, "3").findViewById(R.id.srl_control))::autoRefresh);
        // Advances the main looper's clock by a second so the refresh animation and the reply it
        // waits on can complete.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("周伟", "吴磊"), names(main, "3", 2));
        // Position 1 is the second row, the newly followed d6, whose doctorId the started
        // DoctorActivity must carry.
        click(row(page(main, "3"), R.id.rv_datalist, 1));
        assertEquals("d6", waitForNext(main, DoctorActivity.class).getIntent().getStringExtra("doctorId"));
    }

    @Test
    public void aFailedRefreshOrLoadMoreEndsAndTheNextLoadMoreAsksForTheSamePage() {
        // Grows the doctors table to at least 11 rows while keeping existing ones; e.g. with 6
        // rows, i runs 6 to 10 and adds copies d7 through d11.
        JsonArray doctors = Store.get().table("doctors");
        String[] ids = new String[11];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = "d" + (i + 1);
            if (i >= doctors.size()) {
                // deepCopy keeps the id change off the original first row.
                JsonObject copy = doctors.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("id", ids[i]);
                doctors.add(copy);
            }
        }
        // Eleven follows: one more than the 10 rows the first page is awaited to hold, so the 11th
        // comes only from a later page.
        link("follows", ids);
        MainActivity1 main = signIn();
        click(main, R.id.ll_gzys);
        SmartRefreshLayout srl = page(main, "3").findViewById(R.id.srl_control);
        RecyclerView list = page(main, "3").findViewById(R.id.rv_datalist);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Hands the layout and the sign that the next page arrived, an item count of 11, to the
        // AppTest helper.
        failedPullsThenNextPage(srl, () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void theHomeTabShowsItsDoctorPagesAgainWhenTheMainScreenIsRecreated() throws Exception {
        link("follows", "d5");
        signIn();
        // A controller-built MainActivity1 is needed for recreate; the activity signIn returns is
        // not used further.
        ActivityController<MainActivity1> main = Robolectric.buildActivity(MainActivity1.class).setup();
        // the tabs' first lists have come, as on a screen in use
        finishRequests();
        // recreate destroys and rebuilds the activity, so views are looked up again on main.get()
        // rather than kept from before.
        main.recreate();
        click(home(main.get()).getView().findViewById(R.id.ll_gzys));
        assertEquals(Arrays.asList("周伟"), names(main.get(), "3", 1));
    }

    @Test
    public void listShowsTheServerMessageWhenSignedOut() {
        MainActivity1 main = signIn();
        // Resetting the Store after sign-in makes the list request of the next tap get the
        // server's signed-out reply, whose message the toast must show.
        Store.get().reset();
        click(main, R.id.ll_gzys);
        waitForToast("请先登录");
    }

    @Test
    public void scannedDoctorCodeOpensThatDoctorElseTheScanFailureOrServerMessageShows() throws Exception {
        MainActivity1 main = signIn();
        // The QR text is one the server resolves to doctor d2.
        scan(main, qr("ad100002"));
        assertEquals("d2", waitForNext(main, DoctorActivity.class).getIntent().getStringExtra("doctorId"));

        // A code with no matching doctor: the server's message is awaited as a toast.
        scan(main, qr("ad999999"));
        waitForToast("未找到该医生");

        // A plain white image holds no code, so decoding fails on the device: the toast is read at
        // once and no screen may be started.
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        scan(main, png(blank));
        assertEquals("解析二维码失败", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void admissionFormChecksEachFieldThenSubmits() {
        MainActivity1 main = signIn();
        click(main, R.id.tv_add);
        // The "+" dialog's tv_sqzy entry starts the admission form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sqzy));
        SqzyActivity sqzy = next(main, SqzyActivity.class);

        // Department and doctor refuse to open until their parent choice is made, each with its
        // own toast.
        click(sqzy, R.id.ll_ks);
        assertEquals("请先选择所在医院", toast());
        click(sqzy, R.id.ll_ys);
        assertEquals("请先选择科室", toast());
        // Confirm reports only the first unmet field, so each check moves one field on as the form
        // fills.
        assertConfirmSays(sqzy, "请选择所在医院");
        click(sqzy, R.id.ll_yy);
        pick(sqzy, YySelectActivity.class, yy -> {
            // The search narrows the hospital list; the first remaining row is picked.
            type(yy, R.id.et_search, "协和");
            click(row(yy.getWindow().getDecorView(), R.id.rv_datalist, 0));
        });
        assertConfirmSays(sqzy, "请选择科室");
        click(sqzy, R.id.ll_ks);
        pick(sqzy, SelectDepartmentActivity.class, ks -> click(row(ks.getWindow().getDecorView(), R.id.rv_datalist1, 0)));
        assertConfirmSays(sqzy, "请选择医生");
        click(sqzy, R.id.ll_ys);
        pick(sqzy, SelectYsActivity.class, ys -> click(row(ys.getWindow().getDecorView(), R.id.rv_datalist, 0)));
        // another hospital drops the department and doctor picked at the first one
        click(sqzy, R.id.ll_yy);
        pick(sqzy, YySelectActivity.class, yy -> {
            type(yy, R.id.et_search, "友好");
            click(row(yy.getWindow().getDecorView(), R.id.rv_datalist, 0));
        });
        assertConfirmSays(sqzy, "请选择科室");
        click(sqzy, R.id.ll_ks);
        pick(sqzy, SelectDepartmentActivity.class, ks -> click(row(ks.getWindow().getDecorView(), R.id.rv_datalist1, 0)));
        assertConfirmSays(sqzy, "请选择医生");
        click(sqzy, R.id.ll_ys);
        pick(sqzy, SelectYsActivity.class, ys -> click(row(ys.getWindow().getDecorView(), R.id.rv_datalist, 0)));
        assertConfirmSays(sqzy, "请输入床号");
        // Bed number 12, checked in the stored row below.
        type(sqzy, R.id.et_ch, "12");
        assertConfirmSays(sqzy, "请选择入院日期");
        click(sqzy, R.id.ll_rydate);
        // The date screen is confirmed untouched, so its default date is used and read back from
        // the form rather than computed.
        pick(sqzy, JkdaDateSelectActivity.class, date -> click(date, R.id.tv_confirm));
        String day = ((TextView) sqzy.findViewById(R.id.tv_rydate)).getText().toString();

        click(sqzy, R.id.tv_confirm);
        waitForToast("提交成功");
        assertTrue(sqzy.isFinishing());
        // The submitted stay is expected as the table's first row.
        JsonObject stay = Store.get().table("hospitalizations").get(0).getAsJsonObject();
        // Joins the stored fields with "/" so one assertion checks patient 1, doctor d4,
        // department k31, bed 12 and the shown date.
        assertEquals("1/d4/k31/12/" + day, stay.get("patientId").getAsString() + "/" + stay.get("doctorId").getAsString()
                + "/" + stay.get("departmentId").getAsString() + "/" + stay.get("bedNo").getAsString()
                + "/" + stay.get("hospitalizationTime").getAsString());
    }

    /** Makes the rows of a server table: the seeded patient with each of those doctors, made now. */
    private static void link(String table, String... doctorIds) {
        // JsonArray has no clear, so rows are removed from the front until none are left.
        JsonArray rows = Store.get().table(table);
        while (rows.size() > 0) {
            rows.remove(0);
        }
        for (String doctorId : doctorIds) {
            JsonObject row = new JsonObject();
            row.addProperty("patientId", "1");
            row.addProperty("doctorId", doctorId);
            // createDate is epoch milliseconds written as a string.
            row.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
            rows.add(row);
        }
    }

    /** The home tab that the main screen shows (the last one added). */
    private static Fragment home(MainActivity1 main) {
        Fragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last match, so when the manager holds more than one HomeMainFatherFragment
            // the later one wins; null if there is none.
            home = f instanceof HomeMainFatherFragment ? f : home;
        }
        return home;
    }

    /** The home tab's doctor page of that searchType. */
    private static View page(MainActivity1 main, String searchType) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            // Pages are told apart only by their searchType argument, since all share the same
            // layout ids.
            if (f instanceof MyDoctorFragment && searchType.equals(f.getArguments().getString("searchType"))) {
                return f.getView();
            }
        }
        // A missing page fails the test instead of returning null.
        throw new AssertionError("no page " + searchType);
    }

    /** The doctor names that the page shows, once it shows that many. */
    private static List<String> names(MainActivity1 main, String searchType, int count) {
        RecyclerView list = page(main, searchType).findViewById(R.id.rv_datalist);
        // Both counts must match, so getChildAt(i) exists for every i below count before labels
        // are read.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** The row at that position of a list, once it is shown. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // A second of looper time lets pending layout and replies run before the children are
        // counted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.getChildCount() > position);
        // Returns the row's ll_root, the view that takes the tap.
        return list.getChildAt(position).findViewById(R.id.ll_root);
    }

    /**
     * Taps confirm and expects the toast naming the first field still unset.
     */
    private static void assertConfirmSays(Activity sqzy, String message) {
        click(sqzy, R.id.tv_confirm);
        assertEquals(message, toast());
    }

    /** Runs the screen that the activity started for a result, lets it be used, and hands its result back. */
    private static <T extends Activity> void pick(Activity from, Class<T> cls, Consumer<T> use) {
        // Takes the launch off the plain started-activity queue, so a later
        // getNextStartedActivity, as in the blank scan check, sees only newer launches.
        shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Fails if the caller launched another screen than expected.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(cls, started.intent).setup().get();
        use.accept(picker);
        // The picked screen must have finished itself after use, so its result code and intent are
        // final.
        assertTrue(picker.isFinishing());
        // receiveResult delivers the result to the caller's onActivityResult for the intent it
        // started.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Scans from the home tab's "+" menu with the camera showing that picture. */
    private static void scan(MainActivity1 main, File picture) {
        // The picture path is set before the scan and cleared after it, so each scan sees only its
        // own picture.
        System.setProperty("camera.picture", picture.getPath());
        click(main, R.id.tv_add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sys));
        // Nothing is done in the capture screen: it is expected to decode and finish by itself,
        // which pick asserts.
        pick(main, CustomCaptureActivity.class, capture -> { });
        System.clearProperty("camera.picture");
    }

    private static File qr(String text) throws Exception {
        // Encodes the text into a 200 by 200 module matrix, the same size as the bitmap so each
        // module maps to one pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return png(bitmap);
    }

    private static File png(Bitmap bitmap) throws Exception {
        // A temp file removed when the JVM exits; PNG is lossless, so the quality argument of 100
        // has no effect.
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

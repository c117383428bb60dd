package com.garriro.wxl;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garriro.wxl.api.ApiHelper;
import com.garriro.wxl.user.activity.LoginCodeActivity;
import com.garriro.wxl.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.LocalServer;
import server.Store;

/**
 * Base of the app's tests: the local server runs on the port of the api_base_url setting, its state is back to the
 * seed before each test, and the app is driven through its own screens from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    private static FileLock portLock;

    @Before
    public void startServer() throws Exception {
        if (portLock == null) {
            // one test JVM at a time holds the setting's port on this machine
            portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "wxl-server.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        }
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        try {
            LocalServer.start(Uri.parse(base).getPort());
        } catch (BindException e) {
            // already served by this JVM
        }
        Store.get().reset();
    }

    /** Lets the app's requests still under way end within this test, so no reply reaches the next one. */
    @After
    public void finishRequests() throws Exception {
        waitFor(AppTest::requestsEnded);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when none of the app's requests is under way (a reply is posted to the main looper before its call ends). */
    private static boolean requestsEnded() {
        try {
            Field client = ApiHelper.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), at most 30 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // the looper's clock moves on with the wait, so delayed posts (auto-refresh, animations) run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Clicks a view and lets its click (ButterKnife posts) run. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says that. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Makes the server refuse the app's next requests that need a sign-in, as when the saved sign-in has expired. */
    protected static void expireSignIn() {
        SPUtils.saveString("token", "expired");
    }

    /**
     * Pulls the list (its refresh or load-more) while the sign-in is expired, waits for the failure's toast and for
     * the list to stop loading, then gives the sign-in back.
     */
    protected static void pullFails(SmartRefreshLayout list, Runnable pull) {
        // the screen's earlier requests (some screens load their first page more than once) have answered
        waitFor(() -> list.getState() == RefreshState.None && requestsEnded());
        shadowOf(Looper.getMainLooper()).idle();
        String token = SPUtils.getString("token");
        int toasts = ShadowToast.shownToastCount();
        expireSignIn();
        pull.run();
        waitFor(() -> ShadowToast.shownToastCount() > toasts && list.getState() == RefreshState.None);
        SPUtils.saveString("token", token);
    }

    /** A refresh and a load-more that fail, then a load-more once the server answers again: waits until that page is in. */
    protected static void failedPullsThenNextPage(SmartRefreshLayout list, BooleanSupplier nextPageIn) {
        pullFails(list, list::autoRefresh);
        pullFails(list, list::autoLoadMore);
        waitFor(list::autoLoadMore);
        waitFor(nextPageIn);
    }

    /** Launches the activity that the given one started last (as Android would), or fails. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until the activity starts another one, then launches it. */
    protected static <T extends Activity> T waitForNext(Activity from, Class<T> expected) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(from).peekNextStartedActivity()) != null);
        return next(from, expected);
    }

    /** Starts the app from its launcher and returns the first real screen. */
    protected static Activity startApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
            if (screen instanceof LoginCodeActivity && SPUtils.getBoolean(screen, "isAgreement", true)) {
                // the agreement dialog comes 200 ms after the login screen: let it come before the test goes on
                waitFor(() -> ShadowDialog.getLatestDialog() != null);
            }
            return screen;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in with the seeded account through the login screens and returns the main screen. */
    protected static MainActivity1 signIn() {
        LoginCodeActivity login = (LoginCodeActivity) startApp();
        click(login, R.id.tv_pwdLogin);
        Activity pwd = next(login, com.garriro.wxl.user.activity.LoginPwdActivity.class);
        type(pwd, R.id.et_account, PHONE);
        type(pwd, R.id.et_pwd, PASSWORD);
        click(pwd, R.id.cb_checkbox);
        click(pwd, R.id.tv_send);
        return waitForNext(pwd, MainActivity1.class);
    }
}

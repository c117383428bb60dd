/*
 * Checks the mine tab and the screens reached from it with Robolectric: the header's user fields,
 * where each menu entry leads, logout, profile editing, the QR card, message and font settings,
 * and the about screen. Each test signs in through AppTest and finds the MineFragment among the
 * main screen's fragments. It then clicks through, taking each started screen with next. Profile
 * edits are checked on screen, in the Store's patients row and in the user cached in SPUtils.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.contrarywind.view.WheelView;
import com.garriro.wxl.AppTest;
import com.garriro.wxl.DemoHelper;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.AboutActivity;
import com.garriro.wxl.mine.activity.AccountActivity;
import com.garriro.wxl.mine.activity.BaseJkzlActivity;
import com.garriro.wxl.mine.activity.CollectionActivity;
import com.garriro.wxl.mine.activity.JkdaActivity;
import com.garriro.wxl.mine.activity.MzkHomeActivity;
import com.garriro.wxl.mine.activity.PersonalActivity;
import com.garriro.wxl.mine.activity.SettingActivity;
import com.garriro.wxl.mine.activity.SettingMsgActivity;
import com.garriro.wxl.mine.activity.TextSizeActivity;
import com.garriro.wxl.mine.activity.WdEwmActivity;
import com.garriro.wxl.mine.activity.family.FamilyListActivity;
import com.garriro.wxl.mine.activity.order.OrderListActivity;
import com.garriro.wxl.mine.fragment.MineFragment;
import com.garriro.wxl.user.activity.LoginCodeActivity;
import com.garriro.wxl.user.activity.SwitchAccountsActivity;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.view.CustomSeekBar;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import server.Store;

/**
 * The mine tab and its settings (M1), the profile (M9), the QR card (M10), message settings, font size and about (M11).
 */
public class MineTabTest extends AppTest {

    @Test
    public void mineTabShowsTheUserRoutesItsMenuAndLogsOut() {
        MainActivity1 main = signIn();
        View mine = mineTab(main);
        // The header shows the seeded patient's name, health number and place.
        assertEquals("张三", text(mine, R.id.tv_name));
        assertEquals("健康号：JK10001", text(mine, R.id.tv_jkno));
        assertEquals("所在地：北京市北京市", text(mine, R.id.tv_city));
        // Each check takes its own start request off the shadow's queue, so the entries are
        // clicked and checked one at a time.
        assertStarts(main, mine, R.id.ll_order, OrderListActivity.class);
        assertStarts(main, mine, R.id.ll_jkda, JkdaActivity.class);
        assertStarts(main, mine, R.id.ll_jbjkzl, BaseJkzlActivity.class);
        assertStarts(main, mine, R.id.ll_jtcy, FamilyListActivity.class);
        assertStarts(main, mine, R.id.ll_sc, CollectionActivity.class);
        assertStarts(main, mine, R.id.ll_mzk, MzkHomeActivity.class);
        assertStarts(main, mine, R.id.ll_item, PersonalActivity.class);
        click(mine.findViewById(R.id.ll_setting));
        Activity setting = next(main, SettingActivity.class);
        // The settings screen is a plain activity, so its decor view is the search root for its
        // entries.
        assertStarts(setting, setting.getWindow().getDecorView(), R.id.rl_account, AccountActivity.class);
        assertStarts(setting, setting.getWindow().getDecorView(), R.id.rl_switch, SwitchAccountsActivity.class);

        click(setting, R.id.tv_logout);
        next(setting, LoginCodeActivity.class);
        // The default is true, so a missing is_login key also fails the check, not only a stored
        // true.
        assertFalse(SPUtils.getBoolean(setting, "is_login", true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileEditsNameAvatarAndPlace() throws Exception {
        Activity personal = openPersonal(signIn());
        // tv_xiug puts the profile into edit mode, and the name field is checked as enabled before
        // saving.
        click(personal, R.id.tv_xiug);
        type(personal, R.id.tv_name, "王五");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the picture picker ignores clicks that come too fast
        waitFor(() -> {
            click(personal, R.id.img_head);
            return shadowOf(personal).peekNextStartedActivityForResult() != null;
        });
        Intent request = shadowOf(personal).getNextStartedActivityForResult().intent;
        // back from the picker, the profile restarts
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(personal);
        File png = File.createTempFile("head", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        // A real 8 by 8 PNG comes back as the only picked picture.
        shadowOf(personal).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ImageView head = personal.findViewById(R.id.img_head);
        waitFor(() -> head.getDrawable() != null);

        // The dialog shown before the click is remembered so the wait can tell the new province
        // dialog apart from older ones.
        Dialog before = ShadowDialog.getLatestDialog();
        click(personal, R.id.rl_sf);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog provinces = ShadowDialog.getLatestDialog();
        ((WheelView) provinces.findViewById(R.id.dataWhee)).setCurrentItem(1);
        click(provinces.findViewById(R.id.tv_confirm));
        // Confirming province 1 fills the city field, so the wait checks the city text.
        waitFor(() -> "广州市".equals(text(personal, R.id.tv_sq)));

        assertTrue(personal.findViewById(R.id.tv_name).isEnabled());
        click(personal, R.id.tv_send);
        waitForToast("修改成功");
        // After saving, the profile header shows province and city joined.
        waitFor(() -> "广东省广州市".equals(text(personal, R.id.tv_city)));
        JsonObject row = Store.get().find("patients", "id", "1");
        assertEquals("王五", row.get("realName").getAsString());
        assertEquals("440100", row.get("cityId").getAsString());
        // Only the host part of the logo URL is checked, because the port is not fixed here.
        assertTrue(row.get("logo").getAsString().startsWith("http://127.0.0.1:"));
        // The cached user JSON carries the new name as well.
        assertTrue(SPUtils.getString("UserBean").contains("王五"));
    }

    @Test
    public void profileOpensTheQrCard() {
        Activity personal = openPersonal(signIn());
        click(personal, R.id.rl_ewm);
        Activity card = next(personal, WdEwmActivity.class);
        assertEquals("杏林号：JK10001", text(card, R.id.tv_name1));
        ImageView qr = card.findViewById(R.id.iv_img);
        // The QR image is drawn some time after the screen opens, so its drawable is waited for.
        waitFor(() -> qr.getDrawable() != null);
    }

    @Test
    public void messageSettingsFontSizeAndAbout() {
        MainActivity1 main = signIn();
        click(mineTab(main).findViewById(R.id.ll_setting));
        Activity setting = next(main, SettingActivity.class);

        click(setting, R.id.rl_msg);
        Activity msg = next(setting, SettingMsgActivity.class);
        click(msg, R.id.switch_notification);
        assertFalse(DemoHelper.getInstance().getModel().getSettingMsgNotification());
        // Switching notifications off also hides the sound row.
        assertEquals(View.GONE, msg.findViewById(R.id.rl_sound).getVisibility());

        click(setting, R.id.rl_text_size);
        Activity size = next(setting, TextSizeActivity.class);
        ((CustomSeekBar) size.findViewById(R.id.seekBar)).setProgress(3);
        assertEquals("1.3", SPUtils.getString("textSizeMultiple"));
        // A volume-up key press does not close the font screen.
        size.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(size.isFinishing());
        click(size, R.id.tv_back);
        // Leaving the font screen shows the restart notice as a toast.
        assertEquals("设置成功，重启应用生效", toast());

        click(setting, R.id.rl_about);
        assertEquals("V1.0", text(next(setting, AboutActivity.class), R.id.tv_versionName));
    }

    /** Mine tab, header: the profile screen once the server's profile is shown. */
    private static Activity openPersonal(MainActivity1 main) {
        click(mineTab(main).findViewById(R.id.img_head));
        Activity personal = next(main, PersonalActivity.class);
        // Waits until the server's profile is shown, so callers get filled fields and not the
        // empty layout.
        waitFor(() -> "JK10001".equals(text(personal, R.id.tv_jkno)));
        return personal;
    }

    /** The mine tab's view, shown. */
    private static View mineTab(MainActivity1 main) {
        click(main, R.id.tab_mine);
        // Throws an AssertionError when no MineFragment is attached after the tab click.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static void assertStarts(Activity activity, View root, int id, Class<? extends Activity> expected) {
        click(root.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each call checks the start
        // caused by its own click; a click that starts nothing gives null and a
        // NullPointerException.
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

/*
 * Runs the account-and-security screens in Robolectric against the in-process Store, covering
 * phone changes, real-name binding, binding a phone to a phoneless account, cancelling the
 * account, and changing or setting a password. Each test either signs in or seeds a patient row
 * with addPatient, walks from the main activity to AccountActivity through openAccount, and fills
 * fields. It then checks both the toast and the row that the Store persisted, read back through
 * patient. Verification codes are never typed from a constant. requestCode waits past the screen's
 * one-second throttle, taps the code button, and reads the code that the Store recorded for that
 * phone and type string.
 */
package com.garriro.wxl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.AccountActivity;
import com.garriro.wxl.mine.activity.BindCodeActivity;
import com.garriro.wxl.mine.activity.BindingPhoneActivity;
import com.garriro.wxl.mine.activity.NewPhoneActivity;
import com.garriro.wxl.mine.activity.PhoneActivity;
import com.garriro.wxl.mine.activity.SettingActivity;
import com.garriro.wxl.mine.activity.UpdatePhoneActivity;
import com.garriro.wxl.user.activity.LoginCodeActivity;
import com.garriro.wxl.user.activity.LoginPwdActivity;
import com.garriro.wxl.user.activity.SettingPwdActivity;
import com.garriro.wxl.user.activity.UpdatePwdActivity;
import com.garriro.wxl.user.activity.UpdatePwdPhoneCodeActivity;
import com.garriro.wxl.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Store;

/**
 * Account and security from the settings screen (M2) and the passwords (M3), against the local server.
 */
public class AccountSecurityTest extends AppTest {

    /**
     * The number that the phone change and phone binding move to, which these tests expect the
     * server to accept, unlike PHONE, which is already held by patient "1".
     */
    private static final String NEW_PHONE = "13900000009";
    /**
     * An 18-digit ID card number that BindCodeActivity accepts where "12345" is refused; it also
     * serves as the password-login account of the seeded patient "20".
     */
    private static final String ID_CARD = "330106199202021234";

    @Test
    public void changePhoneInTwoSteps() {
        Activity account = openAccount(signIn());
        assertEquals(PHONE, text(account, R.id.tv_phone));
        click(account, R.id.rl_phone);
        Activity phone = next(account, PhoneActivity.class);
        click(phone, R.id.tv_send);
        Activity verify = next(phone, UpdatePhoneActivity.class);
        // The type string passed to requestCode must match the one this screen sends, or the Store
        // lookup never sees a code and waitFor keeps polling.
        type(verify, R.id.et_yzm, requestCode(verify, PHONE, "13"));
        click(verify, R.id.tv_send);
        waitForToast("验证成功");
        // Passing verification finishes the PhoneActivity beneath, so going back from the
        // new-phone screen skips it.
        assertTrue(phone.isFinishing());

        Activity change = next(verify, NewPhoneActivity.class);
        type(change, R.id.et_phone, NEW_PHONE);
        String newCode = requestCode(change, NEW_PHONE, "15");
        // A wrong code is submitted first, so the server's rejection is checked before the real
        // code succeeds.
        type(change, R.id.et_yzm, "000000");
        click(change, R.id.tv_send);
        waitForToast("验证码错误");
        type(change, R.id.et_yzm, newCode);
        click(change, R.id.tv_send);
        waitForToast("修改成功");
        assertEquals(NEW_PHONE, patient("1").get("phoneNo").getAsString());
        // The new number must reach both the server row and the UserBean cached in SPUtils.
        assertTrue(SPUtils.getString("UserBean").contains(NEW_PHONE));
    }

    @Test
    public void bindRealNameChecksTheIdCard() {
        Activity bind = open(openAccount(signIn()), R.id.rl_code, BindCodeActivity.class);
        click(bind, R.id.tv_confirm);
        assertEquals("请输入姓名", toast());
        type(bind, R.id.et_name, "李四");
        type(bind, R.id.et_code, "12345");
        click(bind, R.id.tv_confirm);
        assertEquals("请输入正确的身份证号", toast());
        type(bind, R.id.et_code, ID_CARD);
        click(bind, R.id.tv_confirm);
        waitForToast("修改成功");
        assertEquals("李四", patient("1").get("realName").getAsString());
        assertEquals(ID_CARD, patient("1").get("idCardNo").getAsString());
    }

    @Test
    public void anAccountWithoutPhoneBindsOne() {
        // Seeds patient "20" with an empty phoneNo, so the account screen reports the phone as
        // unbound.
        addPatient("{\"id\":\"20\",\"jkNo\":\"JK10020\",\"idCardNo\":\"" + ID_CARD + "\",\"phoneNo\":\"\",\"password\":\"123456\"}");
        Activity login = startApp();
        click(login, R.id.tv_pwdLogin);
        Activity pwd = next(login, LoginPwdActivity.class);
        type(pwd, R.id.et_account, ID_CARD);
        type(pwd, R.id.et_pwd, PASSWORD);
        // Every login in these tests ticks this checkbox before tapping send.
        click(pwd, R.id.cb_checkbox);
        click(pwd, R.id.tv_send);
        Activity account = openAccount(waitForNext(pwd, MainActivity1.class));
        assertEquals("未绑定", text(account, R.id.tv_phone));

        Activity bind = open(account, R.id.rl_phone, BindingPhoneActivity.class);
        type(bind, R.id.et_phone, PHONE);
        type(bind, R.id.et_yzm, requestCode(bind, PHONE, "11"));
        click(bind, R.id.tv_send);
        // PHONE already belongs to patient "1", so the server refuses the bind even with a valid
        // code.
        waitForToast("该手机号已被绑定");
        type(bind, R.id.et_phone, NEW_PHONE);
        type(bind, R.id.et_yzm, requestCode(bind, NEW_PHONE, "11"));
        click(bind, R.id.tv_send);
        waitForToast("绑定成功");
        assertEquals(NEW_PHONE, patient("20").get("phoneNo").getAsString());
    }

    @Test
    public void cancellingTheAccountSignsOut() {
        MainActivity1 main = signIn();
        Activity account = openAccount(main);
        click(account, R.id.rl_zxzh);
        // Cancelling asks for confirmation in a dialog, and the request is only sent from its
        // confirm button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitForNext(account, LoginCodeActivity.class);
        // The default is true, so this passes only if "is_login" was actually stored as false.
        assertFalse(SPUtils.getBoolean(account, "is_login", true));
        assertTrue(main.isFinishing());
        // find returns null once the Store no longer holds the patient row.
        assertNull(patient("1"));
    }

    @Test
    public void changePasswordWithTheOldOne() {
        Activity account = openAccount(signIn());
        // Patient "1" has a password, so the row opens UpdatePwdActivity, whereas
        // setAPasswordBySmsCode's empty password leads to the SMS-code screen.
        assertEquals("已设置", text(account, R.id.tv_mima));
        Activity pwd = open(account, R.id.rl_pwd, UpdatePwdActivity.class);
        type(pwd, R.id.tv_oldpwd, "000000");
        type(pwd, R.id.tv_newpwd, "654321");
        type(pwd, R.id.tv_newpwd1, "654320");
        click(pwd, R.id.tv_send);
        // The mismatch is caught on the device, so toast() can read it at once, while server
        // replies go through waitForToast.
        assertEquals("密码不一致", toast());
        type(pwd, R.id.tv_newpwd1, "654321");
        click(pwd, R.id.tv_send);
        waitForToast("旧密码错误");
        type(pwd, R.id.tv_oldpwd, PASSWORD);
        click(pwd, R.id.tv_send);
        waitForToast("修改成功");
        assertEquals("654321", patient("1").get("password").getAsString());
    }

    @Test
    public void setAPasswordBySmsCode() {
        String phone = "13800000021";
        // Patient "21" has an empty password, so the account screen reports it as unset.
        addPatient("{\"id\":\"21\",\"jkNo\":\"JK10021\",\"phoneNo\":\"" + phone + "\",\"password\":\"\"}");
        Activity login = startApp();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_yzm, requestCode(login, phone, "6"));
        click(login, R.id.cb_checkbox);
        click(login, R.id.tv_send);
        Activity account = openAccount(waitForNext(login, MainActivity1.class));
        assertEquals("未设置", text(account, R.id.tv_mima));

        Activity code = open(account, R.id.rl_pwd, UpdatePwdPhoneCodeActivity.class);
        type(code, R.id.et_phone, NEW_PHONE);
        // requestCode can't be used for an unregistered number, because no code would ever be
        // stored; the wait and the click are done here by hand.
        afterASecond();
        click(code, R.id.btn_yzm);
        waitForToast("该手机号未注册");
        // The error must also close any dialog the request opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(code, R.id.et_phone, phone);
        type(code, R.id.et_yzm, requestCode(code, phone, "4"));
        click(code, R.id.tv_send);
        Activity set = waitForNext(code, SettingPwdActivity.class);
        type(set, R.id.et_pwd, "abcdef");
        type(set, R.id.et_pwd1, "abcdef");
        click(set, R.id.tv_send);
        waitForToast("设置成功");
        assertEquals("abcdef", patient("21").get("password").getAsString());
        // Setting the password finishes the account screen that started the flow.
        assertTrue(account.isFinishing());
    }

    /** Mine tab, settings, account and security. */
    private static Activity openAccount(MainActivity1 main) {
        click(main, R.id.tab_mine);
        click(main, R.id.ll_setting);
        // Reaches AccountActivity through SettingActivity, checking the class of each screen
        // started on the way.
        return open(next(main, SettingActivity.class), R.id.rl_account, AccountActivity.class);
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        click(from, id);
        return next(from, expected);
    }

    /** Asks once for a code (the screens drop a request within a second of the last one) and returns it. */
    private static String requestCode(Activity activity, String phone, String type) {
        // Without the one-second gap, a second code request from the same screen would be dropped
        // and the old code returned.
        afterASecond();
        click(activity, R.id.btn_yzm);
        waitFor(() -> Store.get().lastCode(phone, type) != null);
        return Store.get().lastCode(phone, type);
    }

    private static void afterASecond() {
        // Advances both the main-looper clock and the wall clock, so the throttle sees a gap
        // whichever clock it reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void addPatient(String json) {
        // Appends the parsed row without checking for an existing id.
        Store.get().table("patients").add(JsonParser.parseString(json));
    }

    private static JsonObject patient(String id) {
        // Returns the first "patients" row whose id matches, or null when there is none, which the
        // cancellation test relies on.
        return Store.get().find("patients", "id", id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

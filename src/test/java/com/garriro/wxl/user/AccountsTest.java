/*
 * Walks the sign-up, password-recovery and account-switch flows from the app's first screen and
 * checks their results in the Store. Verification codes are read back from the Store with lastCode
 * after the clicks that request them. Wheel pickers are driven through their dialogs. Buttons that
 * ignore quick repeat clicks are pressed with clickUntil, which keeps clicking until a condition
 * holds. pickPhoto first drains the picker requests that such repeats leave queued. PHONE and
 * PASSWORD come from AppTest.
 */
package com.garriro.wxl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.mine.activity.SettingActivity;
import com.garriro.wxl.user.activity.CodeUploadActivity;
import com.garriro.wxl.user.activity.InfoSuccessActivity;
import com.garriro.wxl.user.activity.LoginCodeActivity;
import com.garriro.wxl.user.activity.LoginPwdActivity;
import com.garriro.wxl.user.activity.RegisterActivity;
import com.garriro.wxl.user.activity.RetrievePwdActivity;
import com.garriro.wxl.user.activity.SettingPwdActivity;
import com.garriro.wxl.user.activity.SwitchAccountsActivity;
import com.garriro.wxl.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.Store;

/**
 * Registration (S4, S5), password recovery (S6, S7) and account switching (S8), from the app's start against the
 * local server.
 */
public class AccountsTest extends AppTest {

    private static final String NEW_PHONE = "13900000002";
    /**
     * A card number that no patient has yet, used for the ID-card sign-up.
     */
    private static final String ID_CARD = "330106199202021234";
    /**
     * The card number used by the ID-card recovery, which ends with a stored application holding
     * it.
     */
    private static final String SEED_ID_CARD = "110101199001011234";

    @Test
    public void registerByPhoneStoresTheAccountWithItsPlace() {
        Activity register = openRegister();
        type(register, R.id.et_name, "李四");
        // Wheel index 1 of the sex picker is stored as sex "2", as the last check shows.
        pick(register, R.id.tv_xb, 1);
        pick(register, R.id.tv_province, 1);
        pick(register, R.id.tv_city, 1);
        type(register, R.id.et_phone, NEW_PHONE);
        // The button is clicked until the Store holds a code for the new phone, and that code is
        // typed in next.
        clickUntil(register, R.id.btn_yzm, () -> Store.get().lastCode(NEW_PHONE, "2") != null);
        type(register, R.id.et_yzm, Store.get().lastCode(NEW_PHONE, "2"));
        click(register, R.id.cb_agree);
        click(register, R.id.tv_send);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        JsonObject row = Store.get().find("patients", "phoneNo", NEW_PHONE);
        assertEquals("2", row.get("sex").getAsString());
        // Province index 1 and city index 1 give the stored province and city names.
        assertEquals("广东省深圳市", row.get("provinceName").getAsString() + row.get("cityName").getAsString());
    }

    @Test
    public void registerByIdCardThenSignInWithIt() {
        Activity register = openRegister();
        // tab_code switches to the ID-card form, whose fields have their own ids ending in 1.
        click(register, R.id.tab_code);
        type(register, R.id.et_name1, "王五");
        pick(register, R.id.tv_xb1, 0);
        pick(register, R.id.tv_province1, 2);
        pick(register, R.id.tv_city1, 0);
        type(register, R.id.et_code, ID_CARD);
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_pwd2, "abc124");
        click(register, R.id.cb_agree);
        click(register, R.id.tv_send);
        // The mismatched confirmation is refused on the device, so the toast is read at once
        // without waiting.
        assertEquals("密码不一致", toast());
        type(register, R.id.et_pwd2, "abc123");
        click(register, R.id.tv_send);
        waitForToast("注册成功");
        // startApp gives a fresh first screen, and signing in with the card number and password
        // proves the account works.
        passwordLogin(startApp(), ID_CARD, "abc123");
    }

    @Test
    public void registerFormChecksAndRefusals() {
        Activity register = openRegister();
        click(register, R.id.tv_send);
        // An empty form first reports the missing name.
        assertEquals("请输入您的姓名", toast());
        type(register, R.id.et_name, "李四");
        pick(register, R.id.tv_xb, 0);
        pick(register, R.id.tv_province, 0);
        pick(register, R.id.tv_city, 0);
        // another province asks for its own city again
        pick(register, R.id.tv_province, 1);
        click(register, R.id.tv_send);
        // Changing the province after a city was picked asks for the city again.
        assertEquals("请选择你所在的城市", toast());
        // a registered phone gets no code, and the waiting dialog goes away
        type(register, R.id.et_phone, PHONE);
        clickUntil(register, R.id.btn_yzm, () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recoverByPhoneThenSignInWithTheNewPassword() {
        Activity login = startApp();
        click(login, R.id.tv_pwdLogin);
        Activity pwd = next(login, LoginPwdActivity.class);
        click(pwd, R.id.tv_forget);
        Activity retrieve = next(pwd, RetrievePwdActivity.class);
        type(retrieve, R.id.et_phone, PHONE);
        clickUntil(retrieve, R.id.btn_yzm, () -> Store.get().lastCode(PHONE, "4") != null);
        type(retrieve, R.id.et_yzm, Store.get().lastCode(PHONE, "4"));
        click(retrieve, R.id.tv_send);
        // waitForNext is used because the next screen only opens after the server accepts the
        // code.
        Activity setting = waitForNext(retrieve, SettingPwdActivity.class);
        type(setting, R.id.et_pwd, "654321");
        type(setting, R.id.et_pwd1, "654320");
        click(setting, R.id.tv_send);
        assertEquals("密码不一致", toast());
        type(setting, R.id.et_pwd1, "654321");
        click(setting, R.id.tv_send);
        waitForToast("设置成功");
        // The original first screen is reused to sign in with the new password.
        passwordLogin(login, PHONE, "654321");
    }

    @Test
    public void phoneRecoveryChecksAndRefusals() {
        Activity retrieve = openRetrieve();
        click(retrieve, R.id.tv_send);
        assertEquals("请输入手机号码", toast());
        type(retrieve, R.id.et_phone, "13900009999");
        clickUntil(retrieve, R.id.btn_yzm, () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(retrieve, R.id.et_phone, PHONE);
        type(retrieve, R.id.et_yzm, "000000");
        click(retrieve, R.id.tv_send);
        // A wrong code for a known phone is refused by the server.
        waitForToast("验证码错误");
    }

    @Test
    public void recoverByIdCardPhotosThenCallCustomerService() throws Exception {
        Activity retrieve = openRetrieve();
        click(retrieve, R.id.tab_code);
        type(retrieve, R.id.et_code, SEED_ID_CARD);
        type(retrieve, R.id.et_newpwd, "654");
        click(retrieve, R.id.tv_send);
        // A three-character password is refused by the 6 to 18 length check before the upload
        // screen opens.
        assertEquals("请输入6-18位密码", toast());
        type(retrieve, R.id.et_newpwd, "654321");
        click(retrieve, R.id.tv_send);
        Activity upload = next(retrieve, CodeUploadActivity.class);
        click(upload, R.id.tv_send);
        // The front photo is required first, then the back.
        assertEquals("请上传身份证正面", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pickPhoto(upload, R.id.iv_codez);
        click(upload, R.id.tv_send);
        assertEquals("请上传身份证反面", toast());
        pickPhoto(upload, R.id.iv_codef);
        click(upload, R.id.tv_send);
        Activity success = waitForNext(upload, InfoSuccessActivity.class);
        // The first stored password application holds the card number that was typed.
        assertEquals(SEED_ID_CARD, Store.get().table("passwordApplications").get(0).getAsJsonObject().get("idCardNo").getAsString());
        // The array lets the lambda keep the intent it took, since a lambda can only write through
        // an effectively final reference.
        Intent[] dial = new Intent[1];
        clickUntil(success, R.id.tv_kefu, () -> (dial[0] = shadowOf(success).getNextStartedActivity()) != null);
        assertEquals("tel:4008001234", dial[0].getDataString());
    }

    @Test
    public void switchBackToASavedAccount() {
        // A second patient is added so the switch list can hold two accounts.
        Store.get().table("patients").add(JsonParser.parseString("{\"id\":\"2\",\"jkNo\":\"JK10002\",\"realName\":\"李四\","
                + "\"phoneNo\":\"13800000002\",\"password\":\"123456\",\"imPassword\":\"im2\"}"));
        Activity switcher = openSwitch(signIn());
        click(switcher, R.id.rl_qhlogin);
        // After signing in as the second account, the switcher is opened again and lists both
        // saved accounts.
        switcher = openSwitch(passwordLogin(next(switcher, LoginCodeActivity.class), "13800000002", PASSWORD));
        RecyclerView rows = switcher.findViewById(R.id.rv_datalist);
        waitFor(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(0));
        waitForToast("切换成功");
        next(switcher, MainActivity1.class);
        // Tapping the first row switches back to the first account, as its health number in the
        // cached user shows.
        assertTrue(SPUtils.getString("UserBean").contains("JK10001"));
    }

    @Test
    public void switchWithAnExpiredTokenIsRefused() {
        Activity switcher = openSwitch(signIn());
        RecyclerView rows = switcher.findViewById(R.id.rv_datalist);
        waitFor(() -> rows.getChildCount() == 1);
        // Resetting the Store makes the saved account's token unknown, so switching to it is
        // refused.
        Store.get().reset();
        click(rows.getChildAt(0));
        waitForToast("登录已失效，请重新登录");
    }

    private static Activity openRegister() {
        Activity login = startApp();
        click(login, R.id.tv_zhuce);
        return next(login, RegisterActivity.class);
    }

    private static Activity openRetrieve() {
        Activity login = startApp();
        click(login, R.id.tv_pwdLogin);
        Activity pwd = next(login, LoginPwdActivity.class);
        click(pwd, R.id.tv_forget);
        return next(pwd, RetrievePwdActivity.class);
    }

    /** Mine tab, settings, switch account. */
    private static Activity openSwitch(MainActivity1 main) {
        click(main, R.id.tab_mine);
        click(main, R.id.ll_setting);
        Activity setting = next(main, SettingActivity.class);
        click(setting, R.id.rl_switch);
        return next(setting, SwitchAccountsActivity.class);
    }

    private static MainActivity1 passwordLogin(Activity loginCode, String account, String password) {
        // The password screen is reached from the code-login screen, and cb_checkbox is ticked
        // before sending.
        click(loginCode, R.id.tv_pwdLogin);
        Activity pwd = next(loginCode, LoginPwdActivity.class);
        type(pwd, R.id.et_account, account);
        type(pwd, R.id.et_pwd, password);
        click(pwd, R.id.cb_checkbox);
        click(pwd, R.id.tv_send);
        // The main screen only opens after the server answers, hence waitForNext.
        return waitForNext(pwd, MainActivity1.class);
    }

    /** Opens the picker of that view, turns its wheel to the index and confirms. */
    private static void pick(Activity activity, int id, int index) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, id);
        // The wait also requires the wheel view, so the dialog's content is ready before the wheel
        // is turned.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dataWhee) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.dataWhee)).setCurrentItem(index);
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Clicks until the condition holds: code requests and the picture picker ignore clicks that come too fast. */
    private static void clickUntil(Activity activity, int id, BooleanSupplier condition) {
        // The click runs inside the wait, so each retry clicks again before testing the condition.
        waitFor(() -> {
            click(activity, id);
            return condition.getAsBoolean();
        });
    }

    /** Picks a picture for that side of the ID card in the picker and waits until it is uploaded and shown. */
    private static void pickPhoto(Activity upload, int id) throws Exception {
        // Pickers queued by extra clicks of the previous round are drained so the next peek only
        // sees this round's.
        while (shadowOf(upload).getNextStartedActivityForResult() != null) {
            // pickers left over from extra clicks of the last round
        }
        // peek leaves the request queued so the next step can take it.
        clickUntil(upload, id, () -> shadowOf(upload).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(upload).getNextStartedActivityForResult().intent;
        // startActivityForResult also queues the intent among plain started activities, and that
        // copy is taken off too.
        shadowOf(upload).getNextStartedActivity();
        File png = File.createTempFile("idcard", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        shadowOf(upload).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ImageView image = upload.findViewById(id);
        // The picked picture is shown some time after the result arrives, so its drawable is
        // waited for.
        waitFor(() -> image.getDrawable() != null);
    }
}

/*
 * Drives the sign-in screens from a cold start through AppTest helpers against the local server's
 * Store: code login with the agreement dialog, password login, and the input checks and server
 * rejections in the order the screens apply them.
 */
package com.garriro.wxl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.user.activity.LoginCodeActivity;
import com.garriro.wxl.user.activity.LoginPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * Start and sign-in (S1-S3) from the launcher against the local server.
 */
public class LoginTest extends AppTest {

    @Test
    public void firstStartShowsLoginAndAgreementThenCodeLoginOpensMainAndIsRemembered() {
        Activity login = startApp();
        assertTrue(login instanceof LoginCodeActivity);
        // The agreement dialog appears after launch, so getLatestDialog() could still be null
        // without this wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement.findViewById(R.id.tv_cancel));
        assertFalse(agreement.isShowing());

        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_yzm);
        // The code exists only once the server has handled the request, so Store is polled rather
        // than read at once.
        waitFor(() -> Store.get().lastCode(PHONE, "6") != null);
        type(login, R.id.et_yzm, Store.get().lastCode(PHONE, "6"));
        click(login, R.id.cb_checkbox);
        click(login, R.id.tv_send);
        waitForNext(login, MainActivity1.class);

        // A second launch landing on MainActivity1 proves the sign-in was kept.
        assertTrue(startApp() instanceof MainActivity1);
    }

    @Test
    public void passwordLoginOpensMain() {
        MainActivity1 main = signIn();
        assertFalse(main.isFinishing());
    }

    @Test
    public void inputChecksAndServerMessages() {
        Activity login = startApp();
        // Each step fills one more field, so each toast comes from the next local check: empty
        // phone, short phone, empty code, unchecked agreement.
        click(login, R.id.btn_yzm);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.tv_send);
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_send);
        assertEquals("请输入验证码", toast());
        type(login, R.id.et_yzm, "000000");
        click(login, R.id.tv_send);
        assertEquals("请阅读服务协议及隐私政策并勾选", toast());
        click(login, R.id.cb_checkbox);
        click(login, R.id.tv_send);
        // Past the local checks the server answers later, hence waitForToast instead of toast().
        waitForToast("验证码错误");

        click(login, R.id.tv_pwdLogin);
        Activity pwd = next(login, LoginPwdActivity.class);
        type(pwd, R.id.et_account, PHONE);
        type(pwd, R.id.et_pwd, "wrong-password");
        click(pwd, R.id.cb_checkbox);
        click(pwd, R.id.tv_send);
        waitForToast("账号或密码错误");
    }
}

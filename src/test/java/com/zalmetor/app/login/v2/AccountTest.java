/*
 * Covers logging in, registering through an sms code and binding an inviter code, checked against
 * the server's toasts and the session token stored through SPUtils. token reads that stored value,
 * empty when there is no session. AccountApi.smsCode gives the code the backend issued for a
 * phone, null when none was issued, so registration goes on without a real message.
 */
package com.zalmetor.app.login.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.AccountApi;
import com.zalmetor.app.AppTest;
import com.zalmetor.app.activity.EditInvitationDialogActivity;
import com.zalmetor.app.common.SPUtils;
import host.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class AccountTest extends AppTest {

    private String token() {
        return SPUtils.getStringData(app, "token", "");
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        Host host = Host.start(intent(LoginActivity.class));
        host.type("et_account", "13800000001").type("et_psd", "123456").click("btn_login");
        // A successful login stores a 32-character token and closes the login screen.
        assertEquals(32, token().length());
        assertNull(host.top());
        // The token keeps the session; the password is stored nowhere.
        assertEquals("", SPUtils.getStringData(app, "pwd", ""));
        // Every file under the ACache directory of the cache dir is read and must not be exactly
        // the password.
        for (File file : new File(app.getCacheDir(), "ACache").listFiles()) {
            assertNotEquals(file.getName(), "123456", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Host host = Host.start(intent(LoginActivity.class));
        // A wrong password keeps the login screen, shows the server's message and stores no token.
        host.type("et_account", "13800000001").type("et_psd", "654321").click("btn_login");
        assertEquals("手机号或密码错误", host.toast());
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("", token());
    }

    @Test
    public void registerANewPhoneThroughItsSmsCode() {
        Host host = Host.start(intent(LoginActivity.class)).click("tv_register");
        // The first action on a free number sends the code.
        host.type("et_phone", "13900000009").click("btn_action");
        assertEquals("验证码已经发出，请注意查收", host.toast());
        // The second action checks the code and moves on to FastRegisterActivity.
        host.type("et_yzm", AccountApi.smsCode("13900000009")).click("btn_action");
        assertTrue(host.top() instanceof FastRegisterActivity);
        // Finishing with 1001's invite code returns to the login screen with a 32-character token
        // stored.
        host.type("et_psw", "pass99").type("et_pswtwo", "pass99").type("et_four", "AB1234").click("btn_login");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(32, token().length());

        // A fresh login with the new password succeeds, so the account exists on the server.
        Host again = Host.start(intent(LoginActivity.class));
        again.type("et_account", "13900000009").type("et_psd", "pass99").click("btn_login");
        assertNull(again.top());
    }

    @Test
    public void aPhoneAlreadyTakenIsRefused() {
        Host host = Host.start(intent(LoginActivity.class)).click("tv_register");
        // A seeded phone is refused before any code is issued.
        host.type("et_phone", "13800000002").click("btn_action");
        assertEquals("该手机号码已被使用", host.toast());
        assertNull(AccountApi.smsCode("13800000002"));
    }

    @Test
    public void aWrongSmsCodeStopsRegistration() {
        Host host = Host.start(intent(LoginActivity.class)).click("tv_register");
        host.type("et_phone", "13900000008").click("btn_action");
        // Picks a code that surely differs from the issued one: 000000, or 111111 when 000000 is
        // the issued code.
        String wrong = AccountApi.smsCode("13900000008").equals("000000") ? "111111" : "000000";
        host.type("et_yzm", wrong).click("btn_action");
        assertEquals("验证码错误", host.toast());
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void bindAnInviterCode() {
        // User 1003, who has no inviter, logs in first so the bind carries a session.
        Host.start(intent(LoginActivity.class)).type("et_account", "13800000003").type("et_psd", "123456").click("btn_login");
        // Binding 1002's code succeeds and the dialog closes.
        Host host = Host.start(intent(EditInvitationDialogActivity.class)).type("et_four", "CD5678").click("arg_ok");
        assertEquals("绑定成功", host.toast());
        assertNull(host.top());

        // A second bind is refused with the server's message and the dialog stays open.
        host = Host.start(intent(EditInvitationDialogActivity.class)).type("et_four", "AB1234").click("arg_ok");
        assertEquals("已绑定邀请人", host.toast());
        assertNotEquals(null, host.top());
    }
}

package com.zalmetor.app;

import android.app.Application;
import android.content.Intent;

import static org.junit.Assert.assertTrue;

import backend.Backend;
import com.zalmetor.app.login.v2.LoginActivity;
import host.AppTestRunner;
import host.Host;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: the replacement backend runs, back at its seed data for each test. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetBackend() {
        Backend.start().reset();
    }

    protected Intent intent(Class<?> screen) {
        return new Intent(app, screen);
    }

    /** Logs in through the login screen. */
    protected void logIn(String phone, String password) {
        Host.start(intent(LoginActivity.class)).type("et_account", phone).type("et_psd", password).click("btn_login");
    }

    /** Logs in a seeded user (password 123456). */
    protected void logIn(String phone) {
        logIn(phone, "123456");
    }

    /** Logs a user in and opens the 我的 tab, past the inviter dialog if it asks. */
    protected Host myTab(String phone, String password) {
        logIn(phone, password);
        Host host = Host.launch().click("tab_my");
        return host.find("close") != null ? host.click("close") : host;
    }

    protected Host myTab(String phone) {
        return myTab(phone, "123456");
    }

    protected static void assertShows(Host host, String... texts) {
        java.util.List<String> shown = host.texts();
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }
}

package com.zalmetor.app;

import android.app.Application;
import android.content.Intent;

import backend.Backend;
import host.AppTestRunner;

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
}

package com.zalmetor.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.Host;

import org.junit.Test;

public class AppStartTest extends AppTest {

    @Test
    public void startsFromItsManifestWithItsApplicationAndMainActivity() {
        assertTrue(app instanceof CaiNiaoApplication);
        assertNotNull(CaiNiaoApplication.api);
        Host host = Host.launch();
        assertTrue(host.top() instanceof MainActivity);
    }
}

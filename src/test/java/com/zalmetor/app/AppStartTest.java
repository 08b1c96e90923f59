/*
 * Checks that the app boots from its manifest: the application object is CaiNiaoApplication with
 * its api set, and a launch lands on MainActivity showing the three tab labels.
 */
package com.zalmetor.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.Host;

import org.junit.Test;

import java.util.Arrays;

public class AppStartTest extends AppTest {

    @Test
    public void startsFromItsManifestWithItsApplicationAndMainActivity() {
        assertTrue(app instanceof CaiNiaoApplication);
        assertNotNull(CaiNiaoApplication.api);
        Host host = Host.launch();
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("[tab_mall] 商城", "[tab_st] ST商城", "[tab_my] 我的")));
    }
}

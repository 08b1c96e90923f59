/*
 * Tests two screens reached from user 1001's 我的 tab: the fans screen and the star-level screen. It
 * checks the fans screen's team totals and rows, and a keyword search that narrows the rows. A
 * refresh whose backend call fails must clear the rows. The star screen is also closed before its
 * answer comes back.
 */
package com.zalmetor.app.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StFenSiActivityTest extends AppTest {

    @Test
    public void stFansShowTheTeamAndTheSearchNarrowsIt() {
        Host host = myTab("13800000001").click("ST粉丝");
        assertTrue(host.top() instanceof StFenSiActivity);
        assertShows(host, "[tv_title] ST粉丝", "[tv_ren] 5人", "[tv_grhyd] 150", "[tv_tdhyd] 160",
                "[tv_name] 李四", "[tv_fsrs] 1", "[tv_grhyd] 80", "[tv_tdhyd] 25", "[tv_name] 王五", "[tv_name] 赵六");

        // A keyword search keeps only rows whose name matches, and each remaining row shows its
        // own figures.
        host.type("tv_keyword", "王").click("tv_search");
        assertShows(host, "[tv_name] 王五", "[tv_grhyd] 40", "[tv_tdhyd] 5");
        assertFalse(host.texts().contains("[tv_name] 李四"));
    }

    @Test
    public void theStarScreenShowsTheActivityAndTheTable() {
        Host host = myTab("13800000001").click("星级市场");
        assertTrue(host.top() instanceof XjScActivity);
        assertShows(host, "[tv_title] 星级达人", "[tv_grhyd] 个人活跃度：150", "[tv_tdhyd] 团队活跃度：160",
                "[yixing_zt] 3", "[yixing_zxqhyd] 30", "[sanxing_zhyd] 2000", "[sixing_sxfh] 12%", "[wuxing_zs] 5%");
    }

    @Test
    public void aFailedRefreshShowsNoStaleFans() {
        Host host = myTab("13800000001").click("ST粉丝");
        // The failed pull must leave none of the rows from the earlier load.
        Backend.failNext("NewApi/stTeam");
        host.drag("refresh_layout", 400);
        assertFalse(host.texts().contains("[tv_name] 李四"));
    }

    @Test
    public void theStarScreenClosedBeforeItsAnswerArrives() {
        logIn("13800000001");
        synchronized (Backend.get()) { // the server answers only once the screen is closed
            // The activity is built, paused, stopped and destroyed while the Backend lock is held.
            Robolectric.buildActivity(XjScActivity.class).setup().pause().stop().destroy();
        }
        // Launching the app afterwards lets the late answer be handled; the test passes as long as
        // nothing throws.
        Host.launch();
    }
}

/*
 * Checks the membership screen for a seeded user, covering the invite code, share value, bonus
 * days, earnings and a sample of the twelve level requirements, and checks that a reply arriving
 * after the screen closes causes no crash.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyVipActivityTest extends AppTest {

    @Test
    public void theVipScreenShowsTheUsersLevelAndTheTwelveLevels() {
        Host host = myTab("13800000001").click("会员中心");
        assertTrue(host.top() instanceof MyVipActivity);
        String[] shown = {"[tv_my_vip_yqm] 邀请码：AB1234", "[tv_my_vip_gxz] 880", "[tv_my_vip_yxfh] 60天", "[tv_my_vip_ljsy] 60.3元",
                "[v1_gxz] 共享值≥100共享值", "[v1_yxfh] 有效分红30天", "[v2_zt] 直推2个V1", "[v7_gxz] 共享值≥5000共享值",
                "[v12_gxz] 共享值≥50000共享值", "[v12_zt] 直推5个V11", "[v12_yxfh] 有效分红365天"};
        for (String text : shown) {
            assertTrue(text + " not in " + host.texts(), host.texts().contains(text));
        }
        // This user's screen has no agent entry; DaiLiShangActivityTest reaches that entry as
        // 13800000003.
        assertTrue(host.find("go_dls") == null);
    }

    @Test
    public void aLevelArrivingAfterTheScreenClosedIsDropped() {
        logIn("13800000001");
        // The screen is only created and destroyed, never resumed, before the level reply arrives.
        synchronized (Backend.get()) { // the server answers only once the screen is closed
            Robolectric.buildActivity(MyVipActivity.class, intent(MyVipActivity.class)).create().destroy();
        }
        assertNotNull(Host.launch().top());
    }
}

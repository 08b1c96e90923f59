/*
 * Tests the gold welfare-pack list. A pack paid for on the ST tab must appear among the user's
 * owned packs, and its row opens a detail screen. Failed load-more and refresh calls must leave
 * the list with the right rows.
 */
package com.zalmetor.app.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalmetor.app.AppTest;
import host.Host;

import backend.Backend;
import backend.StMallApi;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class HjflbActivityTest extends AppTest {

    @Test
    public void aPaidGoldPackJoinsTheOwnedOnesAndATapShowsIt() {
        logIn("13800000001");
        Host host = Host.launch().click("tab_st").click("千足金福利包").click("tv_ljgm").click("tv_qrzf");
        // latestOrder gives the order number of the purchase just made, which is then used to find
        // its row.
        String paid = StMallApi.latestOrder("1001", 3);
        assertEquals("购买成功", host.toast());

        host.click("tab_my").click("close").click("ll_hj_flb");
        assertTrue(host.top() instanceof HjflbActivity);
        // The new pack has produced nothing of its 300, while the seeded pack has produced 250
        // with 50 left.
        assertShows(host, "[no] 订单编号：" + paid, "[day_st] 黄金克数：1", "[total_st] 总产量：300", "[surplus_days] 剩余产量：300",
                "[zsfs] 已产出：0", "[no] 订单编号：ST202611200003", "[surplus_days] 剩余产量：50", "[zsfs] 已产出：250");

        host.click("订单编号：" + paid);
        assertTrue(host.top() instanceof HjFlbXiangQingActivity);
        assertShows(host, "[tv_flb_title] 千足金福利包", "[tv_syz] 使用中", "[tv_rcl] 1", "[tv_zcl] 300", "[tv_sysj] 300",
                "[tv_already_re_st] 0", "[tv_ddbh] " + paid, "[tv_ddlx] 黄金福利包");
    }

    // A screen tall enough for a whole page, so a push at its end loads more.
    @Test
    @Config(qualifiers = "h3000dp")
    public void aFailedLoadMoreOrRefreshKeepsTheListRight() {
        Host host = myTab("13800000003").click("ll_hj_flb");
        Backend.failNext("NewApi/goldMoveList");
        // The first push fails and the second loads the page, and the rows already shown must
        // remain.
        host.drag("refresh_layout", -400).drag("refresh_layout", -400);
        assertShows(host, "[no] 订单编号：ST202610010001");

        Backend.failNext("NewApi/goldMoveList");
        // A failed pull must not leave the old rows; the next pull brings them back.
        host.drag("refresh_layout", 400);
        assertNull(host.find("订单编号：ST202610010011"));
        host.drag("refresh_layout", 400);
        assertShows(host, "[no] 订单编号：ST202610010011");
    }
}

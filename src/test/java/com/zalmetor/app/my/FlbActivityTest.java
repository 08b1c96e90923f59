/*
 * Drives user 1001's welfare-pack list, opened from the 我的 tab, and checks the rows it shows.
 * Tapping a row opens that pack's detail screen, and its fields are checked against the row. A
 * second test makes one backend call fail on a pull and again on a push. The list must then be
 * emptied, and the page that failed must be fetched again.
 */
package com.zalmetor.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import backend.Backend;
import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;

public class FlbActivityTest extends AppTest {

    @Test
    public void theWelfarePacksOwnedShowAndATapShowsThatPack() {
        Host host = myTab("13800000001").click("ll_flb");
        assertTrue(host.top() instanceof FlbActivity);
        assertShows(host, "[no] 订单编号：ST202611200002", "[st_bag_name] 新人ST包", "[day_st] 日产量：2",
                "[total_st] 总产量：100", "[surplus_days] 剩余时间：38", "[status] 使用中",
                "[no] 订单编号：ST202608010001", "[st_bag_name] 进阶ST包", "[surplus_days] 剩余时间：0", "[status] 已失效");

        host.click("新人ST包");
        assertTrue(host.top() instanceof FlbXiangQingActivity);
        assertShows(host, "[tv_flb_title] 新人ST包", "[tv_syz] 使用中", "[tv_rcl] 2", "[tv_zcl] 100",
                "[tv_sysj] 38", "[tv_ddbh] ST202611200002", "[tv_ddlx] 福利包", "[tv_hdsj] 2026-11-20 10:00:00");
        // back() returns to the same list, so the second detail screen is opened from it and must
        // show the expired pack's fields, not the first pack's.
        host.back().click("进阶ST包");
        assertShows(host, "[tv_flb_title] 进阶ST包", "[tv_syz] 已失效", "[tv_sysj] 0");
    }

    @Test
    public void aFailedLoadShowsNoStaleRowsAndSkipsNoPage() {
        Host host = myTab("13800000001").click("ll_flb");
        Backend.failNext("NewApi/getBagList");
        // The failed pull must clear the earlier rows rather than keep them; the next pull, with
        // no failure set, loads them again.
        host.drag("refresh_layout", 400);
        assertNull(host.find("新人ST包"));
        host.drag("refresh_layout", 400);
        RecyclerView list = (RecyclerView) host.find("rv_flb_mingxi");
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollToPosition(9);
        Backend.failNext("NewApi/getBagList");
        // The first push fails, so the second must ask for that same page again: the count goes
        // from 10 to 11 rather than skipping a page.
        host.settle().drag("refresh_layout", -400).drag("refresh_layout", -400);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}

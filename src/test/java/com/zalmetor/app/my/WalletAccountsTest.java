/*
 * Tests the wallet's account screens for user 1001: the three STT accounts, coupons, mili, shared
 * value, ST and tickets. Each screen's figures and log lines are checked against the stored ones.
 * Two log screens that no entry opens are started straight from intents. The last test runs one
 * failure check, failOnceEach, over every log list of user 1003, passing each list's route and
 * view id.
 */
package com.zalmetor.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.zalmetor.app.AppTest;
import host.Host;

import backend.Backend;

import org.junit.Test;

public class WalletAccountsTest extends AppTest {

    @Test
    public void eachSttAccountShowsItsBalanceAndLog() {
        Host host = myTab("13800000001").click("ll_qianbao").click("tz");
        // The third account's 80 is shown with its two parts, 75 and 5, and its detail screen
        // repeats them.
        assertShows(host, "[tv_jstz] 300", "[tv_sdtz] 120", "[tv_cxtz] 80", "[tv_cxtzbj] 75", "[tv_cxtzlx] 5");
        host.click("ll_jstz");
        assertShows(host, "[tv_jstz] 300", "[mark] 商城抵扣", "[zt_num] -10STT", "[mark] 福利包释放", "[zt_num] +310STT");
        host.back().click("ll_sdtz");
        assertShows(host, "[tv_sdtz] 120", "[zt_num] +120STT");
        host.back().click("ll_cxtz");
        assertShows(host, "[tv_cxtz] 80", "[tv_cxtzbj] 75", "[tv_cxtzlx] 5", "[mark] 储蓄利息", "[zt_num] +5STT", "[zt_num] +75STT");
    }

    @Test
    public void couponMiliSharedValueStAndTicketScreensShowTheStoredFigures() {
        Host host = myTab("13800000001").click("ll_qianbao").click("xfq");
        assertShows(host, "[xiao_fei_quan] 66元", "[mark] 购物抵扣", "[zt_num] -4消费券", "[zt_num] +70消费券");
        host.back().click("mlz");
        assertShows(host, "[tv_lun] 3轮", "[tv_jcj] 12800", "[tv_my_mlz] 12", "[tv_yfh] 36.5");
        host.back().click("tv_zcmx");
        assertShows(host, "[mark] 邀请好友奖励", "[vs_num] +880共享值");
        // The validity text is matched by pattern because the day count before /30 is not fixed.
        assertTrue(host.texts().toString(), host.texts().toString().matches(".*\\[tv_yxq] 有效期\\(天\\)\\d+/30.*"));
        host.back().click("st");
        assertShows(host, "[tv_dqst] 500", "[tv_sdst] 50", "[mark] 签到奖励", "[zt_num] +20ST", "[zt_num] -30ST");
        host.back().click("flq");
        assertShows(host, "[tv_title] 福利券", "[tv_flq] 20", "[mark] 福利包赠送", "[zt_num] +20张");
    }

    @Test
    public void theScreensNoEntryOpensShowTheirLogsWhenStarted() {
        myTab("13800000001").click("ll_qianbao");
        // Starting by intent reaches a screen that no click in the wallet opens.
        Host host = Host.start(intent(StShangChengMingxiActivity.class));
        assertShows(host, "[tv_title] ST商城明细", "[tv_dqst] 500", "[mark] ST商城购物", "[zt_num] -30ST");
        // This screen shows only mall lines, so a line from the plain ST log must not appear.
        assertTrue(host.texts().toString(), !host.texts().toString().contains("签到奖励"));
        // The type extra picks the log: "0" gives the dividend log and "1" the withdrawal log,
        // which must not show dividend lines.
        host = Host.start(intent(FenHongMingXiActivity.class).putExtra("type", "0"));
        assertShows(host, "[tv_title] 分红明细", "[exp] 米粒分红", "[fh_num] +36.5元");
        host = Host.start(intent(FenHongMingXiActivity.class).putExtra("type", "1"));
        assertShows(host, "[tv_title] 提现明细", "[fh_num] -36.5元");
        assertTrue(host.texts().toString(), !host.texts().toString().contains("米粒分红"));
    }

    @Test
    public void aFailedRefreshEmptiesEachLogAndAFailedLoadMoreIsAskedForAgain() {
        Host host = myTab("13800000003").click("ll_qianbao").click("tz").click("ll_jstz");
        failOnceEach(host, "User/getZtLog", "rv_jstz_mingxi");
        host.back().back().click("xfq");
        failOnceEach(host, "User/getConsumerCouponList", "rv_xiaofeiquan_mingxi");
        host.back().click("tv_zcmx");
        failOnceEach(host, "User/getVsLog", "zcmx_rv");
        host.back().click("st");
        failOnceEach(host, "NewApi/getNewLogs", "rv_st_mingxi");
        // The two screens started by intent run the same check on their own lists.
        failOnceEach(Host.start(intent(StShangChengMingxiActivity.class)), "NewApi/getNewLogs", "rv_st_mingxi");
        failOnceEach(Host.start(intent(FenHongMingXiActivity.class).putExtra("type", "0")), "User/getBounusLog", "fhmx_rv");
    }

    /** 13800000003's log (11 lines, 10 a page) fails once on a pull, which shows no line, and once on a push. */
    private static void failOnceEach(Host host, String route, String list) {
        // The list view is found once and read again after both failures.
        RecyclerView rows = (RecyclerView) host.find(list);
        Backend.failNext(route);
        host.drag("refresh_layout", 400);
        // After the failed pull no row is laid out, so no earlier line is kept.
        assertEquals(0, rows.getChildCount());
        host.drag("refresh_layout", 400);
        // The failure is set after the second pull has loaded the first page again, so it falls on
        // the first push.
        Backend.failNext(route);
        // Four pushes leave room for the failed one and its retry; with 11 lines at 10 a page, the
        // count ends at 11 only if the failed page was asked for again and none was skipped or
        // loaded twice.
        for (int push = 0; push < 4; push++) {
            host.drag("refresh_layout", -400);
        }
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}

/*
 * Tests ST transfers started from the ST screen. It checks the fee and total quoted before
 * confirming, then the balances and log lines on both sides after a transfer. It also checks that
 * an unknown payee, too large an amount and a failed call are refused, and that the all button
 * does nothing when the balance never loaded.
 */
package com.zalmetor.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalmetor.app.AppTest;
import host.Host;

import backend.Backend;
import backend.StMallApi;

import org.junit.Test;

public class ZcStActivityTest extends AppTest {

    @Test
    public void aQuotedTransferMovesStBetweenTwoUsersAndBothLogsShowIt() {
        Host host = myTab("13800000001").click("ll_qianbao").click("st").click("tv_zcst")
                .type("et_zczh", "13800000002").type("et_zcsl", "100");
        // For 100 ST the quote shows a fee of 5, so 105 is to be taken from the sender.
        assertShows(host, "[tv_sxf] 手续费：5ST", "[tv_yjdz] 预计扣除：105ST");
        host.click("tv_qrzc");
        assertEquals("转账成功", host.toast());
        assertTrue(host.top() instanceof StActivity);
        // The sender goes from 500 to 395 (100 plus the fee of 5) and the payee from 2 to 102.
        assertEquals("395", StMallApi.wallet("1001", "st"));
        assertEquals("102", StMallApi.wallet("1002", "st"));

        host = myTab("13800000001").click("ll_qianbao").click("st");
        assertShows(host, "[tv_dqst] 395", "[mark] 转出至13800000002（手续费5）", "[zt_num] -105ST");
        host = myTab("13800000002").click("ll_qianbao").click("st");
        assertShows(host, "[tv_dqst] 102", "[mark] 13800000001转入", "[zt_num] +100ST");
    }

    @Test
    public void aTransferToAnUnknownPhoneOrAboveTheBalanceIsRefusedAndAFailedOneSaysSo() {
        Host host = myTab("13800000001").click("ll_qianbao").click("st").click("tv_zcst")
                .type("et_zczh", "13900000009").type("et_zcsl", "10").click("tv_qrzc");
        assertEquals("转入账号不存在", host.toast());
        // 480 is below the 500 held yet is refused, so the check counts more than the amount
        // alone.
        host.type("et_zczh", "13800000002").type("et_zcsl", "480").click("tv_qrzc");
        assertEquals("ST余额不足", host.toast());
        Backend.failNext("NewApi/subTransfer");
        host.type("et_zcsl", "10").click("tv_qrzc");
        assertEquals("转账失败", host.toast());
        assertTrue(host.top() instanceof ZcStActivity);
        // Neither refusal nor the failed call moved any ST: the balances are still 500 and 2.
        assertEquals("500", StMallApi.wallet("1001", "st"));
        assertEquals("2", StMallApi.wallet("1002", "st"));
    }

    @Test
    public void allDoesNothingWhenTheStBalanceHasNotLoaded() {
        logIn("13800000001");
        // With the ST log call failing, the screen never gets a balance, so the all button must
        // leave the amount field as it was.
        Backend.failNext("NewApi/getNewLogs");
        Host host = Host.start(intent(StActivity.class)).click("tv_zcst").click("tv_qb");
        assertShows(host, "[et_zcsl] (请输入转出数量)");
    }
}

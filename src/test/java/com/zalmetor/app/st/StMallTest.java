/*
 * Tests the ST mall tab: the seeded items on each of its pages, and buying a gold welfare pack
 * with the balance. It also covers exchanging gold for ST, a refusal when the balance is too low,
 * and a changed delivery address. Other tests cover an Alipay order paid later through the payment
 * service and order-list paging under failures. The last test checks the price on the confirm
 * screen after a deduction. Wallet figures and orders are read from StMallApi after each step.
 */
package com.zalmetor.app.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import backend.Backend;
import backend.StMallApi;
import com.google.gson.Gson;
import com.zalmetor.app.AppTest;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.StShangcheng.QrddActivity;
import com.zalmetor.app.StShangcheng.SttDdXqActivity;
import com.zalmetor.app.bean.baoListBean;
import host.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class StMallTest extends AppTest {

    /**
     * Logs in with the given phone, starts the app and opens the ST tab.
     */
    private Host stTab(String phone) {
        logIn(phone);
        return Host.launch().click("tab_st");
    }

    @Test
    public void eachPageOfTheStTabListsItsSeededItems() {
        Host host = Host.launch().click("tab_st");
        assertShows(host, "[tv_title] 千足金福利包", "[tv_qian] 599.00元", "[tv_quan] 3张福利券", "[tv_grxg] 个人限购：0/2");
        // The other two pages are reached by their tab text, and each must show its own seeded
        // items.
        host.click("兑换黄金");
        assertShows(host, "[tv_hjjg] 今日金价：520.00元/克", "[tv_title] 足金转运珠", "[tv_quan] 消耗2张福利券", "[tv_title] 投资金条");
        host.click("福利券");
        assertShows(host, "[tv_title] 福利券礼盒", "[tv_qian] 49.00元", "[tv_quan] 赠送5张福利券");
    }

    @Test
    public void buyAGoldWelfarePackWithTheBalance() {
        Host host = stTab("13800000001").click("千足金福利包").click("tv_ljgm");
        assertShows(host, "[tv_hj] 599.00元", "[tv_dqflq] （当前福利券：20张）");
        host.click("tv_qrzf");
        assertEquals("购买成功", host.toast());
        assertTrue(host.top() instanceof MainActivity);
        // The balance drops from 1000 to 401 by the price of 599, and the tickets from 20 to 17.
        assertEquals("401", StMallApi.wallet("1001", "balance"));
        assertEquals("17", StMallApi.wallet("1001", "ticket"));

        // The new order is listed among the gold-pack orders as not yet shipped, and its detail
        // shows payment from the balance.
        host.click("tv_zcst").click("黄金福利包");
        assertShows(host, "[shop_name] 千足金福利包", "[status] 未发货");
        host.click("千足金福利包");
        assertTrue(host.top() instanceof SttDdXqActivity);
        assertShows(host, "[tv_dfh] 未发货", "[tv_zffs] 余额", "[tv_sjje] 599", "[tv_hjsl] 1");
    }

    @Test
    public void tooLittleBalanceIsRefusedAndNothingChanges() {
        Host host = stTab("13800000002").click("福利券").click("福利券礼盒").click("tv_ljgm").click("tv_qrzf");
        // The purchase is refused on the confirm screen, and user 1002's balance, tickets and
        // orders are all unchanged.
        assertEquals("余额不足", host.toast());
        assertTrue(host.top() instanceof QrddActivity);
        assertEquals("5", StMallApi.wallet("1002", "balance"));
        assertEquals("0", StMallApi.wallet("1002", "ticket"));
        assertNull(StMallApi.latestOrder("1002", 2));
    }

    @Test
    public void exchangeGoldWithSt() {
        Host host = stTab("13800000001").click("兑换黄金").click("足金转运珠").click("tv_ljgm");
        assertShows(host, "[tv_st] -200ST", "[tv_qrzf] 确认兑换");
        host.click("tv_qrzf");
        assertEquals("兑换成功", host.toast());
        // The exchange takes 200 ST (500 to 300) and 2 tickets (20 to 18) and leaves the balance
        // at 1000.
        assertEquals("300", StMallApi.wallet("1001", "st"));
        assertEquals("18", StMallApi.wallet("1001", "ticket"));
        assertEquals("1000", StMallApi.wallet("1001", "balance"));

        host.click("tv_zcst").click("兑换黄金");
        assertShows(host, "[shop_name] 足金转运珠", "[status] 未发货");
    }

    @Test
    public void anotherAddressChosenShowsOnTheConfirmScreenAndGoesWithTheOrder() {
        Host host = stTab("13800000001").click("千足金福利包").click("tv_ljgm");
        assertShows(host, "[tv_name] 张三");
        // Choosing another address returns to the confirm screen, which now shows it.
        host.click("shxx").click("李四");
        assertTrue(host.top() instanceof QrddActivity);
        assertShows(host, "[tv_name] 李四", "[tv_call] 139****1111", "[tv_shxx] 浙江省杭州市西湖区文三路2号");

        // The order's detail screen keeps the address chosen before paying.
        host.click("tv_qrzf").click("tv_zcst").click("黄金福利包").click("千足金福利包");
        assertShows(host, "[tv_name] 李四", "[tv_shdz] 收货地址：浙江省杭州市西湖区文三路2号");
    }

    @Test
    public void anAlipayOrderStaysUnpaidUntilThePaymentServiceMarksItPaid() throws InterruptedException {
        Host host = stTab("13800000001").click("千足金福利包").click("tv_ljgm").click("rb_pay_zfb").click("tv_qrzf");
        // The Alipay SDK answers on its own thread, which the host does not wait for.
        for (int i = 0; i < 100 && host.top() instanceof QrddActivity; i++) {
            // Waits up to 100 rounds of 50 ms for the confirm screen to close, settling the host
            // after each round so the answer gets handled.
            Thread.sleep(50);
            host.settle();
        }
        assertTrue(host.top() instanceof MainActivity);
        // An order paid through Alipay takes nothing from the balance and stays unpaid.
        assertEquals("1000", StMallApi.wallet("1001", "balance"));
        host.click("tv_zcst").click("黄金福利包");
        assertShows(host, "[status] 未支付");

        // Marking the order paid on the backend turns it into not shipped; the balance stays at
        // 1000 and only the tickets drop by 3.
        assertTrue(StMallApi.markPaid(StMallApi.latestOrder("1001", 3)));
        host.back().click("tv_zcst").click("黄金福利包");
        assertShows(host, "[status] 未发货");
        assertEquals("1000", StMallApi.wallet("1001", "balance"));
        assertEquals("17", StMallApi.wallet("1001", "ticket"));
    }

    // A screen tall enough for a whole page, so a push at its end loads more.
    @Test
    @Config(qualifiers = "h3000dp")
    public void aFailedLoadMoreOrRefreshOfTheOrdersKeepsTheListRight() {
        logIn("13800000003");
        Host host = Host.launch().click("tab_st").click("tv_zcst");
        Backend.failNext("JlSt/getStOrderList");
        // The first push fails and the second loads the page, and the first row must still be
        // shown.
        host.drag("refresh_layout", -400).drag("refresh_layout", -400);
        assertShows(host, "[no] 订单编号：ST202610020001");

        Backend.failNext("JlSt/getStOrderList");
        // A failed pull must not leave the old rows; the next pull brings them back.
        host.drag("refresh_layout", 400);
        assertNull(host.find("订单编号：ST202610020011"));
        host.drag("refresh_layout", 400);
        assertShows(host, "[no] 订单编号：ST202610020011");
    }

    @Test
    public void theTotalLessTheDeductionShowsAsAMoneyAmount() {
        logIn("13800000001");
        Bundle bundle = new Bundle();
        // The pack is built from JSON with Gson and passed to the screen inside a Bundle under
        // listBean.
        bundle.putSerializable("listBean", new Gson().fromJson("{\"id\": \"1\", \"names\": \"新人福利包\", \"rmb\": \"99.90\", "
                + "\"rmb_di\": \"10.10\", \"st\": \"50\", \"st_di\": \"5\", \"ticket\": \"2\"}", baoListBean.DataBean.ListBean.class));
        Host host = Host.start(intent(QrddActivity.class).putExtra("type", "1").putExtra("listBean", bundle)).click("ll_sdstt");
        // Tapping ll_sdstt applies the deduction: 99.90 less 10.10 gives the 89.80 shown.
        assertShows(host, "[tv_hj] 89.80元");
    }
}

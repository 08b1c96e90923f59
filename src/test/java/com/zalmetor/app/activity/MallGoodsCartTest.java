/*
 * Drives the cart screen for seeded user 1002 and checks it against the backend's stored cart,
 * which MallApi.cart returns as bar-separated lines that begin with the goods id and end with the
 * quantity. openCart logs in, opens the mall tab and taps the cart icon, so the first four tests
 * start on MallGoodsCartActivity with the cart as seeded.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import backend.MallApi;
import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** User 1002's seeded cart: 2 towels (25.00) and 1 red 500ml cup (69.90). */
public class MallGoodsCartTest extends AppTest {

    private Host openCart() {
        logIn("13800000002");
        Host host = Host.launch().click("商城").click("act_cart_icon");
        assertTrue(host.top() instanceof MallGoodsCartActivity);
        return host;
    }

    @Test
    public void theCartTotalsTheCheckedItems() {
        Host host = openCart();
        assertTrue(host.texts().containsAll(Arrays.asList("[good_txt] 竹纤维毛巾三条装", "[num_tv] 2", "[good_txt] 不锈钢保温杯",
                "[cart_sku] 颜色:红 容量:500ml", "[good_price] ¥69.90", "[jifengoodcart_alljifen] 0")));

        // Select-all ticks both rows: 2 × 25.00 + 69.90 = 119.9, and the checkout button counts 2
        // items.
        host.click("jifengoodcart_allischeck");
        assertTrue(host.texts().containsAll(Arrays.asList("[jifengoodcart_alljifen] 119.9", "[jifengoodcart_button] 结算(2)")));
        // Unticking the towels leaves only the cup: 119.9 − 50.00 = 69.9, with a count of 1.
        host.click("cart_check");
        assertTrue(host.texts().containsAll(Arrays.asList("[jifengoodcart_alljifen] 69.9", "[jifengoodcart_button] 结算(1)")));
    }

    @Test
    public void plusAndMinusKeepTheServersQuantity() {
        // One plus takes the towels from 2 to 3, so the ticked total becomes 3 × 25.00 + 69.90 =
        // 144.9.
        Host host = openCart().click("jifengoodcart_allischeck").click("jia");
        assertTrue(host.texts().containsAll(Arrays.asList("[num_tv] 3", "[jifengoodcart_alljifen] 144.9")));
        // The change is stored at once: the towels' line, goods 101 with an empty sku field, now
        // ends in 3.
        assertTrue(MallApi.cart("1002").contains("101||0|3"));

        // Two minuses from 3 bring the stored quantity down to 1.
        host.click("jian").click("jian");
        assertTrue(MallApi.cart("1002").contains("101||0|1"));
    }

    @Test
    public void deletingAnItemRemovesItOnTheServer() {
        Host host = openCart().click("del_item");
        assertEquals("删除成功", host.toast());
        assertFalse(host.texts().contains("[good_txt] 竹纤维毛巾三条装"));
        List<String> cart = MallApi.cart("1002");
        assertEquals(1, cart.size());
        assertTrue(cart.get(0).startsWith("102|"));

        // The cart screen opened after going back is a new one that loads the list again, so the
        // towels' absence there shows that the deletion was stored.
        host.back();
        assertFalse(Host.launch().click("act_cart_icon").texts().contains("[good_txt] 竹纤维毛巾三条装"));
    }

    @Test
    public void checkOutOpensTheOrderWithTheCheckedItems() {
        // Nothing is ticked yet, so checkout stops at a toast and no order screen opens.
        Host host = openCart().click("jifengoodcart_button");
        assertEquals("请选择商品", host.toast());

        // With only the cup ticked, the order screen lists it once at its sku price, shows its two
        // sku values on separate lines and leaves out the towels.
        host.click("jifengoodcart_allischeck").click("cart_check").click("jifengoodcart_button");
        assertTrue(host.top() instanceof BuyGoodsActivity);
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(Arrays.asList("[tv_title] 确认订单", "[txt_name] 不锈钢保温杯", "[txt_num] X1",
                "[txt_price] ¥69.90", "[txt_sku] 红", "[txt_sku] 500ml")));
        assertFalse(texts.contains("[txt_name] 竹纤维毛巾三条装"));
    }

    @Test
    public void selectAllBeforeTheCartHasLoadedSelectsNothing() {
        logIn("13800000002");
        Host host = Host.launch().click("商城");
        // The list request fails once, so select-all runs on an empty cart and both the total and
        // the count stay at 0.
        Backend.failNext("Shopcart/getShopcartList");
        host.click("act_cart_icon").click("jifengoodcart_allischeck");
        assertTrue(host.top() instanceof MallGoodsCartActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("[jifengoodcart_alljifen] 0", "[jifengoodcart_button] 结算(0)")));
    }
}

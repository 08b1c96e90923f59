/*
 * Exercises the goods detail screen as user 1001, whose cart the tests expect to start empty:
 * choosing a sku and a quantity, adding to the cart or buying at once, and coping with a failed or
 * late detail load. Results are checked on screen and in the stored cart through MallApi.cart.
 * openGoods reaches the screen through the mall tab, a category tab and a goods title.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import backend.MallApi;
import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MallGoodsDetailsTest extends AppTest {

    /**
     * The sku as the stored cart line carries it, between the goods id and the quantity: two
     * attribute ids, each with the chosen value.
     */
    private static final String RED_500 = "[{\"attribute_id\":3,\"value\":\"红\"},{\"attribute_id\":4,\"value\":\"500ml\"}]";

    private Host openGoods(String tab, String goods) {
        logIn("13800000001");
        Host host = Host.launch().click("商城").click(tab).click(goods);
        assertTrue(host.top() instanceof MallGoodsDetailsActivity);
        return host;
    }

    @Test
    public void aChosenSkuAndQuantityLandsInTheCart() {
        Host host = openGoods("家居日用", "不锈钢保温杯");
        assertTrue(host.texts().containsAll(Arrays.asList("[title_tv] 不锈钢保温杯", "[txt_price] ¥59.90")));

        // Picking 红 and 500ml switches the price from the base ¥59.90 to that sku's ¥69.90.
        host.click("tv_car").click("红").click("500ml");
        assertTrue(host.texts().containsAll(Arrays.asList("[sku_price] ¥69.90", "[tv_gg2] 红，500ml")));
        // One plus in the sku sheet makes the quantity 2, so the stored line for goods 102 ends in
        // 2.
        host.click("imv_jia2").click("tv_add2");
        assertEquals("加入购物车成功", host.toast());
        assertEquals(Collections.singletonList("102|" + RED_500 + "|0|2"), MallApi.cart("1001"));
    }

    @Test
    public void anUnchosenSkuStopsAddingAndBuying() {
        Host host = openGoods("家居日用", "不锈钢保温杯");
        // Adding with no sku chosen keeps the sheet open with the prompt and sends nothing.
        host.click("tv_car").click("tv_add2");
        assertTrue(host.texts().contains("[tv_gg] 请选择规格"));
        assertNotNull(host.find("tv_add2"));

        // Closing the sheet and buying without a sku gives a toast, opens no order and leaves the
        // cart empty.
        host.click("imv_delete").click("txt_buy").click("tv_ok2");
        assertEquals("请选择商品属性", host.toast());
        assertTrue(host.top() instanceof MallGoodsDetailsActivity);
        assertEquals(0, MallApi.cart("1001").size());

        // Once a sku is chosen, buying opens the order with one cup at the sku price.
        host.click("红").click("500ml").click("tv_ok2");
        assertTrue(host.top() instanceof BuyGoodsActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("[txt_name] 不锈钢保温杯", "[txt_price] ¥69.90", "[txt_num] X1",
                "[txt_sku] 红", "[txt_sku] 500ml")));
    }

    @Test
    public void goodsWithoutSkuAddThePagesQuantityWithinTheStock() {
        Host host = openGoods("食品生鲜", "东北有机大米5kg");
        // Three pluses take the rice from 1 to 4, beyond its stock, so adding is refused and
        // nothing is stored.
        host.click("imv_jia").click("imv_jia").click("imv_jia").click("tv_car");
        assertEquals("库存不足", host.toast());
        assertEquals(0, MallApi.cart("1001").size());

        // One minus back to 3 is accepted: the stored line for goods 301 has an empty sku field
        // and quantity 3.
        host.click("imv_jian").click("tv_car");
        assertEquals("加入购物车成功", host.toast());
        List<String> cart = MallApi.cart("1001");
        assertEquals(Collections.singletonList("301||0|3"), cart);
    }

    @Test
    public void whileTheDetailIsMissingTheShopEntryDoesNothing() {
        logIn("13800000001");
        Host host = Host.launch().click("商城").click("家居日用");
        // The detail request fails once, so the shop entry has nothing to open and the detail
        // screen stays on top.
        Backend.failNext("Goods/getGoodsMsg");
        host.click("不锈钢保温杯").click("to_shop");
        assertTrue(host.top() instanceof MallGoodsDetailsActivity);

        // An unknown goods id gets the server's not-found toast, and the shop entry again stays
        // put.
        host = Host.start(intent(MallGoodsDetailsActivity.class).putExtra("goods_id", "999").putExtra("type", "35"));
        assertEquals("商品不存在", host.toast());
        assertTrue(host.click("to_shop").top() instanceof MallGoodsDetailsActivity);
    }

    @Test
    public void aDetailArrivingAfterTheScreenClosedIsDropped() {
        logIn("13800000001");
        // The test needs only that the late reply causes no crash, which a later launch still
        // having a top screen shows.
        synchronized (Backend.get()) { // the server answers only once the screen is closed
            Robolectric.buildActivity(MallGoodsDetailsActivity.class, intent(MallGoodsDetailsActivity.class)
                    .putExtra("goods_id", "102").putExtra("type", "35")).setup().pause().stop().destroy();
        }
        assertNotNull(Host.launch().top());
    }
}

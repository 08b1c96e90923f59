/*
 * Opens the mall tab without logging in, checks it lists the three categories and the first
 * category's goods, then checks that tapping 服饰鞋包 swaps in that category's goods.
 */
package com.zalmetor.app.ml;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class MallTabTest extends AppTest {

    @Test
    public void theMallTabListsTheCategoriesAndEachCategorysGoods() {
        Host host = Host.launch().click("商城");
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(Arrays.asList("家居日用", "服饰鞋包", "食品生鲜")));
        assertTrue(texts.containsAll(Arrays.asList("[title_child] 竹纤维毛巾三条装", "[title_child] 不锈钢保温杯", "[tx2] ¥59.90")));
        // Goods of 服饰鞋包 stay hidden until that category is tapped.
        assertFalse(texts.contains("[title_child] 纯棉短袖T恤"));

        assertTrue(host.click("服饰鞋包").texts().containsAll(Arrays.asList("[title_child] 纯棉短袖T恤", "[title_child] 年度会员礼包")));
    }
}

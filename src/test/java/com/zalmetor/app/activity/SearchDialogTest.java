/*
 * Tests the dialogs that react to copied text: a goods title opens a platform search, an order
 * number opens that order, and the open dialog reports a missing chat client. Each dialog is
 * started with the copied text in the search extra. titles filters the host's texts down to the
 * result rows' titles, in screen order.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.zalmetor.app.AppTest;
import com.zalmetor.app.R;
import com.zalmetor.app.my.MyOrderActivity;
import host.Host;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Seeded goods with 保温杯 in the title: two on Taobao (one with no shop name), one on JD, one on Pinduoduo. */
public class SearchDialogTest extends AppTest {

    @Test
    public void aCopiedTitleListsThePlatformsMatchingGoods() {
        // Choosing the first platform opens the results for 保温杯 on that platform only; the titles
        // carry the leading spaces the rows render them with.
        Host host = Host.start(intent(DialogActivity2.class).putExtra("search", "保温杯")).click("淘宝");
        assertTrue(host.top() instanceof SearchResultActivity);
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(Arrays.asList("[title_child]     不锈钢保温杯 男女学生大容量", "[tx2] 59.00",
                "[tx3] ¥10", "[tx5] 销量1.2万", "[shop_name] 保温杯旗舰店", "[title_child]     儿童保温杯 带吸管", "[tx5] 销量860")));
        assertFalse(texts.contains("[title_child]     竹纤维毛巾三条装"));
        assertFalse(texts.contains("[title_child]     不锈钢保温杯 京东自营"));

        // tv_two reorders the two matches, putting the one without a shop name first.
        host.click("tv_two");
        assertEquals(Arrays.asList("[title_child]     儿童保温杯 带吸管", "[title_child]     不锈钢保温杯 男女学生大容量"), titles(host));
        // 儿童保温杯 has no shop name, so its row hides the name; the row it had shows a named shop now.
        assertEquals(1f, ((ViewGroup) host.find("recyclerView")).getChildAt(1).findViewById(R.id.shop_name).getAlpha(), 0f);

        // Switching platform runs the search again, and only that platform's goods remain.
        host.click("京东");
        assertEquals(Arrays.asList("[title_child]     不锈钢保温杯 京东自营"), titles(host));
        // A new keyword with no seeded match shows the empty view.
        host.type("tv_title", "围巾").click("搜索");
        assertTrue(host.texts().contains("[diy_empty] 暂无相关商品"));
    }

    private static List<String> titles(Host host) {
        List<String> titles = new ArrayList<>();
        for (String text : host.texts()) {
            if (text.startsWith("[title_child]")) {
                titles.add(text);
            }
        }
        return titles;
    }

    @Test
    public void aCopiedOrderNumberOpensThatOrder() {
        logIn("13800000002");
        // Logged in as 1002 so that the copied order number can be looked up for the user.
        Host host = Host.start(intent(DialogActivity2.class).putExtra("search", "2024051620011001"));
        // The order button is the dialog's own, hidden on screen: tapped as the dialog's code would be.
        host.top().findViewById(R.id.txt_ok).performClick();
        // settle runs before the top screen is read so that the click's result has landed.
        host.settle();
        assertTrue(host.top() instanceof MyOrderActivity);
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(Arrays.asList("[tv_name] 订单号:2024051620011001", "[tv_stu] 已付款",
                "[title_child] 不锈钢保温杯 男女学生大容量", "[tv_one] 5.08", "[tv_two] 59.00", "[tv_three] 8.60%")));
        // The list holds only the copied order number.
        assertFalse(texts.contains("[tv_name] 订单号:2024050909155002"));

        // Words mixed with digits are not taken as an order number, so the dialog stays on top.
        host = Host.start(intent(DialogActivity2.class).putExtra("search", "保温杯 2024"));
        host.top().findViewById(R.id.txt_ok).performClick();
        host.settle();
        assertTrue(host.top() instanceof DialogActivity2);
    }

    @Test
    public void withoutWechatTheOpenDialogSaysSo() {
        Host host = Host.start(intent(DialogActivity3.class)).click("打开");
        assertEquals("抱歉，你还未安装微信客户端！", host.toast());
        // With no chat client present the dialog leaves no screen on top after its toast.
        assertNull(host.top());
    }
}

/*
 * Follows user 13800000003 from the membership screen into the agent screen and its linked
 * screens: the quota figures, the level pages of its ViewPager, the gift dialog with its result
 * screen, the shopping page and the gift records with their tabs.
 */
package com.zalmetor.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmetor.app.AppTest;
import com.zalmetor.app.activity.MyVipActivity;
import com.zalmetor.app.activity.ShopMallActivity;
import host.Host;

import org.junit.Test;

public class DaiLiShangActivityTest extends AppTest {

    @Test
    public void theAgentScreenShowsTheUsersCardAndQuotaAndTheGiftRecordTabsOpen() {
        Host host = myTab("13800000003").click("会员中心");
        assertTrue(host.top() instanceof MyVipActivity);
        host.click("go_dls");
        assertTrue(host.top() instanceof DaiLiShangActivity);
        assertShows(host, "合伙人权益", "[tv_inviteCode] 邀请好友:10", "[tv_values] 20000", "[tv_days] 730", "[tv_dividends] 50000");

        ((ViewPager) host.find("viewpager")).setCurrentItem(2);
        // Page 2 is the 市级代理商 page, where the user has given 3 of 5.
        host.settle();
        assertShows(host, "市级代理商权益", "[tv_shi_sendDlx] 赠送合伙人(3/5)");
        // img_isNow marks the user's current level; the first child of its row names that level.
        View now = host.find("img_isNow");
        assertEquals("市级代理商", ((TextView) ((ViewGroup) now.getParent()).getChildAt(0)).getText().toString());
        // The 省级 counter shows only once page 3 is current.
        assertFalse(host.texts().contains("[tv_sheng_sendDlx] 赠送市级代理商(3/3)"));
        ((ViewPager) host.find("viewpager")).setCurrentItem(3);
        host.settle();
        assertShows(host, "[tv_sheng_sendDlx] 赠送市级代理商(3/3)");

        host.click("tv_zssjdls");
        assertShows(host, "[title] 赠送市级代理商");
        host.click("tv_ok");
        // An empty account field stops the gift with a toast.
        assertEquals("请输入账号", host.toast());
        // With an account filled in, the gift opens the review result, still pending.
        host.type("et_zszh", "13800000002").click("tv_ok");
        assertTrue(host.top() instanceof DlsShjgActivity);
        assertShows(host, "[tv_title] 审核结果", "审核中");

        // Back from the result, the shopping link opens ShopMallActivity.
        host.back().click("tv_sheng_shoppingtext");
        assertTrue(host.top() instanceof ShopMallActivity);
        assertShows(host, "[tv_title] 购物专享");

        host.back().click("赠送记录");
        assertTrue(host.top() instanceof DlsZsjlActivity);
        assertShows(host, "[tv_title] 赠送记录", "审核成功", "审核中", "审核失败");
        // Tapping 审核失败 turns the record pager to its third page, index 2.
        host.click("审核失败");
        assertEquals(2, ((ViewPager) host.find("viewpager")).getCurrentItem());
    }
}

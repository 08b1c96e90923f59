/*
 * Checks the 我的 tab of MainActivity for seeded users and for the logged-out state: the profile
 * figures, copying the invite code, the inviter dialog, the authorisation gate on orders, and that
 * each entry opens a screen with the matching title. Most tests log in through the login screen
 * and then launch MainActivity again, so the tab reads the stored session.
 */
package com.zalmetor.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.zalmetor.app.AppTest;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.EditInvitationDialogActivity;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.login.v2.LoginActivity;
import com.zalmetor.app.my.MyOrderActivity;
import host.Host;

import org.junit.Test;

public class MyFragmentTest extends AppTest {

    @Test
    public void showsTheStoredNicknameBalanceAndInviteCode() {
        logIn("13800000002");
        Host host = Host.launch().click("tab_my");
        // User 1002's profile: nickname 李四, balance ¥5, invite code CD5678 and 30 in jf_txt.
        assertTrue(host.texts().contains("[tv_username] 李四"));
        assertTrue(host.texts().contains("[txt_ye] ¥5"));
        assertTrue(host.texts().contains("[txt_code] CD5678"));
        assertTrue(host.texts().contains("[jf_txt] 30"));
    }

    @Test
    public void anExperienceThatIsNoWholeNumberStillShowsTheFigures() {
        // User 1003's experience of 45.5 is no whole number, yet the money figures still show as
        // ¥0.
        Host host = myTab("13800000003");
        assertShows(host, "[txt_grade] 45.5", "[txt_ye] ¥0", "[txt_last_month] ¥0", "[txt_today] ¥0");
    }

    @Test
    public void copyPutsTheInviteCodeOnTheClipboard() {
        logIn("13800000002");
        Host host = Host.launch().click("tab_my").click("btn_copy");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the bare code is copied, without any label.
        assertEquals("CD5678", clipboard.getText().toString());
        assertEquals("复制成功，快去邀请好友吧", host.toast());
    }

    @Test
    public void loggedOutAnEntryGoesToTheLoginScreen() {
        // With no session the tab shows the login prompt and ¥0.00, and an entry that needs a
        // session leads to the login screen.
        Host host = Host.launch().click("tab_my");
        assertTrue(host.texts().contains("[ll_info2] 点击登录"));
        assertTrue(host.texts().contains("[txt_ye] ¥0.00"));
        host.click("我的收藏");
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsTheTabOut() {
        // A token the backend does not know; opening the tab clears it and falls back to the
        // logged-out view.
        SPUtils.saveStringData(app, "token", "0123456789abcdef0123456789abcdef");
        Host host = Host.launch().click("tab_my");
        assertEquals("", SPUtils.getStringData(app, "token", ""));
        assertTrue(host.texts().contains("[ll_info2] 点击登录"));
    }

    @Test
    public void theInviterDialogAsksUntilACodeIsBound() {
        logIn("13800000003");
        Host host = Host.launch().click("tab_my");
        // User 1003 has no inviter, so opening the tab raises the dialog.
        assertTrue(host.top() instanceof EditInvitationDialogActivity);
        host.click("close");
        // Closing the dialog does not settle it: the next launch asks again.
        assertTrue(Host.launch().click("tab_my").top() instanceof EditInvitationDialogActivity);

        // Binding 1001's code AB1234 returns to MainActivity, and later launches no longer ask.
        host = Host.launch().click("tab_my").type("et_four", "AB1234").click("arg_ok");
        assertEquals("绑定成功", host.toast());
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(Host.launch().click("tab_my").top() instanceof MainActivity);
    }

    @Test
    public void ordersOpenOnlyOnceTaobaoIsAuthorised() {
        logIn("13800000002");
        Host host = Host.launch().click("tab_my");
        // User 1002 is authorised, as the revoke label shows, so the orders entry opens
        // MyOrderActivity.
        assertTrue(host.texts().contains("[ll_tbsq] 解除授权"));
        host.click("我的订单");
        assertTrue(host.top() instanceof MyOrderActivity);

        logIn("13800000001");
        // User 1001 has no inviter, so the dialog is closed first; the user is not authorised, so
        // orders give a toast and stay on the main screen.
        host = Host.launch().click("tab_my").click("close");
        assertTrue(host.texts().contains("[ll_tbsq] 淘宝授权"));
        host.click("我的订单");
        assertEquals("请您进行淘宝授权后再进行操作", host.toast());
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        logIn("13800000002");
        Host host = Host.launch().click("tab_my");
        // Each pair is a label or view id to tap and the title the opened screen must show; 解除授权
        // is present because 1002 is authorised.
        String[][] entries = {{"积分", "积分记录"}, {"提现", "绑定账号"}, {"txt_msg", "消息"}, {"收益详情", "收益详情"},
                {"邀请注册", "邀请注册"}, {"新手课堂", "新手课堂"}, {"我的收藏", "我的收藏"}, {"我的足迹", "我的足迹"},
                {"系统消息", "系统消息"}, {"客服中心", "客服"}, {"店铺商家入驻", "店铺商家入驻"}, {"我的问题", "我的问题"},
                {"商务合作", "商务合作"}, {"意见反馈", "意见反馈"}, {"tv_username", "基本信息"}, {"解除授权", "解除授权"},
                {"关于我们", "关于我们"}, {"设置", "设置"}};
        for (String[] entry : entries) {
            host.click(entry[0]);
            // The entry name is the assertion message, so a failure names the entry.
            assertFalse(entry[0], host.top() instanceof MainActivity);
            assertEquals(entry[0], entry[1], ((TextView) host.top().findViewById(R.id.tv_title)).getText().toString());
            // Each entry must return to MainActivity before the next one is tapped.
            host.back();
            assertTrue(host.top() instanceof MainActivity);
        }
    }
}

/*
 * Walks the settings screen: the log-off path with its confirm dialog and notice, and the inviter
 * entry, which shows only for a user without an inviter and goes away once one is bound.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;

public class SetActivityTest extends AppTest {

    @Test
    public void settingsThenLogOffShowsTheNoticeAndCloses() {
        logIn("13800000002");
        Host host = Host.launch().click("tab_my").click("txt_set");
        assertTrue(host.top() instanceof SetActivity);
        host.click("注销账号");
        assertTrue(host.top() instanceof logOffActivity);
        host.click("logoff_btn");
        assertTrue(host.texts().contains("您确定要注销账号吗？"));
        // Confirming shows the processing notice and returns to settings.
        host.click("确定");
        assertEquals("工作人员会在7个工作日内进行处理~~", host.toast());
        assertTrue(host.top() instanceof SetActivity);
    }

    @Test
    public void theInviterEntryShowsOnlyWithoutAnInviter() {
        logIn("13800000002");
        // User 1002 already has an inviter, so the entry is hidden.
        assertFalse(Host.start(intent(SetActivity.class)).texts().contains("[tv_yqm] 填写邀请人"));

        logIn("13800000003");
        Host host = Host.start(intent(SetActivity.class));
        // User 1003 binds 1002's code CD5678; settings stays on top and no longer shows the entry.
        host.click("填写邀请人").type("et_four", "CD5678").click("arg_ok");
        assertEquals("绑定成功", host.toast());
        assertTrue(host.top() instanceof SetActivity);
        assertFalse(host.texts().contains("[tv_yqm] 填写邀请人"));
    }
}

/*
 * Checks the my-market screen, which lists a user's fans by tab and by search, against the seeded
 * fans of 13800000001, and follows a new registration into that list. myMarket goes through the my
 * tab; rows picks the row names out of the host's texts by stripping the tv_name prefix.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import backend.AccountApi;
import com.zalmetor.app.AppTest;
import com.zalmetor.app.login.v2.LoginActivity;
import host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MyMarketActivityTest extends AppTest {

    private Host myMarket(String phone, String pwd) {
        Host host = myTab(phone, pwd).click("我的市场");
        assertTrue(host.top() instanceof MyMarketActivity);
        return host;
    }

    /** The names in the list's rows. */
    private static List<String> rows(Host host) {
        List<String> names = new ArrayList<>();
        for (String text : host.texts()) {
            // Only name cells are kept, so the returned names follow the rows' order on screen.
            if (text.startsWith("[tv_name] ")) {
                names.add(text.substring("[tv_name] ".length()));
            }
        }
        return names;
    }

    @Test
    public void eachTabListsItsFansAndTheSearchNarrowsThem() {
        // Seeded figures: 5 fans in all, 3 direct and 2 indirect, one new today and one new
        // yesterday, and no referrer for this user.
        Host host = myMarket("13800000001", "123456");
        assertShows(host, "[num_tv] 5", "[one_person_tv] 3", "[two_person_tv] 2", "[fans_num_today] 1", "[fans_num_yesterday] 1",
                "[referrer_nickname] 暂无推荐人", "[tv_phone] 13800000002", "[tv_time] 2026-11-20 10:30:00", "[txt_group_name] 银牌会员");
        assertEquals(List.of("赵六", "王五", "李四"), rows(host));
        // Each tab click reloads the list: the indirect fans, then one new fan for today and one
        // for yesterday.
        assertEquals(List.of("周八", "孙七"), rows(host.click("间接粉丝")));
        assertEquals(List.of("周八"), rows(host.click("今日新增")));
        assertEquals(List.of("赵六"), rows(host.click("昨日新增")));

        // Search runs on the direct tab and narrows it by a name fragment.
        host.click("直属粉丝").type("tv_keyword", "王").click("tv_search");
        assertEquals(List.of("王五"), rows(host));
        // A digit fragment also matches, leaving only 赵六.
        host.type("tv_keyword", "0012").click("tv_search");
        assertEquals(List.of("赵六"), rows(host));
    }

    @Test
    public void aUserRegisteredWithAnInviteCodeIsTheInvitersFanOfToday() {
        // Registers 13900000009 with invite code AB1234, which belongs to 13800000001, reading the
        // sms code straight from the backend.
        Host host = Host.start(intent(LoginActivity.class)).click("tv_register");
        host.type("et_phone", "13900000009").click("btn_action");
        host.type("et_yzm", AccountApi.smsCode("13900000009")).click("btn_action");
        host.type("et_psw", "pass99").type("et_pswtwo", "pass99").type("et_four", "AB1234").click("btn_login");

        // The newcomer has no fans and shows the inviter as referrer.
        host = myMarket("13900000009", "pass99");
        assertShows(host, "[num_tv] 0", "[referrer_nickname] 张三", "[referrer_phone] 13800000001");
        assertFalse(host.texts().toString().contains("[tv_name]"));

        // Each of the inviter's counts grows by one: 5 to 6 in all, 3 to 4 direct and 1 to 2
        // today; the today tab then lists the newcomer beside 周八.
        host = myMarket("13800000001", "123456");
        assertShows(host, "[num_tv] 6", "[one_person_tv] 4", "[fans_num_today] 2", "[tv_phone] 13900000009");
        host.click("今日新增");
        assertShows(host, "[tv_phone] 13900000009", "[tv_name] 周八");
    }

    @Test
    public void aReferrerArrivingAfterTheScreenClosedIsDropped() {
        logIn("13800000002");
        // The screen is built directly and destroyed right after create, so the referrer reply
        // lands after it has gone.
        synchronized (Backend.get()) { // the server answers only once the screen is closed
            Robolectric.buildActivity(MyMarketActivity.class, intent(MyMarketActivity.class)).create().destroy();
        }
        assertNotNull(Host.launch().top());
    }
}

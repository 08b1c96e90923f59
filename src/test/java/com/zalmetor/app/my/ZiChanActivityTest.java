/*
 * Tests the wallet overview: the shared value and verification figures shown for two users. It
 * also tests the video ladder, where watching a slot adds shared value and the next slot opens
 * only after a wait.
 */
package com.zalmetor.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalmetor.app.AppTest;
import host.Host;

import backend.StMallApi;
import backend.WalletApi;

import org.junit.Test;

public class ZiChanActivityTest extends AppTest {

    @Test
    public void showsTheStoredSharedValueAndVerificationState() {
        Host host = myTab("13800000001").click("ll_qianbao");
        assertTrue(host.top() instanceof ZiChanActivity);
        assertShows(host, "[zi_chan_gxz] 880", "[tv_smrz] 已实名", "[tv_sm_zc] （0 实名/3 注册）", "[tv_sprw] 看完7个视频，得神秘好礼");

        host = myTab("13800000002").click("ll_qianbao");
        assertShows(host, "[zi_chan_gxz] 20", "[tv_smrz] 去完成", "[tv_sm_zc] （0 实名/1 注册）");
    }

    @Test
    public void aWatchedVideoAdvancesTheLadderByOneSlot() {
        // Watching the first video counts one video and raises user 1002's shared value from 20 to
        // 25.
        Host host = myTab("13800000002").click("ll_qianbao").click("rl_one");
        assertEquals(1, WalletApi.videosDone("1002"));
        assertEquals("25", StMallApi.wallet("1002", "vs"));
        // The done slot's text turns grey while the next slot keeps the normal colour.
        assertEquals(0xFFD8D8D8, ((TextView) host.find("tv_one_text")).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) host.find("tv_two_text")).getCurrentTextColor());
        host.back().click("ll_qianbao");
        assertShows(host, "[zi_chan_gxz] 25");
    }

    @Test
    public void theNextSlotWaitsForTheSpacingAndADoneSlotSaysSo() {
        Host host = myTab("13800000002").click("ll_qianbao").click("rl_one");
        String wait = host.click("rl_two").toast();
        assertTrue(wait, wait.matches("\\d+秒后观看"));
        int seconds = Integer.parseInt(wait.replace("秒后观看", ""));
        // The wait toast counts down from 300 seconds; the range allows for the seconds that pass
        // while the test runs.
        assertTrue(wait, seconds > 290 && seconds <= 300);
        assertEquals("已完成", host.click("rl_one").toast());
        assertEquals("请先完成上个视频", host.click("rl_three").toast());
        // None of the refused taps counted another video.
        assertEquals(1, WalletApi.videosDone("1002"));
    }
}

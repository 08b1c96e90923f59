/*
 * Checks that sharing pictures with chat friends first asks for the chat client and, once its
 * activities are registered with Robolectric's package manager, sends one multi-image intent with
 * the pictures and puts the caption on the clipboard. Outgoing intents collect in the host's
 * external list, which the test polls.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareUtilsActivityTest extends AppTest {

    @Test
    public void wechatFriendsGetThePicturesOnceWechatIsThere() throws Exception {
        // Two picture urls go in under urls, so two pictures are expected in the shared intent.
        Bundle bitmap = new Bundle();
        bitmap.putStringArrayList("urls", new ArrayList<>(Arrays.asList(
                "https://www.shop.example/upload/goods/101.png", "https://www.shop.example/upload/goods/102.png")));
        Host host = Host.start(intent(ShareUtilsActivity.class).putExtra("bitmap", bitmap).putExtra("content", "好物推荐"));
        host.click("微信好友");
        // Without the client only the toast appears and no intent leaves the app.
        assertEquals("请安装微信客户端", host.toast());
        assertTrue(host.external.isEmpty());

        // Registers a launcher activity for the client package, so the screen can find the client
        // installed.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        ComponentName friends = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        packages.addActivityIfNotPresent(friends);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        send.addDataType("image/*");
        packages.addIntentFilterForActivity(friends, send);

        host.click("微信好友");
        // The pictures are saved and sent on a thread of the screen's own, which the host does not wait for.
        for (int i = 0; i < 100 && host.external.isEmpty(); i++) {
            // Polls up to 100 times 50 ms, about 5 seconds, settling the host each round so work
            // posted back can run.
            Thread.sleep(50);
            host.settle();
        }
        // Exactly one intent goes out, aimed at the registered share activity.
        assertEquals(1, host.external.size());
        Intent share = host.external.get(0);
        assertEquals(friends, share.getComponent());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> pictures = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pictures.size());
        // The pictures travel as content uris; the first is checked.
        assertEquals("content", pictures.get(0).getScheme());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The caption is the first item of the primary clip.
        assertEquals("好物推荐", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

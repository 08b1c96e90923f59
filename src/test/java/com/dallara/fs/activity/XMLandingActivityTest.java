/*
 * Robolectric tests of the landing screen. The first stores a pending ad, starts the screen and
 * checks the loaded URL and the title, that the pending ad is cleared, and that the back icon
 * closes the screen. The second checks that the screen closes at once when no ad is pending.
 */
package com.dallara.fs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallara.fs.ad.NativeAdData;
import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;

public class XMLandingActivityTest extends AppTest {

    @Test
    public void thePendingAdsPageLoadsWithItsTitleAndTheArrowCloses() {
        XMLandingActivity.startLanding(new NativeAdData("春季新品", "https://www.ad.example/landing/1"));
        Host host = Host.start(intent(XMLandingActivity.class));
        XMLandingActivity page = (XMLandingActivity) host.top();
        assertEquals("https://www.ad.example/landing/1", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(host.texts().contains("[tv_title] 春季新品"));
        // Starting the screen takes the pending ad, so the static field is null afterwards.
        assertNull(XMLandingActivity.pendingAdInfo);

        host.click("xm_title_bar_back_icon");
        assertNull(host.top());
    }

    @Test
    public void withoutAPendingAdTheScreenCloses() {
        Host host = Host.start(intent(XMLandingActivity.class));
        assertNull(host.top());
    }
}

package com.dallara.fs.landing;

import com.dallara.fs.ad.NativeAdData;

/**
 * Stand-in for the ad SDK's landing-page helper (an ad service that can't be had here). The SDK's
 * own URL schemes are none here, so no URL is taken over; the browser's user agent stays as it is.
 */
public class LandingHelper {

    public static boolean handleUrl(String url, NativeAdData adData) {
        return false;
    }

    public static String buildUserAgent(String userAgent) {
        return userAgent;
    }
}

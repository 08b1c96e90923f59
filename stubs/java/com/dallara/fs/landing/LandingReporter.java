package com.dallara.fs.landing;

import android.app.Activity;

import com.dallara.fs.ad.NativeAdData;

/**
 * Stand-in for the ad SDK's landing-page reporter (an ad service that can't be had here): the SDK
 * reports the page's life to its ad server, which there is none of, so nothing is sent.
 */
public class LandingReporter {

    public LandingReporter(NativeAdData adData) {
    }

    public void onLandingCreate(Activity activity, NativeAdData adData) {
    }

    public void onLandingStop(Activity activity, NativeAdData adData) {
    }

    public void onLandingDestroy(Activity activity, NativeAdData adData) {
    }
}

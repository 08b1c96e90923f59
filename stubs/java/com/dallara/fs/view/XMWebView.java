package com.dallara.fs.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the ad SDK's web view (an ad service that can't be had here): a WebView with
 * scripts on, as landing pages need.
 */
public class XMWebView extends WebView {

    public XMWebView(Context context) {
        super(context);
    }

    public void setup() {
        getSettings().setJavaScriptEnabled(true);
    }
}

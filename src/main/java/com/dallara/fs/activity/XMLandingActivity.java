/*
 * Shows an ad's landing page in a WebView inside a screen with a title bar. A caller hands the ad
 * over through the static pendingAdInfo slot via startLanding. onCreate takes the ad, clears the
 * slot, and finishes at once if the slot was empty. initViews builds the WebView, wires its two
 * clients and download listener, then loads the ad's landing URL. For native ads a LandingReporter
 * is told of create, stop and destroy. Non-http links are routed to LandingHelper or to other
 * apps, and downloads go to AdTaskManager.
 */
package com.dallara.fs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dallara.fs.ad.AdData;
import com.dallara.fs.ad.AdTaskManager;
import com.dallara.fs.ad.NativeAdData;
import com.dallara.fs.landing.LandingHelper;
import com.dallara.fs.landing.LandingReporter;
import com.dallara.fs.util.WebUtils;
import com.dallara.fs.view.XMWebView;
import com.dallara.mediation.R;
import com.dallara.shadow.base.ShadowUi;

public class XMLandingActivity extends Activity {

    /**
     * Single hand-off slot between startLanding and onCreate. Only one ad can wait at a time, so a
     * second startLanding before the screen opens replaces the first.
     */
    public static AdData pendingAdInfo = null;

    public LinearLayout webContainer;

    /**
     * Set only when the ad is a NativeAdData. Because it is non-null only in that case, onStop and
     * onDestroy can cast adInfo to NativeAdData.
     */
    public LandingReporter lifecycleHelper;
    public ImageView titleBarBackIcon;
    public TextView titleView;
    public XMWebView webView;
    public ProgressBar progressBar;
    /**
     * The ad taken from pendingAdInfo in onCreate; stays null if the activity finished early for
     * lack of one.
     */
    public AdData adInfo;


    /**
     * Returns the value it stores, so the delayed clear in startLanding passes null and gets null
     * back.
     */
    public static AdData setPendingAdInfo(AdData pendingAdInfo) {
        XMLandingActivity.pendingAdInfo = pendingAdInfo;
        return pendingAdInfo;
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            //https 证书有问题时取消加载
            handler.cancel();
        }

        // http and https URLs fall through to the default handling, so the WebView loads them
        // itself. Any other scheme ends in true, so the WebView never loads it. A native ad's
        // LandingHelper may consume it first. Otherwise an app link that some installed app can
        // resolve is opened in that app, and anything else is dropped without notice.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (WebUtils.isHttpUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (getAdInfo() instanceof NativeAdData && LandingHelper.handleUrl(url, (NativeAdData) getAdInfo())) {
                return true;
            }
            if (!TextUtils.isEmpty(url) && WebUtils.isAppLink(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (WebUtils.canResolve(XMLandingActivity.this, intent)) {
                    // A failed launch is caught and ignored, leaving the user on the landing page.
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (Exception ex) {
                    }
                }
            }
            return true;
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Below 100 the bar shows the current value. At 100 it hides and resets to 0, so the
            // next page starts from an empty bar.
            if (newProgress < 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            } else {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, final String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Only stores the ad; starting this activity is left to the caller. Its onCreate must run
     * before the delayed clear below, or the screen closes immediately. The clear also nulls a
     * newer ad stored by a later call if that ad is still waiting.
     */
    public static void startLanding(final AdData adInfo) {
        XMLandingActivity.pendingAdInfo = adInfo;
        // 3 秒后清除未被取走的广告信息
        AdTaskManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                setPendingAdInfo(null);
            }
        }, 3 * 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(ShadowUi.get().getColor(this, R.color.xm_feed_statusbar_color));
        }
        // Checked after the status bar setup but before setContentView, so an early finish never
        // inflates the layout or creates the WebView. onStop and onDestroy then find both
        // lifecycleHelper and webView null.
        if (XMLandingActivity.pendingAdInfo == null) {
            finish();
            return;
        }

        setContentView(R.layout.xm_activity_landing);

        // Clearing the slot right after taking it keeps a later launch from reusing this ad.
        adInfo = XMLandingActivity.pendingAdInfo;
        XMLandingActivity.pendingAdInfo = null;

        // initViews reads adInfo, so it must run after the assignment above.
        initViews();
        if (adInfo instanceof NativeAdData) {
            lifecycleHelper = new LandingReporter((NativeAdData) adInfo);
            lifecycleHelper.onLandingCreate(this, (NativeAdData) adInfo);
        }
    }

    @Override
    public void onStop() {
        if (lifecycleHelper != null) {
            lifecycleHelper.onLandingStop(this, (NativeAdData) adInfo);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (lifecycleHelper != null) {
            lifecycleHelper.onLandingDestroy(this, (NativeAdData) adInfo);
        }
        destroyWebView();
        super.onDestroy();
    }

    /**
     * Loading about:blank first replaces the current page before destroy. Nulling the field makes
     * repeat calls do nothing, and any exception from the WebView is swallowed.
     */
    public void destroyWebView() {
        try {
            if (webView != null) {
                webView.loadUrl("about:blank");
                webView.destroy();
                webView = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and only leaves the screen when there is no earlier
        // page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initViews() {
        initBackButton();

        titleView = findViewById(R.id.tv_title);

        //添加阴影效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
            findViewById(R.id.xm_title_bar).setElevation(5.0f);
        }
        // The container must be found before initWebView, which adds the new WebView to it.
        webContainer = findViewById(R.id.xm_web_container);
        progressBar = findViewById(R.id.xm_progress_bar);

        initWebView();

        // When offline, nothing is loaded and the title is left unset; only a toast is shown.
        if (WebUtils.isNetworkAvailable(this)) {
            webView.loadUrl(adInfo.getLandingUrl());
            // An empty ad title leaves the title view untouched.
            if (!TextUtils.isEmpty(adInfo.getTitle())) {
                titleView.setText(adInfo.getTitle());
            }
        } else {
            showToast(R.string.xm_feed_load_network_error_not_available);
        }

    }

    private void initBackButton() {
        titleBarBackIcon = findViewById(R.id.xm_title_bar_back_icon);
        titleBarBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
        // Built in code rather than inflated, with layout params that fill the container.
        webView = new XMWebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setup();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A download ad is handed over as is. Otherwise a fresh NativeAdData carrying only
                // the requested URL is started, so any file link on the page becomes a download
                // task.
                AdData task = null;
                if (getAdInfo().isDownloadAd()) {
                    task = getAdInfo();
                } else {
                    NativeAdData downloadTask = new NativeAdData();
                    task = downloadTask;
                    downloadTask.setDownloadUrl(url);
                }
                AdTaskManager.getInstance().startDownload(task);
            }
        });

        webContainer.addView(webView);
        // The user agent is rebuilt from the WebView's default string after setup, so
        // LandingHelper starts from the platform default.
        String userAgent = LandingHelper.buildUserAgent(webView.getSettings().getUserAgentString());
        webView.getSettings().setUserAgentString(userAgent);

    }

    private void showToast(int stringResId) {
        String msg = getString(stringResId);
        ShadowUi.get().showToast(this, msg, Toast.LENGTH_SHORT);
    }

    private AdData getAdInfo() {
        return adInfo;
    }

}

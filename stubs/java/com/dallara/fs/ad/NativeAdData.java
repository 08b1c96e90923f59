package com.dallara.fs.ad;

/**
 * Stand-in for the ad SDK's native (in-feed) ad record; see AdData.
 */
public class NativeAdData extends AdData {

    public NativeAdData() {
    }

    public NativeAdData(String title, String landingUrl) {
        super(title, landingUrl);
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}

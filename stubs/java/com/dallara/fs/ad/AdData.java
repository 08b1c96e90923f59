package com.dallara.fs.ad;

/**
 * Stand-in for the ad SDK's ad record (an ad service that can't be had here): the title and the
 * landing page of one ad, and the file it offers when it is a download ad.
 */
public class AdData {

    protected String title;
    protected String landingUrl;
    protected String downloadUrl;

    public AdData() {
    }

    public AdData(String title, String landingUrl) {
        this.title = title;
        this.landingUrl = landingUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public boolean isDownloadAd() {
        return downloadUrl != null && !downloadUrl.isEmpty();
    }
}

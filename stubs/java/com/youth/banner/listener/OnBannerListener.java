package com.youth.banner.listener;

/** Stand-in for Banner 1.x's click listener (see Banner). */
public interface OnBannerListener {

    void OnBannerClick(int position);
}

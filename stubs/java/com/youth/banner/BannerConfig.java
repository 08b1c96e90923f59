package com.youth.banner;

/** Stand-in for Banner 1.x's settings (see Banner); the values are the ones the app passes. */
public class BannerConfig {

    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}

/*
 * Declares three String identifiers, implicitly public static final.
 */
package com.zalmetor.app.config;

public interface ConfigsID {

    String APP_ID = "YOUR_APP_ID";
    String CODE_ID_SPLASH ="YOUR_SPLASH_CODE_ID";
    String CODE_ID_REWARD_VIDEO = "YOUR_REWARD_VIDEO_CODE_ID";
}

package com.tencent.tauth;

import android.content.Intent;

/**
 * Stand-in for the QQ open SDK, a sign-in and share service that can't be had here. No QQ request
 * is ever sent from this app's build, so an activity result never belongs to QQ.
 */
public class Tencent {

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}

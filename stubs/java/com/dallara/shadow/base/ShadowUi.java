package com.dallara.shadow.base;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the ad SDK's UI helper (an ad service that can't be had here): colours from the
 * resources and plain toasts.
 */
public class ShadowUi {

    private static final ShadowUi instance = new ShadowUi();

    public static ShadowUi get() {
        return instance;
    }

    public int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    public void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}

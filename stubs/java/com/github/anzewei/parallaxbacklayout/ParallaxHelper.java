package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;

/**
 * Stand-in for ParallaxBackLayout's helper, which no registry serves. This build never adds the
 * swipe-back layout to a screen, so there is nothing to turn off.
 */
public class ParallaxHelper {

    public static void disableParallaxBack(Activity activity) {
    }
}

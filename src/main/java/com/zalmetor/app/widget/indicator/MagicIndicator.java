/*
 * Holds one CommonNavigator as its only child, replacing any earlier one, and passes the pager's
 * scroll and selection calls on to it. Calls that arrive before setNavigator are dropped.
 */
package com.zalmetor.app.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;

/** The tab bar above a pager: shows its navigator and passes it the pager's movements. */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        this.navigator = navigator;
        // The navigator fills the indicator, so its title row and line use the whole bar.
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}

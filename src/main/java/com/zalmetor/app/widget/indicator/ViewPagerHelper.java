/*
 * Connects a ViewPager to a MagicIndicator by adding a page change listener that passes on scroll
 * offsets and selections.
 */
package com.zalmetor.app.widget.indicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /** Makes the indicator follow the pager's scrolling and page changes. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is added, not set, so the pager's other listeners still run. The pixel
        // offset is dropped because the indicator works in fractions of a page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}

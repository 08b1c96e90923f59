package com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark under the selected title of a CommonNavigator. */
public interface IPagerIndicator {

    /** Moves the mark under titles.get(position), offset of the way towards the next title. */
    void onPageScrolled(List<View> titles, int position, float offset);
}

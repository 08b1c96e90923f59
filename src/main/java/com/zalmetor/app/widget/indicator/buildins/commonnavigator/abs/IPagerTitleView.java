package com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs;

/** A page's title in a CommonNavigator; told when its page is selected or left. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}

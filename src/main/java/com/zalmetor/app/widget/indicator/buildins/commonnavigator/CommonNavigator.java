/*
 * Puts the title row and an indicator view from the adapter in one frame inside a horizontal
 * scroll view. setAdapter rebuilds both. After that, pager movements arrive through onPageScrolled
 * and onPageSelected. The indicator is moved on each call, and the title views are told which one
 * is selected. The selected index is kept, so a layout pass or a new adapter restores the
 * indicator and the selection. Title views must implement IPagerTitleView, and the indicator must
 * be a View.
 */
package com.zalmetor.app.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of page titles with an indicator under the selected one. The row scrolls sideways, or in
 * adjust mode shares the width equally among the titles.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    /**
     * Title views in index order, the same list that is passed to the indicator so it can read
     * their positions.
     */
    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private boolean skimOver;
    /**
     * The last index passed to onPageSelected; layout and setAdapter reuse it.
     */
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** When on, the title nearest to where the pager is scrolling shows as selected. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        // Fill-viewport with match-parent widths lets weighted titles share the visible width.
        // Titles already added keep their layout params, so call this before setAdapter.
        scrollView.setFillViewport(adjustMode);
        content.getLayoutParams().width = adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        titleContainer.getLayoutParams().width = adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titleContainer.removeAllViews();
        titles.clear();
        if (indicator != null) {
            // The old indicator view is removed before the new one is added, so only one sits in
            // the frame.
            content.removeView((View) indicator);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            // Adjust mode gives each title weight 1 and zero width, so four titles each take a
            // quarter of the width.
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
            titles.add(title);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            // Added after the title row, so the indicator is drawn on top of it.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the previous selection while it is in range: selected 5 with 3 titles becomes 2,
        // and with no titles it becomes 0, which selects and scrolls nothing.
        onPageSelected(Math.min(selected, Math.max(0, titles.size() - 1)));
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            // Title positions are known only after layout, so here the indicator is placed under
            // the selected title with no offset.
            indicator.onPageScrolled(titles, selected, 0);
        }
    }

    public void onPageScrolled(int position, float offset) {
        if (indicator != null) {
            indicator.onPageScrolled(titles, position, offset);
        }
        if (skimOver) {
            // Rounds the pager position to the nearer title: position 1 with offset 0.6 gives 2.
            int nearest = Math.round(position + offset);
            for (int i = 0; i < titles.size(); i++) {
                IPagerTitleView title = (IPagerTitleView) titles.get(i);
                if (i == nearest) {
                    title.onSelected(i, titles.size());
                } else {
                    title.onDeselected(i, titles.size());
                }
            }
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected(i, titles.size());
            } else {
                title.onDeselected(i, titles.size());
            }
        }
        if (position < titles.size()) {
            View title = titles.get(position);
            // Scrolls so the selected title is centred, but not past 0: title left 400, width 100
            // and navigator width 360 give 400 - 130 = 270.
            scrollView.smoothScrollTo(Math.max(0, title.getLeft() - (getWidth() - title.getWidth()) / 2), 0);
        }
    }
}

/*
 * Shows a screen of three tabbed pages, each a fragment, under a header with a back control.
 * initUI inflates the layout and builds everything in initView: the fragments go to a ViewPager
 * through MyOderViewPagerAdapter, and a CommonNavigator inside the MagicIndicator draws one
 * clickable title per page plus a line indicator. ViewPagerHelper then ties the indicator to the
 * pager's scrolling. The fragment list and the title list are matched by index, so their order and
 * size must stay in step.
 */
package com.zalmetor.app.my;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.adapter.MyOderViewPagerAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.widget.indicator.MagicIndicator;
import com.zalmetor.app.widget.indicator.ViewPagerHelper;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class DlsZsjlActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private MagicIndicator tabBar;
    private ViewPager viewpager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dls_zsjl);
        initView();
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        tabBar = findViewById(R.id.tabBar);
        viewpager = findViewById(R.id.viewpager);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("赠送记录");
        // Page order here fixes tab order: index 0 is ShOkFragment, which is shown first because
        // of setCurrentItem(0) below.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new ShOkFragment());
        mFragments.add(new ShingFragment());
        mFragments.add(new ShnoFragment());

        // Titles pair by position with mFragments, and getCount reads only this list, so a new
        // page needs an entry in both lists or titles and pages drift apart. The list is final so
        // the anonymous adapter can read it.
        final List<String> list = new ArrayList<>();
        list.add("审核成功");
        list.add("审核中");
        list.add("审核失败");
        MyOderViewPagerAdapter adapter = new MyOderViewPagerAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getComeActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title draws its text in black and, as the pages scroll, its clipped part in
                // the accent colour. index is final so the click listener can jump straight to
                // that page.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(list.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#000000"));
                clipPagerTitleView.setClipColor(Color.parseColor("#DA9976"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives a fixed-width line, drawn in the same accent colour as the
                // clipped title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#DA9976"));
                return indicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
        // This call runs after setNavigator, which has built the title container, and sets a
        // divider only at its start.
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING);
        // Binding forwards the pager's page and scroll events to the indicator, while title clicks
        // move the pager the other way through setCurrentItem.
        ViewPagerHelper.bind(tabBar, viewpager);
        viewpager.setCurrentItem(0);

        tvLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Only tv_left is given this listener, so a press on it finishes the screen and any other
        // id falls through.
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
        }
    }
}

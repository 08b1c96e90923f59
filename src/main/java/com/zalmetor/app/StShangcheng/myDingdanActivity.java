/*
 * Sets up a four-page order screen. initUI inflates the layout and looks up the tab bar and the
 * pager. initData relies on those views: it pairs each title with the fragment at the same index,
 * gives the pager its fragments and gives the tab bar a navigator built from the titles. Tapping a
 * title moves the pager, and ViewPagerHelper.bind carries pager movement back to the tab bar, so
 * the two stay in step both ways.
 */
package com.zalmetor.app.StShangcheng;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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

/**
 * My ST mall orders: four tabbed pages, welfare packs, welfare coupons, gold welfare packs and gold
 * exchange, the tab bar bound to the pager as in stFragment.
 */
public class myDingdanActivity extends BaseActivity {

    private MagicIndicator tabBar;
    private ViewPager viewpager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_dingdan);
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        tabBar = findViewById(R.id.tabBar);
        viewpager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        list.add("福利包");
        list.add("福利券");
        list.add("黄金福利包");
        list.add("兑换黄金");
        // Must stay in the same order as the titles above: title i labels fragment i, and getCount
        // reads only the title list, so adding a page means adding to both lists.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DdflbFragment());
        fragments.add(new DdflqFragment());
        fragments.add(new DdhjflbFragment());
        fragments.add(new DddhhjFragment());
        viewpager.setAdapter(new MyOderViewPagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the bar's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(list.get(index));
                titleView.setTextColor(Color.parseColor("#000000"));
                // The clip colour matches the indicator line's colour below.
                titleView.setClipColor(Color.parseColor("#DA9976"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#DA9976"));
                return indicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabBar, viewpager);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button in the title bar closes the screen.
                finish();
            }
        });
    }
}

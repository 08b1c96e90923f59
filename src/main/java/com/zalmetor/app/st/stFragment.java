/*
 * Builds a page of three parts: a banner carousel filled from a server request, three tabs of
 * child fragments in a ViewPager with a MagicIndicator tab bar, and a button that opens
 * myDingdanActivity. onCreateView inflates the layout, binds and configures the views in initView,
 * then sends the banner request. A successful reply replaces images and passes full image URLs to
 * the Banner. A failed one is ignored, and an unsuccessful one shows the server's message.
 * lazyload is empty, so nothing loads lazily, and the banner is requested each time the view is
 * created.
 */
package com.zalmetor.app.st;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalmetor.app.R;
import com.zalmetor.app.StShangcheng.dhhjFragment;
import com.zalmetor.app.StShangcheng.flqFragment;
import com.zalmetor.app.StShangcheng.hjflbFragment;
import com.zalmetor.app.StShangcheng.myDingdanActivity;
import com.zalmetor.app.adapter.MyOderViewPagerAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.BannerBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.widget.indicator.MagicIndicator;
import com.zalmetor.app.widget.indicator.ViewPagerHelper;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class stFragment extends BaseLazyFragment implements View.OnClickListener {
    private View view;
    private TextView tvZcst;
    private MagicIndicator tabBar;
    private ViewPager viewpager;
    private Banner mainBanner;
    /**
     * Holds the banner entries from the last successful reply, and is cleared and refilled on each
     * success.
     */
    private List<BannerBean> images = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_st, container, false);

        // initView must run first, because the banner callback uses mainBanner, which it binds.
        initView();
        getBanner();
        return view;
    }

    private void getBanner() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 12);
        // The TypeToken tells the handler to parse the reply as Response<BannerBean>, which
        // onSuccess then receives.
        HttpUtils.post("https://www.app-host.example//app.php?c=Banner&a=getBannerList", params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {

            @Override
            public void onSuccess(int statusCode, Response<BannerBean> response) {
                // On a failed status only the message is shown, and images and the banner keep
                // their previous content.
                if (response.isSuccess()) {
                    images.clear();
                    images.addAll(response.getData().getList());


                    //Banner
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        // Each entry's img is a relative path. The fixed host prefix is added in
                        // front, so "upload/a.jpg" becomes that host followed by "upload/a.jpg".
                        String imagePath = "https://www.app-host.example/" + images.get(i).getImg();
                        LogUtils.d("StShangchengActivity->banner:" + imagePath);
                        list.add(imagePath);
                    }
                    // The loader is installed again on every success. Banner calls displayImage
                    // once for each slide, with a URL from list.
                    mainBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The cast assumes Banner passes an Activity context. Loading stops
                            // once that activity is destroyed, because Glide.with throws
                            // IllegalArgumentException for a destroyed activity.
                            if (context != null && !((Activity) context).isDestroyed()) {
                                // dontAnimate skips Glide's fade-in, and no_banner is shown when a
                                // URL fails to load.
                                Glide.with(context).load(path).dontAnimate().error(R.drawable.no_banner).into(imageView);
                            }
                        }
                    });
                    mainBanner.isAutoPlay(true);
                    // Each slide stays for 5000 ms before auto-play moves on.
                    mainBanner.setDelayTime(5000);
                    // update swaps in the new URL list and redraws, so a repeated request replaces
                    // the slides instead of adding to them.
                    mainBanner.update(list);


                } else {
                    showToast(response.getMsg());

                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void initView() {
        tvZcst = view.findViewById(R.id.tv_zcst);
        tabBar = view.findViewById(R.id.tabBar);
        viewpager = view.findViewById(R.id.viewpager);
        mainBanner = view.findViewById(R.id.main_banner);
        tvZcst.setOnClickListener(this);
        // Title i labels fragment i, so both lists must keep the same order and length. The
        // navigator's count comes from this list alone.
        List<String> list = new ArrayList<>();
        list.add("黄金福利包");
        list.add("兑换黄金");
        list.add("福利券");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new hjflbFragment());
        fragments.add(new dhhjFragment());
        fragments.add(new flqFragment());
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        MyOderViewPagerAdapter viewPagerAdapter = new MyOderViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(viewPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the three titles evenly across the bar's width instead of letting it
        // scroll.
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
                // ClipPagerTitleView draws black text and repaints, in the clip colour, the part
                // covered by the selection as it moves between tabs.
                titleView.setClipColor(Color.parseColor("#DA9976"));

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager; the indicator then follows through
                        // the binding set up below.
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at a fixed width instead of stretching it to
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#DA9976"));
                return indicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
        // The title container exists only after setNavigator has attached the navigator, so this
        // call must come after it.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING);

        // The binding forwards the pager's scroll and page changes to the tab bar, so the
        // highlight follows swipes as well as taps.
        ViewPagerHelper.bind(tabBar, viewpager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zcst:
                // openActivity comes from BaseLazyFragment and opens the order screen with no
                // extras.
                openActivity(myDingdanActivity.class);
                break;
        }
    }

    @Override
    protected void lazyload() {

    }
}

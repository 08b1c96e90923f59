/*
 * Builds a mall screen with a header bar, an image carousel, and a tab strip over a pager of
 * category pages. onCreateView inflates the layout and calls initView, which finds the views,
 * wires click handlers and immediately requests the top-level category list. When that list
 * arrives, each entry becomes one ShopMallFragment page plus one tab title. About 200 ms after the
 * view is created, a second request fetches carousel entries; their image paths go to the
 * carousel, while the entries stay in images so a tap can be routed by position. The images list
 * is shared between the banner response and the click listener, and fragments is shared between
 * the category response and the pager adapter.
 */
package com.zalmetor.app.ml;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.MallGoodsCartActivity;
import com.zalmetor.app.activity.MyShopMallOrderActivity;
import com.zalmetor.app.activity.SearchMallActivity;
import com.zalmetor.app.adapter.MyOderViewPagerAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.BannerBean;
import com.zalmetor.app.bean.HomeGridBean;
import com.zalmetor.app.bean.MallCatbean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.fragments.ShopMallFragment;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.RouterUtils;
import com.zalmetor.app.widget.indicator.MagicIndicator;
import com.zalmetor.app.widget.indicator.ViewPagerHelper;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * View references are assigned once in initView. index is only read, never assigned here, so the
 * pager opens on page 0.
 */
public class mlFragment extends BaseLazyFragment implements View.OnClickListener {

    private View view;
    private Banner banner;
    private ViewPager viewpager;
    private MagicIndicator tabBar;
    private int index;
    private ImageView actCartIcon;
    /**
     * Type code used three ways: it picks the type_area value of the category request, it is sent
     * as the type extra to the cart, and it is passed to each ShopMallFragment.
     */
    private String mType = "35";
    private RouterUtils routerUtils;
    private RelativeLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight2;
    private TextView tvRight;
    private TextView txSearch;
    /**
     * Carousel entries in display order. OnBannerClick indexes into this list by carousel
     * position, so it must match the URL list last passed to banner.update, entry for entry.
     */
    private List<BannerBean> images = new ArrayList<>();
    /**
     * Pages handed to the pager adapter; cleared and refilled on each successful category
     * response.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Banner bannerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; returning it lets the fragment framework attach it to
        // container.
        view = inflater.inflate(R.layout.fragment_ml, container, false);
        // Must run before the loader setup below because it assigns banner; it also sends the
        // category request.
        initView();
        routerUtils = new RouterUtils();
        // The carousel calls this loader for each image. It returns early when there is no context
        // or the activity is already destroyed, since Glide refuses a destroyed activity. The cast
        // assumes the context is an Activity.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (context == null)
                    return;
                if (((Activity) context).isDestroyed())
                    return;
                Glide.with(context).load(path)
                        .asBitmap()
                        .skipMemoryCache(true)//不做内存缓存
                        .dontAnimate()
                        .error(R.drawable.no_banner)
                        .into(imageView);
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Delays the carousel request by 200 ms through a Handler on the current thread, here the
        // main thread; the category request has already gone out from initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //请求banner数据
                getBanner();
            }
        }, 200);
        return view;

    }

    /**
     * Requests carousel entries for category 6, tagged with the stored agent id (an empty string
     * when none is saved). If reading the id throws, the exception is swallowed and the request is
     * still sent, just without agent_id.
     */
    private void getBanner() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cat_id", 6);
        try {
            requestParams.put("agent_id", SPUtils.getStringData(getContext(), "agent_id", ""));
        } catch (Exception e) {

        }
        // The TypeToken tells the handler to parse the body as a Response wrapping BannerBean
        // data.
        HttpUtils.post("https://www.mall.example//app.php?c=Banner&a=getBannerList", requestParams, new onOKJsonHttpResponseHandler<BannerBean>
                (new TypeToken<Response<BannerBean>>() {
                }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Response<BannerBean> response) {
                // On success, images is replaced wholesale and a parallel URL list is built by
                // prefixing each relative img path with the server root, e.g. img "a.jpg" becomes
                // the root followed by "a.jpg".
                if (response.isSuccess()) {
                    images.clear();
                    images.addAll(response.getData().getList());
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        String img = "https://www.mall.example/" + images.get(i).getImg();
                        LogUtils.d("mallfragment->banner:" + img);
                        imgs.add(img);
                        if ("15".equals(images.get(i).getId())) {
                            SPUtils.getIntData(getContext(), "hongbao", 0);
                        }
                    }
                    LogUtils.d("mallupdate->banner:" + imgs);
                    // Autoplay is switched on only here, once data exists; initView turned it off.
                    // Each slide then stays 5000 ms.
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.update(imgs);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the cart icon and search box register this listener, in initView; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.act_cart_icon://进入购物车
                Intent intent = new Intent(getContext(), MallGoodsCartActivity.class);
                // The cart screen receives the same type code that selects the category area.
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
            case R.id.tx_search:
                openActivity(SearchMallActivity.class);
                break;
        }
    }

    private void initView() {

        // Every lookup goes through view, so this method must run after inflation.
        bgHead = view.findViewById(R.id.bg_head);
        tvLeft = view.findViewById(R.id.tv_left);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRight2 = view.findViewById(R.id.tv_right2);
        tvRight = view.findViewById(R.id.tv_right);
        txSearch = view.findViewById(R.id.tx_search);


        banner = view.findViewById(R.id.aaaccc);
        actCartIcon = view.findViewById(R.id.act_cart_icon);


        viewpager = view.findViewById(R.id.viewpager);
        tabBar = view.findViewById(R.id.tabBar);

        // Turns the second right header slot into a gold Orders button; tapping it opens the order
        // list with type "0".
        tvTitle.setText("好物商城");
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setText("订单");
        tvRight2.setTextColor(getResources().getColor(R.color.gold));

        actCartIcon.setOnClickListener(this);
        txSearch.setOnClickListener(this);

        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                openActivity(MyShopMallOrderActivity.class, bundle);
            }
        });

        // The tap position indexes images, and the entry's fields are copied into a HomeGridBean
        // for RouterUtils to pick a destination. routerUtils is assigned in onCreateView right
        // after initView returns, before any tap can arrive.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击banner进入对应界面
                HomeGridBean homeGridBean = new HomeGridBean();
                homeGridBean.id = images.get(position).getId();
                homeGridBean.cat_id = images.get(position).getCat_id();
                homeGridBean.title = images.get(position).getTitle();
                homeGridBean.img = images.get(position).getImg();
                homeGridBean.href = images.get(position).getHref();
                homeGridBean.type = images.get(position).getType();
                homeGridBean.type_value = images.get(position).getType_value();

                //进行路由跳转
                routerUtils.routerChange(getContext(), homeGridBean);
            }
        });
        // Kept still until banner data arrives and getBanner enables autoplay.
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        // The pager stays empty until this request's success callback fills it.
        getTopCatListRequst();

    }

    /**
     * Maps mType to type_area: "35" sends "0", "12" sends "1", "36" sends "3", and "37" sends "2".
     * Any other type sends no type_area at all.
     */
    private void getTopCatListRequst() {
        RequestParams requestParams = new RequestParams();
        if (mType.equals("35")) {
            requestParams.put("type_area", "0");
        } else if (mType.equals("12")) {
            requestParams.put("type_area", "1");
        } else if (mType.equals("36")) {
            requestParams.put("type_area", "3");
        } else if (mType.equals("37")) {
            requestParams.put("type_area", "2");
        }
        HttpUtils.post("https://www.mall.example//app.php?c=GoodsCat&a=getParentCatList", requestParams, new onOKJsonHttpResponseHandler<MallCatbean>(new TypeToken<Response<MallCatbean>>() {
        }) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure, the raw response text is shown as the toast message.
                showToast(responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<MallCatbean> response) {
                if (response.isSuccess()) {
                    // Declared final because the navigator adapter below reads the same list for
                    // tab count and titles, keeping tabs and pages the same length and order.
                    final List<MallCatbean> list = response.getData().list;
                    fragments.clear();
                    Log.e("mlFragment", "onSuccess: " + list.size());
                    for (int i = 0; i < list.size(); i++) {
                        MallCatbean bean = list.get(i);
                        Bundle bundle = new Bundle();
                        // Each page is built with mType and receives its category id and name as
                        // the pid and name arguments.
                        ShopMallFragment fragment = new ShopMallFragment(mType);
                        bundle.putString("pid", bean.cat_id);
                        bundle.putString("name", bean.cat_name);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    // keep all category pages loaded
                    viewpager.setOffscreenPageLimit(fragments.size());
                    // Uses the child fragment manager, so the pages are owned by this fragment
                    // rather than the activity.
                    MyOderViewPagerAdapter viewPagerAdapter = new MyOderViewPagerAdapter(getChildFragmentManager(), fragments);
                    viewpager.setAdapter(viewPagerAdapter);
                    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 3000);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });


                    CommonNavigator commonNavigator = new CommonNavigator(getContext());
                    commonNavigator.setSkimOver(true);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return list.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            clipPagerTitleView.setText(list.get(index).cat_name);
                            // Plain title text is dark grey; the accent color matches the
                            // underline indicator below.
                            clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                            clipPagerTitleView.setClipColor(Color.parseColor("#DA9976"));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    viewpager.setCurrentItem(index);
                                }
                            });

                            return clipPagerTitleView;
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

                    // Opens on the page stored in the field index, which stays 0 as shown.
                    viewpager.setCurrentItem(index);
                } else {
                    showToast(response.getMsg());
                }

            }
        });
    }

    @Override
    protected void lazyload() {

    }

    public void setChildObjectForPosition(View view, int i) {

    }

    /**
     * Sets the pager's layout height in pixels; setLayoutParams makes the view lay itself out
     * again. Callable only after onCreateView has assigned viewpager, otherwise it is still null.
     */
    public void updateViewPagerHeight(int height) {
        ViewGroup.LayoutParams params = viewpager.getLayoutParams();
        Log.e("viewpager", "update start");
        params.height = height;
        viewpager.setLayoutParams(params);
    }
}

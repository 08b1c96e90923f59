/*
 * Pages a ViewPager through a list of banners, inflating one image page per banner. Each page's
 * picture is loaded with Glide from the shop host joined with the banner's img path. Each page
 * view is itself the key object that instantiateItem returns. That is why isViewFromObject
 * compares by identity and destroyItem can remove the object directly.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.BannerBean;

import java.util.List;

public class AdsAdatper extends PagerAdapter {
    private List<BannerBean> murls;
    private Context mcontext;

    public AdsAdatper(Context context, List<BannerBean> urls) {
        this.mcontext = context ;
        this.murls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return murls == null ? 0:murls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * 将view 装载到容器中
     * @param container
     * @param position
     * @return
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so the item layout's own root layout parameters are not
        // applied; the view is added to the container by hand below.
        final LinearLayout viewGroup = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.ads_item,null, false);
        ImageView imageView = viewGroup.findViewById(R.id.image);
        // DiskCacheStrategy.ALL keeps both source and resized images on disk, so paging back can
        // reuse them.
        Glide.with(mcontext).load("https://www.shop-api.example/"+murls.get(position).getImg()).diskCacheStrategy(
                DiskCacheStrategy.ALL).into(imageView);
        container.addView(viewGroup);
        return viewGroup;
    }
}

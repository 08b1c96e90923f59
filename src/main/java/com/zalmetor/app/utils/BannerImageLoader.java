/*
 * Glide loads the banner path, turned into text with String.valueOf, into the view, and shows the
 * no_banner drawable while loading and when loading fails.
 */
package com.zalmetor.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.zalmetor.app.R;

/** Shows a banner image from its URL. */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(String.valueOf(path)).placeholder(R.drawable.no_banner).error(R.drawable.no_banner).into(imageView);
    }
}

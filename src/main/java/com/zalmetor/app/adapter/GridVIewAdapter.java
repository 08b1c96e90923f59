/*
 * Shows a grid of images from a list of path or URL strings. With type 0 each image loads straight
 * into the cell. With any other type the image is fetched as a bitmap, and fitImageViewToBitmap
 * resizes the cell to the bitmap's aspect within a share of the screen. Strings not starting with
 * "http" are stripped of quotes and backslashes and joined to the fixed server prefix; absolute
 * URLs load unchanged.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalmetor.app.R;
import com.zalmetor.app.utils.BitmapUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GridVIewAdapter extends CommonAdapter<String> {
    /**
     * Fixed at construction: 0 selects plain loading, and any other value selects the bitmap path
     * with resizing.
     */
    private int type = 0;

    public GridVIewAdapter(Context context, int layoutId, List<String> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, String item, int position) {
        if (!item.startsWith("http")) {
            // Removes every double quote and backslash, so a value written as "img\/a.png", quotes
            // included, becomes img/a.png.
            item = item.replace("\"", "").replace("\\", "");
            if (type == 0) {
                Glide.with(mContext)
                        .load("https://www.mall-server.example/" + item)
                        .dontAnimate()
                        .into((ImageView) viewHolder.getView(R.id.service_icon));
            } else {
                // Loads as a raw bitmap, so the view can be resized to its aspect once the bitmap
                // arrives. The target is bound to the view, so a reused row's new load cancels the
                // old one.
                Glide.with(mContext)
                        .load("https://www.mall-server.example/" + item)
                        .asBitmap()
                        .into(new BitmapImageViewTarget((ImageView) viewHolder.getView(R.id.service_icon)) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Overrides the default handling, so the bitmap is set only inside
                                // fitImageViewToBitmap, after the view has been resized.
                                fitImageViewToBitmap(mContext, (ImageView) viewHolder.getView(R.id.service_icon), resource);
                            }
                        });
            }
        } else {
            if (type == 0) {
                Glide.with(mContext)
                        .load(item)
                        .dontAnimate()
                        .into((ImageView) viewHolder.getView(R.id.service_icon));
            } else {
                Glide.with(mContext)
                        .load(item)
                        .asBitmap()
                        .into(new BitmapImageViewTarget((ImageView) viewHolder.getView(R.id.service_icon)) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                fitImageViewToBitmap(mContext, (ImageView) viewHolder.getView(R.id.service_icon), resource);
                            }
                        });
            }
        }
    }

    /**
     * Sizes the view to the bitmap's aspect ratio. Landscape and square bitmaps get 3/5 of the
     * screen width, and portrait bitmaps get 1/3 of the screen height. For example, on a 1080x1920
     * screen a 400x200 bitmap (rate 2) gets 648x324, and a 200x400 bitmap (rate 0.5) gets 320x640.
     * A null bitmap returns before any change to the view.
     */
    public static void fitImageViewToBitmap(Context context, ImageView imageView, Bitmap bm) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (bm == null) {
            return;
        }
        float width = bm.getWidth();
        float height = bm.getHeight();
        float rate = width / height;
        float maxWidth = BitmapUtils.getScreenWith(context) * 3 / 5;
        float maxHeight = BitmapUtils.getScreenHeight(context) * 1 / 3;

        if (width >= height) {
            layoutParams.width = (int) maxWidth;
            layoutParams.height = (int) (maxWidth / rate);
        } else {
            layoutParams.width = (int) (rate * maxHeight);
            layoutParams.height = (int) maxHeight;

        }
        // FIT_XY stretches the bitmap to the computed box; since the box already matches the
        // bitmap's aspect, only int rounding differs.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bm);
    }

}

/*
 * Scales each ViewPager page by its distance from the centre and shifts side pages slightly toward
 * it: position 0 is the centred page, and ±1 is a neighbour one page away.
 */
package com.zalmetor.app.viewpagerutil;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer2 implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;//缩放最小0.8
    private static final float MAX_SCALE = 1f;//缩放最大值1f

    @Override
    public void transformPage(View view, float position) {
        if (position >= -1 && position <= 1) { // [-1,1]//取值范围-1到1
            // The scale goes linearly from 0.8 at |position| 1 to 1 at position 0; for position
            // 0.5 it is 0.8 + 0.5 × 0.2 = 0.9.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);//对滑动的距离，缩放比例的最终取值
            view.setScaleX(scaleFactor);//将系数赋值给，page的ScaleX属性
            //右侧的页面向左偏移，左侧的页面向右偏移，当前页面不偏移
            if (position > 0) {
                // At scale 0.9 a page on the right moves 1.8 px left; at position 0 neither branch
                // runs, so the page keeps its last translation.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(2 * scaleFactor);
            }
            view.setScaleY(scaleFactor);//为界面的属性ScaleY赋值
        } else { // [-Infinity,-1) or (1,+Infinity]//取值范围 小于-1或大于1
            view.setScaleX(MIN_SCALE);//设置缩放
            view.setScaleY(MIN_SCALE);//设置缩放
        }
    }
}

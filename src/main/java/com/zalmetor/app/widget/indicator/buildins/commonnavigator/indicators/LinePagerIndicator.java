/*
 * Draws one filled rectangle along the bottom edge, and the navigator's title views set its span
 * on each scroll report. The line's centre moves between the centres of the current and next
 * titles in proportion to the offset. Its width follows the current title unless MODE_EXACTLY
 * fixes it at 20dp, and it is 3dp high.
 */
package com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.zalmetor.app.widget.indicator.buildins.UIUtil;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * A line at the bottom, under the selected title: as wide as the title, or of a fixed width in
 * MODE_EXACTLY.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private final float lineWidth;
    private int mode;
    private float left;
    private float right;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 20);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Only the first colour is used, and an empty call throws ArrayIndexOutOfBoundsException.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float offset) {
        if (titles.isEmpty()) {
            return;
        }
        View current = titles.get(Math.min(position, titles.size() - 1));
        // At the last title, next is the same view as current, so the line stays put whatever the
        // offset.
        View next = titles.get(Math.min(position + 1, titles.size() - 1));
        float from = center(current);
        float to = center(next);
        // Centres 50 and 150 with offset 0.25 give 75.
        float center = from + (to - from) * offset;
        float half = mode == MODE_EXACTLY ? lineWidth / 2 : current.getWidth() / 2f;
        left = center - half;
        right = center + half;
        invalidate();
    }

    private static float center(View view) {
        return view.getLeft() + view.getWidth() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}

/*
 * Makes the line's metrics tall enough for the drawable and draws it so the drawable's middle sits
 * at the midpoint between the text's ascent and descent.
 */
package com.zalmetor.app.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text, centred on the text's height instead of sitting on its baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // ascent is negative and descent positive, so ascent -28 and descent 8 give middle
            // -10, ten pixels above the baseline.
            int middle = (font.descent + font.ascent) / 2;
            // The metrics are only widened, so a drawable shorter than the text leaves the line
            // height as it was.
            fm.ascent = Math.min(font.ascent, middle - drawable.getBounds().height() / 2);
            fm.descent = Math.max(font.descent, middle + drawable.getBounds().height() / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The span's width is the right edge of the drawable's bounds, so those bounds must be set
        // before the text is laid out.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        int middle = y + (font.descent + font.ascent) / 2;
        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, middle - drawable.getBounds().height() / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}

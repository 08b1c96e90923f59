/*
 * Draws an X at the right end of the field while it holds text and empties the field when a touch
 * is released over that end. The constructor widens the right padding by one and a half mark sizes
 * so the text stops before the mark. A text watcher repaints after each edit, so the mark appears
 * and disappears with the text.
 */
package com.zalmetor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** A text field with a clear mark at its end while it holds text; tapping the mark empties it. */
public class AutoClearEditText extends EditText {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markSize;

    public AutoClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16dp in pixels; at density 3 the mark is 48px and the reserved strip 72px.
        markSize = 16 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFF999999);
        paint.setStrokeWidth(markSize / 8);
        setPadding(getPaddingLeft(), getPaddingTop(), (int) (getPaddingRight() + markSize * 1.5f), getPaddingBottom());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
            }
        });
    }

    private float markLeft() {
        // getScrollX is added because the canvas scrolls with long text, and this keeps the mark
        // at the visible right edge.
        return getWidth() + getScrollX() - markSize * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (length() > 0) {
            float left = markLeft();
            // Centres a markSize square vertically; the two diagonals drawn across it form the X.
            float top = (getHeight() - markSize) / 2f;
            canvas.drawLine(left, top, left + markSize, top + markSize, paint);
            canvas.drawLine(left, top + markSize, left + markSize, top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch x is in view coordinates without scroll, so the test uses the plain width; any
        // release in the last 1.5 mark widths counts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - markSize * 1.5f) {
            setText("");
            // Returning true consumes the release, so the superclass does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Custom-drawn button that shows a download status as a short label beside a status icon, on a
 * rounded background, with an optional partial progress fill. Callers push new states through
 * setStatus. It drops repeats and rapid same-status updates, then posts a message so the relayout
 * and redraw happen on the main looper. onMeasure stores the size in its own measuredWidth and
 * measuredHeight fields, and onDraw passes those to the draw helpers. The style field decides
 * whether onDraw uses the icon-plus-text layout or the filled status layout. The icon, progress
 * bitmap and border are created on first use and then cached.
 */
package com.dallara.shadow.mediation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.dallara.shadow.base.ShadowEnv;
import com.dallara.shadow.mediation.api.DownloadStatus;

public class DownloadButton extends View {

    public static final int STYLE_TEXT = 1;

    public static final int STYLE_PROGRESS = 2;

    /**
     * These are computed once, when the class loads, from the ShadowEnv singleton, so ShadowEnv
     * must already hold a context before any DownloadButton is touched. The values work out to 3dp
     * and 8dp in pixels.
     */
    public static final int iconSpacing = ShadowEnv.getInstance().dp2px(ShadowEnv.getInstance().getContext(), 3);

    public static final int iconPadding = ShadowEnv.getInstance().dp2px(ShadowEnv.getInstance().getContext(), 8);

    public static final int verticalPadding = iconSpacing;

    public Paint paint;

    public Bitmap progressBitmap;

    public GradientDrawable borderDrawable;

    public DownloadIcon icon;

    public DownloadStatus status;

    /**
     * Defaults to STYLE_PROGRESS in init. onDraw maps STYLE_PROGRESS to drawTextWithIcon and
     * STYLE_TEXT to drawStatusButton.
     */
    public int style;

    public Context context;

    public int textColor;

    /**
     * Not assigned in the shown code, so it stays 0 (fully transparent) unless a caller sets it.
     */
    public int fillColor;

    public int textSize;

    /**
     * onMeasure writes these, and onDraw uses them for layout instead of getWidth()/getHeight().
     */
    public int measuredWidth;

    public int measuredHeight;

    /**
     * Time of the last accepted setStatus call, used for the 50 ms throttle.
     */
    public long lastUpdateTime;

    public DownloadButton(Context context) {
        super(context);
        init(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * requestLayout reruns onMeasure, and invalidate schedules onDraw with the new status text.
     */
    private void refresh() {
        requestLayout();
        invalidate();
    }

    public static void refreshButton(DownloadButton button) {
        button.refresh();
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        style = STYLE_PROGRESS;
        textSize = ShadowEnv.getInstance().sp2px(context, 11);
        textColor = Color.parseColor("#43689b");
        // Starting status is code 1 with progress 0, which onDraw shows with the same label as
        // codes 5 and 6.
        status = new DownloadStatus(1, 0);
    }

    private void drawTextWithIcon(Canvas canvas, int width, int height, int status, String text,
            int color, int textSize) {
        // The icon is built once, with the color of the first draw. A later textColor change
        // recolors the text but not this cached icon.
        if (icon == null) {
            icon = new DownloadIcon(getContext(), color);
        }

        paint.setColor(color);
        paint.setTextSize(textSize);

        float textWidth = paint.measureText(text);

        // This centers the icon, gap and text as one block. For example, width 200, textWidth 60,
        // SIZE 30 and spacing 6 give a left edge of (200-30-6-60)/2 = 52.
        float paddingLeft = (width - DownloadIcon.SIZE - iconSpacing - textWidth) / 2;
        float paddingTop = (height - DownloadIcon.SIZE) / 2;
        icon.draw(canvas, status, paddingLeft, paddingTop);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // The text starts right after the icon and gap. The baseline centers the font box
        // vertically: with height 40, fontHeight 15 and descent 3, the baseline is (40+15)/2-3 =
        // 24.5.
        canvas.drawText(text, (width - DownloadIcon.SIZE - iconSpacing - textWidth) / 2 + DownloadIcon.SIZE + iconSpacing, (height + fontHeight) / 2 - fontMetrics.descent, paint);
    }

    private void drawStatusButton(Canvas canvas, int width, int height, String text, int color, int textSize) {
        int radius = ShadowEnv.getInstance().dp2px(context, 5);

        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // If the button is narrower or shorter than the text size in pixels, only the background
        // is drawn, with no icon or text.
        if (width < textSize) {
            return;
        }
        if (height < textSize) {
            return;
        }

        if (icon == null) {
            icon = new DownloadIcon(getContext(), color);
        }

        // In this layout the icon sits at a fixed 8dp inset from the left edge, and the text
        // follows after the icon and gap.
        float paddingLeft = iconPadding;
        float paddingTop = (height - DownloadIcon.SIZE) / 2;
        icon.draw(canvas, status.getStatus(), paddingLeft, paddingTop);

        paint.setTextSize(textSize);
        paint.setColor(color);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = (fontMetrics.bottom - fontMetrics.top);
        canvas.drawText(text, iconPadding + DownloadIcon.SIZE + iconSpacing, (height + fontHeight) / 2 - fontMetrics.descent, paint);

    }

    private void drawProgressButton(Canvas canvas, int width, int height, String text, int color, int textSize) {
        int radius = ShadowEnv.getInstance().dp2px(context, 5);
        int borderWidth = ShadowEnv.getInstance().dp2px(context, 1);

        // The light fill bitmap is made once at the first size seen and reused. Only its left part
        // is copied each frame.
        if (progressBitmap == null) {
            progressBitmap = Bitmap.createBitmap(width, height, Bitmap
                    .Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(progressBitmap);

            paint.setColor(Color.parseColor("#b3deff"));
            paint.setStyle(Paint.Style.FILL);
            RectF r = new RectF(0, 0, width, height);
            bitmapCanvas.drawRoundRect(r, radius, radius, paint);
        }

        // Multiplying before dividing keeps small values from truncating to zero. For example,
        // progress 40 at width 250 gives 10000/100 = 100 px.
        int progressWidth = (status.getProgress() * width) / 100;

        // The bar is drawn only for progress 1 to 99, so nothing is drawn at 0 or when complete.
        if (status.getProgress() > 0 && status.getProgress() != 100) {
            Rect s = new Rect(0, 0, progressWidth, height);
            canvas.drawBitmap(progressBitmap, s, s, paint);
        }

        if (width < textSize) {
            return;
        }
        if (height < textSize) {
            return;
        }

        paint.setTextSize(textSize);
        paint.setColor(color);

        float textWidth = paint.measureText("立即下载");
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = (fontMetrics.bottom - fontMetrics.top);
        canvas.drawText(text, (width - textWidth) / 2, (height + fontHeight) / 2 - fontMetrics.descent, paint);

        // The border's bounds and stroke color are captured on the first draw and are not updated
        // if the size or fillColor changes later.
        if (borderDrawable == null) {
            borderDrawable = new GradientDrawable();
            borderDrawable.setBounds(0, 0, width, height);
            borderDrawable.setStroke(borderWidth, fillColor);
            borderDrawable.setCornerRadius(radius);
        }
        borderDrawable.draw(canvas);
    }

    /**
     * An update with the same status code within 50 ms of the last accepted one is dropped, and so
     * is any exact repeat of status and progress. For example, status 2 moving from 40 to 41 after
     * 20 ms is ignored, but after 60 ms it is accepted. Dropped updates are not queued.
     */
    public void setStatus(DownloadStatus status) {
        long currentTime = System.currentTimeMillis();
        // throttle updates within the same status to one per 50 ms
        if ((currentTime - lastUpdateTime < 50) && (status.getStatus() == this.status.getStatus())) {
            return;
        } else if (status.getStatus() == this.status.getStatus() && (status.getProgress() == this.status.getProgress())) {
            return;
        } else {
            // The timestamp and status are stored before posting, so the redraw reads the latest
            // accepted status.
            lastUpdateTime = currentTime;
            this.status = status;
            Message message = handler.obtainMessage();
            message.obj = this;
            handler.sendMessage(message);
        }
    }

    // redraws the button carried in the message on the main thread
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This runs on the main looper no matter which thread called setStatus, so layout and
            // drawing happen there.
            DownloadButton.refreshButton((DownloadButton) msg.obj);
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text;
        // Code 2 shows the progress number as a percentage. Codes -1 and any unlisted code share
        // the same fallback label.
        switch (status.getStatus()) {
            case -1:
                text = "查看详情";
                break;
            case 1:
            case 5:
            case 6:
                text = "立即下载";
                break;
            case 2:
                text = status.getProgress() + "%";
                break;
            case 3:
                text = "立即安装";
                break;
            case 4:
                text = "打开应用";
                break;
            default:
                text = "查看详情";
        }
        // Style values other than the two constants draw nothing beyond the base View.
        switch (style) {
            case STYLE_TEXT:
                drawStatusButton(canvas, measuredWidth, measuredHeight, text, textColor, textSize);
                break;
            case STYLE_PROGRESS:
                drawTextWithIcon(canvas, measuredWidth, measuredHeight, status.getStatus(), text,
                        textColor, textSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // When the width is unconstrained or capped, it fits the icon, gap and one fixed label.
        // STYLE_TEXT adds the 8dp inset on both sides. The resulting width is not clamped to
        // widthSize.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            String text = "查看详情";

            paint.setTextSize(textSize);
            float textWidth = paint.measureText(text);

            measuredWidth = (int) (DownloadIcon.SIZE + iconSpacing + textWidth);

            if (style == STYLE_TEXT) {
                measuredWidth = measuredWidth + iconPadding * 2;
            }
        } else {
            measuredWidth = widthSize;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The natural height is the font box height plus 3dp above and below. An EXACTLY spec uses
        // the given size as is.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            paint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textHeight = fontMetrics.bottom - fontMetrics.top;
            measuredHeight = (int) (textHeight + verticalPadding * 2);
        } else {
            measuredHeight = heightSize;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}

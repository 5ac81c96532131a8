package com.gardevel.android_beichoo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The unread badge: a red pill with a count in it ("99+" above 99). It hides itself while the
 * count is 0.
 */
public class TipView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String text = "0";

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFE53935);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        setVisibility(INVISIBLE);
    }

    /**
     * Shows count, or hides the badge when count is 0 or less. UI thread only.
     */
    public void setText(int count) {
        text = count > 99 ? "99+" : String.valueOf(count);
        setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        requestLayout();
        invalidate();
    }

    /**
     * setText for callers on any thread: the count is shown on the UI thread.
     */
    public void setNumberAsyn(final int count) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setText(count);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        int width = Math.max(height, (int) (textPaint.measureText(text) + height / 2));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}

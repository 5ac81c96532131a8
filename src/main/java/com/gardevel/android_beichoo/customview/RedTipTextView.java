package com.gardevel.android_beichoo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a small red dot at its top right corner, marking something new. The binding
 * passes 1 to setVisibility to show the dot and 0 to hide it; the text itself always shows.
 */
public class RedTipTextView extends TextView {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private boolean tipShown;

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(0xFFE53935);
        dotRadius = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void setVisibility(int visibility) {
        tipShown = visibility == 1;
        super.setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipShown) {
            canvas.drawCircle(getWidth() - dotRadius, dotRadius, dotRadius, dotPaint);
        }
    }
}

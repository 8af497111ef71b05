// Stand-in for the Material Design library's (com.gc.materialdesign) indeterminate circular
// progress view, which no registry serves: a rotating arc whose length grows and shrinks.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBarCircularIndeterminate extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProgressBarCircularIndeterminate(Context context) {
        this(context, null);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#1E88E5"));
    }

    /** As in the library, the colour is the arc's colour, not a background. */
    @Override
    public void setBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        long t = SystemClock.uptimeMillis();
        float start = (t % 2000) * 360f / 2000f * 2;
        float phase = (t % 1500) / 1500f;
        float sweep = 30f + 240f * (phase < 0.5f ? phase * 2 : (1 - phase) * 2);
        canvas.drawArc(oval, start, sweep, false, paint);
        if (getVisibility() == VISIBLE && getWindowToken() != null) {
            postInvalidateOnAnimation();
        }
    }
}

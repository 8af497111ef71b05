package com.zenlevia.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The pattern grid drawn as black dots. It is drawn on and reports like LockPatternView, with the
 * same cells, so a dot pattern and a grid pattern give the same string.
 */
public class LockpatternDotView extends LockPatternView {

    /** The dot view's listener; its methods are those of LockPatternView.PatternListener. */
    public interface DotPatternListener extends LockPatternView.PatternListener {
    }

    public LockpatternDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads the setter rather than overriding it. Both store the same listener field, so
     * either setter works.
     */
    public void setOnPatternListener(DotPatternListener listener) {
        super.setOnPatternListener(listener);
    }

    @Override
    protected void setColors() {
        cellPaint.setColor(Color.BLACK);
        pathPaint.setColor(0xff424242);
    }

    /** A small dot for each cell, a larger one once chosen. */
    @Override
    protected void drawCell(Canvas canvas, float x, float y, float size, boolean chosen) {
        cellPaint.setStyle(Paint.Style.FILL);
        // The radius is 8% of the cell side, doubled to 16% once chosen. Cells are filled with no
        // outline, so no stroke width is set.
        canvas.drawCircle(x, y, size * (chosen ? 0.16f : 0.08f), cellPaint);
    }
}

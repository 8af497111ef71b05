package independenceday.lockscreen.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A keypad image of the photo themes: an ImageView whose content is clipped to a mask bitmap (a
 * heart, a circle, a star ...). Where the mask is transparent, nothing of the content shows.
 */
public class PanZoomViewDraw extends ImageView {

    private Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect maskBounds = new Rect();

    public PanZoomViewDraw(Context context) {
        super(context);
        init();
    }

    public PanZoomViewDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PanZoomViewDraw(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // DST_IN keeps the drawn content only where the mask is opaque, weighted by the mask's
        // alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Clips the content to {@code mask}, scaled to the view; null shows the content unclipped. */
    public void setMask(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    public Bitmap getMask() {
        return mask;
    }

    /** Shows {@code bitmap} as the content (a photo, or the mask shape itself as placeholder). */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A recycled mask can't be drawn, and a zero-size view has nothing to mask, so both cases
        // draw plainly.
        if (mask == null || mask.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // An offscreen layer makes DST_IN cut only this view's content, not what lies beneath it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        maskBounds.set(0, 0, getWidth(), getHeight());
        // A null source rect stretches the whole mask over the view, whatever its aspect ratio.
        canvas.drawBitmap(mask, null, maskBounds, maskPaint);
        canvas.restoreToCount(layer);
    }
}

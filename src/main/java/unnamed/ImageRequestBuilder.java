package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** A request with the list options of the photo grid (placeholder, error image, crop, animation). */
public class ImageRequestBuilder extends ImageRequest {

    /** Drawable shown while loading; the same setting as {@link #placeholderResId}. */
    public int placeholderId;

    /** Drawable shown when the image can't be loaded, 0 for none. */
    public int errorId;

    private boolean centerCrop;

    public ImageRequestBuilder(Context context, String source) {
        super(context, source);
    }

    @Override
    protected int placeholder() {
        // placeholderId wins; 0 falls back to placeholderResId.
        return placeholderId != 0 ? placeholderId : placeholderResId;
    }

    /** Size of a first low-resolution pass; UIL decodes once at the view's size, so unused. */
    public ImageRequestBuilder thumbnail(float sizeMultiplier) {
        return this;
    }

    public ImageRequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageRequestBuilder dontAnimate() {
        animate = false;
        return this;
    }

    @Override
    public void into(ImageView view) {
        if (centerCrop) {
            // The scale type is set on the view itself and stays after this request.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Copied just before loading, so an errorId set after construction still applies.
        errorResId = errorId;
        super.into(view);
    }
}

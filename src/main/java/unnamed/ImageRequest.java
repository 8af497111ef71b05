package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** One image to show in a view: {@link #into(ImageView)} loads it with Universal Image Loader. */
public class ImageRequest {

    protected final Context context;
    protected final String source;

    /** Drawable shown while loading, 0 for none. */
    public int placeholderResId;

    protected boolean animate = true;
    protected int errorResId;

    public ImageRequest(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    /**
     * Hook that lets subclasses choose the loading drawable from their own fields.
     */
    protected int placeholder() {
        return placeholderResId;
    }

    /** Loads the image into {@code view}, initialising UIL with its defaults if nobody has. */
    public void into(ImageView view) {
        com.nostra13.universalimageloader.core.ImageLoader loader = ImageLoader.uil();
        // Initialises lazily with UIL defaults. A custom init attempted later would then not take
        // effect.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context));
        }
        // Every request caches in memory and on disk and follows EXIF rotation. errorResId covers
        // both an empty source and a failed load; 0 means none.
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder options =
                new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                        .showImageOnLoading(placeholder())
                        .showImageForEmptyUri(errorResId)
                        .showImageOnFail(errorResId)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true);
        // Fades in over 300 ms unless a subclass has cleared animate.
        if (animate) {
            options.displayer(new FadeInBitmapDisplayer(300));
        }
        loader.displayImage(ImageLoader.toUri(source), view, options.build());
    }
}

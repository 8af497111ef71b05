package unnamed;

import android.content.Context;

/**
 * Entry of the small image-request API the list adapters use ({@code with(context).load(path)
 * ... into(view)}); the requests are served by Universal Image Loader.
 */
public class ImageRequestManager {

    private final Context context;

    private ImageRequestManager(Context context) {
        // Keeps the application context when there is one, so requests do not hold an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * A new manager on every call; it holds only the context.
     */
    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(context);
    }

    /** A request for a file path or a URL. */
    public ImageRequestBuilder load(String source) {
        return new ImageRequestBuilder(context, source);
    }
}

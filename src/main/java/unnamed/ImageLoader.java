package unnamed;

import android.widget.ImageView;

/**
 * The app's name for Universal Image Loader's loader: every instance hands on to the one
 * {@link com.nostra13.universalimageloader.core.ImageLoader} singleton, so the first init wins (a
 * later init only logs). Plain file paths are given to UIL as {@code file://} URIs.
 */
public class ImageLoader {

    /**
     * The wrapper holds no state of its own, so every instance reaches the same uil().
     */
    private static ImageLoader instance;

    protected ImageLoader() {
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** The real UIL loader all wrappers use. */
    public static com.nostra13.universalimageloader.core.ImageLoader uil() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    /**
     * Must run before displayImage; UIL refuses to display until it has been initialised.
     */
    public void init(ImageLoaderConfig config) {
        uil().init(config.real);
    }

    public boolean isInited() {
        return uil().isInited();
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        // Null options go to UIL as null, so its default options apply.
        uil().displayImage(toUri(uri), imageView, options == null ? null : options.real);
    }

    public void displayImage(String uri, ImageView imageView) {
        uil().displayImage(toUri(uri), imageView);
    }

    /** A plain file path becomes a {@code file://} URI, which UIL needs; other URIs are kept. */
    public static String toUri(String uri) {
        if (uri != null && uri.startsWith("/")) {
            return "file://" + uri;
        }
        return uri;
    }
}

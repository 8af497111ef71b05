package unnamed;

/** The theme grid's name for the image loader: the same UIL singleton as {@link ImageLoader}. */
public class ImageLoaderService extends ImageLoader {

    /**
     * A field separate from ImageLoader's, so each getInstance returns its own type. Both reach
     * the same uil().
     */
    private static ImageLoaderService instance;

    protected ImageLoaderService() {
    }

    public static synchronized ImageLoaderService getInstance() {
        if (instance == null) {
            instance = new ImageLoaderService();
        }
        return instance;
    }
}

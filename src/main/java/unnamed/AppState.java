package unnamed;

/** The album the gallery screens work on. */
public class AppState {

    /** Index into MediaGallery.albumList of the album opened by PhotoDisplayActivity. */
    public static int selectedPosition;

    /** Cover path of the opened album, shown as the title of FolderImageActivity. */
    public static String selectedFolder;

    /**
     * Static, like the fields above: back to 0 when the process restarts.
     */
    public static int selectedAlbum;

    /** Photos seen by the last CameraPhotoScanner scan. */
    public static int scannedCount;
}

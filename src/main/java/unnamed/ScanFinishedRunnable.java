package unnamed;

/**
 * Posted to the main thread by CameraPhotoScanner when a scan ends; hands the rebuilt album list
 * to the screen that asked for it, if any.
 */
public class ScanFinishedRunnable implements Runnable {
    public CameraPhotoScanner scanner;

    public ScanFinishedRunnable(CameraPhotoScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        // loader is null when no album screen is waiting, and then the scan result is not
        // delivered.
        if (MediaGallery.loader != null) {
            MediaGallery.loader.onScanFinished();
        }
    }
}

/*
 * Screen width in pixels and main-thread running for callers on any thread.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

/** Screen size and main-thread helpers of the gallery. */
public class ScreenUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this returns; elsewhere it is
        // queued on the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}

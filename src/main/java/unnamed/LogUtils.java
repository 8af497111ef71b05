package unnamed;

import com.nostra13.universalimageloader.utils.L;

/** Warnings of the image loader setups of the gallery and the grids, written through UIL's log. */
public class LogUtils {

    public static void warn(String message, Object... args) {
        // Extra args are passed on as format arguments for the message.
        L.w(message, args);
    }
}

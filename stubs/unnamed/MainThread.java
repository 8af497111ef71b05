// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Handler;

public final class MainThread {
    public static Handler handler;
}

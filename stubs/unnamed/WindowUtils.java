// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.util.DisplayMetrics;
import android.view.WindowManager;

public interface WindowUtils {
    DisplayMetrics getMetrics(WindowManager windowManager);
}

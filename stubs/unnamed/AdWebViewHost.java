// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdWebViewHost {
    Context getContext();

    Activity getActivityContext();
}

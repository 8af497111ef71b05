// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

public abstract class MultiWindowCheckerBase {
    public abstract boolean isInMultiWindowLayout(Activity activity, Configuration configuration);
}

// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class ActivityDelegate {
    public final Activity activity;
    public int state;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle bundle) {
    }
}

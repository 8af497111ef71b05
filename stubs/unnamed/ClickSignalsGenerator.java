// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface ClickSignalsGenerator {
    String getClickSignals(Context context, String query, View view, Activity activity);
}

// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.content.Context;

public final class AdFlags {
    public static final ConfigKey<Boolean> primaryMeasurementFlag = null;
    public static final ConfigKey<Boolean> secondaryMeasurementFlag = null;

    public static void initialize(Context context) {
    }
}

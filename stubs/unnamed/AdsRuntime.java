// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.content.Context;

public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public ReporterConfig reporterConfig;

    public static class ReporterConfig {
        public Context context;
        public Object settings;
    }
}

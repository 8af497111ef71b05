// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class AppComponents {
    public static final AppComponents instance = new AppComponents();
    public WindowUtils windowUtils;
    public ScionLogger scionLogger;

    public interface ScionLogger {
        boolean isEnabled(Context context);

        void logClickEvent(Context context, String eventId);

        void logEvent(Context context, String name, String eventId, Bundle params);

        void logImpressionEvent(Context context, String eventId);
    }
}

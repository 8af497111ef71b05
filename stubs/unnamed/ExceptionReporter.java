// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.content.Context;

public interface ExceptionReporter {
    void logError(Throwable throwable, String message);

    void logErrorWithValue(Throwable throwable, String message, float value);

    static ExceptionReporter getInstance(Context context, Object settings) {
        return null;
    }

    default void report(Throwable throwable, String message) {
    }
}

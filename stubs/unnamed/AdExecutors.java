// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static Executor defaultExecutor;
}

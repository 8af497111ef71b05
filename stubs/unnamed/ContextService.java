// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.content.Context;

public class ContextService {
    public ContextService(Context context) {
    }
}

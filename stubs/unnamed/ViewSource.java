// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.view.View;

public interface ViewSource {
    View getView();
}

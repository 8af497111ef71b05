// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.IInterface;

public interface BannerCallback extends IInterface {
}

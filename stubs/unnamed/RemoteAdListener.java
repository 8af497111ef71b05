// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
package unnamed;

import android.os.IInterface;

public interface RemoteAdListener extends IInterface {
}

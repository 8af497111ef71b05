// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzyb;

public interface ClientApi {
    Object createInterstitialManager(ObjectWrapper context, zzyb request, String adUnitId, AdapterCreator adapterCreator, int version)
            throws RemoteException;
}

// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzyb;

public class AdClientFactory {
    public Creator creator;

    public static void recordFallback(Context context, String adType) {
    }

    public interface Creator {
        Object create(Context context, zzyb request, String adUnitId, AdapterCreator adapterCreator, int type) throws RemoteException;
    }
}

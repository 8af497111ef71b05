// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.RemoteException;

public class AdLoadTask {
    public static Listener getListener(AdLoadTask task) {
        return null;
    }

    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }
}

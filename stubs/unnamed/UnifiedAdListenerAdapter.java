// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// Carries the app's ad listener to the loader, which reports every load as failed.
package unnamed;

import android.os.IBinder;

public class UnifiedAdListenerAdapter implements RemoteAdListener {

    public final UnifiedAdListener listener;

    public UnifiedAdListenerAdapter(UnifiedAdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}

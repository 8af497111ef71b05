// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// The interstitial and its manager: a load ends in the listener's onAdFailedToLoad, isLoaded
// stays false and show does nothing.
package unnamed;

import android.content.Context;

public class InterstitialAdHelper {

    public final Manager adManager = new Manager();

    private ActivityLifecycleCallbacks listener;

    public InterstitialAdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(ActivityLifecycleCallbacks listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public class Manager {

        public void loadAd(Object requestData) {
            if (listener != null) {
                // Fails inside this call; the SDK reports failures later.
                listener.onAdFailedToLoad(3);
            }
        }

        public void show() {
        }
    }
}

// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// The ad listener base: every event is empty unless a subclass overrides it.
package unnamed;

public abstract class ActivityLifecycleCallbacks {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// One listener for two callers: the Facebook interstitial listener that Theme7 hands its ad, and
// the ad listener base of ActivityBridge that AdEventForwarder (an unused SDK copy) calls.
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.internal.ads.zzatp;

public class AdEventListener extends ActivityLifecycleCallbacks implements InterstitialAdListener {

    public AdEventListener() {
    }

    public AdEventListener(Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void openMainScreen() {
    }

    @Override
    public void onAdClosed() {
        openMainScreen();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    // Stand-in members: only the unused SDK copy AdEventForwarder calls these.
    public void onAdLoaded(WrappedObject<?> ad) {
    }

    public void onAdOpened(WrappedObject<?> ad) {
    }

    public void onAdClosed(WrappedObject<?> ad) {
    }

    public void onAdLeftApplication(WrappedObject<?> ad) {
    }

    public void onAdClicked(WrappedObject<?> ad) {
    }

    public void onAdImpression(WrappedObject<?> ad) {
    }

    public void onAdRequestResult(WrappedObject<?> ad, zzatp result) {
    }

    public void onAdFailed(WrappedObject<?> ad, int errorCode) {
    }
}

package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import independenceday.lockscreen.photo.MainActivity;
import independenceday.lockscreen.photo.Them6;
import independenceday.lockscreen.photo.new_theme_activity;

/**
 * Listener of the Audience Network interstitial of Them6 and new_theme_activity. Those screens show
 * the ad from their delayed runnable once it has loaded, so, like Heart_Activity's inline listener,
 * no event needs handling here.
 */
public class InterstitialListener extends ActivityLifecycleCallbacks implements InterstitialAdListener {
    public final Activity activity;

    public InterstitialListener(Them6 activity) {
        this.activity = activity;
    }

    public InterstitialListener(new_theme_activity activity) {
        this.activity = activity;
    }

    /** MainActivity's AdMob interstitial: marks an ad as shown, and loads a new one once closed. */
    public InterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
        // Precondition: activity is a MainActivity. The Them6 and new_theme_activity instances are
        // used only for the Audience Network callbacks below.
        MainActivity.setAdShow((MainActivity) activity, true);
    }

    @Override
    public void onAdClosed() {
        // Loads the next interstitial once this one closes, so one is ready for the next show.
        MainActivity.reloadAd((MainActivity) activity);
    }

    /**
     * The Audience Network callbacks are no-ops for all three screens.
     */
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
}

package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import independenceday.lockscreen.photo.New_theme2_activty;

/**
 * Listener of New_theme2_activty's Audience Network interstitial. The screen shows the ad from its
 * delayed runnable once it has loaded, so, like Heart_Activity's inline listener, no event needs
 * handling here.
 */
public class InterstitialAdListener2 implements InterstitialAdListener {
    public final New_theme2_activty activity;

    public InterstitialAdListener2(New_theme2_activty activity) {
        this.activity = activity;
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
}

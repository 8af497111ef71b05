package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import independenceday.lockscreen.photo.LockActivity_WithoutRound;
import independenceday.lockscreen.photo.Round_Round_Activity;
import independenceday.lockscreen.photo.Theme8;

/**
 * Interstitial callbacks of a lock screen. The ad is shown by a delayed runnable once loaded, so
 * no callback has anything to do.
 */
public class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {
	public final Activity activity;

	public InterstitialAdListener(LockActivity_WithoutRound activity) {
		this.activity = activity;
	}

	public InterstitialAdListener(Round_Round_Activity activity) {
		this.activity = activity;
	}

	public InterstitialAdListener(Theme8 activity) {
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

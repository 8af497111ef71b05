package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import independenceday.lockscreen.photo.LockActivity_Round;

/**
 * Interstitial callbacks of the lock screen. The ad is shown by a delayed runnable once loaded,
 * so no callback has anything to do.
 */
public class LockRoundAdListener implements InterstitialAdListener {
	public final LockActivity_Round activity;

	public LockRoundAdListener(LockActivity_Round activity) {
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

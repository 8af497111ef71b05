package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

/**
 * Listener of the main screen's Audience Network interstitial. Showing is left to the delayed
 * runnable; like the lock themes' listeners, the events change nothing.
 */
public class InterstitialListener2 implements InterstitialAdListener {
	public final WhatsAppFakeMainActivity activity;

	public InterstitialListener2(WhatsAppFakeMainActivity activity) {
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

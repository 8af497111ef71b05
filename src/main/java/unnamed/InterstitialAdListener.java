package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Interstitial callbacks of a lock screen. The ad is shown by a delayed runnable once loaded, so
 * no callback has anything to do.
 */
public class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {
	/**
	 * Held for subclasses; no callback here uses it.
	 */
	public final Activity activity;

	public InterstitialAdListener(Activity activity) {
		this.activity = activity;
	}

	/**
	 * An error leaves the screen without an ad, and nothing retries.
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

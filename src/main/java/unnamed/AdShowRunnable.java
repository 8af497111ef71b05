package unnamed;

import independenceday.lockscreen.photo.LockActivity_WithoutRound;

/**
 * Posted three seconds after the lock screen resumes: shows its interstitial if one has loaded.
 */
public class AdShowRunnable implements Runnable {
	public final LockActivity_WithoutRound activity;

	public AdShowRunnable(LockActivity_WithoutRound activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// No settings check here; every post calls showInterstitialAd, which decides whether an ad
		// shows.
		LockActivity_WithoutRound.showInterstitialAd(activity);
	}
}

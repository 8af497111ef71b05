package unnamed;

import independenceday.lockscreen.photo.LockActivity_Round;

/**
 * Posted three seconds after the lock screen resumes: shows its interstitial if one has loaded.
 */
public class LockRoundRefreshTask implements Runnable {
	public final LockActivity_Round activity;

	public LockRoundRefreshTask(LockActivity_Round activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Calls the static showAd, which shows the interstitial only if one has loaded.
		LockActivity_Round.showAd(activity);
	}
}

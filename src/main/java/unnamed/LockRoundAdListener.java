package unnamed;

import independenceday.lockscreen.photo.LockActivity_Round;

/**
 * Interstitial callbacks of the lock screen. The ad is shown by a delayed runnable once loaded,
 * so no callback has anything to do.
 */
public class LockRoundAdListener extends InterstitialAdListener {

	/**
	 * Hands this lock screen to the shared interstitial callbacks unchanged.
	 */
	public LockRoundAdListener(LockActivity_Round activity) {
		super(activity);
	}
}

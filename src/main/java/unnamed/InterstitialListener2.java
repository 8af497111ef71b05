package unnamed;

import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

/**
 * Listener of the main screen's Audience Network interstitial. Showing is left to the delayed
 * runnable; like the lock themes' listeners, the events change nothing.
 */
public class InterstitialListener2 extends InterstitialAdListener {

	/**
	 * Adds nothing to the no-op base; it only ties it to the main screen.
	 */
	public InterstitialListener2(WhatsAppFakeMainActivity activity) {
		super(activity);
	}
}

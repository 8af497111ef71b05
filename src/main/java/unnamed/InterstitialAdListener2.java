package unnamed;

import independenceday.lockscreen.photo.New_theme2_activty;

/**
 * Listener of New_theme2_activty's Audience Network interstitial. The screen shows the ad from its
 * delayed runnable once it has loaded, so, like Heart_Activity's inline listener, no event needs
 * handling here.
 */
public class InterstitialAdListener2 extends InterstitialAdListener {

	/**
	 * Only ties the no-op base listener to this activity.
	 */
	public InterstitialAdListener2(New_theme2_activty activity) {
		super(activity);
	}
}

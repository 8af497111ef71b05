package unnamed;

import independenceday.lockscreen.photo.New_theme2_activty;
import independenceday.lockscreen.photo.Setting;

/**
 * Posted by New_theme2_activty three seconds after each resume: shows its interstitial, like
 * LockScreenRunnable does for Round_Round_Activity, when the theme was opened from the settings.
 */
public class AdShowRunnable2 implements Runnable {

	public final New_theme2_activty activity;

	public AdShowRunnable2(New_theme2_activty activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The flag is checked when run, three seconds after posting, so its value at that moment
		// decides whether the ad shows.
		if (Setting.fromSettings) {
			New_theme2_activty.showInterstitialAd(activity);
		}
	}
}

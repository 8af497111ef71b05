package unnamed;

import independenceday.lockscreen.photo.Setting;
import independenceday.lockscreen.photo.new_theme_activity;

/**
 * Posted by new_theme_activity three seconds after each resume: shows its interstitial, like
 * LockScreenRunnable does for Round_Round_Activity, when the theme was opened from the settings.
 */
public class DelayedRunnable implements Runnable {

	public final new_theme_activity activity;

	public DelayedRunnable(new_theme_activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Checked when the runnable fires, not when posted, so a change within the three seconds
		// counts.
		if (Setting.fromSettings) {
			new_theme_activity.showInterstitial(activity);
		}
	}
}

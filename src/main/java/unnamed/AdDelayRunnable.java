package unnamed;

import independenceday.lockscreen.photo.Setting;
import independenceday.lockscreen.photo.Theme7;

/**
 * Posted by Theme7 three seconds after each resume: shows its interstitial, like LockScreenRunnable
 * does for Round_Round_Activity, when the theme was opened from the settings.
 */
public class AdDelayRunnable implements Runnable {

	public final Theme7 activity;

	public AdDelayRunnable(Theme7 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The flag is read when the runnable runs, not when it is posted, so a later change still
		// counts.
		if (Setting.fromSettings) {
			Theme7.showAd(activity);
		}
	}
}

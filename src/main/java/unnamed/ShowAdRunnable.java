package unnamed;

import independenceday.lockscreen.photo.Setting;
import independenceday.lockscreen.photo.Them6;

/**
 * Posted by Them6 three seconds after each resume: shows its interstitial, like LockScreenRunnable
 * does for Round_Round_Activity, when the theme was opened from the settings.
 */
public class ShowAdRunnable implements Runnable {

	public final Them6 activity;

	public ShowAdRunnable(Them6 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// fromSettings is read when the runnable runs, not when it was posted.
		if (Setting.fromSettings) {
			// The static call receives the activity explicitly.
			Them6.showInterstitial(activity);
		}
	}
}

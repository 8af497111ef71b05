package unnamed;

import independenceday.lockscreen.photo.Setting;
import independenceday.lockscreen.photo.Theme8;
import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

/**
 * Posted three seconds after each resume to show the interstitial of its screen: Theme8 (like
 * LockScreenRunnable for Round_Round_Activity, when the theme was opened from the settings) or the
 * main screen.
 */
public class DelayedAdRunnable implements Runnable {

	public final Theme8 theme;
	public final WhatsAppFakeMainActivity mainActivity;

	public DelayedAdRunnable(Theme8 theme) {
		this.theme = theme;
		this.mainActivity = null;
	}

	public DelayedAdRunnable(WhatsAppFakeMainActivity mainActivity) {
		this.theme = null;
		this.mainActivity = mainActivity;
	}

	@Override
	public void run() {
		// Each constructor sets exactly one field; a set mainActivity means the main screen.
		if (mainActivity != null) {
			WhatsAppFakeMainActivity.showInterstitialAd(mainActivity);
		} else if (Setting.fromSettings) {
			Theme8.showInterstitialAd(theme);
		}
	}
}

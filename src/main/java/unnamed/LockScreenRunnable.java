/*
 * Runnable that shows the activity's interstitial ad only while Setting.fromSettings is true;
 * otherwise running it has no effect.
 */
package unnamed;

import independenceday.lockscreen.photo.Round_Round_Activity;
import independenceday.lockscreen.photo.Setting;

public class LockScreenRunnable implements Runnable {
	
	public final Round_Round_Activity activity;
	
	public LockScreenRunnable(Round_Round_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (Setting.fromSettings) {
			Round_Round_Activity.showInterstitial(activity);
		}
	}
	
}

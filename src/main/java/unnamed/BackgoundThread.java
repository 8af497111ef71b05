package unnamed;

import independenceday.lockscreen.photo.Applock6;

/**
 * Started by Applock6 after its keypad is set up. Applock6 cuts its tiles and blurred background itself
 * in onCreate, so like ThemeLoadTask (the same step of Them6) the background step only makes sure
 * its thread has a looper.
 */
public class BackgoundThread extends ThemeLoadTask {

	public BackgoundThread(Applock6 activity) {
		// Only narrows the activity type to Applock6; the behaviour is ThemeLoadTask's.
		super(activity);
	}
}

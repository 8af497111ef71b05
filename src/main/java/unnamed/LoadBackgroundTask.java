package unnamed;

import independenceday.lockscreen.photo.Applock5;

/**
 * Started by Applock5 after its keypad is set up. Applock5 cuts its tiles and blurred background itself
 * in onCreate, so like ThemeLoadTask (the same step of Them6) the background step only makes sure
 * its thread has a looper.
 */
public class LoadBackgroundTask extends ThemeLoadTask {

	/**
	 * All behaviour comes from ThemeLoadTask; only the activity type differs.
	 */
	public LoadBackgroundTask(Applock5 activity) {
		super(activity);
	}
}

package unnamed;

import independenceday.lockscreen.photo.Theme7;

/**
 * Started by Theme7 after its keypad is set up. Theme7 cuts its tiles and blurred background itself
 * in onCreate, so like ThemeLoadTask (the same step of Them6) the background step only makes sure
 * its thread has a looper.
 */
public class BackgroundLoader extends ThemeLoadTask {

	public BackgroundLoader(Theme7 activity) {
		// Only narrows the activity type to Theme7; the behaviour is ThemeLoadTask's.
		super(activity);
	}
}

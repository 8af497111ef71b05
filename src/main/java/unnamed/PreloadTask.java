package unnamed;

import independenceday.lockscreen.photo.Applock7;

/**
 * Started by Applock7 after its keypad is set up. Applock7 cuts its tiles and blurred background itself
 * in onCreate, so like ThemeLoadTask (the same step of Them6) the background step only makes sure
 * its thread has a looper.
 */
public class PreloadTask extends ThemeLoadTask {

	public PreloadTask(Applock7 activity) {
		// Applock7 has already cut its tiles, so only the looper step remains.
		super(activity);
	}
}

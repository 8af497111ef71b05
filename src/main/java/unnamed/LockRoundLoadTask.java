package unnamed;

import independenceday.lockscreen.photo.LockActivity_Round;

/**
 * Started at the end of the activity's onCreate. The background is already set there, so there is
 * nothing left to load: the worker only prepares a looper.
 */
public class LockRoundLoadTask extends ThemeLoadTask {

	/**
	 * Runs the shared looper-only step for this lock screen.
	 */
	public LockRoundLoadTask(LockActivity_Round activity) {
		super(activity);
	}
}

package unnamed;

import independenceday.lockscreen.photo.new_theme_activity;

/**
 * Started by new_theme_activity after its keypad is set up. The screen sets its background and key
 * photos itself in onCreate, so like ThemeLoadTask (the same step of New_theme2_activty) the
 * background step only makes sure its thread has a looper.
 */
public class BackgroundTask extends ThemeLoadTask {

	public BackgroundTask(new_theme_activity activity) {
		// Only narrows the activity type to new_theme_activity; everything else comes from
		// ThemeLoadTask.
		super(activity);
	}
}

package unnamed;

import android.app.Activity;

/**
 * Started at the end of a lock screen's onCreate. The background is already set there, so there is
 * nothing left to load: the worker only prepares a looper.
 */
public class BackgroundLoadTask extends ThemeLoadTask {

	public BackgroundLoadTask(Activity activity) {
		// The activity type is open here; any lock screen activity can start it.
		super(activity);
	}
}

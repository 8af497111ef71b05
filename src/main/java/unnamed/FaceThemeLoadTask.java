package unnamed;

import independenceday.lockscreen.photo.New_Face_Theme_Activity;

/**
 * Started at the end of the activity's onCreate. The background is already set there, so there is
 * nothing left to load: the worker only prepares a looper.
 */
public class FaceThemeLoadTask extends ThemeLoadTask {

	/**
	 * All behaviour comes from ThemeLoadTask; only the activity is passed on.
	 */
	public FaceThemeLoadTask(New_Face_Theme_Activity activity) {
		super(activity);
	}
}

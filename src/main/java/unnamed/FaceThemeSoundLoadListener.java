package unnamed;

import independenceday.lockscreen.photo.New_Face_Theme_Activity;

/**
 * Load callback of the activity's key-sound pool. The screen loads no sound, so nothing is done.
 */
public class FaceThemeSoundLoadListener extends SoundLoadListener {

	/**
	 * All behaviour comes from SoundLoadListener; only the activity is passed on.
	 */
	public FaceThemeSoundLoadListener(New_Face_Theme_Activity activity) {
		super(activity);
	}
}

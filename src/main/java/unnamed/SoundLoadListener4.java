package unnamed;

import independenceday.lockscreen.photo.New_theme2_activty;

/**
 * Load callback of the screen's key-sound pool; like SoundLoadListener, nothing is loaded.
 */
public class SoundLoadListener4 extends SoundLoadListener {

	/**
	 * Typed to New_theme2_activty; the base class keeps it as a plain Activity.
	 */
	public SoundLoadListener4(New_theme2_activty activity) {
		super(activity);
	}
}

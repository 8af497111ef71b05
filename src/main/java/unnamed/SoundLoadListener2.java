package unnamed;

import independenceday.lockscreen.photo.Applock4;

/**
 * Load callback of the screen's key-sound pool; like SoundLoadListener, nothing is loaded.
 */
public class SoundLoadListener2 extends SoundLoadListener {

	/**
	 * Typed to Applock4, so this listener is only built for that screen.
	 */
	public SoundLoadListener2(Applock4 activity) {
		super(activity);
	}
}

package unnamed;

import independenceday.lockscreen.photo.LockActivity_WithoutRound;

/**
 * Load callback of the activity's key-sound pool. The screen loads no sound, so nothing is done.
 */
public class SoundLoadListener3 extends SoundLoadListener {

	/**
	 * Typed to LockActivity_WithoutRound; the base class keeps it as a plain Activity.
	 */
	public SoundLoadListener3(LockActivity_WithoutRound activity) {
		super(activity);
	}
}

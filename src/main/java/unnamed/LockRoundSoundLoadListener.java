package unnamed;

import independenceday.lockscreen.photo.LockActivity_Round;

/**
 * Load callback of the activity's key-sound pool. The screen loads no sound, so nothing is done.
 */
public class LockRoundSoundLoadListener extends SoundLoadListener {

	/**
	 * Uses the shared sound load callbacks, with this activity as owner.
	 */
	public LockRoundSoundLoadListener(LockActivity_Round activity) {
		super(activity);
	}
}

package unnamed;

import independenceday.lockscreen.photo.HomeLockService;

/**
 * Loads the default (round layout) lock screen background (lock0_bg.jpg) and sets it on the lock view.
 */
public class DefaultRoundTask extends LockBackgroundLoader {

	public DefaultRoundTask(HomeLockService service) {
		// Index 0 is the default round layout's background.
		super(service, 0);
	}
}

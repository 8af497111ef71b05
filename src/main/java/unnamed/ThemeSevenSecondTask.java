package unnamed;

import independenceday.lockscreen.photo.HomeLockService;

/**
 * Loads the seventh theme's lock screen background (lock6_bg.jpg) and sets it on the lock view.
 */
public class ThemeSevenSecondTask extends LockBackgroundLoader {

	public ThemeSevenSecondTask(HomeLockService service) {
		// Passes 6, one below the theme number, matching lock6_bg.jpg.
		super(service, 6);
	}
}

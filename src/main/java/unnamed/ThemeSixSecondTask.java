package unnamed;

import independenceday.lockscreen.photo.HomeLockService;

/**
 * Loads the sixth theme's lock screen background (lock5_bg.jpg) and sets it on the lock view.
 */
public class ThemeSixSecondTask extends LockBackgroundLoader {

	public ThemeSixSecondTask(HomeLockService service) {
		// Passes 5, one below the theme number, matching lock5_bg.jpg.
		super(service, 5);
	}
}

package unnamed;

import independenceday.lockscreen.photo.HomeLockService;

/**
 * Loads the eighth theme's lock screen background (lock7_bg.jpg) and sets it on the lock view.
 */
public class ThemeEightSecondTask extends LockBackgroundLoader {

	public ThemeEightSecondTask(HomeLockService service) {
		// Passes 7, one below the theme number, matching lock7_bg.jpg.
		super(service, 7);
	}
}

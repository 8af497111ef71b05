package unnamed;

import independenceday.lockscreen.photo.HomeLockService;

/**
 * Loads the round theme's lock screen background (lock0_bg.jpg) and sets it on the lock view.
 */
public class RoundThemeTask extends LockBackgroundLoader {

	public RoundThemeTask(HomeLockService service) {
		// 0 selects lock0_bg.jpg, in the same way that 8 selects the star theme's file.
		super(service, 0);
	}
}

package unnamed;

import independenceday.lockscreen.photo.HomeLockService;

/**
 * Loads the heart theme's lock screen background (lock3_bg.jpg) and sets it on the lock view.
 */
public class HeartThemeSecondTask extends LockBackgroundLoader {

	/**
	 * Theme 3 selects lock3_bg.jpg, the heart background.
	 */
	public HeartThemeSecondTask(HomeLockService service) {
		super(service, 3);
	}
}

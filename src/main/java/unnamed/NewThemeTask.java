package unnamed;

import independenceday.lockscreen.photo.HomeLockService;

/**
 * Loads the star theme's lock screen background (lock8_bg.jpg) and sets it on the lock view.
 */
public class NewThemeTask extends LockBackgroundLoader {

	public NewThemeTask(HomeLockService service) {
		super(service, 8);
	}
}

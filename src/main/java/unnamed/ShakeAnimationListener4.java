package unnamed;

import independenceday.lockscreen.photo.Theme7;

/**
 * Redraws Theme7's PIN dots once the shake of a wrong PIN has ended; start and repeat events are
 * ignored.
 */
public class ShakeAnimationListener4 extends ShakeAnimationListener {

    public ShakeAnimationListener4(Theme7 activity) {
        // Binds Theme7's updateDots as the refresh run when the animation ends.
        super(activity::updateDots);
    }
}

package unnamed;

import independenceday.lockscreen.photo.Applock7;

/**
 * Redraws Applock7's PIN dots once the shake of a wrong PIN has ended; start and repeat events are
 * ignored.
 */
public class ShakeAnimationListener5 extends ShakeAnimationListener {

    public ShakeAnimationListener5(Applock7 activity) {
        // Binds Applock7's updateDots as the refresh run when the animation ends.
        super(activity::updateDots);
    }
}

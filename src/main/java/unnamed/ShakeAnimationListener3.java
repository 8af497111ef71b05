package unnamed;

import independenceday.lockscreen.photo.Applock4;

/**
 * Redraws Applock4's PIN dots once the shake of a wrong PIN has ended; start and repeat events are
 * ignored.
 */
public class ShakeAnimationListener3 extends ShakeAnimationListener {

    public ShakeAnimationListener3(Applock4 activity) {
        // Binds Applock4's updateDots as the refresh run when the animation ends.
        super(activity::updateDots);
    }
}

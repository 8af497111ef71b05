package unnamed;

import independenceday.lockscreen.photo.LockActivity_WithoutRound;

/**
 * Refreshes the activity's PIN dots when the shake animation ends; start and repeat events are
 * ignored.
 */
public class ShakeAnimationListener6 extends ShakeAnimationListener {

    public ShakeAnimationListener6(LockActivity_WithoutRound activity) {
        // Binds LockActivity_WithoutRound's updateDots as the refresh run when the animation ends.
        super(activity::updateDots);
    }
}

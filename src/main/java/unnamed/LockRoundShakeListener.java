package unnamed;

import independenceday.lockscreen.photo.LockActivity_Round;

/**
 * Refreshes the activity's PIN dots when the shake animation ends; start and repeat events are
 * ignored.
 */
public class LockRoundShakeListener extends ShakeAnimationListener {

    public LockRoundShakeListener(LockActivity_Round activity) {
        // The method reference binds this activity, so its dots refresh when the animation ends.
        super(activity::updateDots);
    }
}

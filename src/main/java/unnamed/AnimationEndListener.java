package unnamed;

import independenceday.lockscreen.photo.Applock5;

/**
 * Redraws Applock5's PIN dots once the shake of a wrong PIN has ended; start and repeat events are
 * ignored.
 */
public class AnimationEndListener extends ShakeAnimationListener {

    /**
     * Binds this activity's updateDots; each listener serves one Applock5 instance.
     */
    public AnimationEndListener(Applock5 activity) {
        super(activity::updateDots);
    }
}

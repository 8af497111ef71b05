package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.Applock7;

/**
 * Redraws Applock7's PIN dots once the shake of a wrong PIN has ended; start and repeat events are
 * ignored.
 */
public class ShakeAnimationListener5 implements Animation.AnimationListener {
    public final Applock7 activity;

    public ShakeAnimationListener5(Applock7 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.updateDots();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

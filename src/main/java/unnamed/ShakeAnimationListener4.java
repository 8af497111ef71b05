package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.Theme7;

/**
 * Redraws Theme7's PIN dots once the shake of a wrong PIN has ended; start and repeat events are
 * ignored.
 */
public class ShakeAnimationListener4 implements Animation.AnimationListener {
    public final Theme7 activity;

    public ShakeAnimationListener4(Theme7 activity) {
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

package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.Applock4;

/**
 * Redraws Applock4's PIN dots once the shake of a wrong PIN has ended; start and repeat events are
 * ignored.
 */
public class ShakeAnimationListener3 implements Animation.AnimationListener {
    public final Applock4 activity;

    public ShakeAnimationListener3(Applock4 activity) {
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

package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.Applock5;

/**
 * Redraws Applock5's PIN dots once the shake of a wrong PIN has ended; start and repeat events are
 * ignored.
 */
public class AnimationEndListener implements Animation.AnimationListener {
    public final Applock5 activity;

    public AnimationEndListener(Applock5 activity) {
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

/*
 * Refreshes the activity's indicators once an animation ends; start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.New_theme2_activty;

public class ShakeAnimationListener7 implements Animation.AnimationListener {
    public final New_theme2_activty activity;

    public ShakeAnimationListener7(New_theme2_activty activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs on each end of the animation, including after any repeats.
        activity.updateIndicators();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

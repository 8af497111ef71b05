/*
 * Calls the given HomeLockService's refreshToggles when the animation it listens to ends. The
 * start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.HomeLockService;

public class HeartAnimationListener implements Animation.AnimationListener {
    public final HomeLockService service;

    public HeartAnimationListener(HomeLockService service) {
        this.service = service;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        service.refreshToggles();
    }
}

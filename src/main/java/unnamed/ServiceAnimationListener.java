/*
 * Refreshes the lock service's toggles when an animation this listener is attached to ends; start
 * and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.HomeLockService;

public class ServiceAnimationListener implements Animation.AnimationListener {

    public final HomeLockService service;

    public ServiceAnimationListener(HomeLockService service) {
        this.service = service;
    }

    public void onAnimationEnd(Animation animation) {
        service.refreshToggles();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}

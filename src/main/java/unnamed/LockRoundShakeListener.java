package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.LockActivity_Round;

/**
 * Refreshes the activity's PIN dots when the shake animation ends; start and repeat events are
 * ignored.
 */
public class LockRoundShakeListener implements Animation.AnimationListener {
	public final LockActivity_Round activity;

	public LockRoundShakeListener(LockActivity_Round activity) {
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

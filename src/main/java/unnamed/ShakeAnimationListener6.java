package unnamed;

import android.view.animation.Animation;

import independenceday.lockscreen.photo.LockActivity_WithoutRound;

/**
 * Refreshes the activity's PIN dots when the shake animation ends; start and repeat events are
 * ignored.
 */
public class ShakeAnimationListener6 implements Animation.AnimationListener {
	public final LockActivity_WithoutRound activity;

	public ShakeAnimationListener6(LockActivity_WithoutRound activity) {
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

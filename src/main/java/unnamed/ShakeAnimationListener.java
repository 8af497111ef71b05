/*
 * Each constructor binds one lock screen's updateDots into a Runnable, and the listener runs it
 * only when the shake animation ends, so the dots are redrawn after the shake, not during it.
 * Other screens' subclasses pass their own method reference through the protected constructor.
 */
package unnamed;

import android.view.animation.Animation;

import applock.suport.act.AppLockActivity;
import independenceday.lockscreen.photo.Applock2;
import independenceday.lockscreen.photo.Applock3;
import independenceday.lockscreen.photo.Applock6;
import independenceday.lockscreen.photo.New_Face_Theme_Activity;
import independenceday.lockscreen.photo.Round_Round_Activity;
import independenceday.lockscreen.photo.Them6;
import independenceday.lockscreen.photo.Theme8;
import independenceday.lockscreen.photo.new_theme_activity;

/**
 * Refreshes the owner's PIN dots when the shake animation ends; start and repeat events are
 * ignored. Each lock screen passes itself.
 */
public class ShakeAnimationListener implements Animation.AnimationListener {
	/**
	 * A bound method reference holds its activity, so the activity stays reachable for as long as
	 * this listener does.
	 */
	public final Runnable refresh;

	/**
	 * A null activity fails here with a NullPointerException, because a bound method reference
	 * checks its receiver when it is created, not when it is run.
	 */
	public ShakeAnimationListener(AppLockActivity activity) {
		this.refresh = activity::updateDots;
	}

	public ShakeAnimationListener(Applock2 activity) {
		this.refresh = activity::updateDots;
	}

	public ShakeAnimationListener(Applock3 activity) {
		this.refresh = activity::updateDots;
	}

	public ShakeAnimationListener(Applock6 activity) {
		this.refresh = activity::updateDots;
	}

	public ShakeAnimationListener(New_Face_Theme_Activity activity) {
		this.refresh = activity::updateDots;
	}

	public ShakeAnimationListener(Round_Round_Activity activity) {
		this.refresh = activity::updateDots;
	}

	public ShakeAnimationListener(Them6 activity) {
		this.refresh = activity::updateDots;
	}

	public ShakeAnimationListener(Theme8 activity) {
		this.refresh = activity::updateDots;
	}

	public ShakeAnimationListener(new_theme_activity activity) {
		this.refresh = activity::updateDots;
	}

	/** For the numbered twins (ShakeAnimationListener3 …) of the other lock screens. */
	protected ShakeAnimationListener(Runnable refresh) {
		// The runnable is stored unchecked; a null one fails only when the animation ends.
		this.refresh = refresh;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		refresh.run();
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import independenceday.lockscreen.photo.PanZoomViewDraw;
import independenceday.lockscreen.photo.Round_Round_Activity;

/**
 * Lays the ten photo keys of the round-round theme on a ring inside the key area, each key and its
 * label the size of the round mask, and clips every key to that mask. Runs once, before the first
 * draw.
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final Round_Round_Activity activity;
	public final Bitmap mask;

	public PreDrawListener(Round_Round_Activity activity, Bitmap mask) {
		this.activity = activity;
		this.mask = mask;
	}

	@Override
	public boolean onPreDraw() {
		// Removed first, because setLayoutParams below would trigger this listener again.
		activity.keypadLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		PanZoomViewDraw[] keys = { activity.zeroView, activity.oneView, activity.twoView,
				activity.threeView, activity.fourView, activity.fiveView, activity.sixView,
				activity.sevenView, activity.eightView, activity.nineView };
		View[] labels = { activity.zeroLabel, activity.oneLabel, activity.twoLabel,
				activity.threeLabel, activity.fourLabel, activity.fiveLabel, activity.sixLabel,
				activity.sevenLabel, activity.eightLabel, activity.nineLabel };
		int width = activity.keypadLayout.getWidth();
		int height = activity.keypadLayout.getHeight();
		// Ring centre and radius: the keys touch the edge of the square that fits the key area.
		int radius = (Math.min(width, height) - mask.getWidth()) / 2;
		for (int i = 0; i < keys.length; i++) {
			// Zero at the top, then one to nine clockwise, 36 degrees apart.
			double angle = Math.toRadians(i * 36 - 90);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
			// Key 3 at 18 degrees: left = 300 + 228 - 60 = 468, top = 400 + 74 - 60 = 414. The max
			// keeps margins at zero or more.
			params.leftMargin = Math.max(0, width / 2 + (int) (radius * Math.cos(angle)) - mask.getWidth() / 2);
			params.topMargin = Math.max(0, height / 2 + (int) (radius * Math.sin(angle)) - mask.getHeight() / 2);
			keys[i].setLayoutParams(params);
			keys[i].setMask(mask);
			// The label takes the same params as its key, so it sits exactly over it.
			labels[i].setLayoutParams(params);
		}
		// Returning true lets the current frame draw.
		return true;
	}
}

package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import independenceday.lockscreen.photo.Applock4;
import independenceday.lockscreen.photo.PanZoomViewDraw;

/**
 * Once Applock4's keypad area is measured, lays its ten photo keys and their labels on a ring and
 * clips each key to the round mask, like the round-round theme screen. Runs once.
 */
public class MaskPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    public final Applock4 activity;
    public final Bitmap mask;

    public MaskPreDrawListener2(Applock4 activity, Bitmap mask) {
        this.activity = activity;
        this.mask = mask;
    }

    @Override
    public boolean onPreDraw() {
        // Removed before layout, because setting layout params triggers another pre-draw.
        activity.keypadLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // The keypad area is measured by now, so width and height are non-zero unless the layout
        // gave it no size.
        MaskPreDrawListener.placeOnRing(activity.keypadLayout,
                new PanZoomViewDraw[]{activity.digitZeroView, activity.digitOneView, activity.digitTwoView,
                        activity.digitThreeView, activity.digitFourView, activity.digitFiveView, activity.digitSixView,
                        activity.digitSevenView, activity.digitEightView, activity.digitNineView},
                new View[]{activity.zeroText, activity.oneText, activity.twoText, activity.threeText,
                        activity.fourText, activity.fiveText, activity.sixText, activity.sevenText,
                        activity.eightText, activity.nineText},
                mask);
        // Returning true lets this frame draw with the keys as they were; the new positions apply
        // on the next layout.
        return true;
    }
}

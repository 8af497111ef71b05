package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.PanZoomViewDraw;
import independenceday.lockscreen.photo.R;

/**
 * Once the home lock's round-round keypad (theme 4) is measured, lays its ten photo keys and their
 * labels on a ring, as Round_Round_Activity's PreDrawListener does, and clips each key to the round
 * mask. Runs once.
 */
public class MaskPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HomeLockService service;
    public final Bitmap mask;

    public MaskPreDrawListener(HomeLockService service, Bitmap mask) {
        this.service = service;
        this.mask = mask;
    }

    @Override
    public boolean onPreDraw() {
        View area = service.lockView.findViewById(R.id.hertlin);
        // Removed first: setting layout params below triggers another pre-draw, which would
        // otherwise run this again.
        area.getViewTreeObserver().removeOnPreDrawListener(this);
        placeOnRing(area, new PanZoomViewDraw[]{service.imageZero, service.imageOne, service.imageTwo,
                        service.imageThree, service.fourDigitView, service.fiveDigitView, service.imageSix,
                        service.imageSeven, service.eightDigitView, service.imageNine},
                new View[]{service.heartZeroText, service.heartOneText, service.heartTwoText,
                        service.heartThreeText, service.heartFourText, service.heartFiveText, service.heartSixText,
                        service.heartSevenText, service.heartEightText, service.heartNineText},
                mask);
        // Returning true lets the current frame draw.
        return true;
    }

    /**
     * Zero at the top, then one to nine clockwise, 36 degrees apart, each key and its label the
     * mask's size; every key is clipped to the mask. A missing label is skipped.
     */
    public static void placeOnRing(View area, PanZoomViewDraw[] keys, View[] labels, Bitmap mask) {
        int width = area.getWidth();
        int height = area.getHeight();
        // Radius example: area 600x800 with a 120 px mask gives (600-120)/2 = 240.
        int radius = (Math.min(width, height) - mask.getWidth()) / 2;
        // labels must be at least as long as keys, because it is indexed by the same i.
        for (int i = 0; i < keys.length; i++) {
            // i=0 gives -90 degrees, the top of the ring. On screen, y grows downward, so rising
            // angles run clockwise.
            double angle = Math.toRadians(i * 36 - 90);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
            // Key 0 example: 300 + 0 - 60 = 240 left and 400 - 240 - 60 = 100 top. The max keeps
            // margins from going negative when the area is smaller than the mask.
            params.leftMargin = Math.max(0, width / 2 + (int) (radius * Math.cos(angle)) - mask.getWidth() / 2);
            params.topMargin = Math.max(0, height / 2 + (int) (radius * Math.sin(angle)) - mask.getHeight() / 2);
            keys[i].setLayoutParams(params);
            keys[i].setMask(mask);
            if (labels[i] != null) {
                labels[i].setLayoutParams(params);
            }
        }
    }
}

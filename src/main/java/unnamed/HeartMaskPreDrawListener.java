package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.PanZoomViewDraw;

/**
 * The heart theme's key layout on the lock screen: places the ten masked photo keys and their
 * digit labels around a heart, at the design coordinates (720 by 1280) MaskLayoutListener uses for
 * the app-lock heart screen, scaled to the current screen, and gives each key the mask.
 */
public class HeartMaskPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HomeLockService service;
    public final Bitmap mask;

    public HeartMaskPreDrawListener(HomeLockService service, Bitmap bitmap) {
        this.service = service;
        this.mask = bitmap;
    }

    @Override
    public boolean onPreDraw() {
        DisplayMetrics metrics = service.displayMetrics;
        // Height of the heart area, 608 of 1280 design rows scaled to the screen; a 1920-pixel
        // screen gives 912.
        int height = (metrics.heightPixels * 608) / 1280;
        int width = metrics.widthPixels;
        // Left and top design coordinates of keys 0 to 9, clockwise around the heart.
        int[] left = {303, 425, 503, 487, 408, 306, 206, 124, 109, 189};
        int[] top = {85, 55, 140, 255, 350, 440, 350, 255, 140, 55};
        PanZoomViewDraw[] keys = {service.imageZero, service.imageOne, service.imageTwo,
                service.imageThree, service.fourDigitView, service.fiveDigitView, service.imageSix,
                service.imageSeven, service.eightDigitView, service.imageNine};
        View[] labels = {service.heartZeroText, service.heartOneText, service.heartTwoText,
                service.heartThreeText, service.heartFourText, service.heartFiveText,
                service.heartSixText, service.heartSevenText, service.heartEightText,
                service.heartNineText};
        // left, top, keys and labels must stay in the same order and hold ten entries each.
        for (int i = 0; i < 10; i++) {
            // A new params object per key. The key and its label share it, so both sit at one spot
            // at the mask's size.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
            // Design x out of 720 scaled to the screen width; 425 on a 1080-wide screen gives 637.
            params.leftMargin = (width * left[i]) / 720;
            // Design y out of 608 scaled to the heart height; 440 with a height of 912 gives 660.
            params.topMargin = (height * top[i]) / 608;
            keys[i].setLayoutParams(params);
            keys[i].setMask(mask);
            labels[i].setLayoutParams(params);
        }
        // Only the first pass needs to place the keys; the lock screen stays as it is.
        service.lockView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets this frame draw instead of cancelling it.
        return true;
    }
}

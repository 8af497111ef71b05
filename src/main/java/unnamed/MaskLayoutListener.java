/*
 * On a pre-draw pass, places ten image and label pairs, zero through nine, on the Applock3
 * activity and applies the mask bitmap to each image. Every pair shares one
 * FrameLayout.LayoutParams sized to the mask bitmap, so each label covers its image's box exactly.
 * Margins scale fixed coordinates by the display size using integer arithmetic, which truncates.
 * After one pass the listener removes itself from heartLayout's tree observer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import independenceday.lockscreen.photo.Applock3;

public class MaskLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final Applock3 activity;
    public final Bitmap mask;

    public MaskLayoutListener(Applock3 activity, Bitmap bitmap) {
        this.activity = activity;
        this.mask = bitmap;
    }

    @Override
    public boolean onPreDraw() {
        DisplayMetrics metrics = this.activity.displayMetrics;
        // Example: heightPixels 1920 gives 1920*608/1280 = 912.
        int areaHeight = (metrics.heightPixels * 608) / 1280;
        // Multiplying and then dividing by 720 leaves areaWidth equal to widthPixels.
        int areaWidth = (metrics.widthPixels * 720) / 720;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        // Example: width 1080 gives 1080*303/720 = 454.5, truncated to 454; with areaHeight 912
        // the top margin is 912*85/608 = 127.5, truncated to 127.
        params.leftMargin = (areaWidth * 303) / 720;
        params.topMargin = (areaHeight * 85) / 608;
        this.activity.zeroImage.setLayoutParams(params);
        this.activity.zeroImage.setMask(this.mask);
        this.activity.zeroLabel.setLayoutParams(params);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params2.leftMargin = (areaWidth * 425) / 720;
        params2.topMargin = (areaHeight * 55) / 608;
        this.activity.oneImage.setLayoutParams(params2);
        this.activity.oneImage.setMask(this.mask);
        this.activity.oneLabel.setLayoutParams(params2);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params3.leftMargin = (areaWidth * 503) / 720;
        params3.topMargin = (areaHeight * 140) / 608;
        this.activity.twoImage.setLayoutParams(params3);
        this.activity.twoImage.setMask(this.mask);
        this.activity.twoLabel.setLayoutParams(params3);
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params4.leftMargin = (areaWidth * 487) / 720;
        params4.topMargin = (areaHeight * 255) / 608;
        this.activity.threeImage.setLayoutParams(params4);
        this.activity.threeImage.setMask(this.mask);
        this.activity.threeLabel.setLayoutParams(params4);
        FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params5.leftMargin = (areaWidth * 408) / 720;
        params5.topMargin = (areaHeight * 350) / 608;
        this.activity.fourImage.setLayoutParams(params5);
        this.activity.fourImage.setMask(this.mask);
        this.activity.fourLabel.setLayoutParams(params5);
        FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params6.leftMargin = (areaWidth * 306) / 720;
        params6.topMargin = (areaHeight * 440) / 608;
        this.activity.fiveImage.setLayoutParams(params6);
        this.activity.fiveImage.setMask(this.mask);
        this.activity.fiveLabel.setLayoutParams(params6);
        FrameLayout.LayoutParams params7 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params7.leftMargin = (areaWidth * 206) / 720;
        // Six through nine reuse the top margins of four, three, two and one, so each left-side
        // item sits on the same row as a right-side item.
        params7.topMargin = params5.topMargin;
        this.activity.sixImage.setLayoutParams(params7);
        this.activity.sixImage.setMask(this.mask);
        this.activity.sixLabel.setLayoutParams(params7);
        FrameLayout.LayoutParams params8 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params8.leftMargin = (areaWidth * 124) / 720;
        params8.topMargin = params4.topMargin;
        this.activity.sevenImage.setLayoutParams(params8);
        this.activity.sevenImage.setMask(this.mask);
        this.activity.sevenLabel.setLayoutParams(params8);
        FrameLayout.LayoutParams params9 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params9.leftMargin = (areaWidth * 109) / 720;
        params9.topMargin = params3.topMargin;
        this.activity.eightImage.setLayoutParams(params9);
        this.activity.eightImage.setMask(this.mask);
        this.activity.eightLabel.setLayoutParams(params9);
        FrameLayout.LayoutParams params10 = new FrameLayout.LayoutParams(this.mask.getWidth(), this.mask.getHeight());
        params10.leftMargin = (areaWidth * 189) / 720;
        params10.topMargin = params2.topMargin;
        this.activity.nineImage.setLayoutParams(params10);
        this.activity.nineImage.setMask(this.mask);
        this.activity.nineLabel.setLayoutParams(params10);
        // Laid out once, as Heart_Activity's twin listener does: new params ask for another layout.
        this.activity.heartLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current draw go ahead.
        return true;
    }
}

/*
 * Decides, under feature flags, whether an activity counts as being in a multi-window layout. With
 * the check disabled it returns false, and with the new check enabled it defers to
 * Activity.isInMultiWindowMode. Otherwise it converts the configuration's size to pixels, adds the
 * status bar height to the height, and compares both values against the full display metrics
 * within a tolerance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

@TargetApi(Build.VERSION_CODES.N)
public class MultiWindowChecker extends MultiWindowCheckerBase {
    @Override
    public final boolean isInMultiWindowLayout(Activity activity, Configuration configuration) {
        boolean isMultiWindowCheckEnable = FeatureFlags.instance.store.get(FlagKeys.MULTI_WINDOW_CHECK_ENABLE);
        if (!isMultiWindowCheckEnable) return false;
        
        boolean isNewMultiWindowCheck = FeatureFlags.instance.store.get(FlagKeys.NEW_MULTI_WINDOW_CHECK);
        if (isNewMultiWindowCheck) {
            return activity.isInMultiWindowMode();
        } else {
            DensityUtils densityUtils = FeatureFlags.instance.densityUtils;
            int configWidth = densityUtils.dpToPx(
                activity,
                configuration.screenWidthDp);
            int configHeight = densityUtils.dpToPx(
                activity,
                configuration.screenHeightDp);

            WindowManager windowManager = (WindowManager) activity.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

            WindowUtils windowUtils = AppComponents.instance.windowUtils;
            DisplayMetrics metrics = windowUtils.getMetrics(windowManager);
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;

            int statusBarOffset = 0;
            // The status bar height is looked up by resource name; when that resource is absent,
            // the offset stays 0.
            int statusBarHeightResourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightResourceId > 0) {
                statusBarOffset = activity.getResources().getDimensionPixelSize(statusBarHeightResourceId);
            }

            double density = activity.getResources().getDisplayMetrics().density;

            // Density plus a margin, rounded. For example, density 2.625 gives round(3.125) = 3,
            // and density 2.0 gives round(2.5) = 3.
            int pixelMargin = (int) Math.round(density + 0.5); // lets give some tolerance when comparing the width/height

            int baseMargin = FeatureFlags.instance.store.get(FlagKeys.MULTI_WINDOW_PX_TOLERANCE);
            // Scales the flag's count by the density margin; for example, a flag value of 10 with
            // margin 3 allows 30 px.
            int tolerance = pixelMargin * baseMargin;

            boolean inSplitScreenHeight = Math.abs(screenHeight - (configHeight + statusBarOffset)) <= tolerance;
            boolean inSplitScreenWidth = Math.abs(screenWidth - configWidth) <= tolerance;
            boolean isInMultiWindow = inSplitScreenHeight && inSplitScreenWidth;
            // Returns true when either dimension differs from the full display by more than the
            // tolerance, meaning the window does not fill the screen.
            return !isInMultiWindow;
        }
    }
}

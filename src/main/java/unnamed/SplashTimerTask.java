/*
 * Runnable that leaves the splash screen. It starts MainActivity, shows the splash interstitial
 * through showInterstitialIfLoaded, then finishes the splash activity so it is not kept on the
 * back stack.
 */
package unnamed;

import android.content.Intent;

import independenceday.lockscreen.photo.MainActivity;
import independenceday.lockscreen.photo.Splash_activity.SpleshActivity;

public class SplashTimerTask implements Runnable {
    public final SpleshActivity activity;

    public SplashTimerTask(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        SpleshActivity.showInterstitialIfLoaded(activity);
        activity.finish();
    }
}

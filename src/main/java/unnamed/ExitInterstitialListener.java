/*
 * Handles interstitial ad callbacks for a BackActivity: when an ad closes, it calls
 * BackActivity.loadInterstitial with that activity, and loading or opening does nothing.
 */
package unnamed;

import independenceday.lockscreen.photo.Splash_activity.BackActivity;

public class ExitInterstitialListener extends ActivityLifecycleCallbacks
{

    public final BackActivity activity;

    public ExitInterstitialListener(BackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        BackActivity.loadInterstitial(activity);
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdOpened() {}

}

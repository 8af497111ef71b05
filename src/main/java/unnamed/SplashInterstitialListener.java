package unnamed;

import independenceday.lockscreen.photo.Splash_activity.SpleshActivity;

/**
 * Ad listener of the splash screen's interstitial. Only onAdClosed is overridden here.
 */
public class SplashInterstitialListener extends ActivityLifecycleCallbacks
{

    public final SpleshActivity activity;

    public SplashInterstitialListener(SpleshActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        // As on the back screen, a closed ad is replaced by a fresh load. The splash timer does the
        // navigation whatever the ad does.
        SpleshActivity.loadInterstitial(activity);
    }

}

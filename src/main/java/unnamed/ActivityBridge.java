package unnamed;

import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

public class ActivityBridge extends AdEventListener {
    public final WhatsAppFakeMainActivity activity;

    public ActivityBridge(WhatsAppFakeMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Pause and resume do nothing; only openMainScreen reaches the activity, loading a new ad.
     */
    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    @Override
    public void openMainScreen() {
        WhatsAppFakeMainActivity.requestInterstitialAd(activity);
    }

}

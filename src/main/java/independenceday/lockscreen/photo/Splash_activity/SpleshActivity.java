/*
 * Splash screen that starts loading a full-screen interstitial and posts SplashTimerTask to run 5
 * seconds later. The two static helpers show the ad only if it has loaded, and start a new load on
 * the same helper.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.facebook.ads.internal.settings.AdInternalSettings;

import independenceday.lockscreen.photo.R;

import unnamed.InterstitialAdHelper;
import unnamed.AdRequest;
import unnamed.SplashInterstitialListener;
import unnamed.SplashTimerTask;

public class SpleshActivity extends AppCompatActivity {

    public InterstitialAdHelper interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);
        // Registers the device whose id is in the device_id string as a test device with the
        // Facebook ads SDK.
        AdInternalSettings.addTestDevice(getResources().getString(R.string.device_id));
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new SplashInterstitialListener(this));
        interstitialAd.adManager.loadAd(new AdRequest.Builder().build().requestData);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The Handler is bound to the main looper, so the task runs on the UI thread after 5000
        // ms, whether or not the ad has loaded.
        new Handler().postDelayed(new SplashTimerTask(this), 5000);

    }

    public static void showInterstitialIfLoaded(SpleshActivity activity) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.adManager.show();
        }
    }

    public static void loadInterstitial(SpleshActivity activity) {
        activity.interstitialAd.adManager.loadAd(new AdRequest.Builder().build().requestData);
    }
}

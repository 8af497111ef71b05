/*
 * Final screen after BackActivity. It has an exit button that finishes the task's activities, a
 * rate button that opens this app's store page, and a home button that returns to
 * Second_Start_Activity. The exit block and a native ad appear only when a network is available at
 * creation. The back key is ignored.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;

import independenceday.lockscreen.photo.R;

import unnamed.AppUtils;
import unnamed.ExitNativeAdListener;

public class Exit_Activity extends AppCompatActivity {

    public LinearLayout nativeAdContainer;
    public NativeAd nativeAd;
    public ImageView exit_btn;
    public ImageView rate_btn;
    public ImageView home_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        exit_btn = (ImageView) findViewById(R.id.exit_btn);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and those below it in the task that share its affinity.
                finishAffinity();
            }
        });

        rate_btn = (ImageView) findViewById(R.id.rate_btn);
        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });
        home_btn = (ImageView) findViewById(R.id.home_btn);
        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startActivity(Exit_Activity.this, Second_Start_Activity.class);
            }
        });
        LinearLayout exit = (LinearLayout) findViewById(R.id.exit);
        // Checked once at creation, so visibility does not change if the network comes or goes
        // later.
        if (isNetworkAvailable()) {
            exit.setVisibility(View.VISIBLE);
        } else {
            exit.setVisibility(View.GONE);
        }
        nativeAdContainer = (LinearLayout)findViewById(R.id.native_ad_container);
        if (isNetworkAvailable()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            // The ad is created and loaded only when online; offline nativeAd stays null.
            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new ExitNativeAdListener(this));
            nativeAd.loadAd();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    public void openPlayStore() {
        final String appPackageName = getPackageName();
        // The market scheme is opened by the store app; with none installed, startActivity throws
        // and a toast is shown.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent go_to_link = new Intent(Intent.ACTION_VIEW, uri);
        // The store opens in a new task that is cleared first.
        go_to_link.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(go_to_link);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Returns null when no network was available at creation, since the ad is then never made.
     */
    public static NativeAd getNativeAd(Exit_Activity activity) {
        return activity.nativeAd;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Left empty so the back key does nothing; the screen is left only through its three buttons.
     */
    @Override
    public void onBackPressed() {

    }
}

/*
 * Start screen: asks for the permissions and special settings access the app uses, shows a native
 * ad online or a banner layout offline, and wires five buttons to separate listener classes. A
 * one-row horizontal grid lists other apps. checkSplashTime uses the age of the time saved by
 * saveSplashTime to choose whether loadSplashData reads cached JSON or fetchSplashData downloads
 * it on a background thread. loadSplashData also replaces the account and privacy links in
 * AppConfig. Leaving with back finishes this activity and opens BackActivity.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;

import independenceday.lockscreen.photo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.NativeAdViewListener;
import unnamed.SplashAppAdapter;
import unnamed.SplashDataFetcher;
import unnamed.SplashListUpdater;

public class Second_Start_Activity extends AppCompatActivity {
    public RecyclerView appGrid;
    /**
     * Parallel lists, where entry i of each describes one app. They are static, so every instance
     * shares them, and so does the adapter, which is given these same list objects.
     */
    public static ArrayList<String> imageUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    public static ArrayList<String> itemList = new ArrayList<>();
    public ImageView startButton;
    public ImageView moreButton;
    public ImageView shareButton;
    public ImageView privacyButton;
    public ImageView rateButton;
    public AppPreferences preferences;
    public NativeAd nativeAd;
    /**
     * Read by loadSplashData: when the cached array is empty and this is still false, a fetch
     * starts.
     */
    public boolean dataShown=false;
    /**
     * Whole hours since the saved fetch time, computed by checkSplashTime.
     */
    public int splashHours;
    /**
     * Static, so its value holds across instances; it starts false and StartClickListener sets it
     * to true.
     */
    public static boolean isStartBtnClick = false;
    public LinearLayout nativeAdContainer;
    public LinearLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second__start_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The settings screens are started here, before the request below is made.
        checkPermissions();
        // Same request code 10 as in checkPermissions, so results from both look alike. While
        // checkPermissions' request is open the system drops this one, so that request asks for
        // the camera too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA}, 10);
        }
        itemList.clear();
        preferences = AppPreferences.getInstance(this);
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        bannerLayout = (LinearLayout)findViewById(R.id.banner_layout);
        // Online, the banner is made invisible, so it still takes space; offline, the ad container
        // is removed from the layout.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.INVISIBLE);
            nativeAdContainer.setVisibility(View.VISIBLE);
            // Offline nativeAd stays null, and getNativeAd then returns null.
            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new NativeAdViewListener(this));
            nativeAd.loadAd();
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.GONE);
        }
        appGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);
        // One span in horizontal orientation gives a single scrolling row.
        appGrid.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        startButton = (ImageView) findViewById(R.id.Start_btn);
        startButton.setOnClickListener(new StartClickListener(this));

        moreButton = (ImageView) findViewById(R.id.more_btn);
        moreButton.setOnClickListener(new MoreClickListener(this));

        shareButton = (ImageView) findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new ShareClickListener(this));

        privacyButton = (ImageView) findViewById(R.id.privacy_btn);
        privacyButton.setOnClickListener(new PrivacyClickListener(this));

        rateButton = (ImageView) findViewById(R.id.rate_btn);
        rateButton.setOnClickListener(new RateClickListener(this));

        // Called last, after preferences has been set, because checkSplashTime reads it.
        checkSplashTime();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, and then BackActivity is opened in its place.
        super.onBackPressed();
        AppUtils.startActivity(this, BackActivity.class);

    }

    public final void fetchSplashData() {
        // Starts a new thread on every call, keeping the network work off the UI thread.
        new Thread(new SplashDataFetcher(this)).start();
    }


    public void openRateLink() {
        // The same store link that shareImage appends to the share text.
        Uri uri = Uri.parse(AppConfig.storeLink);
        Intent go_to_link = new Intent(Intent.ACTION_VIEW, uri);
        // The link opens in a new task that is cleared first.
        go_to_link.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(go_to_link);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that is still connecting
        // counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public final void openAcLink() {
        // loadSplashData may have replaced accountLink with ac_link from the cached JSON. If no
        // app can open the link, a toast is shown.
        Uri uri = Uri.parse(AppConfig.accountLink);
        Intent go_to_link = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(go_to_link);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Milliseconds from the saved fetch time to now. It keeps its previous value when the saved
     * time fails to parse.
     */
    public long elapsedMillis = 0;
    public final void checkSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Formatting now and parsing it back drops milliseconds, so both times have one-second
        // precision.
        String strDate = simpleDateFormat.format(calendar.getTime());
        String prevDate = preferences.getString("time_of_get_app_splash");
        try {
            Date d1 = simpleDateFormat.parse(strDate);
            Date d2 = simpleDateFormat.parse(prevDate);
            elapsedMillis = d1.getTime() - d2.getTime();
            // Truncating division: 21,540,000 ms (5 h 59 min) gives 5, which is still cached,
            // while 21,600,000 ms gives 6 and leads to a fetch when online. A saved time in the
            // future gives a negative count, which also leads to a fetch when online.
            splashHours = (int) (elapsedMillis / (60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unreadable saved time counts as 0 hours, so the cache is tried first;
            // loadSplashData still fetches if no JSON is stored.
            splashHours = 0;
        }
        // The cached list is used if it was fetched less than 6 hours ago or there is no network.
        if (splashHours >= 0 && splashHours < 6) {
            loadSplashData();
        } else if (isNetworkAvailable()) {
            fetchSplashData();
        } else {
            loadSplashData();
        }
    }

    /**
     * Stores the current time under the key and pattern that checkSplashTime reads, which starts a
     * new 6-hour window.
     */
    public void saveSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strDate = simpleDateFormat.format(calendar.getTime());
        preferences.putString("time_of_get_app_splash", strDate);
    }


    public final void loadSplashData() {
        String str = preferences.getString("splash1_json");
        // With nothing cached there is nothing to show, so a fetch starts.
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jobj = new JSONObject(str);
                // optString gives an empty string for a missing key, so a missing or empty ac_link
                // keeps the current link. Both links are applied before the data array is read, so
                // they update even when that array is missing.
                if (jobj.optString("ac_link") != null && !TextUtils.isEmpty(jobj.optString("ac_link"))) {
                    AppConfig.accountLink = jobj.optString("ac_link");
                }
                if (jobj.optString("privacy_link") != null && !TextUtils.isEmpty(jobj.optString("privacy_link"))) {
                    AppConfig.privacyPolicyUrl = jobj.optString("privacy_link");
                }
                // A missing data array throws JSONException, which is only logged.
                JSONArray jArray = jobj.getJSONArray("data");
                if (jArray.length() != 0) {
                    // The lists are cleared only when the array has entries, so an empty array
                    // leaves the previous list. An item missing any of the three keys throws
                    // partway, which leaves the lists partly refilled and no adapter made.
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject obj = jArray.getJSONObject(i);
                        String appName = obj.getString("application_name");
                        String appLink = obj.getString("application_link");
                        String icon = obj.getString("icon");
                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + icon);
                        // For example, icon a.png becomes serverUrl() followed by images/a.png.
                        imageUrls.add(AppConfig.serverUrl() + "images/" + icon);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    SplashAppAdapter adapter = new SplashAppAdapter(this, appLinks, imageUrls, appNames);
                    // Posted to the UI thread, so the grid is set there whichever thread calls
                    // this method.
                    runOnUiThread(new SplashListUpdater(this, adapter));
                } else if (!dataShown) {
                    fetchSplashData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fetchSplashData();
        }
    }

    public void checkPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each missing special access opens its own settings screen, and both may be started
            // in turn. The runtime request below follows without waiting for the user.
            if (!Settings.System.canWrite(getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasReadPermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
                int hasWrite = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int hasSETTING = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_SETTINGS);
                int hasMIC = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
                // If any of the four checked permissions is missing, all five are requested,
                // including the camera, which is not checked here.
                if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWrite != PackageManager.PERMISSION_GRANTED
                        || hasSETTING != PackageManager.PERMISSION_GRANTED
                        || hasMIC != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_SETTINGS,
                            android.Manifest.permission.RECORD_AUDIO,
                            android.Manifest.permission.CAMERA}, 10);
                }
            }
        }
    }


    public final void shareImage() {
        // A send intent with an image type that carries the share text and, when one could be
        // stored, the banner image.
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("image/*");
        // For example: the share message, then " Created By :", then the store link.
        i.putExtra(android.content.Intent.EXTRA_TEXT, AppConfig.shareMessage + " Created By :" + AppConfig.storeLink);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
        // Writes the banner into the shared media store each time this runs, adding a new copy.
        // Null when the media store refuses the image; then only the text is shared.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        if (path != null) {
            Uri screenshotUri = Uri.parse(path);
            i.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
        }
        // A chooser is shown every time, even if the user has set a default app for sending
        // images.
        startActivity(Intent.createChooser(i, "share Image using"));
    }

    /**
     * Static accessor for nativeAd, which is null when no network was available at creation.
     */
    public static NativeAd getNativeAd(Second_Start_Activity activity) {
        return activity.nativeAd;
    }


}

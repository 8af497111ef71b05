/*
 * Runs the start screen. It loads an interstitial ad, opens Second_Start_Activity when the start
 * image is tapped, and fills a three-column grid of other apps from JSON cached in AppPreferences.
 * On create, showSplashOrFetch either parses the cache through loadSplashJson or runs
 * FetchSplashRunnable on a new thread. A "gm" flag in the package-named shared preferences lets
 * MoreAppsFetchTask start only on a launch that has network while the flag is still "0". The
 * static helpers let outside code reach isAdShow, appPreferences, the splash check and the private
 * loadAd.
 */
package independenceday.lockscreen.photo;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import independenceday.lockscreen.photo.Splash_activity.Second_Start_Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ExitAppAdapter;
import unnamed.AppConfig;
import unnamed.AdRequest;
import unnamed.InterstitialAdHelper;
import unnamed.AppPreferences;
import unnamed.MoreAppsFetchTask;
import unnamed.UpdateAppsRunnable;
import unnamed.FetchSplashRunnable;
import unnamed.InterstitialListener;
import unnamed.AppUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView imageView_start;

    public InterstitialAdHelper mInterstitialAd;
    public AppPreferences appPreferences;
    /**
     * These are static, so the list outlives any one instance. loadSplashJson clears and refills
     * the three lists together, so an app's link, icon and name share one index.
     */
    public static ArrayList<String> mLink = new ArrayList<>();
    public static ArrayList<String> mIcon = new ArrayList<>();
    public static ArrayList<String> mName = new ArrayList<>();
    public static ArrayList<String> mAppList = new ArrayList<>();
    public RecyclerView recyclerView;
    public SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public String gmValue;
    public boolean isAdShow = false;
    public int counter = 0;

    /**
     * Returns the value passed in. loadSplashJson reads isAdShow to decide whether an empty app
     * list starts a fetch.
     */
    public static boolean setAdShow(MainActivity activity, boolean adShow) {
        activity.isAdShow = adShow;
        return adShow;
    }

    public static void runSplashCheck(MainActivity activity) {
        activity.showSplashOrFetch();
    }

    public static void reloadAd(MainActivity activity) {
        activity.loadAd();
    }

    public static AppPreferences getAppPreferences(MainActivity activity) {
        return activity.appPreferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mInterstitialAd = new InterstitialAdHelper(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdListener(new InterstitialListener(this));
        loadAd();
        imageView_start = (ImageView) findViewById(R.id.iv_start);
        imageView_start.setOnClickListener(this);

        //MoreApp
        recyclerView = (RecyclerView) findViewById(R.id.grid_More_Apps);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mAppList.clear();
        appPreferences = AppPreferences.getInstance(this);
        String appName = MainActivity.this.getResources().getString(R.string.app_name);

        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");
        // On first launch a missing "gm" becomes "0", and gmValue is read again so the check below
        // sees it. The editor here is a local that shadows the static prefsEditor.
        if (counter == 0 && gmValue.equals("")) {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("gm", "0");
            prefsEditor.commit();
            gmValue = prefs.getString("gm", "");
        }
        // MoreApps-------------
        if (isNetworkAvailable()) {
            try {
                // Setting "gm" to "1" right after starting the task means it starts only once.
                // Offline launches leave the flag at "0", so a later online launch tries again. If
                // execute throws, the flag is not changed and the exception is dropped.
                if (gmValue.equals("0")) {
                    new MoreAppsFetchTask(getApplicationContext()).execute(appName);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {

            }
        }

        showSplashOrFetch();
    }

    public final void fetchSplashData() {
        new Thread(new FetchSplashRunnable(MainActivity.this)).start();

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_start) {
            // The next screen starts whether or not an ad is ready; the interstitial is shown only
            // when isLoaded reports true.
            AppUtils.startActivity(this, Second_Start_Activity.class);

            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.adManager.show();
                }
            }
        }
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns false when there is no active network; a connection still being set up counts as
     * available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    public long diff = 0;
    public int splashHours;

    /**
     * Uses the cached JSON if it was saved less than 6 hours ago, otherwise fetches when online. A
     * missing or unparsable previous time sets splashHours to 0, so the cache is used; for example, a save
     * 7 hours ago gives splashHours = 7 and triggers a fetch.
     */
    public final void showSplashOrFetch() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = df.format(c.getTime());
        String previousTime = appPreferences.getString("time_of_get_app_splash");

        try {
            Date d1 = df.parse(currentTime);
            Date d2 = df.parse(previousTime);
            diff = d1.getTime() - d2.getTime();
            // Integer division truncates. For example, 5 h 59 min is 21,540,000 ms, which gives 5,
            // so the cache is still used.
            splashHours = (int) (diff / (60 * 60 * 1000));

        } catch (Exception e) {
            e.printStackTrace();
            splashHours = 0;
        }

        // A saved time in the future makes splashHours negative, which also leads to a fetch.
        if (splashHours >= 0 && splashHours < 6) {
            loadSplashJson();
        } else {
            // check network
            if (isNetworkAvailable()) {
                fetchSplashData();
            } else {
                loadSplashJson();
            }
        }
    }

    /**
     * Uses the same dd-MM-yyyy HH:mm:ss pattern that showSplashOrFetch parses. The two must match,
     * or every later parse fails and splashHours falls back to 0.
     */
    public void saveSplashTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = df.format(c.getTime());
        appPreferences.putString("time_of_get_app_splash", currentTime);
    }

    /**
     * An empty cache goes straight to fetchSplashData. A non-empty "data" array replaces the
     * static lists and posts an adapter. An empty array fetches only while isAdShow is false. A
     * missing "data", or a missing field in any entry, throws a JSONException that is only
     * printed; in the latter case the lists stay partly refilled and no adapter is posted.
     */
    public final void loadSplashJson() {
        String json = appPreferences.getString("splash1_json");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject root = new JSONObject(json);

                // optString returns an empty string for a missing key, so an absent or empty link
                // leaves the AppConfig value unchanged.
                if (root.optString("ac_link") != null && !TextUtils.isEmpty(root.optString("ac_link"))) {
                    AppConfig.accountLink = root.optString("ac_link");

                }
                if (root.optString("privacy_link") != null && !TextUtils.isEmpty(root.optString("privacy_link"))) {
                    AppConfig.privacyPolicyUrl = root.optString("privacy_link");

                }

                JSONArray jsonArray = root.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    mIcon.clear();
                    mName.clear();
                    mLink.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String appName = jsonObject.getString("application_name");
                        String appLink = jsonObject.getString("application_link");
                        String icon = jsonObject.getString("icon");

                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + icon);

                        // Each icon name becomes a URL under images/ on AppConfig.serverUrl().
                        mIcon.add(AppConfig.serverUrl() + "images/" + icon);
                        mName.add(appName);
                        mLink.add(appLink);
                    }
                    ExitAppAdapter adapter = new ExitAppAdapter(this, mLink, mIcon, mName);
                    // runOnUiThread runs at once on the main thread and posts otherwise, so this
                    // works whichever thread calls loadSplashJson.
                    runOnUiThread(new UpdateAppsRunnable(MainActivity.this, adapter));
                } else {
                    if (!isAdShow)
                        fetchSplashData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fetchSplashData();
        }
    }

    private void loadAd() {
        final AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.adManager.loadAd(request.requestData);
    }
}

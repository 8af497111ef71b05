/*
 * Shows a three-column grid of other apps after the start screen is left with back, then leads to
 * the exit screen. onCreate starts an interstitial load, sets up the grid and calls checkExitTime.
 * checkExitTime uses the age of the saved fetch time to choose between the JSON cached in
 * preferences and a fetch on a background thread. loadJsonData turns that JSON into three parallel
 * static lists and posts an adapter to the UI thread. onBackPressed opens Exit_Activity and shows
 * the interstitial if it has loaded.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.WindowManager;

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
import unnamed.ExitDataFetcher;
import unnamed.ExitInterstitialListener;
import unnamed.ExitListUpdater;
import unnamed.ExitAppAdapter;
import unnamed.InterstitialAdHelper;
import unnamed.AdRequest;

public class BackActivity extends AppCompatActivity {
    public RecyclerView appGrid;
    /**
     * Parallel lists, where entry i of imageUrls, appNames and appLinks describes one app. They
     * are static, so every instance shares them, and the adapter is given these same list objects.
     */
    public static ArrayList<String> imageUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    public AppPreferences preferences;
    /**
     * Read by loadJsonData: when the cached array is empty and this is false, a fetch starts.
     */
    public boolean dataShown;
    public InterstitialAdHelper interstitialAd;
    /**
     * Whole hours since the saved fetch time, set by checkExitTime; 0 when that time is missing or
     * unreadable.
     */
    public int exitHours;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new ExitInterstitialListener(this));
        interstitialAd.adManager.loadAd(new AdRequest.Builder().build().requestData);
        preferences = AppPreferences.getInstance(this);
        appGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        appGrid.setLayoutManager(layoutManager);
        checkExitTime();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public final void fetchExitData() {
        // Starts a new thread on every call, so the network work stays off the UI thread.
        new Thread(new ExitDataFetcher(this)).start();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that is still connecting
        // counts as available.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public final void checkExitTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The current time goes through the same pattern as the stored one, so both parse alike
        // and milliseconds drop out.
        String strDate = simpleDateFormat.format(calendar.getTime());
        String prevDate = preferences.getString("time_of_get_app_EXIT");
        try {
            Date d1 = simpleDateFormat.parse(strDate);
            Date d2 = simpleDateFormat.parse(prevDate);
            long diff = d1.getTime() - d2.getTime();
            // Integer division truncates: 21,540,000 ms (5 h 59 min) gives 5, which is still
            // inside the cache window. A stored time in the future gives a negative count, which
            // leads to a fetch when online.
            exitHours = (int) (diff / (60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unreadable stored time counts as fresh, so the cache is tried first;
            // loadJsonData still fetches when no JSON is stored.
            exitHours = 0;
        }

        // The cached list is used if it was fetched less than 6 hours ago or there is no network.
        if (exitHours >= 0 && exitHours < 6) {
            loadJsonData();
        } else if (isNetworkAvailable()) {
            fetchExitData();
        } else {
            loadJsonData();
        }
    }

    public static void loadInterstitial(BackActivity activity) {
        activity.interstitialAd.adManager.loadAd(new AdRequest.Builder().build().requestData);
    }

    /**
     * Stores the current time under the key and pattern that checkExitTime parses, which starts a
     * new 6-hour window.
     */
    public void saveExitTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strDate = simpleDateFormat.format(calendar.getTime());
        preferences.putString("time_of_get_app_EXIT", strDate);
    }

    public final void loadJsonData() {
        String str = preferences.getString("exit_json");
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jobj = new JSONObject(str);
                // A missing data array throws JSONException, which is only logged, so the lists
                // stay as they were.
                JSONArray jArray = jobj.getJSONArray("data");
                if (jArray.length() > 0) {
                    // The lists are cleared only when the new array has entries, so an empty array
                    // keeps the old list. An item missing one of the three keys throws partway,
                    // which leaves the lists partly refilled and no adapter built.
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
                        // Only the icon file name comes from the JSON; the host prefix is the
                        // list server's.
                        imageUrls.add(AppConfig.serverUrl() + "images/" + icon);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    final ExitAppAdapter adapter = new ExitAppAdapter(this, appLinks, imageUrls, appNames);
                    // Posted to the UI thread, so the grid is updated there whichever thread calls
                    // this method.
                    runOnUiThread(new ExitListUpdater(this, adapter));
                } else if (!dataShown) {
                    fetchExitData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fetchExitData();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBackPressed() {
        // Exit_Activity is started first, and the ad is shown only if its load has finished.
        // super.onBackPressed is not called here.
        AppUtils.startActivity(this, Exit_Activity.class);
        if (interstitialAd != null) {
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.adManager.show();
            }
        }
    }
}

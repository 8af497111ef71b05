/*
 * Robolectric tests of the splash, the more-apps lists, the start screen's buttons and the
 * back-to-exit chain. Before each test a MoreAppsServer is started on the list file, its base URL
 * is put in the system property AppConfig reads, and the cached lists and their fetch times are
 * blanked; after each test the server is stopped and the property cleared. Fetches run off the
 * main thread, so waitFor polls a condition while running the main looper. cacheSplashList writes
 * a two-app list with a timestamp a chosen number of hours old, letting tests pick a fresh cache
 * or a stale one.
 */
package independenceday.lockscreen.photo.Splash_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import independenceday.lockscreen.photo.MainActivity;
import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.FetchSplashRunnable;

/** The splash, the more-apps lists from the stand-in server, the start screen's buttons and the exit chain. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private MoreAppsServer server;

    @Before
    public void startServer() throws Exception {
        // Serves the list stored in stubs/moreapps/apps.json, whose three apps the fetch tests
        // count.
        server = new MoreAppsServer(new File("stubs/moreapps/apps.json"), 0).start();
        System.setProperty(AppConfig.SERVER_URL_PROPERTY, server.baseUrl());
        // Each test starts with no cached list, which later checks detect with TextUtils.isEmpty.
        for (String key : new String[]{"splash1_json", "time_of_get_app_splash", "exit_json", "time_of_get_app_EXIT"}) {
            prefs().putString(key, "");
        }
    }

    @After
    public void stopServer() {
        // failedFetchCachesNothing has already stopped the server, and the second stop's
        // IllegalStateException is ignored.
        try {
            server.stop();
        } catch (IllegalStateException alreadyStopped) {
        }
        System.clearProperty(AppConfig.SERVER_URL_PROPERTY);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 10 s; each round runs tasks that background threads posted to the main looper,
        // then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Runs what was posted after the condition turned true, e.g. adapter set before items are
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String hoursAgo(int hours) {
        // Uses the pattern dd-MM-yyyy HH:mm:ss; the L keeps hours times 3600000 in long
        // arithmetic.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }

    /**
     * Two apps plus account and privacy links; tests expect 2 items and these links.
     */
    private static final String CACHED = "{\"ac_link\":\"https://example.com/account\",\"privacy_link\":\"https://example.com/privacy\","
            + "\"data\":[{\"application_name\":\"Cached One\",\"application_link\":\"https://example.com/one\",\"icon\":\"one.png\"},"
            + "{\"application_name\":\"Cached Two\",\"application_link\":\"https://example.com/two\",\"icon\":\"two.png\"}]}";

    /**
     * 0 or 5 hours counts as fresh; 6 hours counts as stale and is fetched again.
     */
    private static void cacheSplashList(int hoursAgo) {
        prefs().putString("splash1_json", CACHED);
        prefs().putString("time_of_get_app_splash", hoursAgo(hoursAgo));
    }

    private long listRequests() {
        // Counts only list requests on the recorded paths, so icon and page requests are left out.
        return server.requests.stream().filter(p -> p.startsWith("/splash_43/") || p.startsWith("/exit_43/")).count();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void drainStarted(Activity activity) {
        // Empties the queue of started intents.
        while (next(activity) != null) {
        }
    }

    private static Second_Start_Activity startScreen() {
        Second_Start_Activity activity = Robolectric.buildActivity(Second_Start_Activity.class).setup().get();
        // Runs what onCreate posted before the queued starts are dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // the permission settings screens it opens first
        drainStarted(activity);
        return activity;
    }

    @Test
    public void splashOpensTheMoreAppsScreenAfterFiveSeconds() {
        long created = SystemClock.uptimeMillis();
        SpleshActivity splash = Robolectric.buildActivity(SpleshActivity.class).setup().get();
        // setup() itself may move the looper's clock on; count the 5 s from onCreate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 4900 - SystemClock.uptimeMillis()));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listArrivesFromTheServerIsCachedAndShown() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fetch is asynchronous; the three items and an icon URL built from the server base
        // come from the served file.
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(prefs().getString("splash1_json").contains("Photo Puzzle"));
        assertFalse(TextUtils.isEmpty(prefs().getString("time_of_get_app_splash")));
        assertEquals(server.baseUrl() + "images/photopuzzle.png", MainActivity.mIcon.get(0));
        assertEquals(1, listRequests());
    }

    @Test
    public void secondStartInsideSixHoursUsesTheCache() {
        // Five hours old is inside the six-hour window, so no request is made.
        cacheSplashList(5);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Cached One", MainActivity.mName.get(0));
        assertEquals(0, listRequests());
    }

    @Test
    public void cacheOlderThanSixHoursIsFetchedAgain() throws Exception {
        cacheSplashList(6);
        Second_Start_Activity activity = startScreen();
        // Six hours old is stale: exactly one request, whose list replaces the cache and the
        // privacy URL.
        waitFor(() -> listRequests() == 1 && prefs().getString("splash1_json").contains("Photo Puzzle"));
        waitFor(() -> activity.appGrid.getAdapter() != null && activity.appGrid.getAdapter().getItemCount() == 3);
        assertEquals(server.baseUrl() + "privacy.html", AppConfig.privacyPolicyUrl);
    }

    @Test
    public void failedFetchCachesNothing() {
        // With the server stopped, running the fetch directly on the test thread fails; nothing is
        // cached and no adapter is set.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new FetchSplashRunnable(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TextUtils.isEmpty(prefs().getString("splash1_json")));
        assertNull(activity.recyclerView.getAdapter());
    }

    @Test
    public void tappedAppOpensItsLink() {
        cacheSplashList(0);
        Second_Start_Activity activity = startScreen();
        RecyclerView list = activity.appGrid;
        // Measuring and laying out make the RecyclerView create child views; child 1 is the second
        // cached app.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.getChildAt(1).performClick();
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/two", intent.getDataString());
    }

    @Test
    public void startButtonOpensTheMainScreen() {
        cacheSplashList(0);
        Second_Start_Activity activity = startScreen();
        activity.findViewById(R.id.Start_btn).performClick();
        assertEquals(WhatsAppFakeMainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void moreButtonOpensTheAccountLinkFromTheList() {
        cacheSplashList(0);
        Second_Start_Activity activity = startScreen();
        activity.findViewById(R.id.more_btn).performClick();
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/account", intent.getDataString());
    }

    @Test
    public void shareButtonSharesTheBannerWithTheStoreLink() {
        cacheSplashList(0);
        // With storage read access granted, sharing goes ahead rather than asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Second_Start_Activity activity = startScreen();
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConfig.storeLink));
        // the banner, written into the media store
        Uri banner = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The banner was inserted into the media store and is shared by its content URI.
        assertTrue(banner.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // a media store that takes no image: the text is still shared
        Robolectric.buildContentProvider(RefusingMediaStore.class).create(MediaStore.AUTHORITY);
        activity.findViewById(R.id.share_btn).performClick();
        send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConfig.storeLink));
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Every query, insert, delete and update returns null or 0, so any insert fails.
     */
    public static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void firstLaunchAsksForTheCameraInTheRequestTheSystemShows() {
        List<String> first = new ArrayList<>();
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                // the system shows one request at a time and drops the others
                if (first.isEmpty()) {
                    // Only the first request's permissions are kept; returning true marks it
                    // handled so no system dialog follows.
                    first.addAll(Arrays.asList(permissions));
                }
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        try {
            startScreen();
        } finally {
            // Cleared in finally so later tests get the default permission handling even if
            // startScreen fails.
            ActivityCompat.setPermissionCompatDelegate(null);
        }
        assertTrue(first.contains(Manifest.permission.CAMERA));
    }

    @Test
    public void shareWithoutStorageAccessAsksForIt() {
        cacheSplashList(0);
        Second_Start_Activity activity = startScreen();
        activity.findViewById(R.id.share_btn).performClick();
        // Without the storage grant, share asks for it with request code 100 and starts nothing.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(next(activity));
    }

    @Test
    public void privacyButtonShowsThePrivacyPage() {
        cacheSplashList(0);
        Second_Start_Activity activity = startScreen();
        activity.findViewById(R.id.privacy_btn).performClick();
        Intent intent = next(activity);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.wvPrivacyPolicy);
        // The page loaded is the privacy link from the cached list.
        assertEquals("https://example.com/privacy", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void rateButtonOpensTheStoreLink() {
        cacheSplashList(0);
        Second_Start_Activity activity = startScreen();
        activity.findViewById(R.id.rate_btn).performClick();
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AppConfig.storeLink, intent.getDataString());
    }

    @Test
    public void backLeadsThroughTheExitListToTheExitScreenAndExits() throws Exception {
        cacheSplashList(0);
        Second_Start_Activity start = startScreen();
        // Back finishes the start screen and opens BackActivity.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        Intent toBack = next(start);
        assertEquals(BackActivity.class.getName(), toBack.getComponent().getClassName());

        BackActivity back = Robolectric.buildActivity(BackActivity.class, toBack).setup().get();
        // The exit list is fetched because setup blanked "exit_json"; the fetch caches it with a
        // time.
        waitFor(() -> back.appGrid.getAdapter() != null);
        assertEquals(3, back.appGrid.getAdapter().getItemCount());
        assertTrue(prefs().getString("exit_json").contains("Clock Widget"));
        assertFalse(TextUtils.isEmpty(prefs().getString("time_of_get_app_EXIT")));
        back.onBackPressed();
        Intent toExit = next(back);
        assertEquals(Exit_Activity.class.getName(), toExit.getComponent().getClassName());

        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, toExit).setup().get();
        // Back on the exit screen is ignored; only the exit button finishes it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exit_btn).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenRatesAndGoesHomeAndShowsItsButtonsOffline() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.rate_btn).performClick();
        // Rate opens a market details link for this package.
        assertEquals("market://details?id=independenceday.lockscreen.photo", next(exit).getDataString());
        exit.findViewById(R.id.home_btn).performClick();
        assertEquals(Second_Start_Activity.class.getName(), next(exit).getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the exit screen hide its "exit" view and still show the exit,
        // rate and home buttons.
        shadowOf(cm).setActiveNetworkInfo(null);
        Exit_Activity offline = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        assertFalse(offline.findViewById(R.id.exit).isShown());
        for (int id : new int[]{R.id.exit_btn, R.id.rate_btn, R.id.home_btn}) {
            assertTrue(offline.findViewById(id).isShown());
        }
        offline.findViewById(R.id.exit_btn).performClick();
        assertTrue(offline.isFinishing());
    }
}

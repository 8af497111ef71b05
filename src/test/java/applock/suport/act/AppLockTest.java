/*
 * Robolectric tests of the app lock, run through its real classes. ApplistActivity lists launcher
 * apps from the shadow PackageManager. On pause it stores the toggled packages in AppLockDbHelper
 * and starts MyAppLockService. LockMonitorRunnable reads usage events to find the front app and
 * opens the stored theme's lock screen, and a lock screen given the right PIN finishes and drops
 * the package from MyAppLockService.lockedPackages. AppInstallReciever and
 * InstallNewAppDialogActivity handle new and removed packages. MyAppLockService keeps its state in
 * static fields, which setUp clears, and AsyncTasks run inline so each step is done before the
 * next starts.
 */
package applock.suport.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import independenceday.lockscreen.photo.Applock2;
import independenceday.lockscreen.photo.Applock3;
import independenceday.lockscreen.photo.Applock4;
import independenceday.lockscreen.photo.Applock5;
import independenceday.lockscreen.photo.Applock6;
import independenceday.lockscreen.photo.Applock7;
import independenceday.lockscreen.photo.CameraView;
import independenceday.lockscreen.photo.InstallNewAppDialogActivity;
import independenceday.lockscreen.photo.LockPatternVerify;
import independenceday.lockscreen.photo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppItem;
import unnamed.AppLockDbHelper;
import unnamed.LockMonitorRunnable;

/** Choosing apps to lock, watching the foreground, unlocking by PIN, and new installs. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * The Robolectric application; its package manager, usage stats and preferences are the ones
     * the code under test sees.
     */
    private Application app;

    /**
     * Static fields of MyAppLockService would carry one test's locked list, guarded package and
     * theme into the next, so each test starts them from null, null and 0.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTasks run at once on the calling thread, so background work such as loading the app
        // list is finished before the test reads its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyAppLockService.lockedPackages = null;
        MyAppLockService.unlockedPackage = null;
        MyAppLockService.lockTheme = 0;
    }

    /**
     * Flags 0: an ordinary, non-system app.
     */
    private void installLauncherApp(String packageName, String label) {
        installLauncherApp(packageName, label, 0);
    }

    /**
     * Registers the package and a launcher activity named package + ".Main" for the MAIN/LAUNCHER
     * intent, so queries for launchable apps find it. The same ApplicationInfo, with its flags
     * such as FLAG_SYSTEM, backs both.
     */
    private void installLauncherApp(String packageName, String label, int appFlags) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.flags = appFlags;
        appInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = appInfo;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".Main";
        resolveInfo.activityInfo.nonLocalizedLabel = label;
        resolveInfo.activityInfo.applicationInfo = appInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
    }

    /**
     * Creates the service through onCreate and hands it back, so a test can call
     * LockMonitorRunnable.checkForegroundApp itself at chosen moments.
     */
    private MyAppLockService startMonitor() {
        ServiceController<MyAppLockService> controller = Robolectric.buildService(MyAppLockService.class).create();
        // The monitor thread sleeps before its first look; stop it so the test looks itself.
        controller.get().running = false;
        return controller.get();
    }

    /**
     * Adds a MOVE_TO_FOREGROUND event stamped ago milliseconds before now. Tests give each later
     * call a smaller ago (3000, 2500, 2000, 1500, 1000), so the stamps rise in call order and the
     * last call is the newest front app.
     */
    private void bringToFront(String packageName, long ago) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis() - ago,
                UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /**
     * Toggling Mail and Bank but not Game, then pausing the list, must leave just those two locked
     * and start MyAppLockService.
     */
    @Test
    public void lockingTwoAppsInTheListStoresThemAndStartsTheMonitor() {
        installLauncherApp("com.example.mail", "Mail");
        installLauncherApp("com.example.bank", "Bank");
        installLauncherApp("com.example.game", "Game");
        ActivityController<ApplistActivity> controller = Robolectric.buildActivity(ApplistActivity.class).setup();
        ApplistActivity list = controller.get();
        // Runs work posted to the main looper so the list has its rows before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();

        ListView listView = (ListView) list.findViewById(R.id.listView1);
        assertEquals(3, listView.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            // Rows are matched by package name, not position, since the list's order need not
            // follow install order.
            if (!list.appInfos.get(i).packageName.equals("com.example.game")) {
                row.findViewById(R.id.app_lock_toggle).performClick();
            }
        }
        // The assertions below expect pausing the list to have written the choices and started the
        // service.
        controller.pause();

        ArrayList<String> locked = new AppLockDbHelper(app).getLockedApps();
        assertEquals(2, locked.size());
        assertTrue(locked.containsAll(Arrays.asList("com.example.mail", "com.example.bank")));
        assertEquals(MyAppLockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Of the three launcher apps, Settings is skipped as a system app. The package installer, also
     * flagged FLAG_SYSTEM, is still listed, after Mail. iconUris must hold one entry per listed
     * app.
     */
    @Test
    public void listSkipsSystemAppsButAddsThePackageInstallerWithItsIcon() {
        installLauncherApp("com.example.mail", "Mail");
        installLauncherApp("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        installLauncherApp("com.android.packageinstaller", "Package installer", ApplicationInfo.FLAG_SYSTEM);
        ApplistActivity list = Robolectric.buildActivity(ApplistActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<String> listed = new ArrayList<String>();
        for (AppItem item : list.appInfos) {
            listed.add(item.packageName);
        }
        assertEquals(Arrays.asList("com.example.mail", "com.android.packageinstaller"), listed);
        assertEquals(list.appInfos.size(), list.iconUris.size());
    }

    /**
     * With Mail locked and "lock_theme" at 3, the monitor must start Applock3 with
     * FLAG_ACTIVITY_NEW_TASK, which is needed when a service starts an activity. It must also set
     * unlockedPackage to the front package.
     */
    @Test
    public void lockedAppInFrontStartsTheStoredThemesLockScreen() {
        new AppLockDbHelper(app).setLocked("com.example.mail", true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("lock_theme", 3).commit();
        MyAppLockService service = startMonitor();

        bringToFront("com.example.mail", 1000);
        new LockMonitorRunnable(service).checkForegroundApp();

        Intent lock = shadowOf(service).getNextStartedActivity();
        assertEquals(Applock3.class.getName(), lock.getComponent().getClassName());
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("com.example.mail", MyAppLockService.unlockedPackage);
    }

    /**
     * With no "lock_theme" stored, the monitor opens AppLockActivity. Typing 2, 5, 8, 0 matches
     * the saved "2580", finishes the screen and removes Mail from lockedPackages until a switch to
     * another app locks it again.
     */
    @Test
    public void rightPinLetsTheLockedAppThroughUntilTheUserLeavesIt() {
        new AppLockDbHelper(app).setLocked("com.example.mail", true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("password", "2580").commit();
        MyAppLockService service = startMonitor();
        bringToFront("com.example.mail", 3000);
        LockMonitorRunnable monitor = new LockMonitorRunnable(service);
        monitor.checkForegroundApp();
        assertEquals(AppLockActivity.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());

        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each click enters one digit and the fourth completes the PIN; no submit button is
        // pressed.
        for (int id : new int[]{R.id.ib_two, R.id.ib_five, R.id.ib_eight, R.id.ib_zero}) {
            lock.findViewById(id).performClick();
        }
        assertTrue(lock.isFinishing());
        assertFalse(MyAppLockService.lockedPackages.contains("com.example.mail"));

        // Back in the app: no lock. Then the launcher, then the app again: locked again.
        bringToFront(app.getPackageName(), 2500);
        monitor.checkForegroundApp();
        bringToFront("com.example.mail", 2000);
        monitor.checkForegroundApp();
        // Neither look started a screen: the app's own package in front, as while its lock screen
        // shows, does not count as leaving Mail.
        assertEquals(null, shadowOf(service).getNextStartedActivity());
        bringToFront("com.android.launcher", 1500);
        monitor.checkForegroundApp();
        // Once the launcher has been in front, Mail coming to the front again must open
        // AppLockActivity once more.
        bringToFront("com.example.mail", 1000);
        monitor.checkForegroundApp();
        assertEquals(AppLockActivity.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    /** The 0, 2, 7 and 9 keys of the app-lock screens of themes 2 to 7. */
    private static final int[][] THEME_KEYS = {
            {R.id.img_zero, R.id.img_two, R.id.img_seven, R.id.img_nine},
            {R.id.img_zero, R.id.img_two, R.id.img_seven, R.id.img_niniee},
            {R.id.img_zeror, R.id.img_twor, R.id.img_sevenr, R.id.img_ninieer},
            {R.id.ImageView11, R.id.imageView2, R.id.ImageView7, R.id.ImageView9},
            {R.id.textView14, R.id.textView5, R.id.textView13, R.id.textView9},
            {R.id.textView17, R.id.textView2, R.id.textView10, R.id.textView15}};
    /**
     * Index i is theme i + 2 and matches row i of THEME_KEYS: index 3 is Applock5, whose keys are
     * row 3.
     */
    private static final Class<?>[] THEME_SCREENS = {Applock2.class, Applock3.class, Applock4.class, Applock5.class, Applock6.class, Applock7.class};

    /**
     * Writes a 180 by 360 JPEG named lock<theme>_bg.jpg, such as lock4_bg.jpg for theme 4, in the
     * app's Background folder on external storage, where the theme screens are tested with it. The
     * portrait shape lets a rotated copy be told apart.
     */
    private void writeBackground(int theme) throws Exception {
        File backgrounds = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/Background");
        backgrounds.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(backgrounds, "lock" + theme + "_bg.jpg"));
        Bitmap.createBitmap(180, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 70, out);
        out.close();
    }

    /**
     * For each theme screen, typing "7290" must finish it and remove only the guarded package,
     * Mail, leaving Chat locked.
     */
    @Test
    public void eachThemesAppLockScreenLetsTheAppThroughOnTheRightPin() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("password", "7290").commit();
        int[][] keys = THEME_KEYS;
        Class<?>[] screens = THEME_SCREENS;
        for (int i = 0; i < screens.length; i++) {
            writeBackground(i + 2);
            // Reset every round, since the previous screen removed Mail from the list.
            MyAppLockService.unlockedPackage = "com.example.mail";
            MyAppLockService.lockedPackages = new ArrayList<String>(Arrays.asList("com.example.mail", "com.example.chat"));
            // asSubclass gives buildActivity the Activity subtype it requires from a plain
            // Class<?>.
            Activity lock = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // 7, 2, 9, 0: the order the PIN "7290" is typed in
            for (int key : new int[]{keys[i][2], keys[i][1], keys[i][3], keys[i][0]}) {
                lock.findViewById(key).performClick();
            }
            // The screen's simple name is the failure message, so a failing theme is named.
            assertTrue(screens[i].getSimpleName(), lock.isFinishing());
            assertEquals(Arrays.asList("com.example.chat"), MyAppLockService.lockedPackages);
        }
    }

    /**
     * With no "password" stored, pressing 1, 2, 3 must unlock both AppLockActivity and Applock7.
     * Only Applock7 gets a background file, theme 7's.
     */
    @Test
    public void appLockScreensTakeTheDefaultPinWhileNoneIsSaved() throws Exception {
        writeBackground(7);
        Class<?>[] screens = {AppLockActivity.class, Applock7.class};
        int[][] keys = {{R.id.ib_one, R.id.ib_two, R.id.ib_three}, {R.id.textView1, R.id.textView2, R.id.textView3}};
        for (int i = 0; i < screens.length; i++) {
            MyAppLockService.unlockedPackage = "com.example.mail";
            MyAppLockService.lockedPackages = new ArrayList<String>(Arrays.asList("com.example.mail"));
            Activity lock = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            for (int key : keys[i]) {
                lock.findViewById(key).performClick();
            }
            assertTrue(screens[i].getSimpleName(), lock.isFinishing());
        }
    }

    /**
     * Four wrong PINs open CameraView, and the right "7290" must still finish each theme screen
     * afterwards. "snapshotss" is set to 0 first.
     */
    @Test
    public void eachThemesAppLockScreenTakesTheRightPinAfterTheIntruderSnap() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("password", "7290").putInt("snapshotss", 0).commit();
        // Screens that stay open are collected instead of failing at once, so one run names every
        // theme that gets stuck.
        ArrayList<String> stuck = new ArrayList<String>();
        for (int i = 0; i < THEME_SCREENS.length; i++) {
            writeBackground(i + 2);
            MyAppLockService.unlockedPackage = "com.example.mail";
            MyAppLockService.lockedPackages = new ArrayList<String>(Arrays.asList("com.example.mail"));
            Activity lock = Robolectric.buildActivity(THEME_SCREENS[i].asSubclass(Activity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Four wrong PINs "2222": the fourth opens the camera screen.
            for (int n = 0; n < 16; n++) {
                lock.findViewById(THEME_KEYS[i][1]).performClick();
            }
            assertEquals(CameraView.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
            // Then 7, 2, 9, 0, the right PIN, on the same screen without reopening it.
            for (int key : new int[]{THEME_KEYS[i][2], THEME_KEYS[i][1], THEME_KEYS[i][3], THEME_KEYS[i][0]}) {
                lock.findViewById(key).performClick();
            }
            if (!lock.isFinishing()) {
                stuck.add(THEME_SCREENS[i].getSimpleName());
            }
        }
        // An empty list means every theme took the right PIN after the camera screen opened.
        assertEquals(new ArrayList<String>(), stuck);
    }

    /**
     * Themes 5, 6 and 7 must open with no background written in this test. Once one is written,
     * each must show a blurred copy that stays taller than wide. Native graphics mode gives
     * bitmaps real sizes and pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tiledThemesOpenWithoutABackgroundAndBlurItUpright() throws Exception {
        int[] themes = {5, 6, 7};
        // The root view of each screen, whose background carries the blurred bitmap, in the order
        // of themes.
        int[] roots = {R.id.rel1, R.id.rl, R.id.rel1};
        for (int i = 0; i < themes.length; i++) {
            // themes[i] - 2 indexes THEME_SCREENS: theme 5 gives index 3, which is Applock5.
            Activity lock = Robolectric.buildActivity(THEME_SCREENS[themes[i] - 2].asSubclass(Activity.class)).setup().get();
            assertFalse(lock.isFinishing());
        }
        ArrayList<String> turned = new ArrayList<String>();
        for (int i = 0; i < themes.length; i++) {
            writeBackground(themes[i]);
            Activity lock = Robolectric.buildActivity(THEME_SCREENS[themes[i] - 2].asSubclass(Activity.class)).setup().get();
            // The cast needs the root's background to be a BitmapDrawable; any other drawable
            // fails the test here.
            Bitmap blurred = ((BitmapDrawable) lock.findViewById(roots[i]).getBackground()).getBitmap();
            // The stored background is 180 wide and 360 high.
            if (blurred.getWidth() > blurred.getHeight()) {
                turned.add(lock.getClass().getSimpleName());
            }
        }
        assertEquals(new ArrayList<String>(), turned);
    }

    /**
     * Typing 1, 2, 3, 4 against "2580" must count one failed attempt, clear the field, and keep
     * the screen open and Mail locked.
     */
    @Test
    public void wrongPinKeepsTheAppLocked() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("password", "2580").commit();
        MyAppLockService.unlockedPackage = "com.example.mail";
        MyAppLockService.lockedPackages = new ArrayList<String>(Arrays.asList("com.example.mail"));
        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.ib_one, R.id.ib_two, R.id.ib_three, R.id.ib_four}) {
            lock.findViewById(id).performClick();
        }
        assertFalse(lock.isFinishing());
        assertEquals(1, lock.failedAttempts);
        assertEquals("", lock.passwordField.getText().toString());
        assertTrue(MyAppLockService.lockedPackages.contains("com.example.mail"));
    }

    /**
     * With "newapp" on, an ACTION_PACKAGE_ADDED broadcast for Chat must open
     * InstallNewAppDialogActivity in a new task with the package in "packName". Pressing the
     * dialog's lock button stores Chat as locked and closes the dialog.
     */
    @Test
    public void installBroadcastWithNewappOnAsksToLockTheApp() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("newapp", true).commit();
        // The package name travels in the data URI's "package:" scheme; EXTRA_UID is set as a real
        // broadcast carries it.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat"));
        added.putExtra(Intent.EXTRA_UID, 10123);
        new AppInstallReciever().onReceive(app, added);

        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(InstallNewAppDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("com.example.chat", dialog.getStringExtra("packName"));
        assertTrue((dialog.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The dialog is built from the very intent the receiver started, so it reads the same
        // "packName" extra.
        InstallNewAppDialogActivity ask = Robolectric.buildActivity(InstallNewAppDialogActivity.class, dialog).setup().get();
        ask.findViewById(R.id.new_app_lock).performClick();
        assertTrue(new AppLockDbHelper(app).isLocked("com.example.chat"));
        assertTrue(ask.isFinishing());
    }

    /**
     * A removal marked EXTRA_REPLACING keeps Chat's lock; a plain removal deletes it.
     */
    @Test
    public void removedAppLeavesTheDatabase() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("newapp", true).commit();
        new AppLockDbHelper(app).setLocked("com.example.chat", true);
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat"));
        removed.putExtra(Intent.EXTRA_UID, 10123);
        // An update first removes the old version: the lock stays.
        Intent replaced = new Intent(removed).putExtra(Intent.EXTRA_REPLACING, true);
        new AppInstallReciever().onReceive(app, replaced);
        assertTrue(new AppLockDbHelper(app).isLocked("com.example.chat"));
        // The same broadcast without EXTRA_REPLACING: the app is really gone.
        new AppInstallReciever().onReceive(app, removed);
        assertFalse(new AppLockDbHelper(app).isLocked("com.example.chat"));
    }

    /**
     * addApp for a package already marked locked must keep its flag, while a new package added the
     * same way stays unlocked.
     */
    @Test
    public void listingAgainKeepsAnAppsLockFlag() {
        AppLockDbHelper db = new AppLockDbHelper(app);
        db.setLocked("com.example.mail", true);
        db.addApp("com.example.mail", 0);
        db.addApp("com.example.bank", 0);
        assertEquals(Arrays.asList("com.example.mail"), db.getLockedApps());
    }

    /**
     * Theme 8 maps to LockPatternVerify only when a pattern is stored under "KeyLockPattern" in
     * "PreferencesLockPattern". Without one, lockScreenFor falls back to AppLockActivity.
     */
    @Test
    public void patternThemesNeedASavedPattern() {
        assertEquals(AppLockActivity.class, LockMonitorRunnable.lockScreenFor(app, 8));
        app.getSharedPreferences("PreferencesLockPattern", Context.MODE_PRIVATE)
                .edit().putString("KeyLockPattern", "0125").commit();
        assertEquals(LockPatternVerify.class, LockMonitorRunnable.lockScreenFor(app, 8));
    }
}

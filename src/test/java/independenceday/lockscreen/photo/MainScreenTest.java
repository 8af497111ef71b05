/*
 * Robolectric tests for WhatsAppFakeMainActivity: the tbHomeLock toggle, the buttons that open
 * other screens, back navigation and the first-run copy of bundled backgrounds. Each test builds
 * the activity through start(), which runs create and start only. Results are read from the next
 * Intent recorded by the shadow activity or application. The toggle's state is kept in the default
 * preferences under tbHomeLock_check, so building a second activity shows whether it survived.
 */
package independenceday.lockscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import independenceday.lockscreen.photo.Splash_activity.Second_Start_Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** WhatsAppFakeMainActivity, the main screen: the home-lock switch, its buttons, first-run backgrounds. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static WhatsAppFakeMainActivity start() {
        // The lifecycle stops after start, so onResume is never called in these tests.
        return Robolectric.buildActivity(WhatsAppFakeMainActivity.class).create().start().get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String next(WhatsAppFakeMainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeLockSwitchTurnsEachServiceOnAndOffAndIsKept() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        WhatsAppFakeMainActivity activity = start();
        ToggleButton toggle = activity.findViewById(R.id.tbHomeLock);
        assertFalse(toggle.isChecked());

        // Turning the switch on starts MyHomeLockService and stores tbHomeLock_check as true and
        // CkeckHomeLock as 0. A new activity then shows the switch checked.
        toggle.performClick();
        assertEquals(MyHomeLockService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertTrue(prefs().getBoolean("tbHomeLock_check", false));
        assertEquals(0, prefs().getInt("CkeckHomeLock", -1));
        assertTrue(start().tbHomeLock.isChecked());

        // Turning it off stops MyHomeLockService, starts MyAppLockService with isLocked true, and
        // stores false, so a new activity shows the switch off.
        toggle.performClick();
        assertEquals(MyAppLockService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(MyHomeLockService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertTrue(MyAppLockService.isLocked);
        assertFalse(prefs().getBoolean("tbHomeLock_check", true));
        assertFalse(start().tbHomeLock.isChecked());
    }

    @Test
    public void settingsButtonOpensSetting() {
        WhatsAppFakeMainActivity activity = start();
        activity.findViewById(R.id.setting1).performClick();
        assertEquals(Setting.class.getName(), next(activity));
    }

    @Test
    public void setPasscodeButtonOpensStartActivity() {
        WhatsAppFakeMainActivity activity = start();
        activity.findViewById(R.id.Set_Passcode).performClick();
        assertEquals(Start_Activity.class.getName(), next(activity));
    }

    @Test
    public void lockThemesButtonOpensTheThemeList() {
        WhatsAppFakeMainActivity activity = start();
        activity.findViewById(R.id.rv_lock_themes).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LockThemesActivity.class.getName(), intent.getComponent().getClassName());
        // The flag is tested with a bit mask, because the intent may carry other flags besides
        // FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void backReturnsToTheStartScreen() {
        WhatsAppFakeMainActivity activity = start();
        // Back opens Second_Start_Activity, nested in Splash_activity, and finishes the main
        // screen.
        activity.onBackPressed();
        assertEquals(Second_Start_Activity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunCopiesTheBundledBackgrounds() {
        start();
        // The folder uses the package name written out literally rather than read from the
        // application, so it has to match the app's package. Each of the ten files must exist and
        // be non-empty.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/independenceday.lockscreen.photo/Background");
        for (int i = 0; i < 10; i++) {
            assertTrue("lock" + i + "_bg.jpg", new File(dir, "lock" + i + "_bg.jpg").length() > 0);
        }
    }
}

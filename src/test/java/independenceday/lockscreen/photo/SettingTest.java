/*
 * Robolectric tests of the Setting screen. tap() builds a fresh Setting, clicks one view and
 * returns the intent it started, so every button is checked on a screen with nothing queued. The
 * switch tests click ToggleButtons and read what Setting stored in the default SharedPreferences.
 * Preferences outlive each activity within a test, which newAppSwitchIsStoredAndShownAgain relies
 * on to see a stored value shown by a new screen.
 */
package independenceday.lockscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ToggleButton;

import applock.suport.act.ApplistActivity;

import com.zenlevia.lockpattern.SetLockPatternActivity;
import com.zenlevia.lockpattern.VerifyLockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telmelix.galmerix.PhotoDisplayActivity;

/** The Setting screen: the screens it opens and the switches it stores. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * The same default preferences Setting writes; changes made through it stay for the rest of
     * the test.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Setting start() {
        return Robolectric.buildActivity(Setting.class).setup().get();
    }

    /**
     * A new Setting for each call means the returned intent belongs to this click only; it is null
     * when the click starts nothing.
     */
    private static Intent tap(int id) {
        Setting setting = start();
        setting.findViewById(id).performClick();
        return shadowOf(setting).getNextStartedActivity();
    }

    @Test
    public void opensEachScreenItNames() {
        assertEquals(DefaultBackground.class.getName(), tap(R.id.default_background).getComponent().getClassName());
        assertEquals(PhotoDisplayActivity.class.getName(), tap(R.id.gallery_background).getComponent().getClassName());
        assertEquals(ApplistActivity.class.getName(), tap(R.id.lock_apps).getComponent().getClassName());
        assertEquals(SetLockPatternActivity.class.getName(), tap(R.id.set_pattern).getComponent().getClassName());
        assertEquals(PatternLockWithBlackDot.class.getName(), tap(R.id.set_dot_pattern).getComponent().getClassName());
        assertEquals(VerifyLockPatternActivity.class.getName(), tap(R.id.verify_pattern).getComponent().getClassName());
        assertEquals(VerifyLockPatternDot.class.getName(), tap(R.id.verify_dot_pattern).getComponent().getClassName());
        assertEquals(SnapGallary.class.getName(), tap(R.id.intruder_snaps).getComponent().getClassName());
    }

    @Test
    public void changePinOpensTheSavedThemeAskingForTheOldPin() {
        // Saved theme 3 makes change-PIN open Heart_Activity with the "isfromchange_pass" extra.
        prefs().edit().putInt("lock_theme", 3).commit();
        Intent intent = tap(R.id.change_pin);
        assertEquals(Heart_Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isfromchange_pass", false));
    }

    @Test
    public void intruderSnapSwitchStoresZeroForOn() {
        Setting setting = start();
        ToggleButton toggle = setting.findViewById(R.id.tbSnapshot);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // On is stored as 0 and off as 1; each read's default is the opposite value, so a missing
        // key fails the assert.
        assertEquals(0, prefs().getInt("snapshotss", 1));
        toggle.performClick();
        assertEquals(1, prefs().getInt("snapshotss", 0));
    }

    @Test
    public void newAppSwitchIsStoredAndShownAgain() {
        Setting setting = start();
        setting.<ToggleButton>findViewById(R.id.tbNewApp).performClick();
        assertTrue(prefs().getBoolean("newapp", false));
        // A second, new Setting reads the stored true back into its switch.
        assertTrue(start().<ToggleButton>findViewById(R.id.tbNewApp).isChecked());
        start().<ToggleButton>findViewById(R.id.tbNewApp).performClick();
        // A third screen's click turns it off; the default true makes a missing key fail.
        assertFalse(prefs().getBoolean("newapp", true));
    }
}

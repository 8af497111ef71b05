/*
 * Robolectric tests for the dot and grid pattern screens, which share the saved pattern string in
 * the PreferencesLockPattern file and the static package fields of MyAppLockService. The first
 * test sets a pattern on PatternLockWithBlackDot, then unlocks a locked app with it on
 * LockPatternDot. The second feeds the set screen a gallery result whose provider returns no rows.
 * The third writes the pattern straight into preferences and checks that both LockPatternVerify
 * and VerifyLockPatternDot accept it. Each test assigns the MyAppLockService statics before
 * building a lock screen, because those screens read them.
 */
package independenceday.lockscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.preference.PreferenceManager;

import applock.suport.act.MyAppLockService;

import com.zenlevia.lockpattern.LockPatternTest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

/** The dot pattern: set on PatternLockWithBlackDot, checked by the dot and grid lock screens. */
@RunWith(RobolectricTestRunner.class)
public class DotPatternTest {

    @Test
    public void dotPatternSetTwiceUnlocksTheLockedAppOnTheDotLockScreen() {
        // Saving takes two draws of the same pattern: the first is confirmed with the next button,
        // the second with the process button.
        PatternLockWithBlackDot set = Robolectric.buildActivity(PatternLockWithBlackDot.class).setup().get();
        LockPatternTest.draw(set, 2, 4, 6, 7);
        set.findViewById(R.id.next).performClick();
        LockPatternTest.draw(set, 2, 4, 6, 7);
        set.findViewById(R.id.process_btn).performClick();
        // The saved pattern is the drawn cell numbers written as digits, so cells 2, 4, 6 and 7
        // give "2467".
        assertEquals("2467", RuntimeEnvironment.getApplication()
                .getSharedPreferences("PreferencesLockPattern", Context.MODE_PRIVATE).getString("KeyLockPattern", null));
        // Saving a dot pattern also sets lock_theme in the default preferences to 9.
        assertEquals(9, PreferenceManager.getDefaultSharedPreferences(set).getInt("lock_theme", 0));

        // These statics name the package being unlocked and the locked list that a successful
        // unlock removes it from.
        MyAppLockService.unlockedPackage = "com.example.mail";
        MyAppLockService.lockedPackages = new ArrayList<String>(Arrays.asList("com.example.mail", "com.example.bank"));
        LockPatternDot lock = Robolectric.buildActivity(LockPatternDot.class).setup().get();
        // A three-cell prefix of the saved pattern does not unlock: the screen stays open and
        // attemptsLeft reads 9 afterwards.
        LockPatternTest.draw(lock, 2, 4, 6);
        assertFalse(lock.isFinishing());
        assertEquals(9, lock.attemptsLeft);
        // The full pattern finishes the screen and removes only the unlocked package, so
        // com.example.bank is still locked.
        LockPatternTest.draw(lock, 2, 4, 6, 7);
        assertTrue(lock.isFinishing());
        assertEquals(Arrays.asList("com.example.bank"), MyAppLockService.lockedPackages);
    }

    @Test
    public void galleryPickWhoseProviderGivesNoRowsStillOpensTheCropScreen() {
        PatternLockWithBlackDot set = Robolectric.buildActivity(PatternLockWithBlackDot.class).setup().get();
        Uri picked = Uri.parse("content://com.example.pics/7");
        // The cursor has the DATA column but no rows, so the screen finds no file path for the
        // picked uri.
        RoboCursor empty = new RoboCursor();
        empty.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        shadowOf(set.getContentResolver()).setCursor(picked, empty);
        // onActivityResult is called directly with request code 1000, RESULT_OK and the picked
        // uri, as the picker would return them; the crop screen must still open and the cursor
        // must be closed.
        set.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(CropImageActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(empty.isClosed());
    }

    @Test
    public void gridLockScreenAndDotVerifyReadTheSameSavedPattern() {
        // Writing the pattern directly keeps this test independent of the set screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesLockPattern", Context.MODE_PRIVATE)
                .edit().putString("KeyLockPattern", "0483").commit();
        MyAppLockService.unlockedPackage = "com.example.mail";
        MyAppLockService.lockedPackages = new ArrayList<String>(Arrays.asList("com.example.mail"));
        LockPatternVerify grid = Robolectric.buildActivity(LockPatternVerify.class).setup().get();
        // Cells 0, 4, 8, 3 match "0483", so the grid screen finishes and the only locked package
        // is removed.
        LockPatternTest.draw(grid, 0, 4, 8, 3);
        assertTrue(grid.isFinishing());
        assertTrue(MyAppLockService.lockedPackages.isEmpty());

        // The dot verify screen reads the same saved string; a three-cell draw starts nothing, and
        // the full pattern opens WhatsAppFakeMainActivity.
        VerifyLockPatternDot dots = Robolectric.buildActivity(VerifyLockPatternDot.class).setup().get();
        LockPatternTest.draw(dots, 0, 4, 8);
        assertNull(shadowOf(dots).getNextStartedActivity());
        LockPatternTest.draw(dots, 0, 4, 8, 3);
        assertEquals(WhatsAppFakeMainActivity.class.getName(),
                shadowOf(dots).getNextStartedActivity().getComponent().getClassName());
    }
}

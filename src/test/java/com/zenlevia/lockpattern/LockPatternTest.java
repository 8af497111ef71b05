/*
 * Robolectric tests of SetLockPatternActivity and VerifyLockPatternActivity, driven by touch
 * events on their LockPatternView. draw turns cell numbers into one stroke. saved and save read
 * and write "KeyLockPattern" in the "PreferencesLockPattern" file, where the pattern is a string
 * of cell digits such as "0125".
 */
package com.zenlevia.lockpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import independenceday.lockscreen.photo.CropImageActivity;
import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Setting a grid pattern by drawing it twice, and checking drawings against it. */
@RunWith(RobolectricTestRunner.class)
public class LockPatternTest {

    /** Draws the cells (0..8, row by row) on the screen's pattern view with touch events. */
    public static void draw(Activity activity, int... cells) {
        LockPatternView view = (LockPatternView) activity.findViewById(R.id.lock_pattern);
        // A fixed 300 by 300 layout gives the view a size, so centerX and centerY yield real
        // points.
        view.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cell c sits in column c % 3 and row c / 3: cell 5 is column 2, row 1.
            float x = view.centerX(cells[i] % 3), y = view.centerY(cells[i] / 3);
            // The first cell starts the stroke and the rest extend it; event times rise by 1 ms
            // per cell.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            // An UP on the last cell, 1 ms after its MOVE, lifts the finger and ends the stroke.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Runs callbacks posted while the stroke was handled, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * null when no pattern is stored.
     */
    static String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesLockPattern", Context.MODE_PRIVATE)
                .getString("KeyLockPattern", null);
    }

    /**
     * commit writes at once, so a screen built right after sees the pattern.
     */
    static void save(String pattern) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesLockPattern", Context.MODE_PRIVATE)
                .edit().putString("KeyLockPattern", pattern).commit();
    }

    /**
     * Drawing 0, 1, 2, 5, pressing next, drawing it again and then pressing the process button
     * must store "0125", set "lock_theme" to 8 and open WhatsAppFakeMainActivity.
     */
    @Test
    public void drawingTwiceSavesThePatternForTheme8() {
        SetLockPatternActivity screen = Robolectric.buildActivity(SetLockPatternActivity.class).setup().get();
        draw(screen, 0, 1, 2, 5);
        screen.findViewById(R.id.next).performClick();
        draw(screen, 0, 1, 2, 5);
        assertEquals(109, screen.patternState);
        screen.findViewById(R.id.process_btn).performClick();

        assertEquals("0125", saved());
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(screen).getInt("lock_theme", 0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WhatsAppFakeMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * A two-cell drawing leaves no pattern, and a second drawing that differs from the first must
     * leave nothing saved.
     */
    @Test
    public void shortFirstDrawingIsRejectedAndOtherSecondDrawingDoesNotMatch() {
        SetLockPatternActivity screen = Robolectric.buildActivity(SetLockPatternActivity.class).setup().get();
        draw(screen, 0, 1);
        assertEquals(103, screen.patternState);
        assertNull(screen.patternStore.pattern);

        // A stroke from 0 to 2 passes over 1, which joins the pattern.
        draw(screen, 0, 2, 5);
        assertEquals("0125", screen.patternStore.pattern);
        screen.findViewById(R.id.next).performClick();
        draw(screen, 6, 7, 8, 5);
        assertEquals(108, screen.patternState);
        assertNull(saved());
    }

    /**
     * Request code 1000 with a content URI of a provider not registered here; the crop screen must
     * open even though the query finds nothing.
     */
    @Test
    public void galleryPickWhoseProviderGivesNoCursorStillOpensTheCropScreen() {
        SetLockPatternActivity screen = Robolectric.buildActivity(SetLockPatternActivity.class).setup().get();
        screen.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.pics/7")));
        assertEquals(CropImageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * One wrong drawing leaves 9 attempts, shows 9 in the status text and opens nothing. The
     * stored drawing then opens WhatsAppFakeMainActivity.
     */
    @Test
    public void verifyLetsTheRightPatternInAndCountsWrongOnes() {
        save("0125");
        VerifyLockPatternActivity screen = Robolectric.buildActivity(VerifyLockPatternActivity.class).setup().get();
        draw(screen, 6, 7, 8, 5);
        assertEquals(9, screen.attemptsLeft);
        assertTrue(((TextView) screen.findViewById(R.id.pattern_status)).getText().toString().contains("9"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        draw(screen, 0, 1, 2, 5);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WhatsAppFakeMainActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * Robolectric tests for HomeLockService, which shows its lock as a view added to the
 * WindowManager; the tests read it back through ShadowWindowManagerImpl. The lock_theme preference
 * picks the keypad layout, keys gives that layout's digit ids, and type clicks them one digit at a
 * time. setUp stores the PIN and the recovery answer in the default preferences and writes
 * background files for themes 5 to 7. The last two tests cover what surrounds the lock: a phone
 * call hides it, and MyHomeLockService's screen-off receiver starts it only while the home-lock
 * switch is on.
 */
package independenceday.lockscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The home lock: the overlay HomeLockService puts up, its keypads, and what brings it up. */
@RunWith(RobolectricTestRunner.class)
public class HomeLockServiceTest {

    /**
     * The two codes share no digit, so typing the wrong one never passes through a prefix of the
     * right one.
     */
    private static final String PIN = "7294";
    private static final String WRONG_PIN = "0563";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs().edit().putString("password", PIN).putString("answer", "blue").commit();
        // The tile themes cut their keys from the saved background, as the main screen saves it.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/Background");
        dir.mkdirs();
        // Only themes 5 to 7 get a file; a blank 180x360 JPEG is enough.
        for (int theme = 5; theme <= 7; theme++) {
            FileOutputStream out = new FileOutputStream(new File(dir, "lock" + theme + "_bg.jpg"));
            Bitmap.createBitmap(180, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.close();
        }
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * lock_theme is written before the service is created, so the overlay it builds uses that
     * keypad.
     */
    private ServiceController<HomeLockService> start(int theme) {
        prefs().edit().putInt("lock_theme", theme).commit();
        return Robolectric.buildService(HomeLockService.class).create().startCommand(0, 1);
    }

    private List<View> overlays() {
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /**
     * This fails unless exactly one overlay is showing, which would also catch a second view added
     * by the service.
     */
    private View overlay() {
        List<View> views = overlays();
        assertEquals(1, views.size());
        return views.get(0);
    }

    /**
     * Each character is turned into an index by subtracting '0', so '7' clicks digitIds[7]. Only
     * the digits 0 to 9 are valid.
     */
    private void type(View overlay, int[] digitIds, String digits) {
        for (char c : digits.toCharArray()) {
            overlay.findViewById(digitIds[c - '0']).performClick();
        }
    }

    /** Key ids for digits 0..9 of each keypad kind, by lock_theme. */
    private static int[] keys(int theme) {
        // Themes 2 and 3 differ only in their three and nine keys, and theme 4 uses ids ending in
        // r. Every theme without its own case, including 8 and 9, uses the zero to nine ids.
        switch (theme) {
            case 0: case 1:
                return new int[]{R.id.ib_zero, R.id.ib_one, R.id.ib_two, R.id.ib_three, R.id.ib_four,
                        R.id.ib_five, R.id.ib_six, R.id.ib_seven, R.id.ib_eight, R.id.ib_nine};
            case 2:
                return new int[]{R.id.img_zero, R.id.img_one, R.id.img_two, R.id.img_three_new, R.id.img_four,
                        R.id.img_five, R.id.img_six, R.id.img_seven, R.id.img_eight, R.id.img_nine};
            case 3:
                return new int[]{R.id.img_zero, R.id.img_one, R.id.img_two, R.id.img_three, R.id.img_four,
                        R.id.img_five, R.id.img_six, R.id.img_seven, R.id.img_eight, R.id.img_niniee};
            case 4:
                return new int[]{R.id.img_zeror, R.id.img_oner, R.id.img_twor, R.id.img_threer, R.id.img_fourr,
                        R.id.img_fiver, R.id.img_sixr, R.id.img_sevenr, R.id.img_eightr, R.id.img_ninieer};
            case 5:
                return new int[]{R.id.ImageView11, R.id.t_1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
                        R.id.imageView5, R.id.imageView6, R.id.ImageView7, R.id.ImageView8, R.id.ImageView9};
            case 6:
                return new int[]{R.id.textView14, R.id.textView7, R.id.textView5, R.id.textView3, R.id.textView10,
                        R.id.textView8, R.id.textView6, R.id.textView13, R.id.textView11, R.id.textView9};
            case 7:
                return new int[]{R.id.textView17, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
                        R.id.textView8, R.id.textView9, R.id.textView10, R.id.textView11, R.id.textView15};
            default:
                return new int[]{R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
                        R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        }
    }

    @Test
    public void eachKeypadStaysOnAWrongPinAndUnlocksOnTheRightOne() {
        // one theme of each keypad kind: pin pad, the four photo keypads, the three tile keypads
        for (int theme : new int[]{1, 2, 3, 4, 5, 6, 7, 9}) {
            ServiceController<HomeLockService> controller = start(theme);
            View overlay = overlay();

            // A wrong code clears the entry field, keeps the service running and starts no
            // activity.
            type(overlay, keys(theme), WRONG_PIN);
            assertEquals("theme " + theme, "", ((EditText) overlay.findViewById(R.id.lock_editText1)).getText().toString());
            assertFalse("theme " + theme, shadowOf(controller.get()).isStoppedBySelf());
            assertNull(shadowOf(app).getNextStartedActivity());

            // The right code makes the service stop itself and launch the home screen. Destroying
            // the service must also remove the overlay, or the next theme's overlay() check sees
            // two views.
            type(overlay, keys(theme), PIN);
            assertTrue("theme " + theme, shadowOf(controller.get()).isStoppedBySelf());
            assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
            controller.destroy();
            assertTrue("theme " + theme, overlays().isEmpty());
        }
    }

    @Test
    public void theDefaultPinUnlocksWhileNoneIsSaved() {
        // With no saved password, the three digits 123 are enough to unlock.
        prefs().edit().remove("password").commit();
        ServiceController<HomeLockService> controller = start(1);
        type(overlay(), keys(1), "123");
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void forgotPasswordShowsThePinForTheRightAnswer() {
        start(0);
        View overlay = overlay();
        // The forgot-password link shows the recovery panel.
        overlay.findViewById(R.id.forgotpasstext).performClick();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.forgotpasslay).getVisibility());

        ((EditText) overlay.findViewById(R.id.answer)).setText("red");
        overlay.findViewById(R.id.reset1).performClick();
        // A wrong answer shows a toast and keeps the panel with the PIN hidden.
        assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, overlay.findViewById(R.id.password_done_lay).getVisibility());

        ((EditText) overlay.findViewById(R.id.answer)).setText("Blue");
        overlay.findViewById(R.id.reset1).performClick();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.password_done_lay).getVisibility());
        assertEquals(PIN, ((TextView) overlay.findViewById(R.id.current_pass)).getText().toString());
    }

    @Test
    public void aCallHidesTheLockUntilThePhoneIsIdle() {
        start(8);
        View overlay = overlay();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Idling the main looper lets the call-state change reach the service. While the phone
        // rings the overlay is GONE, and it is visible again once the state is idle.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void screenOffStartsTheLockOnlyWhileHomeLockIsOn() {
        ServiceController<MyHomeLockService> watcher = Robolectric.buildService(MyHomeLockService.class).create().startCommand(0, 1);
        // Starting the watcher registers exactly one SCREEN_OFF receiver.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).size());

        // With tbHomeLock_check not yet set, a screen-off starts no service.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        // Once the switch preference is true, the next screen-off starts HomeLockService.
        prefs().edit().putBoolean("tbHomeLock_check", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Stopping the watcher unregisters its receiver and asks for it to be started again.
        watcher.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
        assertEquals(MyHomeLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

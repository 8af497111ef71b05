package independenceday.lockscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.SharedState;

/** Themes 0-4: setting a PIN from "Set Passcode", checking it, resetting it, customising a theme. */
@RunWith(RobolectricTestRunner.class)
public class PinThemesTest {

    private static final Uri PICKED = Uri.parse("content://tha.picked/images/1");
    private File dataDir;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LockActivity_Round.confirmStarted = false;
        New_Face_Theme_Activity.active = false;
        // The crop screen's one-shot flags are static; earlier tests may leave them set.
        SharedState.decodeFromPath = false;
        SharedState.applyToAllThemes = false;
        SharedState.changeThemeBackground = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        dataDir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + RuntimeEnvironment.getApplication().getPackageName());
        TileAndPhotoThemesTest.PickedImages.picture = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Bitmap red = Bitmap.createBitmap(120, 240, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(TileAndPhotoThemesTest.PickedImages.picture);
        red.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Robolectric.setupContentProvider(TileAndPhotoThemesTest.PickedImages.class, "tha.picked");
        // The picture's bytes come straight from the file (a provider's file descriptor can't be
        // closed on this JDK without opening java.io to Robolectric).
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(PICKED, () -> {
                    try {
                        return new FileInputStream(TileAndPhotoThemesTest.PickedImages.picture);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    private static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
        }
    }

    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String startedClass(Activity screen) {
        return next(screen).getComponent().getClassName();
    }

    private int pixel(String path) {
        return BitmapFactory.decodeFile(new File(dataDir, path).getAbsolutePath()).getPixel(0, 0);
    }

    private static int assetPixel(int entry) throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("set/lock" + entry + ".png");
        return BitmapFactory.decodeStream(in).getPixel(0, 0);
    }

    /** Answers the screen's gallery request (which must have the given code) with the picture. */
    private static void pickPicture(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
    }

    private static void assertColourNear(int expected, int actual) {
        // The backgrounds are stored as JPEG, which shifts a solid colour by a few steps.
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void pinAndAnswerAreSetThroughSetPasscode() throws Exception {
        Start_Activity start = open(Start_Activity.class, new Intent());
        for (int i = 0; i < 10; i++) {
            assertColourNear(assetPixel(i), pixel("Background/lock" + i + "_bg.jpg"));
        }
        Intent theme = next(start);
        assertEquals(LockActivity_Round.class.getName(), theme.getComponent().getClassName());

        LockActivity_Round lock = open(LockActivity_Round.class, theme);
        tap(lock, R.id.ib_one, R.id.ib_three, R.id.ib_five, R.id.ib_seven);
        assertEquals("Please Confirm Passowrd", lock.titleText.getText().toString());
        assertFalse(lock.dot1.isChecked());
        tap(lock, R.id.ib_one, R.id.ib_three, R.id.ib_five, R.id.ib_seven);
        Intent question = next(lock);
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("1357", question.getStringExtra("pwd"));
        assertNull(prefs.getString("password", null));

        QuestionActivity answer = open(QuestionActivity.class, question);
        ((EditText) answer.findViewById(R.id.question_answer)).setText("Blue");
        tap(answer, R.id.question_done);
        assertEquals("1357", prefs.getString("password", null));
        assertEquals("Blue", prefs.getString("answer", null));
        assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(answer));
        assertTrue(answer.isFinishing());
    }

    @Test
    public void rightPinOpensTheMainScreenAndWrongPinShakes() {
        prefs.edit().putString("password", "2580").putInt("lock_theme", 1).commit();
        LockActivity_Round.confirmStarted = true;
        Start_Activity start = open(Start_Activity.class, new Intent());
        LockActivity_WithoutRound lock = open(LockActivity_WithoutRound.class, next(start));

        tap(lock, R.id.ib_two, R.id.ib_five, R.id.ib_eight, R.id.ib_one);
        assertFalse(lock.isFinishing());
        assertEquals("", lock.inputText);
        assertEquals(1, lock.wrongAttempts);
        assertNull(next(lock));

        tap(lock, R.id.ib_two, R.id.ib_five, R.id.ib_eight, R.id.ib_zero);
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(lock));
    }

    @Test
    public void rightAnswerResetsThePinOnTheSavedTheme() {
        prefs.edit().putString("password", "1111").putString("answer", "Blue").putInt("lock_theme", 2).commit();
        LockActivity_Round.confirmStarted = true;
        ForgateAndResetPassword forgot = open(ForgateAndResetPassword.class, new Intent());
        EditText answer = (EditText) forgot.findViewById(R.id.forgot_answer);
        answer.setText("green");
        tap(forgot, R.id.forgot_check);
        assertNull(next(forgot));
        assertFalse(prefs.getBoolean("resetPasscode", false));

        answer.setText("blue");
        tap(forgot, R.id.forgot_check);
        assertTrue(prefs.getBoolean("resetPasscode", false));
        Intent reset = next(forgot);
        assertEquals(New_Face_Theme_Activity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("isfromreset_newface", false));

        New_Face_Theme_Activity face = open(New_Face_Theme_Activity.class, reset);
        tap(face, R.id.img_four, R.id.img_three_new, R.id.img_two, R.id.img_one);
        assertEquals("4321", prefs.getString("password", null));
        assertTrue(face.isFinishing());
        assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(face));
    }

    @Test
    public void themeIsCustomisedAndAppliedFromTheThemeGrid() {
        LockThemesActivity themes = open(LockThemesActivity.class, new Intent());
        GridView grid = (GridView) themes.findViewById(R.id.gridView1);
        assertEquals(10, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 4);
        assertTrue(Setting.fromSettings);
        Intent customise = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(Round_Round_Activity.class.getName(), customise.getComponent().getClassName());

        Round_Round_Activity theme = open(Round_Round_Activity.class, customise);
        // A photo key while customising picks that key's image instead of typing.
        tap(theme, R.id.img_threer);
        assertEquals("", theme.enteredText);
        pickPicture(theme, 1);
        CropImageActivity crop = open(CropImageActivity.class, next(theme));
        tap(crop, R.id.btnDone);
        assertEquals(500, BitmapFactory.decodeFile(new File(dataDir, "ro_three.png").getAbsolutePath()).getWidth());

        tap(theme, R.id.gallery);
        pickPicture(theme, 1000);
        assertEquals(PICKED, SharedState.imageUri);
        crop = open(CropImageActivity.class, next(theme));
        tap(crop, R.id.btnDone);
        assertColourNear(Color.RED, pixel("Background/lock4_bg.jpg"));
        assertFalse(SharedState.roundRoundTheme);

        tap(theme, R.id.apply);
        assertTrue(theme.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        shadowOf(themes).receiveResult(customise, Activity.RESULT_OK, null);
        assertEquals(4, prefs.getInt("lock_theme", 0));
        assertTrue(themes.isFinishing());
    }

    @Test
    public void resetRestoresTheBundledBackground() throws Exception {
        open(Start_Activity.class, new Intent());
        LockActivity_Round theme = open(LockActivity_Round.class, new Intent().putExtra("isnewtheme", true));
        tap(theme, R.id.gallery);
        pickPicture(theme, 1000);
        CropImageActivity crop = open(CropImageActivity.class, next(theme));
        tap(crop, R.id.btnDone);
        assertColourNear(Color.RED, pixel("Background/lock0_bg.jpg"));

        tap(theme, R.id.reset);
        assertColourNear(assetPixel(0), pixel("Background/lock0_bg.jpg"));
    }
}

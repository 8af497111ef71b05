/*
 * Robolectric tests that drive the five PIN lock themes end to end by building real activities,
 * tapping keypad views by id, and checking the next started intent and the default
 * SharedPreferences. setUp runs before every test. It makes AsyncTasks run inline, clears static
 * flags, and writes a solid red PNG that the content resolver serves for PICKED, so every gallery
 * pick decodes a known picture. Tests then chain screens by passing each intent from next() to
 * open(). They seed prefs such as "password", "answer" and "lock_theme" to choose what a screen
 * does.
 */
package independenceday.lockscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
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

    /**
     * Gallery result used by pickPicture; the provider registered in setUp answers queries on this
     * authority, and the stream supplier hands back the red PNG's bytes.
     */
    private static final Uri PICKED = Uri.parse("content://tha.picked/images/1");
    /** Keys 0-9 of themes 0-4. */
    private static final int[][] KEYS = {
            {R.id.ib_zero, R.id.ib_one, R.id.ib_two, R.id.ib_three, R.id.ib_four,
                    R.id.ib_five, R.id.ib_six, R.id.ib_seven, R.id.ib_eight, R.id.ib_nine},
            {R.id.ib_zero, R.id.ib_one, R.id.ib_two, R.id.ib_three, R.id.ib_four,
                    R.id.ib_five, R.id.ib_six, R.id.ib_seven, R.id.ib_eight, R.id.ib_nine},
            {R.id.img_zero, R.id.img_one, R.id.img_two, R.id.img_three_new, R.id.img_four,
                    R.id.img_five, R.id.img_six, R.id.img_seven, R.id.img_eight, R.id.img_nine},
            {R.id.img_zero, R.id.img_one, R.id.img_two, R.id.img_three, R.id.img_four,
                    R.id.img_five, R.id.img_six, R.id.img_seven, R.id.img_eight, R.id.img_niniee},
            {R.id.img_zeror, R.id.img_oner, R.id.img_twor, R.id.img_threer, R.id.img_fourr,
                    R.id.img_fiver, R.id.img_sixr, R.id.img_sevenr, R.id.img_eightr, R.id.img_ninieer}};
    /**
     * Folder under external storage named after the package; pixel() resolves saved backgrounds
     * such as "Background/lock0_bg.jpg" against it.
     */
    private File dataDir;
    /**
     * The same default preferences the screens write, so asserts can read back "password",
     * "answer", "lock_theme" and "resetPasscode".
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Work that a screen hands to an AsyncTask finishes before the tap that started it
        // returns, so the next assert already sees the saved file or preference.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Tests that need the screens in checking mode set this to true themselves;
        // savedPinIsCheckedInANewProcess needs it false.
        LockActivity_Round.confirmStarted = false;
        New_Face_Theme_Activity.active = false;
        // The crop screen's one-shot flags are static; earlier tests may leave them set.
        SharedState.decodeFromPath = false;
        SharedState.applyToAllThemes = false;
        SharedState.changeThemeBackground = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Same layout as the app's external data folder, Android/data/<package>, where backgrounds
        // and key images are written.
        dataDir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + RuntimeEnvironment.getApplication().getPackageName());
        // The field is static and shared with TileAndPhotoThemesTest.PickedImages, so the provider
        // and the stream supplier both point at this file.
        TileAndPhotoThemesTest.PickedImages.picture = new File(Environment.getExternalStorageDirectory(), "picked.png");
        // A 120x240 picture in one colour lets later checks compare only pixel (0, 0) against
        // Color.RED after crop and save.
        Bitmap red = Bitmap.createBitmap(120, 240, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(TileAndPhotoThemesTest.PickedImages.picture);
        // PNG is lossless, so the source stays exactly red; only the JPEG save later shifts it.
        red.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Robolectric.setupContentProvider(TileAndPhotoThemesTest.PickedImages.class, "tha.picked");
        // The picture's bytes come straight from the file (a provider's file descriptor can't be
        // closed on this JDK without opening java.io to Robolectric).
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(PICKED, () -> {
                    try {
                        // A new stream on each request means every read of PICKED starts at the
                        // first byte, even when one test picks the picture twice.
                        return new FileInputStream(TileAndPhotoThemesTest.PickedImages.picture);
                    } catch (FileNotFoundException e) {
                        // The supplier cannot throw a checked exception, so a missing picture file
                        // ends the test with this unchecked one.
                        throw new IllegalStateException(e);
                    }
                });
    }

    /** A picked picture whose provider gives no file path: no cursor (".../0"), or no row and no "_data". */
    public static class PathlessImages extends TileAndPhotoThemesTest.PickedImages {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // For example, ".../images/1" returns a cursor with one "_id" column and no rows, so
            // moving to the first row fails and no "_data" path can be read.
            return uri.getLastPathSegment().equals("0") ? null : new MatrixCursor(new String[]{"_id"});
        }
    }

    /**
     * setClass changes the given intent in place, so an intent returned by next() can be passed
     * straight on; setup() creates, starts and resumes the screen.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Activity openTheme(int theme, Intent intent) {
        // The index is the theme number 0-4, the same number that selects a row of KEYS in type().
        return open((Class<Activity>) Setting.lockActivities[theme], intent);
    }

    private static void type(Activity screen, int theme, String pin) {
        for (char digit : pin.toCharArray()) {
            // digit - '0' turns a character into a row index, so "2580" on theme 2 taps img_two,
            // img_five, img_eight and img_zero; any non-digit would index past the row.
            tap(screen, KEYS[theme][digit - '0']);
        }
    }

    private static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            // Clicks happen in argument order; an id missing from the current layout makes
            // findViewById return null and the click throws.
            screen.findViewById(id).performClick();
        }
    }

    private static Intent next(Activity screen) {
        // Each call takes the oldest not yet read intent off Robolectric's queue, so calling it
        // twice gives two different intents and null once none are left.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String startedClass(Activity screen) {
        return next(screen).getComponent().getClassName();
    }

    private int pixel(String path) {
        // Reads the top-left pixel of a saved file; a missing file makes decodeFile return null
        // and this line throw.
        return BitmapFactory.decodeFile(new File(dataDir, path).getAbsolutePath()).getPixel(0, 0);
    }

    private static int assetPixel(int entry) throws Exception {
        // The bundled background for theme entry N, against which the copy saved on storage is
        // compared.
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("set/lock" + entry + ".png");
        return BitmapFactory.decodeStream(in).getPixel(0, 0);
    }

    /** Answers the screen's gallery request (which must have the given code) with the picture. */
    private static void pickPicture(Activity screen, int requestCode) {
        pickPicture(screen, requestCode, PICKED);
    }

    private static void pickPicture(Activity screen, int requestCode, Uri picture) {
        // Takes the oldest pending for-result start; the request code tells background picks
        // (1000) from key-image picks (1) apart.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        // Delivers RESULT_OK with the picture as data to the screen's onActivityResult, as the
        // gallery would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private static void assertColourNear(int expected, int actual) {
        // The backgrounds are stored as JPEG, which shifts a solid colour by a few steps.
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void pinAndAnswerAreSetThroughSetPasscode() throws Exception {
        // A first start writes all ten bundled backgrounds, lock0 to lock9, to storage and then
        // opens theme 0.
        Start_Activity start = open(Start_Activity.class, new Intent());
        for (int i = 0; i < 10; i++) {
            assertColourNear(assetPixel(i), pixel("Background/lock" + i + "_bg.jpg"));
        }
        Intent theme = next(start);
        assertEquals(LockActivity_Round.class.getName(), theme.getComponent().getClassName());

        LockActivity_Round lock = open(LockActivity_Round.class, theme);
        // The first entry only asks for confirmation: the title changes and the dots are cleared.
        tap(lock, R.id.ib_one, R.id.ib_three, R.id.ib_five, R.id.ib_seven);
        assertEquals("Please Confirm Passowrd", lock.titleText.getText().toString());
        assertFalse(lock.dot1.isChecked());
        // A matching second entry passes the PIN on as the "pwd" extra without saving it; it is
        // saved only once an answer is given.
        tap(lock, R.id.ib_one, R.id.ib_three, R.id.ib_five, R.id.ib_seven);
        Intent question = next(lock);
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("1357", question.getStringExtra("pwd"));
        assertNull(prefs.getString("password", null));

        QuestionActivity answer = open(QuestionActivity.class, question);
        ((EditText) answer.findViewById(R.id.question_answer)).setText("Blue");
        // Done saves PIN and answer together, opens the main screen and finishes the question
        // screen.
        tap(answer, R.id.question_done);
        assertEquals("1357", prefs.getString("password", null));
        assertEquals("Blue", prefs.getString("answer", null));
        assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(answer));
        assertTrue(answer.isFinishing());
    }

    @Test
    public void rightPinOpensTheMainScreenAndWrongPinShakes() {
        // Saved theme 1 makes Start_Activity open LockActivity_WithoutRound, which checks against
        // the saved "2580".
        prefs.edit().putString("password", "2580").putInt("lock_theme", 1).commit();
        LockActivity_Round.confirmStarted = true;
        Start_Activity start = open(Start_Activity.class, new Intent());
        LockActivity_WithoutRound lock = open(LockActivity_WithoutRound.class, next(start));

        // 2581 is wrong: the entry is cleared, the wrong count goes to 1 and nothing is started.
        tap(lock, R.id.ib_two, R.id.ib_five, R.id.ib_eight, R.id.ib_one);
        assertFalse(lock.isFinishing());
        assertEquals("", lock.inputText);
        assertEquals(1, lock.wrongAttempts);
        assertNull(next(lock));

        // The right PIN finishes with RESULT_OK and opens the main screen.
        tap(lock, R.id.ib_two, R.id.ib_five, R.id.ib_eight, R.id.ib_zero);
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(lock));
    }

    @Test
    public void savedPinIsCheckedInANewProcess() {
        prefs.edit().putString("password", "2580").commit();
        for (int theme = 0; theme < 5; theme++) {
            // With the static flag false, as after a fresh process start, the saved "password"
            // alone must make every theme check the entry.
            LockActivity_Round.confirmStarted = false;
            Activity lock = openTheme(theme, new Intent().putExtra("doOpenAct", true));
            type(lock, theme, "2580");
            assertTrue(lock.isFinishing());
            assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(lock));
        }
    }

    @Test
    public void snapshotAfterWrongPinsClearsTheEntry() {
        // A "snapshotss" of 0 means intruder snaps are on (see SettingTest).
        prefs.edit().putString("password", "2580").putInt("snapshotss", 0).commit();
        LockActivity_Round.confirmStarted = true;
        for (int theme = 0; theme < 5; theme++) {
            Activity lock = openTheme(theme, new Intent().putExtra("doOpenAct", true));
            // Sixteen wrong digits are enough to start the camera screen; the following right PIN
            // still opens the main screen, so the wrong digits were cleared.
            type(lock, theme, "1111111111111111");
            assertEquals(CameraView.class.getName(), startedClass(lock));
            type(lock, theme, "2580");
            assertTrue(lock.isFinishing());
            assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(lock));
        }
    }

    @Test
    public void resetOpensTheMainScreenOnce() {
        LockActivity_Round.confirmStarted = true;
        for (int theme = 0; theme < 5; theme++) {
            // Set again on each pass because a reset overwrites the saved PIN with "4321".
            prefs.edit().putString("password", "1111").commit();
            // Each theme reads its own reset extra from ForgateAndResetPassword.resetExtras,
            // indexed by theme.
            Activity lock = openTheme(theme, new Intent().putExtra(ForgateAndResetPassword.resetExtras[theme], true)
                    .putExtra("doOpenAct", true));
            type(lock, theme, "4321");
            assertEquals("4321", prefs.getString("password", null));
            assertTrue(lock.isFinishing());
            assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(lock));
            // Only one screen is started, so the main screen is not opened a second time.
            assertNull(next(lock));
        }
    }

    @Test
    public void pictureWithoutFilePathGoesToTheCropScreen() {
        Robolectric.setupContentProvider(PathlessImages.class, "tha.pathless");
        // Photo-key ids tapped for themes 2-4; 0 means the test picks only a background on that
        // theme.
        int[] slots = {0, 0, R.id.img_two, R.id.img_niniee, R.id.img_threer};
        // Row "0" gives a null cursor and row "1" an empty one, the two pathless cases.
        for (String row : new String[]{"0", "1"}) {
            Uri picture = Uri.parse("content://tha.pathless/images/" + row);
            for (int theme = 0; theme < 5; theme++) {
                Activity screen = openTheme(theme, new Intent().putExtra("isnewtheme", true));
                tap(screen, R.id.gallery);
                pickPicture(screen, 1000, picture);
                assertEquals(picture, SharedState.imageUri);
                assertEquals(CropImageActivity.class.getName(), startedClass(screen));
                if (slots[theme] != 0) {
                    // Cleared so the next assert proves the key pick set the URI again rather than
                    // leaving the background pick's value.
                    SharedState.imageUri = null;
                    tap(screen, slots[theme]);
                    pickPicture(screen, 1, picture);
                    assertEquals(picture, SharedState.imageUri);
                    assertEquals(CropImageActivity.class.getName(), startedClass(screen));
                }
            }
        }
        // The crop screen, which clears the theme flags the picks set, is not opened here.
        SharedState.changeThemeBackground = SharedState.roundTheme = SharedState.withoutRoundTheme
                = SharedState.faceTheme = SharedState.heartTheme = SharedState.roundRoundTheme = false;
    }

    @Test
    public void rightAnswerResetsThePinOnTheSavedTheme() {
        // Saved theme 2 decides which screen the reset opens.
        prefs.edit().putString("password", "1111").putString("answer", "Blue").putInt("lock_theme", 2).commit();
        LockActivity_Round.confirmStarted = true;
        ForgateAndResetPassword forgot = open(ForgateAndResetPassword.class, new Intent());
        EditText answer = (EditText) forgot.findViewById(R.id.forgot_answer);
        answer.setText("green");
        // A wrong answer starts nothing and leaves "resetPasscode" unset.
        tap(forgot, R.id.forgot_check);
        assertNull(next(forgot));
        assertFalse(prefs.getBoolean("resetPasscode", false));

        answer.setText("blue");
        // "blue" is accepted against the saved "Blue", so the answer is compared without regard to
        // case.
        tap(forgot, R.id.forgot_check);
        assertTrue(prefs.getBoolean("resetPasscode", false));
        Intent reset = next(forgot);
        assertEquals(New_Face_Theme_Activity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("isfromreset_newface", false));

        New_Face_Theme_Activity face = open(New_Face_Theme_Activity.class, reset);
        // Enters 4321 with theme 2's keys, where 3 is img_three_new.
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
        // Position 4 of the ten themes opens Round_Round_Activity for a result and marks that the
        // call came from settings.
        grid.performItemClick(null, 4, 4);
        assertTrue(Setting.fromSettings);
        Intent customise = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(Round_Round_Activity.class.getName(), customise.getComponent().getClassName());

        Round_Round_Activity theme = open(Round_Round_Activity.class, customise);
        // A photo key while customising picks that key's image instead of typing.
        tap(theme, R.id.img_threer);
        assertEquals("", theme.enteredText);
        // Crop of a key image writes "ro_three.png" 500 pixels wide, scaled from the 120x240
        // source.
        pickPicture(theme, 1);
        CropImageActivity crop = open(CropImageActivity.class, next(theme));
        tap(crop, R.id.btnDone);
        assertEquals(500, BitmapFactory.decodeFile(new File(dataDir, "ro_three.png").getAbsolutePath()).getWidth());

        tap(theme, R.id.gallery);
        // Request code 1000 is the background pick; the crop saves theme 4's background as red and
        // clears the theme flag.
        pickPicture(theme, 1000);
        assertEquals(PICKED, SharedState.imageUri);
        crop = open(CropImageActivity.class, next(theme));
        tap(crop, R.id.btnDone);
        assertColourNear(Color.RED, pixel("Background/lock4_bg.jpg"));
        assertFalse(SharedState.roundRoundTheme);

        // Apply finishes with RESULT_OK; Robolectric does not pass that result on, so the test
        // hands it to the grid, which saves theme 4 and finishes.
        tap(theme, R.id.apply);
        assertTrue(theme.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        shadowOf(themes).receiveResult(customise, Activity.RESULT_OK, null);
        assertEquals(4, prefs.getInt("lock_theme", 0));
        assertTrue(themes.isFinishing());
    }

    @Test
    public void resetRestoresTheBundledBackground() throws Exception {
        // Run first so the bundled backgrounds are on storage, as after a first launch.
        open(Start_Activity.class, new Intent());
        LockActivity_Round theme = open(LockActivity_Round.class, new Intent().putExtra("isnewtheme", true));
        tap(theme, R.id.gallery);
        pickPicture(theme, 1000);
        CropImageActivity crop = open(CropImageActivity.class, next(theme));
        tap(crop, R.id.btnDone);
        assertColourNear(Color.RED, pixel("Background/lock0_bg.jpg"));

        // Reset writes the bundled theme 0 picture back over the red one.
        tap(theme, R.id.reset);
        assertColourNear(assetPixel(0), pixel("Background/lock0_bg.jpg"));
    }
}

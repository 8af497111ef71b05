/*
 * Robolectric tests that drive the tile and photo-key lock screens by clicking their key views,
 * then check the started intent, whether the screen is finishing, its result code, the stored
 * "password" preference and the files written under the app's external data folder. setUp resets
 * the static flags the screens share, writes dark grey JPEG backgrounds lock5 to lock9, and makes
 * a red PNG that the gallery answer points at. Helpers open a screen through create, start and
 * resume, tap ids in order and store a PIN. With them, each test chains setting, confirming,
 * unlocking, customising or resetting across several activity instances.
 */
package independenceday.lockscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import applock.suport.act.MyAppLockService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.SharedState;
import unnamed.TileCache;

/** Themes 5-9: setting and checking the PIN on a tile theme and a photo-key theme, customising. */
@RunWith(RobolectricTestRunner.class)
public class TileAndPhotoThemesTest {

    /** The gallery picker's answer: one picture, its path in the _data column (bytes: setUp). */
    public static class PickedImages extends ContentProvider {
        /**
         * Static because Robolectric, not the test, creates the provider instance; setUp assigns
         * it before any query can run.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, projection and selection are ignored: every query gives one row whose _data
            // column holds the picture's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Matches the PNG format setUp writes for the picture.
            return "image/png";
        }

        /**
         * The tests only read from this provider, so insert returns null and delete and update
         * report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Its authority is the one setUp registers the provider under, so both a query and an input
     * stream on this uri resolve to the picked picture.
     */
    private static final Uri PICKED = Uri.parse("content://thb.picked/images/1");
    /**
     * The app's folder under external storage, where the screens read backgrounds and write
     * cropped key photos; the tests inspect files there.
     */
    private File dataDir;

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask work on the calling thread, so a background job an activity starts is
        // done before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These static flags outlive a single test, so each test starts from the same values.
        LockActivity_Round.confirmStarted = false;
        SharedState.changeThemeBackground = false;
        SharedState.themeImageName = null;
        Setting.fromSettings = false;
        MyAppLockService.lockTheme = 0;
        dataDir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + RuntimeEnvironment.getApplication().getPackageName());
        // Seeds lock5_bg.jpg through lock9_bg.jpg; the missing-background test deletes 5 to 7 and
        // relies on them existing first.
        for (int i = 5; i <= 9; i++) {
            image(new File(dataDir, "Background/lock" + i + "_bg.jpg"), Color.DKGRAY);
        }
        // Red, so a later test can recognise a tile cut from this picture by its pixel colour.
        PickedImages.picture = image(new File(Environment.getExternalStorageDirectory(), "picked.png"), Color.RED);
        Robolectric.setupContentProvider(PickedImages.class, "thb.picked");
        // A query reaches the provider, but opening the uri as a stream needs this supplier; each
        // call opens a fresh stream, so the picture can be read more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(PICKED, () -> {
            try {
                return new FileInputStream(PickedImages.picture);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so a missing file surfaces as an
                // unchecked one.
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Writes a 120 by 240 bitmap of one colour, creating parent folders first, and returns the
     * same file.
     */
    private static File image(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(120, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        // The format follows the extension: "picked.png" is written as PNG, "lock5_bg.jpg" as JPEG
        // at quality 90.
        bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        // setup() runs create, start and resume, so the returned screen has its views laid out and
        // its click handlers wired.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            // findViewById gives null for an id absent from the layout, so a wrong key id fails
            // here with a NullPointerException.
            screen.findViewById(id).performClick();
        }
    }

    private static String startedClass(Activity screen) {
        // Takes the next started intent off the shadow's queue, so a second call sees the
        // following start; with none started it throws.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private static void savePin(String pin) {
        // commit() writes synchronously, so the screen opened next reads the new PIN.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("password", pin).commit();
    }

    @Test
    public void pinIsSetAndCheckedOnTheTileTheme() {
        // No PIN is saved yet, so the first four digits start setting one.
        Theme8 setting = open(Theme8.class, new Intent().putExtra("doOpenAct", true));
        // Theme 7's keys: 1 2 3 4 are the first tiles of the top row.
        tap(setting, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4);
        // Text as the app spells it.
        assertEquals("Please Confirm Passowrd", setting.titleTextView.getText().toString());
        tap(setting, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4);
        // A matching second entry starts QuestionActivity carrying the entered PIN as "pwd".
        Intent question = shadowOf(setting).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("1234", question.getStringExtra("pwd"));
        assertTrue(LockActivity_Round.confirmStarted);
        // Built from the same intent so it receives "pwd"; tapping done with an answer is what
        // stores the PIN.
        QuestionActivity answer = Robolectric.buildActivity(QuestionActivity.class, question).setup().get();
        ((EditText) answer.findViewById(R.id.question_answer)).setText("blue");
        tap(answer, R.id.question_done);
        assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(answer).getString("password", null));

        // The PIN is now saved and confirmStarted is true, so this instance checks entries instead
        // of setting one.
        Theme8 unlock = open(Theme8.class, new Intent().putExtra("doOpenAct", true));
        assertEquals(18, TileCache.tiles.size());
        // 4444 is wrong: the screen stays open and the entry is cleared back to empty.
        tap(unlock, R.id.textView4, R.id.textView4, R.id.textView4, R.id.textView4);
        assertFalse(unlock.isFinishing());
        assertEquals("", unlock.pin);
        // The right PIN finishes with RESULT_OK and starts the main screen.
        tap(unlock, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(unlock));
    }

    @Test
    public void pinIsSetAndCheckedOnThePhotoKeyTheme() {
        New_theme2_activty setting = open(New_theme2_activty.class, new Intent().putExtra("doOpenAct", true));
        // The same four keys twice set 9876, as on the tile theme.
        tap(setting, R.id.nine, R.id.eight, R.id.seven, R.id.six);
        tap(setting, R.id.nine, R.id.eight, R.id.seven, R.id.six);
        Intent question = shadowOf(setting).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("9876", question.getStringExtra("pwd"));

        // Stored directly, skipping QuestionActivity; doOpenAct false still checks the saved PIN.
        savePin("9876");
        New_theme2_activty unlock = open(New_theme2_activty.class, new Intent().putExtra("doOpenAct", false));
        tap(unlock, R.id.nine, R.id.eight, R.id.seven, R.id.zero);
        assertFalse(unlock.isFinishing());
        // 9, 8, then backspace leaves "9"; adding 8, 7, 6 gives 9876, which unlocks.
        tap(unlock, R.id.nine, R.id.eight, R.id.ib_backspace);
        assertEquals("9", unlock.enteredDigits);
        tap(unlock, R.id.eight, R.id.seven, R.id.six);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }

    @Test
    public void tileThemeIsCustomisedFromTheGalleryAndApplied() {
        // isnewtheme opens the customise mode: the apply button shows and key taps enter no
        // digits.
        Them6 theme = open(Them6.class, new Intent().putExtra("isnewtheme", true).putExtra("doOpenAct", true));
        assertEquals(View.VISIBLE, theme.applyButton.getVisibility());
        tap(theme, R.id.t_1);
        assertEquals("", theme.enteredText);

        tap(theme, R.id.gallery);
        ShadowActivity.IntentForResult pick = shadowOf(theme).getNextStartedActivityForResult();
        assertEquals(1000, pick.requestCode);
        // Answers the pick with the PICKED uri, which makes the screen record it in
        // SharedState.imageUri and start the crop screen.
        shadowOf(theme).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        Intent crop = shadowOf(theme).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(PICKED, SharedState.imageUri);

        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropScreen.findViewById(R.id.btnDone).performClick();
        assertTrue(cropScreen.isFinishing());
        // The crop writes the new background at width 500, although the picked picture is 120
        // wide.
        Bitmap saved = BitmapFactory.decodeFile(new File(dataDir, "Background/lock5_bg.jpg").getAbsolutePath());
        assertEquals(500, saved.getWidth());
        // The first tile is red, so the tiles were rebuilt from the cropped picture.
        assertEquals(Color.RED, TileCache.tiles.get(0).getPixel(0, 0));
        assertFalse(SharedState.theme6);

        tap(theme, R.id.apply);
        assertTrue(theme.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        // Apply finishes with RESULT_OK and selects theme 5 for the lock service.
        assertEquals(5, MyAppLockService.lockTheme);
    }

    @Test
    public void photoKeyIsChosenForOneKey() {
        new_theme_activity theme = open(new_theme_activity.class, new Intent().putExtra("isnewtheme", true));
        // In customise mode a digit key enters nothing and instead asks for a photo for that key,
        // with request code 1.
        tap(theme, R.id.three);
        assertEquals("", theme.enteredPin);
        ShadowActivity.IntentForResult pick = shadowOf(theme).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        shadowOf(theme).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        Intent crop = shadowOf(theme).getNextStartedActivity();

        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropScreen.findViewById(R.id.btnDone).performClick();
        // Only the tapped key gets a photo file, written at width 500; other keys' files stay
        // absent.
        Bitmap key = BitmapFactory.decodeFile(new File(dataDir, "th_three.png").getAbsolutePath());
        assertEquals(500, key.getWidth());
        assertFalse(new File(dataDir, "th_two.png").exists());
    }

    @Test
    public void resetRestoresTheBundledBackgroundAndDropsTheKeyPhotos() throws Exception {
        // A key photo that reset must delete.
        image(new File(dataDir, "th_one.png"), Color.RED);
        new_theme_activity theme = open(new_theme_activity.class, new Intent().putExtra("isnewtheme", true));
        tap(theme, R.id.reset);
        assertFalse(new File(dataDir, "th_one.png").exists());
        // Reset copies the ninth entry of the assets' set listing into lock8_bg.jpg; only width
        // and height are compared, since a JPEG re-encode need not keep pixel values.
        String bundled = "set/" + theme.getAssets().list("set")[8];
        Bitmap asset = BitmapFactory.decodeStream(theme.getAssets().open(bundled));
        Bitmap saved = BitmapFactory.decodeFile(new File(dataDir, "Background/lock8_bg.jpg").getAbsolutePath());
        assertEquals(asset.getWidth(), saved.getWidth());
        assertEquals(asset.getHeight(), saved.getHeight());
    }

    @Test
    public void resetPinIsSavedAndOpensTheMainScreenOnce() {
        // A saved PIN and confirmStarted true; each reset extra still lets four taps of one key
        // act as a new PIN.
        savePin("2468");
        LockActivity_Round.confirmStarted = true;
        resetOpensTheMainScreenOnce(Them6.class, "tile_from_reset", R.id.t_1);
        resetOpensTheMainScreenOnce(Theme7.class, "theme_7", R.id.textView7);
        resetOpensTheMainScreenOnce(Theme8.class, "theme_8", R.id.textView1);
        resetOpensTheMainScreenOnce(new_theme_activity.class, "theme_9", R.id.nine);
        resetOpensTheMainScreenOnce(New_theme2_activty.class, "theme_10", R.id.nine);
        // The last screen run uses the nine key four times, so 9999 is what stays saved.
        assertEquals("9999", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("password", null));
    }

    private static void resetOpensTheMainScreenOnce(Class<? extends Activity> screen, String resetExtra, int key) {
        opensTheMainScreenOnce(screen, new Intent().putExtra(resetExtra, true).putExtra("doOpenAct", true), key);
    }

    /** Types the key four times on the screen opened with these extras: the main screen opens once. */
    private static void opensTheMainScreenOnce(Class<? extends Activity> screen, Intent extras, int key) {
        Activity lock = open(screen, extras);
        tap(lock, key, key, key, key);
        // The screen's name is the failure message, so a failing round says which screen broke.
        assertTrue(screen.getSimpleName(), lock.isFinishing());
        assertEquals(WhatsAppFakeMainActivity.class.getName(), startedClass(lock));
        // A second start of the main screen would show up here as a non-null intent.
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes a missing file to null, as on a device
    public void tileThemesOpenWithTheBundledBackgroundBeforeItIsCopied() {
        // assertTrue requires the files setUp wrote, so a deletion that does nothing fails the
        // test.
        for (int i = 5; i <= 7; i++) {
            assertTrue(new File(dataDir, "Background/lock" + i + "_bg.jpg").delete());
        }
        open(Them6.class, new Intent().putExtra("doOpenAct", true));
        // Backgrounds 5 to 7 are gone, yet Them6 still builds 12 tiles and Theme7 and Theme8 build
        // 18 each.
        assertEquals(12, TileCache.tiles.size());
        open(Theme7.class, new Intent().putExtra("doOpenAct", true));
        assertEquals(18, TileCache.tiles.size());
        open(Theme8.class, new Intent().putExtra("doOpenAct", true));
        assertEquals(18, TileCache.tiles.size());
    }

    @Test
    public void repeatedWrongPinsTakeAnIntruderSnapWhenSnapsAreOn() {
        savePin("2468");
        // Stores 0 under "snapshotss", the setting under which this test expects snaps to be
        // taken.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("snapshotss", 0).commit();
        LockActivity_Round.confirmStarted = true;
        Theme7 theme = open(Theme7.class, new Intent().putExtra("doOpenAct", true));
        // Four wrong entries of 1111 in a row.
        for (int attempt = 0; attempt < 4; attempt++) {
            // Theme 6's "1" key
            tap(theme, R.id.textView7, R.id.textView7, R.id.textView7, R.id.textView7);
        }
        // The fourth wrong entry starts CameraView for a result and resets the wrong-attempt count
        // to 0 without closing the screen.
        Intent snap = shadowOf(theme).getNextStartedActivityForResult().intent;
        assertEquals(CameraView.class.getName(), snap.getComponent().getClassName());
        assertEquals(0, theme.wrongAttempts);
        assertFalse(theme.isFinishing());
        // The snap clears the entry, so the right PIN is checked next.
        tap(theme, R.id.textView5, R.id.textView10, R.id.textView6, R.id.textView11);
        assertTrue(theme.isFinishing());
    }

    @Test
    public void savedPinIsCheckedInANewProcess() {
        // Tile themes use a key giving 1 and photo-key themes the nine key, each saving the
        // matching four-digit PIN first.
        savedPinOpensTheMainScreen(Them6.class, "1111", R.id.t_1);
        savedPinOpensTheMainScreen(Theme7.class, "1111", R.id.textView7);
        savedPinOpensTheMainScreen(Theme8.class, "1111", R.id.textView1);
        savedPinOpensTheMainScreen(new_theme_activity.class, "9999", R.id.nine);
        savedPinOpensTheMainScreen(New_theme2_activty.class, "9999", R.id.nine);
    }

    private static void savedPinOpensTheMainScreen(Class<? extends Activity> screen, String pin, int key) {
        savePin(pin);
        // A new process starts with the flag false.
        LockActivity_Round.confirmStarted = false;
        // With the flag false and a PIN saved, the screen checks the entry rather than starting a
        // new setting round.
        opensTheMainScreenOnce(screen, new Intent().putExtra("doOpenAct", true), key);
    }
}

/*
 * Robolectric tests for the image screens. CropImageActivity saves a crop as a theme background,
 * as a key image, or for every theme. DefaultBackground applies a bundled picture to all themes.
 * An intruder snap goes from CameraView through SnapGallary to MyimageActivity. Input pictures are
 * solid-colour PNGs on external storage, and each result is checked by decoding the files the
 * screens write under Android/data/<package>/Background or its parent. The screens take their
 * input from statics in SharedState and on the activity classes, so setUp clears the flags that
 * pick a crop's destination, and each test sets what it needs before building an activity.
 */
package independenceday.lockscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import unnamed.SharedState;

/** Crop to a theme background, a default background for all themes, intruder snaps. */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest {
    /**
     * Theme N's background is lockN_bg.jpg in this folder, and key images such as th_zero.png sit
     * in its parent.
     */
    private File backgrounds;

    @Before
    public void setUp() {
        backgrounds = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/Background");
        // These statics decide where a crop is saved. Clearing them keeps one test's destination
        // from leaking into the next.
        New_Face_Theme_Activity.active = false;
        new_theme_activity.isLockShown = false;
        SharedState.faceImageName = null;
        SharedState.themeImageName = null;
    }

    /**
     * The default picture is 300x200, wider than it is tall, so the square crops checked below are
     * visibly resized.
     */
    private static File picture(int color) throws Exception {
        return picture(color, 300, 200);
    }

    private static File picture(int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The path is fixed, so each call overwrites the previous picture. The tests that take two
        // pictures decode the first crop's output before writing the second picture.
        File file = new File(Environment.getExternalStorageDirectory(), "picked.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void cropIsSavedAsTheChosenThemesBackground() throws Exception {
        // With changeThemeBackground and roundTheme set, the crop goes to the round theme's file,
        // lock0_bg.jpg.
        SharedState.imageUri = Uri.fromFile(picture(Color.RED));
        SharedState.changeThemeBackground = true;
        SharedState.roundTheme = true;
        // A fresh layout is placed here so the test can check the background the crop screen puts
        // on it.
        LockActivity_Round.mainLayout = new LinearLayout(RuntimeEnvironment.getApplication());

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        crop.findViewById(R.id.btnDone).performClick();

        File saved = new File(backgrounds, "lock0_bg.jpg");
        assertTrue(saved.exists());
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The 300x200 picture comes out as a 500 by 500 square, and no other theme's file is
        // written.
        assertEquals(500, bitmap.getWidth());
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
        assertFalse(new File(backgrounds, "lock1_bg.jpg").exists());
        assertTrue(LockActivity_Round.mainLayout.getBackground() instanceof BitmapDrawable);
        // Both flags are cleared after saving, so a later crop does not reuse this destination.
        assertFalse(SharedState.changeThemeBackground);
        assertFalse(SharedState.roundTheme);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void keyImageCropIsSavedUnderItsKeyName() throws Exception {
        SharedState.imageUri = Uri.fromFile(picture(Color.GREEN));
        // With the face theme marked active, the crop is saved under faceImageName plus .png in
        // the folder above Background, also 500 wide.
        New_Face_Theme_Activity.active = true;
        SharedState.faceImageName = "th_zero";

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        crop.findViewById(R.id.btnDone).performClick();

        File key = new File(backgrounds.getParentFile(), "th_zero.png");
        assertEquals(500, BitmapFactory.decodeFile(key.getAbsolutePath()).getWidth());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aKeyCropLeavesTheKeysOfAnotherOpenThemeAlone() throws Exception {
        File three = new File(backgrounds.getParentFile(), "th_three.png");
        SharedState.imageUri = Uri.fromFile(picture(Color.GREEN));
        // The first crop goes through new_theme_activity and themeImageName to th_three.png. The
        // second, through the face theme, writes th_five.png red and must leave th_three's green
        // pixels as they were.
        new_theme_activity.isLockShown = true;
        SharedState.themeImageName = "th_three";
        Robolectric.buildActivity(CropImageActivity.class).setup().get().findViewById(R.id.btnDone).performClick();
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(three.getAbsolutePath()).getPixel(0, 0));

        SharedState.imageUri = Uri.fromFile(picture(Color.RED));
        New_Face_Theme_Activity.active = true;
        SharedState.faceImageName = "th_five";
        Robolectric.buildActivity(CropImageActivity.class).setup().get().findViewById(R.id.btnDone).performClick();

        assertEquals(Color.RED, BitmapFactory.decodeFile(new File(three.getParentFile(), "th_five.png").getAbsolutePath()).getPixel(0, 0));
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(three.getAbsolutePath()).getPixel(0, 0));
    }

    @Test
    public void backgroundCropLeavesAnOpenThemesKeyImagesAlone() throws Exception {
        SharedState.imageUri = Uri.fromFile(picture(Color.RED));
        // A background change and an open face theme with a key name are both set. The background
        // wins: lock2_bg.jpg is written for the face theme, and no th_one.png.
        SharedState.changeThemeBackground = true;
        SharedState.faceTheme = true;
        New_Face_Theme_Activity.active = true;
        SharedState.faceImageName = "th_one";
        New_Face_Theme_Activity.mainLayout = new LinearLayout(RuntimeEnvironment.getApplication());

        Robolectric.buildActivity(CropImageActivity.class).setup().get().findViewById(R.id.btnDone).performClick();

        assertTrue(new File(backgrounds, "lock2_bg.jpg").exists());
        assertFalse(new File(backgrounds.getParentFile(), "th_one.png").exists());
    }

    @Test
    public void galleryPhotoCropGoesToAllTenThemesThenSetting() throws Exception {
        // This is a plain file path, not a file uri. decodeFromPath tells the screen to decode it
        // as a path, and setup has already cleared the flag by the next check.
        SharedState.imageUri = Uri.parse(picture(Color.BLUE).getAbsolutePath());
        SharedState.decodeFromPath = true;
        // applyToAllThemes makes the Done button write the same 700-wide crop to lock0 through
        // lock9, then open Setting and clear the flag.
        SharedState.applyToAllThemes = true;

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        assertFalse(SharedState.decodeFromPath);
        crop.findViewById(R.id.btnDone).performClick();

        for (int i = 0; i < 10; i++) {
            assertEquals(700, BitmapFactory.decodeFile(new File(backgrounds, "lock" + i + "_bg.jpg").getAbsolutePath()).getWidth());
        }
        assertEquals(Setting.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedState.applyToAllThemes);
    }

    @Test
    public void cropWithoutAPictureOpensEmpty() {
        SharedState.imageUri = null;
        // temp.jpg is removed as well, so with no uri and no temp file the screen opens with
        // bitmap left null.
        new File(Environment.getExternalStorageDirectory(), "temp.jpg").delete();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        assertNull(crop.bitmap);
    }

    @Test
    public void bigSnapIsShownSampledDownToTheScreen() throws Exception {
        // A 2000x1500 snap must be shown narrower than its file, so the viewer scales it down
        // rather than loading it at full size.
        SnapGallary.snapFiles = new File[]{picture(Color.RED, 2000, 1500)};
        SharedState.snapPage = 0;
        MyimageActivity pages = Robolectric.buildActivity(MyimageActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) pages.imageViews.get(0).getDrawable()).getBitmap();
        assertTrue(shown.getWidth() < 2000);
    }

    @Test
    public void tappedDefaultBackgroundIsAppliedToAllThemes() {
        DefaultBackground screen = Robolectric.buildActivity(DefaultBackground.class).setup().get();
        GridView grid = screen.findViewById(R.id.dbPic);
        // The grid lists more than one bundled background, and its cell view is given a positive
        // width.
        assertTrue(grid.getAdapter().getCount() > 1);
        assertTrue(grid.getAdapter().getView(0, null, grid).findViewById(R.id.image123).getLayoutParams().width > 0);

        // Clicking position 1 copies that asset into every theme's file. lock4_bg.jpg is compared
        // by width with the same asset read from src/main/assets.
        grid.performItemClick(null, 1, 1);

        for (int i = 0; i < 10; i++) {
            assertTrue(new File(backgrounds, "lock" + i + "_bg.jpg").exists());
        }
        Bitmap applied = BitmapFactory.decodeFile(new File(backgrounds, "lock4_bg.jpg").getAbsolutePath());
        Bitmap asset = BitmapFactory.decodeFile(new File("src/main/assets", DefaultBackground.backgroundPaths.get(1)).getAbsolutePath());
        assertEquals(asset.getWidth(), applied.getWidth());
        assertEquals(Setting.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void intruderSnapIsTakenListedAndDeleted() {
        // A front-facing camera is registered at index 0 so CameraView has a camera to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ActivityController<CameraView> controller = Robolectric.buildActivity(CameraView.class).setup();
        SurfaceView surface = controller.get().findViewById(R.id.camera_surface);
        SurfaceHolder holder = surface.getHolder();
        // Each surface callback is called by hand to report the surface as created. After that the
        // screen has taken its snap and is finishing.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(controller.get().isFinishing());

        SnapGallary gallery = Robolectric.buildActivity(SnapGallary.class).setup().get();
        // The gallery lists exactly the one saved snap. Clicking it opens MyimageActivity, with
        // page 0 passed through SharedState.snapPage.
        assertEquals(1, SnapGallary.snapFiles.length);
        File snap = SnapGallary.snapFiles[0];
        assertTrue(snap.exists());
        GridView grid = gallery.findViewById(R.id.snap_grid);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MyimageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, SharedState.snapPage);

        MyimageActivity pages = Robolectric.buildActivity(MyimageActivity.class, viewer).setup().get();
        assertNotNull(pages.viewPager.getAdapter());
        assertEquals(1, pages.viewPager.getAdapter().getCount());
        // imageButton1 deletes the shown snap and returns to SnapGallary, and a rebuilt gallery
        // then finds no files.
        pages.findViewById(R.id.imageButton1).performClick();

        assertFalse(snap.exists());
        assertEquals(SnapGallary.class.getName(), shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(SnapGallary.class).setup();
        assertEquals(0, SnapGallary.snapFiles.length);
    }
}

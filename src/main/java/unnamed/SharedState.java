package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

/**
 * State handed between the theme screens and the crop screen, and (as an instance) one cell of
 * the theme grid: a theme's name and its preview image path.
 *
 * CropImageActivity reads imageUri (image to crop), changeThemeBackground with one theme flag
 * (roundTheme ... newTheme2, lock0..lock9), applyToAllThemes, decodeFromPath, newTheme6/7/8, and
 * faceImageName / themeImageName (keypad photo file names); it writes faceBitmap, themeBitmap and
 * croppedBitmap.
 */
public class SharedState {

    // ---- theme grid cell --------------------------------------------------------------------

    public String title;
    /**
     * Instance fields describe one grid cell; all the static fields below are shared by the whole
     * process.
     */
    public String imagePath;

    public SharedState(String title, String imagePath) {
        this.title = title;
        this.imagePath = imagePath;
    }

    // ---- picked image -----------------------------------------------------------------------

    public static Uri imageUri;
    /**
     * Static fields keep their value between screens until they are assigned again.
     */
    public static Uri selectedUri;

    // ---- keypad photo file names (without ".png") -------------------------------------------

    public static String faceImageName;
    public static String themeImageName;
    /**
     * Like the two names above, these are file names without the ".png" ending.
     */
    public static String themeKey;
    public static String themeTarget;
    public static String pickTarget;

    // ---- cropped bitmaps --------------------------------------------------------------------

    public static Bitmap faceBitmap;
    public static Bitmap themeBitmap;
    /**
     * Static bitmaps stay reachable, and in memory, while this field points to them.
     */
    public static Bitmap croppedBitmap;

    // ---- which background the crop is for ---------------------------------------------------

    public static boolean changeThemeBackground;
    /**
     * Set together with decodeFromPath when a gallery photo is checked, so the crop result goes to
     * every theme.
     */
    public static boolean applyToAllThemes;
    /**
     * When true, the crop screen decodes imageUri as a plain file path.
     */
    public static boolean decodeFromPath;
    /**
     * The per-theme flags choose which background one crop writes, used when applyToAllThemes is
     * false.
     */
    public static boolean roundTheme;
    public static boolean withoutRoundTheme;
    public static boolean faceTheme;
    public static boolean heartTheme;
    public static boolean roundRoundTheme;
    public static boolean theme6;
    public static boolean theme7;
    public static boolean theme8;
    public static boolean newTheme;
    public static boolean newTheme2;
    public static boolean newTheme6;
    public static boolean newTheme7;
    public static boolean newTheme8;

    // ---- flags the picking screens set ------------------------------------------------------

    public static boolean imagePicked;
    /**
     * These flags keep their last value until some screen assigns them again.
     */
    public static boolean fromGallery;
    public static boolean applyVisible;

    // ---- others -----------------------------------------------------------------------------

    /** Page the snapshot viewer opens at. */
    public static int snapPage;

    /** Packages locked by the app lock, as loaded when it is switched on. */
    public static ArrayList<String> lockedApps;
}

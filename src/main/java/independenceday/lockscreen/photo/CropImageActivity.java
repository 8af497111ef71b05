/*
 * Lets the user crop a picked or captured photo to a square, then sends the result to the screen
 * that asked for it. onCreate loads the source bitmap and shows it in the crop view. The bitmap
 * comes from SharedState.imageUri, read as a file path or as a content Uri, or else from temp.jpg
 * with sampling and EXIF rotation. The Done handler set up in initViews reads flags in SharedState
 * to choose a destination. It scales the crop and writes it as JPEG or PNG under the app's
 * Android/data folder, then updates a live theme layout or starts the next screen, and resets the
 * SharedState flags it used. The static save methods depend on packageName, which onCreate sets.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.SharedState;

public class CropImageActivity extends Activity {
    /**
     * Set in onCreate from getPackageName and read by the static save methods and
     * saveAllBackgrounds when they build folder paths, so onCreate must have run before any of
     * them.
     */
    public static String packageName;
    public Bitmap bitmap;
    public Button doneButton;
    public CropImageView cropImageView;
    public Uri imageUri;
    public int screenWidth;
    public int screenHeight;
    /**
     * temp.jpg on external storage when it is mounted, otherwise in the app's files dir; only used
     * when SharedState.imageUri is null.
     */
    public File tempFile;
    /**
     * Copied from the "isFromCrop" intent extra in onCreate; when true, both Done and Back lead
     * back to WhatsAppFakeMainActivity.
     */
    public Boolean isFromCrop = Boolean.valueOf(false);
    public DisplayMetrics displayMetrics;
    /**
     * Set only when the content-Uri path in onCreate decodes without an IOException; the Done
     * handler's new-theme and theme-image branches need it, and the new-theme branches reset it.
     */
    public boolean loadedFromUri;

    /**
     * Binds the crop view and the Done button. The fixed 5:5 ratio keeps every crop square, so the
     * width-based scaleBitmap gives square output, for example 500x500 or 700x700.
     */
    public void initViews() {
        this.cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        this.cropImageView.setFixedAspectRatio(true);
        this.cropImageView.setAspectRatio(5, 5);
        new Handler();
        this.doneButton = (Button) findViewById(R.id.btnDone);
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // Done handler. The background, all-themes and isFromCrop blocks return after
                // finish(), so their crop is saved only where they save it; the blocks after them are
                // separate ifs. Any exception is swallowed, so a failed save or a null layout gives
                // no feedback.
                try {
                    // saveThemeBackground picks its target file from the same theme flags, so it
                    // must run before the matching flag is cleared below. With roundTheme set, the
                    // square crop is scaled to 500x500, written to lock0_bg.jpg and set on
                    // LockActivity_Round's layout.
                    if (SharedState.changeThemeBackground) {
                        Bitmap scaleBitmap = CropImageActivity.this.scaleBitmap(CropImageActivity.this.cropImageView.getCroppedImage(), 500);
                        CropImageActivity.this.saveThemeBackground(scaleBitmap);
                        if (SharedState.roundTheme) {
                            LockActivity_Round.mainLayout.setBackgroundDrawable(new BitmapDrawable(scaleBitmap));
                            SharedState.roundTheme = false;
                        } else if (SharedState.withoutRoundTheme) {
                            LockActivity_WithoutRound.mainLayout.setBackgroundDrawable(new BitmapDrawable(scaleBitmap));
                            SharedState.withoutRoundTheme = false;
                        } else if (SharedState.faceTheme) {
                            New_Face_Theme_Activity.mainLayout.setBackgroundDrawable(new BitmapDrawable(scaleBitmap));
                            SharedState.faceTheme = false;
                        } else if (SharedState.heartTheme) {
                            Heart_Activity.mainLayout.setBackgroundDrawable(new BitmapDrawable(scaleBitmap));
                            SharedState.heartTheme = false;
                        } else if (SharedState.roundRoundTheme) {
                            Round_Round_Activity.rootLayout.setBackgroundDrawable(new BitmapDrawable(scaleBitmap));
                            SharedState.roundRoundTheme = false;
                        } else if (SharedState.theme6) {
                            Them6.applyTiles(scaleBitmap);
                            SharedState.theme6 = false;
                        } else if (SharedState.theme7) {
                            Theme7.applyBackground(scaleBitmap);
                            SharedState.theme7 = false;
                        } else if (SharedState.theme8) {
                            Theme8.changeBackground(scaleBitmap);
                            SharedState.theme8 = false;
                        } else if (SharedState.newTheme) {
                            new_theme_activity.mainLayout.setBackgroundDrawable(new BitmapDrawable(scaleBitmap));
                            SharedState.newTheme = false;
                        } else if (SharedState.newTheme2) {
                            New_theme2_activty.mainLayout.setBackgroundDrawable(new BitmapDrawable(scaleBitmap));
                            SharedState.newTheme2 = false;
                        }
                        SharedState.changeThemeBackground = false;
                        CropImageActivity.this.finish();
                        return;
                    }
                    // Scaled to 700 pixels wide, not the 500 used for single-theme saves, and
                    // written to all ten lock files before Setting is opened.
                    if (SharedState.applyToAllThemes) {
                        Bitmap scaleBitmap2 = CropImageActivity.this.scaleBitmap(CropImageActivity.this.cropImageView.getCroppedImage(), 700);
                        CropImageActivity.this.saveAllBackgrounds(scaleBitmap2);
                        CropImageActivity.this.startActivity(new Intent(CropImageActivity.this, Setting.class));
                        SharedState.applyToAllThemes = false;
                        CropImageActivity.this.finish();
                        return;
                    }
                    // The crop is written to lock0_bg.jpg and that File is passed as the
                    // "finalCrop" extra; File is Serializable, so it can travel in the Intent.
                    if (CropImageActivity.this.isFromCrop.booleanValue()) {
                        File saveDefaultBackground = CropImageActivity.saveDefaultBackground(CropImageActivity.this.cropImageView.getCroppedImage());
                        Intent intent = new Intent(CropImageActivity.this, WhatsAppFakeMainActivity.class);
                        intent.putExtra("isFromCrop", true);
                        intent.putExtra("finalCrop", saveDefaultBackground);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        CropImageActivity.this.startActivity(intent);
                        CropImageActivity.this.finish();
                        return;
                    }
                    // The face crop is stored unscaled in SharedState.faceBitmap, and
                    // saveFaceImage scales it to 500 wide and writes <faceImageName>.png. This
                    // block does not return, so the checks below still run on the same click.
                    if (New_Face_Theme_Activity.active && SharedState.faceImageName != null) {
                        SharedState.faceBitmap = CropImageActivity.this.cropImageView.getCroppedImage();
                        CropImageActivity.invokeSaveFaceImage(CropImageActivity.this, SharedState.faceImageName);
                        // The screens' "active" flags stay set, so a used key name is cleared: a
                        // later crop for another screen's key must not be saved over this one.
                        SharedState.faceImageName = null;
                        CropImageActivity.this.finish();
                    }
                    // The remaining branches only apply to images decoded from a content Uri in
                    // onCreate; images from a file path or temp.jpg stop here.
                    if (!CropImageActivity.this.loadedFromUri) {
                        return;
                    }
                    // The crop is left in SharedState.croppedBitmap and Them6 is started with
                    // "isnewtheme" set. saveNewThemeBackground selects lock5_bg.jpg from
                    // newTheme6, so that flag is cleared only after the save.
                    if (SharedState.newTheme6) {
                        SharedState.croppedBitmap = CropImageActivity.this.cropImageView.getCroppedImage();
                        Intent intent2 = new Intent(CropImageActivity.this, Them6.class);
                        intent2.putExtra("isnewtheme", true);
                        CropImageActivity.this.startActivity(intent2);
                        CropImageActivity.this.finish();
                        CropImageActivity.saveNewThemeBackground(SharedState.croppedBitmap);
                        CropImageActivity.this.loadedFromUri = false;
                        SharedState.newTheme6 = false;
                        CropImageActivity.this.finish();
                    } else if (SharedState.newTheme7) {
                        SharedState.croppedBitmap = CropImageActivity.this.cropImageView.getCroppedImage();
                        Intent intent3 = new Intent(CropImageActivity.this, Theme7.class);
                        intent3.putExtra("isnewtheme", true);
                        CropImageActivity.this.startActivity(intent3);
                        CropImageActivity.saveNewThemeBackground(SharedState.croppedBitmap);
                        CropImageActivity.this.loadedFromUri = false;
                        SharedState.newTheme7 = false;
                        CropImageActivity.this.finish();
                    } else if (SharedState.newTheme8) {
                        SharedState.croppedBitmap = CropImageActivity.this.cropImageView.getCroppedImage();
                        Intent intent4 = new Intent(CropImageActivity.this, Theme8.class);
                        intent4.putExtra("isnewtheme", true);
                        CropImageActivity.this.startActivity(intent4);
                        CropImageActivity.saveNewThemeBackground(SharedState.croppedBitmap);
                        CropImageActivity.this.loadedFromUri = false;
                        SharedState.newTheme8 = false;
                        CropImageActivity.this.finish();
                    }
                    // Both theme-image blocks test themeImageName, and the first one to save sets
                    // it to null. So when both screens report active, only new_theme_activity's
                    // key receives the crop.
                    if (new_theme_activity.isLockShown && SharedState.themeImageName != null) {
                        SharedState.themeBitmap = CropImageActivity.this.cropImageView.getCroppedImage();
                        CropImageActivity.invokeSaveThemeImage(CropImageActivity.this, SharedState.themeImageName);
                        SharedState.themeImageName = null;
                        CropImageActivity.this.finish();
                    }
                    if (New_theme2_activty.isActive && SharedState.themeImageName != null) {
                        SharedState.themeBitmap = CropImageActivity.this.cropImageView.getCroppedImage();
                        CropImageActivity.invokeSaveThemeImage(CropImageActivity.this, SharedState.themeImageName);
                        SharedState.themeImageName = null;
                        CropImageActivity.this.finish();
                    }
                } catch (Exception unused) {
                }
            }
        });
    }

    /**
     * Static entry point that forwards to saveThemeImage on the given activity; it holds no logic
     * of its own.
     */
    public static void invokeSaveThemeImage(CropImageActivity cropImageActivity, String str) {
        cropImageActivity.saveThemeImage(str);
    }

    /**
     * Writes the same bitmap as JPEG at quality 70 to lock0_bg.jpg through lock9_bg.jpg in
     * <external storage>/Android/data/<packageName>/Background, creating the folder if needed. The
     * files are written in order and any exception ends the method silently. A failure on lock3
     * therefore leaves lock0 to lock2 updated and the rest unchanged.
     */
    public void saveAllBackgrounds(Bitmap bitmap) {
        try {
            File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/Android/data/").append(packageName).append("/Background").toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "/lock0_bg.jpg");
            File file3 = new File(file, "/lock1_bg.jpg");
            File file4 = new File(file, "/lock2_bg.jpg");
            File file5 = new File(file, "/lock3_bg.jpg");
            File file6 = new File(file, "/lock4_bg.jpg");
            File file7 = new File(file, "/lock5_bg.jpg");
            File file8 = new File(file, "/lock6_bg.jpg");
            File file9 = new File(file, "/lock7_bg.jpg");
            File file10 = new File(file, "/lock8_bg.jpg");
            File file11 = new File(file, "/lock9_bg.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream2);
            fileOutputStream2.flush();
            fileOutputStream2.close();
            FileOutputStream fileOutputStream3 = new FileOutputStream(file4);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream3);
            fileOutputStream3.flush();
            fileOutputStream3.close();
            FileOutputStream fileOutputStream4 = new FileOutputStream(file5);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream4);
            fileOutputStream4.flush();
            fileOutputStream4.close();
            FileOutputStream fileOutputStream5 = new FileOutputStream(file6);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream5);
            fileOutputStream5.flush();
            fileOutputStream5.close();
            FileOutputStream fileOutputStream6 = new FileOutputStream(file7);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream6);
            fileOutputStream6.flush();
            fileOutputStream6.close();
            FileOutputStream fileOutputStream7 = new FileOutputStream(file8);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream7);
            fileOutputStream7.flush();
            fileOutputStream7.close();
            FileOutputStream fileOutputStream8 = new FileOutputStream(file9);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream8);
            fileOutputStream8.flush();
            fileOutputStream8.close();
            FileOutputStream fileOutputStream9 = new FileOutputStream(file10);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream9);
            fileOutputStream9.flush();
            fileOutputStream9.close();
            FileOutputStream fileOutputStream10 = new FileOutputStream(file11);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream10);
            fileOutputStream10.flush();
            fileOutputStream10.close();
        } catch (Exception unused) {
        }
    }

    @SuppressLint({"WrongConstant"})
    public final void saveThemeImage(String str) {
        File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/Android/data/").append(getApplicationContext().getPackageName()).toString());
        file.mkdirs();
        new Random().nextInt(100);
        File imageFile = new File(file, new StringBuilder(String.valueOf(str)).append(".png").toString());
        // An existing file with the same key is removed first, so each key keeps a single image.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            SharedState.themeBitmap = scaleBitmap(SharedState.themeBitmap, 500);
            SharedState.themeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error While Saveing Image", 2000).show();
        }
    }

    @SuppressLint({"WrongConstant"})
    public final void saveFaceImage(String str) {
        File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/Android/data/").append(getApplicationContext().getPackageName()).toString());
        file.mkdirs();
        new Random().nextInt(100);
        File imageFile = new File(file, new StringBuilder(String.valueOf(str)).append(".png").toString());
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            SharedState.faceBitmap = scaleBitmap(SharedState.faceBitmap, 500);
            SharedState.faceBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error While Saveing Image", 2000).show();
        }
    }

    /**
     * Saves a new-theme crop into the slots that saveThemeBackground uses for theme6, theme7 and
     * theme8: newTheme6 goes to lock5, newTheme7 to lock6 and newTheme8 to lock7. The flag is read
     * here, so callers clear it only afterwards. The returned File is the target even if writing
     * failed, because errors are only logged.
     */
    public static File saveNewThemeBackground(Bitmap bitmap) {
        StringBuilder stringBuilder = new StringBuilder();
        AppUtils.appendPath(stringBuilder, "/Android/data/");
        // AppUtils builds the folder path from "/Android/data/", packageName and "/Background", so
        // packageName must already be set by onCreate.
        File file = new File(AppUtils.concat(stringBuilder, packageName, "/Background"));
        if (!file.exists()) {
            file.mkdirs();
        }
        File backgroundFile = null;
        if (SharedState.newTheme6) {
            backgroundFile = new File(file, "/lock5_bg.jpg");
        } else if (SharedState.newTheme7) {
            backgroundFile = new File(file, "/lock6_bg.jpg");
        } else if (SharedState.newTheme8) {
            backgroundFile = new File(file, "/lock7_bg.jpg");
        }
        if (backgroundFile.exists()) {
            backgroundFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(backgroundFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backgroundFile;
    }

    /**
     * Maps the first set theme flag, checked from roundTheme to newTheme2, to lock0_bg.jpg through
     * lock9_bg.jpg and writes the bitmap there as JPEG at quality 70. The check order matches the
     * Done handler's branch order, so both pick the same theme when several flags are set.
     */
    public File saveThemeBackground(Bitmap bitmap) {
        StringBuilder stringBuilder = new StringBuilder();
        AppUtils.appendPath(stringBuilder, "/Android/data/");
        File file = new File(AppUtils.concat(stringBuilder, packageName, "/Background"));
        if (!file.exists()) {
            file.mkdirs();
        }
        File backgroundFile = null;
        if (SharedState.roundTheme) {
            backgroundFile = new File(file, "/lock0_bg.jpg");
        } else if (SharedState.withoutRoundTheme) {
            backgroundFile = new File(file, "/lock1_bg.jpg");
        } else if (SharedState.faceTheme) {
            backgroundFile = new File(file, "/lock2_bg.jpg");
        } else if (SharedState.heartTheme) {
            backgroundFile = new File(file, "/lock3_bg.jpg");
        } else if (SharedState.roundRoundTheme) {
            backgroundFile = new File(file, "/lock4_bg.jpg");
        } else if (SharedState.theme6) {
            backgroundFile = new File(file, "/lock5_bg.jpg");
        } else if (SharedState.theme7) {
            backgroundFile = new File(file, "/lock6_bg.jpg");
        } else if (SharedState.theme8) {
            backgroundFile = new File(file, "/lock7_bg.jpg");
        } else if (SharedState.newTheme) {
            backgroundFile = new File(file, "/lock8_bg.jpg");
        } else if (SharedState.newTheme2) {
            backgroundFile = new File(file, "/lock9_bg.jpg");
        }
        if (backgroundFile.exists()) {
            backgroundFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(backgroundFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backgroundFile;
    }

    /**
     * Always writes lock0_bg.jpg, the same slot the roundTheme branch uses, and returns that File
     * for the "finalCrop" extra.
     */
    public static File saveDefaultBackground(Bitmap bitmap) {
        StringBuilder stringBuilder = new StringBuilder();
        AppUtils.appendPath(stringBuilder, "/Android/data/");
        File file = new File(AppUtils.concat(stringBuilder, packageName, "/Background"));
        if (!file.exists()) {
            file.mkdirs();
        }
        File backgroundFile = new File(file, "/lock0_bg.jpg");
        if (backgroundFile.exists()) {
            backgroundFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(backgroundFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backgroundFile;
    }

    /**
     * Forwards to saveFaceImage, in the same way invokeSaveThemeImage forwards to saveThemeImage.
     */
    public static void invokeSaveFaceImage(CropImageActivity cropImageActivity, String str) {
        cropImageActivity.saveFaceImage(str);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBackPressed() {
        // Back saves nothing. When opened with isFromCrop, it returns to WhatsAppFakeMainActivity;
        // otherwise it only closes this screen.
        if (this.isFromCrop.booleanValue()) {
            finish();
            Intent intent = new Intent(this, WhatsAppFakeMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.lay_crop_image);
        initViews();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("lock_theme", 0);
        this.displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        this.screenWidth = this.displayMetrics.widthPixels;
        this.screenHeight = this.displayMetrics.heightPixels;
        // The static save methods read packageName, so they cannot build a correct folder path
        // before this runs.
        packageName = getPackageName();
        this.isFromCrop = Boolean.valueOf(getIntent().getBooleanExtra("isFromCrop", false));
        this.imageUri = SharedState.imageUri;
        if (this.imageUri != null) {
            // The Uri's string form is used as a plain file path. decodeFromPath is reset after
            // use, so the next launch treats imageUri as a content Uri unless the caller sets the
            // flag again.
            if (SharedState.decodeFromPath) {
                this.bitmap = BitmapFactory.decodeFile(this.imageUri.toString());
                this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                SharedState.decodeFromPath = false;
            } else {
                try {
                    // The screen height is passed as the size hint. If decoding throws
                    // IOException, bitmap stays null and loadedFromUri stays false, so the Done
                    // handler skips the Uri-only branches.
                    this.bitmap = BitmapUtils.decodeSampledBitmap(getApplicationContext(), this.imageUri, this.screenHeight);
                    this.loadedFromUri = true;
                    this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                } catch (IOException unused) {
                }
            }
        } else {
            // With no Uri, the image is read from temp.jpg: on external storage when it is
            // mounted, otherwise in the app's files dir.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                this.tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            } else {
                this.tempFile = new File(getFilesDir(), "temp.jpg");
            }
            File file = this.tempFile;
            int height = this.screenHeight;
            int width = this.screenWidth;
            Bitmap rotatedBitmap = null;
            Bitmap decodeStream = null;
            try {
                // A bounds-only decode reads the image size without allocating pixels, so the
                // sample size can be chosen before the real decode.
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(new FileInputStream(file), null, boundsOptions);
                int sampleSize = 1;
                // Doubles the sample size while one more halving would still cover the screen in
                // both directions. Example: a 4000x3000 image on a 720x1280 screen gives 2000>=720
                // and 1500>=1280, so the size becomes 2. Next, 1000>=720 but 750<1280, so the loop
                // stops and the image is decoded at 2000x1500.
                while (boundsOptions.outWidth / sampleSize / 2 >= width && boundsOptions.outHeight / sampleSize / 2 >= height) {
                    sampleSize *= 2;
                }
                BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                sampleOptions.inSampleSize = sampleSize;
                decodeStream = BitmapFactory.decodeStream(new FileInputStream(file), null, sampleOptions);
            } catch (FileNotFoundException unused2) {
            }
            this.bitmap = decodeStream;
            File file2 = this.tempFile;
            Bitmap bitmap = this.bitmap;
            int rotation = 0;
            try {
                // EXIF orientation to degrees; 1 means the image is already upright
                switch (new ExifInterface(file2.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        rotation = 1;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    default:
                        break;
                }
                Matrix matrix = new Matrix();
                // The decoded size is stored in BitmapUtils' static fields and used as the full
                // source area for the rotation below.
                BitmapUtils.imageWidth = bitmap.getWidth();
                BitmapUtils.imageHeight = bitmap.getHeight();
                if (rotation > 1) {
                    matrix.preRotate(rotation);
                    // Rotating by 90 or 270 swaps the sides, so a 2000x1500 image becomes
                    // 1500x2000.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, BitmapUtils.imageWidth, BitmapUtils.imageHeight, matrix, false);
                }
                // A mutable copy is taken whether or not the image was rotated. If reading EXIF
                // fails, the decoded image is used unrotated.
                rotatedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            } catch (IOException unused3) {
                rotatedBitmap = bitmap;
            }
            this.bitmap = rotatedBitmap;
            // Null when temp.jpg is missing; the crop view then stays empty.
            if (this.bitmap != null) {
                this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        this.cropImageView.setImageBitmap(this.bitmap);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Removes the keep-screen-on flag that onCreate added, so it does not outlive this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * Makes the result targetSize pixels wide and takes the height from the width-to-height ratio,
     * keeping the aspect. Example: 1000x2000 with targetSize 500 gives ratio 0.5 and a 500x1000
     * result. 1200x900 gives ratio 1.333 and a height of 375 after the int cast truncates. A
     * square crop gives targetSize by targetSize.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int targetSize) {
        int scaledHeight;
        float ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
        if (ratio > 0.0f) {
            scaledHeight = (int) (targetSize / ratio);
        } else {
            int originalSize = targetSize;
            targetSize = (int) (targetSize * ratio);
            scaledHeight = originalSize;
        }
        return Bitmap.createScaledBitmap(bitmap, targetSize, scaledHeight, true);
    }
}

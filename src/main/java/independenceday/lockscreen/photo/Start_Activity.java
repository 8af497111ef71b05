/*
 * On creation, makes sure ten background JPEGs exist in the Background folder of the app data
 * path; for each one that is missing, it decodes the matching entry of assets/set at a reduced
 * size and writes it at JPEG quality 70. Each decode takes two passes through BitmapFactory. A
 * bounds-only pass fills bitmapOptions with the image size, then a full pass applies the
 * subsampling factor chosen from that size and the screen. It then reads the integer "lock_theme"
 * from the default shared preferences and starts one activity for values 0 to 9, with no
 * animation. Themes 0 to 7 come from lockActivities, while themes 8 and 9 name their classes
 * directly.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BitmapUtils;
import unnamed.AppUtils;

public class Start_Activity extends Activity {
    /**
     * Holder for the display size. It is refilled by each background block that runs, and stays
     * null if all ten background files already exist.
     */
    public DisplayMetrics displayMetrics;
    /**
     * Decode options shared by the two decode passes of the current background: first bounds-only,
     * then the real decode with inSampleSize set. Each file gets a new instance, so no sample size
     * carries over from one file to the next.
     */
    public BitmapFactory.Options bitmapOptions;
    /**
     * Lock screen activities by theme number, where index i serves lock_theme value i for 0 to 7.
     * Themes 8 and 9 are not in this array; onCreate starts them by class name.
     */
    public final Class<?>[] lockActivities;
    /**
     * Screen height in pixels from the last display read. 100 is subtracted from it before it is
     * used as the target decode height.
     */
    public int screenHeight;

    /**
     * Screen width in pixels, used unchanged as the target decode width.
     */
    public int screenWidth;

    /**
     * Fills the theme table once per instance. Its order must match the lock_theme values, so
     * reordering entries changes which activity each saved theme opens.
     */
    public Start_Activity() {
        this.lockActivities = new Class<?>[]{
                LockActivity_Round.class,
                LockActivity_WithoutRound.class,
                New_Face_Theme_Activity.class,
                Heart_Activity.class,
                Round_Round_Activity.class,
                Them6.class,
                Theme7.class,
                Theme8.class};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Closes this activity only for a successful result of request code 7. Any other code, or
        // a cancelled result, leaves it open.
        if (resultCode == RESULT_OK && requestCode == 7) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so leaving this screen with back always opens
        // WhatsAppFakeMainActivity before this activity is finished.
        startActivity(new Intent(this, WhatsAppFakeMainActivity.class));
        finish();
    }

    @Override
    @SuppressLint({"WrongThread"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Folder for cached backgrounds, built by AppUtils.buildPath from the "/Android/data/"
        // prefix, this activity and the folder name. mkdirs also creates missing parent folders,
        // so the later FileOutputStream calls have somewhere to write.
        File file = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background"));
        if (!file.exists()) {
            file.mkdirs();
        }
        // Ten cache files, lock0_bg.jpg to lock9_bg.jpg. In order, file2 to file11 map to entries
        // 0 to 9 of assets/set as returned by AssetManager.list. Each file is checked on its own,
        // so one missing file is rebuilt without touching the others.
        File file2 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock0_bg.jpg"));
        File file3 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock1_bg.jpg"));
        File file4 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock2_bg.jpg"));
        File file5 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock3_bg.jpg"));
        File file6 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock4_bg.jpg"));
        File file7 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock5_bg.jpg"));
        File file8 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock6_bg.jpg"));
        File file9 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock7_bg.jpg"));
        File file10 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock8_bg.jpg"));
        File file11 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock9_bg.jpg"));
        // Copy each bundled background from assets/set, scaled to the screen, unless it is already cached
        if (!file2.exists()) {
            try {
                // The screen size is read inside each block, so it is only read when at least one
                // file is missing.
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                // With inJustDecodeBounds true, the decode returns no bitmap and only fills
                // outWidth and outHeight in bitmapOptions, so the full-size image is never held in
                // memory for this pass.
                this.bitmapOptions.inJustDecodeBounds = true;
                // The asset is opened afresh for each pass because the first decode consumes its
                // stream. Index 0 here, and indexes up to 9 below, rely on assets/set holding at
                // least ten entries in the order list returns them.
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[0]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                // The target size is the screen width by the screen height minus 100. On a 1080 by
                // 1920 display the request is 1080 by 1820, and the value from
                // BitmapUtils.calculateInSampleSize becomes the subsampling factor for the second
                // pass.
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                // Turning bounds-only off makes the next decode return a real bitmap at the chosen
                // sample size.
                this.bitmapOptions.inJustDecodeBounds = false;
                // Decodes the subsampled bitmap and writes it straight into the cache file as JPEG
                // at quality 70.
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[0]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file2));
            } catch (IOException e) {
            }
        }
        // Same steps as the block above, for asset entry 1 and lock1_bg.jpg. All ten blocks differ
        // only in the asset index and the target file.
        if (!file3.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[1]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[1]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file3));
            } catch (IOException e2) {
            }
        }
        if (!file4.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[2]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[2]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file4));
            } catch (IOException e3) {
            }
        }
        if (!file5.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[3]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[3]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file5));
            } catch (IOException e4) {
            }
        }
        if (!file6.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[4]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[4]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file6));
            } catch (IOException e5) {
            }
        }
        if (!file7.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[5]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[5]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file7));
            } catch (IOException e6) {
            }
        }
        if (!file8.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[6]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[6]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file8));
            } catch (IOException e7) {
            }
        }
        if (!file9.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[7]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[7]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file9));
            } catch (IOException e8) {
            }
        }
        if (!file10.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[8]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[8]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file10));
            } catch (IOException e9) {
            }
        }
        // Last block, entry 9 to lock9_bg.jpg. Once all ten files exist, later launches skip every
        // block and go straight to the theme choice.
        if (!file11.exists()) {
            try {
                this.displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                this.screenHeight = this.displayMetrics.heightPixels;
                this.screenWidth = this.displayMetrics.widthPixels;
                this.bitmapOptions = new BitmapFactory.Options();
                this.bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[9]), new Rect(0, 0, 0, 0), this.bitmapOptions);
                this.bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(this.bitmapOptions, this.screenWidth, this.screenHeight - 100);
                this.bitmapOptions.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[9]), new Rect(0, 0, 0, 0), this.bitmapOptions).compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file11));
            } catch (IOException e10) {
            }
        }
        // Saved theme number, 0 when it was never set. Values outside 0 to 9 start no activity,
        // which leaves this screen showing activity_start_.
        int theme = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("lock_theme", 0);
        // Open the lock screen activity for the selected theme
        if (theme == 0) {
            // Example: lock_theme 3 picks lockActivities[3], which is Heart_Activity. The
            // application context is used here, while themes 8 and 9 pass this activity instead.
            Intent intent = new Intent(getApplicationContext(), this.lockActivities[0]);
            // Every theme gets the same two extras: doOpenAct true and isPhoto false.
            intent.putExtra("doOpenAct", true);
            intent.putExtra("isPhoto", false);
            startActivity(intent);
            // Passing 0 and 0 turns off the enter and exit animations, so the switch to the lock
            // screen shows no transition.
            overridePendingTransition(0, 0);
        }
        // The checks are separate ifs rather than else-if, but theme holds a single value, so at
        // most one branch starts an activity.
        if (theme == 1) {
            Intent intent2 = new Intent(getApplicationContext(), this.lockActivities[1]);
            intent2.putExtra("doOpenAct", true);
            intent2.putExtra("isPhoto", false);
            startActivity(intent2);
            overridePendingTransition(0, 0);
        }
        if (theme == 2) {
            Intent intent3 = new Intent(getApplicationContext(), this.lockActivities[2]);
            intent3.putExtra("doOpenAct", true);
            intent3.putExtra("isPhoto", false);
            startActivity(intent3);
            overridePendingTransition(0, 0);
        }
        if (theme == 3) {
            Intent intent4 = new Intent(getApplicationContext(), this.lockActivities[3]);
            intent4.putExtra("doOpenAct", true);
            intent4.putExtra("isPhoto", false);
            startActivity(intent4);
            overridePendingTransition(0, 0);
        }
        if (theme == 4) {
            Intent intent5 = new Intent(getApplicationContext(), this.lockActivities[4]);
            intent5.putExtra("doOpenAct", true);
            intent5.putExtra("isPhoto", false);
            startActivity(intent5);
            overridePendingTransition(0, 0);
        }
        if (theme == 5) {
            Intent intent6 = new Intent(getApplicationContext(), this.lockActivities[5]);
            intent6.putExtra("doOpenAct", true);
            intent6.putExtra("isPhoto", false);
            startActivity(intent6);
            overridePendingTransition(0, 0);
        }
        if (theme == 6) {
            Intent intent7 = new Intent(getApplicationContext(), this.lockActivities[6]);
            intent7.putExtra("doOpenAct", true);
            intent7.putExtra("isPhoto", false);
            startActivity(intent7);
            overridePendingTransition(0, 0);
        }
        if (theme == 7) {
            Intent intent8 = new Intent(getApplicationContext(), this.lockActivities[7]);
            intent8.putExtra("doOpenAct", true);
            intent8.putExtra("isPhoto", false);
            startActivity(intent8);
            overridePendingTransition(0, 0);
        }
        if (theme == 8) {
            // Theme 8 is started by class name rather than through lockActivities, which holds
            // only themes 0 to 7.
            Intent intent9 = new Intent(this, new_theme_activity.class);
            intent9.putExtra("doOpenAct", true);
            intent9.putExtra("isPhoto", false);
            startActivity(intent9);
            overridePendingTransition(0, 0);
        }
        if (theme == 9) {
            // Theme 9 also bypasses the array. It is the highest theme value that starts anything.
            Intent intent10 = new Intent(this, New_theme2_activty.class);
            intent10.putExtra("doOpenAct", true);
            intent10.putExtra("isPhoto", false);
            startActivity(intent10);
            overridePendingTransition(0, 0);
        }
    }
}

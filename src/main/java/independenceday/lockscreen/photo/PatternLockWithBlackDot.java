/*
 * Sets up a lock pattern in two drawings and then applies lock theme 9. Drawing events from the
 * dot view and button clicks both move a numeric stage held in state, and every change is sent to
 * controller.updateState. The first accepted drawing is kept in keyHolder.pattern and the second
 * must equal it; applying saves that string and the theme number to preferences. Other buttons
 * restore a bundled background image or pick a gallery image, which reaches the crop screen
 * through SharedState. onCreate must build keyHolder and controller before resetPattern runs.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import applock.suport.act.MyAppLockService;

import com.zenlevia.lockpattern.LockpatternDotView;

import independenceday.lockscreen.photo.Splash_activity.Second_Start_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.LockStateController;
import unnamed.PatternStore;
import unnamed.SharedState;

/**
 * Serves as both the dot view's pattern listener and the buttons' click listener, so drawing and
 * clicking read and write the same state field.
 */
public class PatternLockWithBlackDot extends Activity implements LockpatternDotView.DotPatternListener, View.OnClickListener {
    /**
     * Holds the setup stage as a numeric code; every change is passed to controller.updateState so the
     * screen shows that stage.
     */
    public int                     state      = 101;
    /**
     * keyHolder.pattern stays null until a first drawing is accepted; null is how
     * onPatternDetected tells the first pass from the confirming one.
     */
    public PatternStore keyHolder  = null;
    public LockStateController             controller = null;
    /**
     * Static, so it is shared by every instance; set in onCreate and used by the reset branch to
     * show the new background at once.
     */
    public static LinearLayout patternLayout;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects must exist before resetPattern at the end of onCreate, which writes
        // keyHolder.pattern and calls controller.updateState.
        keyHolder = new PatternStore();
        controller = new LockStateController(this);
        patternLayout = findViewById(R.id.rl);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        resetPattern();

    }

    @Override
    public void onPatternCellAdded(List<LockpatternDotView.PatternCell> pattern) {

    }

    @Override
    public void onPatternDetected(List<LockpatternDotView.PatternCell> pattern) {
        // Turns the cells into one string, so the two drawings are compared with String.equals.
        String patternStr = BitmapUtils.patternToString(pattern);
        if (keyHolder.pattern == null) {
            // A drawing that keyHolder.isInvalid rejects is not kept, and feedback plays; only other
            // drawings become the pattern to confirm.
            if (keyHolder.isInvalid(patternStr)) {
                state = 103;
                controller.feedback.play();
            } else {
                keyHolder.pattern = patternStr;
                state = 105;
            }
        } else {
            // On a mismatch the stored pattern is kept, so a later drawing is still checked
            // against the first one. Example: first drawing accepted gives 105; after next and a
            // new drawing, a match gives 109 and a mismatch gives 108.
            if (keyHolder.pattern.equals(patternStr)) {
                state = 109;
            } else {
                controller.feedback.play();
                state = 108;
            }
        }
        controller.updateState(state);
    }

    @Override
    public void onPatternCleared() {

    }

    /**
     * Moves 101 to 102 and 106 to 107; any other state is passed to controller.updateState unchanged.
     */
    @Override
    public void onPatternStart() {
        if (state == 101) {
            state = 102;
        } else if (state == 106) {
            state = 107;
        }
        controller.updateState(state);
    }

    /**
     * Clearing the pattern makes the next drawing count as a first one; called from onCreate, from
     * cancel at stage 105 and from retry.
     */
    public final void resetPattern() {
        state = 101;
        keyHolder.pattern = null;
        controller.updateState(state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the one used by the gallery button.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && null != data) {


            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // The path string that is read is thrown away; only the Uri is passed to the crop
            // screen.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    cursor.getString(columnIndex);
                }
                cursor.close();
            }
            // The Uri and a gallery flag go through static fields rather than intent extras, so
            // the crop screen must read them from SharedState.
            SharedState.imageUri = selectedImage;
            SharedState.fromGallery = true;

            AppUtils.startActivity(PatternLockWithBlackDot.this, CropImageActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so the screen closes only through these finish calls; with
        // extras present and isAnswered false it stays open.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Boolean isAnswered = intent.getBooleanExtra("isAnswered", false);
            if (isAnswered) {
                startActivity(new Intent(getApplicationContext(), WhatsAppFakeMainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(getApplicationContext(), LockThemesActivity.class));
            finish();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next) {
            // Next only moves 105 to 106; any other stage is resent unchanged. From 106,
            // onPatternStart then gives 107 for the confirming drawing.
            if (state == 105) {
                state = 106;
            }
            controller.updateState(state);
        } else if (v.getId() == R.id.process_btn) {
            String patternStr = keyHolder.pattern;


            // The pattern goes to its own preferences file under KeyLockPattern, apart from the
            // default preferences that hold lock_theme.
            SharedPreferences prefs = getSharedPreferences("PreferencesLockPattern", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("KeyLockPattern", patternStr);
            editor.commit();
            // Theme 9 is set both on the service's static field and, below, in the default
            // preferences through the field editor, which differs from the local editor above.
            MyAppLockService.lockTheme = 9;
            overridePendingTransition(0, 0);
            setResult(Activity.RESULT_OK);
            this.editor.putInt("lock_theme", 9);
            this.editor.commit();
            Toast.makeText(PatternLockWithBlackDot.this,"Theme Applied",Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(), WhatsAppFakeMainActivity.class));
            finish();

        } else if (v.getId() == R.id.cancel_btn) {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            // With extras, cancel leaves only when isAnswered is true; without extras, at stage
            // 105 it drops the first drawing and restarts, and otherwise it leaves.
            if (extras != null) {
                Boolean isAnswered = intent.getBooleanExtra("isAnswered", false);
                if (isAnswered) {
                    startActivity(new Intent(getApplicationContext(), Second_Start_Activity.class));
                    finish();
                }
            } else {
                if (state == 105) {
                    resetPattern();
                } else {
                    startActivity(new Intent(getApplicationContext(), WhatsAppFakeMainActivity.class));
                    finish();
                }
            }

        } else if (v.getId() == R.id.reset) {
            // Any exception here, such as the set folder holding fewer than ten entries, is caught
            // and ignored, leaving the background as it was.
            try {
                // The image is written to Background/lock9_bg.jpg under the app's folder on
                // external storage, replacing any earlier file.
                String path = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() +
                        "/Background/lock9_bg.jpg";
                File file = new File(path);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;

                // Takes the tenth entry listed in the assets set folder. This decode fills options
                // with the image size for calculateInSampleSize, which targets the screen width
                // and the height less 100 pixels.
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[9]), new Rect(0, 0, 0, 0), options);
                options.inSampleSize = BitmapUtils.calculateInSampleSize(options, width, height - 100);


                //inJustDecodeBounds set to false to load the actual bitmap
                options.inJustDecodeBounds = false;
                Bitmap bmp = BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[9]), new Rect(0, 0, 0, 0), options);

                // save the bitmap as the lock background
                bmp.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file));
                patternLayout.setBackgroundDrawable(new BitmapDrawable(bmp));
            } catch (Exception e) {
            }


        } else if (v.getId() == R.id.gallery) {
            // Opens the external image picker; its result arrives in onActivityResult with code
            // 1000.
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1000);

        } else if (v.getId() == R.id.retry) {
            // Retry starts again from stage 101 with no stored pattern.
            resetPattern();
        }

    }
}

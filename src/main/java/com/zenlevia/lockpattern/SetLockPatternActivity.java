/*
 * Runs a two-step pattern setup: the first drawing from LockPatternView is checked with
 * patternStore.isInvalid and kept in patternStore.pattern, and the second drawing must equal it.
 * Each step changes the numeric patternState, and the new value is pushed to
 * lockController.updateState. Button clicks go through onClick, where the process button saves the
 * kept pattern and lock theme 8. Other buttons reset the drawing, reload a bundled background, or
 * pick a gallery image that onActivityResult hands to CropImageActivity through SharedState.
 * onCreate must build patternStore and lockController before any callback, because the handlers
 * use them without null checks.
 */
package com.zenlevia.lockpattern;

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

import independenceday.lockscreen.photo.CropImageActivity;
import independenceday.lockscreen.photo.LockThemesActivity;
import independenceday.lockscreen.photo.MainActivity;
import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.LockStateController;
import unnamed.PatternStore;
import unnamed.SharedState;

public class SetLockPatternActivity extends Activity
        implements View.OnClickListener,
        LockPatternView.PatternListener {

    /**
     * Starts at 101, the same value resetPattern restores.
     */
    public int patternState = 101;
    public PatternStore patternStore = null;
    public LockStateController lockController = null;

    /**
     * Static, so it is shared by every instance of this activity; it is set in onCreate and read
     * by the reset branch to show the new background.
     */
    public static LinearLayout rootLayout;

    /**
     * Default preferences; the editor below writes lock_theme when the process button is pressed.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next) {
            // Next only advances from 105 to 106, the state reached after a valid first drawing;
            // in any other state the current value is pushed again unchanged.
            if (patternState == 105) {
                patternState = 106;
            }
            lockController.updateState(patternState);
        }
        else if (view.getId() == R.id.process_btn) {

            // Saved under KeyLockPattern in its own PreferencesLockPattern file, separate from the
            // default preferences written a few lines below.
            String pattern = patternStore.pattern;
            SharedPreferences prefs = getSharedPreferences("PreferencesLockPattern", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("KeyLockPattern", pattern);
            editor.commit();

            // Theme number 8 is set both on the static service field and, below, in the default
            // preferences under lock_theme.
            MyAppLockService.lockTheme = 8;
            overridePendingTransition(0, 0);
            setResult(Activity.RESULT_OK);

            this.editor.putInt("lock_theme", 8);
            this.editor.commit();

            Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();

            Intent activityChangeIntent = new Intent(getApplicationContext(), WhatsAppFakeMainActivity.class);
            startActivity(activityChangeIntent);
            finish();
        } else if (view.getId() == R.id.cancel_btn) {

            Intent intent = getIntent();

            // With extras present, only isAnswered true leads to MainActivity; if it is false or
            // missing, the click does nothing.
            if (intent.getExtras() != null) {
                Boolean isAnswered = intent.getBooleanExtra("isAnswered", false);

                if(isAnswered){
                    Intent activityChangeIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(activityChangeIntent);
                    finish();
                }

            } else {
                // Without extras, cancel in state 105 discards the first drawing instead of
                // leaving the screen.
                if (patternState == 105) {

                    resetPattern();
                } else {

                    Intent activityChangeIntent = new Intent(getApplicationContext(), WhatsAppFakeMainActivity.class);
                    startActivity(activityChangeIntent);
                    finish();
                }
            }

        }
        else if (view.getId() == R.id.reset) {
            try {
                // Decodes the asset at index 8 of the set folder, scales it to the screen, saves
                // it as a quality-70 JPEG to lock8_bg.jpg and shows it as the background; any
                // failure, such as fewer than nine assets or an unwritable folder, falls into the
                // empty catch.
                File backgroundFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/" + "lock8_bg.jpg");
                DisplayMetrics displaymetrics = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                int width = displaymetrics.widthPixels;

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[8]), new Rect(0, 0, 0, 0), options);
                // Target size is the screen width by the height minus 100 pixels; for example, a
                // 1080x1920 screen asks for 1080x1820.
                options.inSampleSize = BitmapUtils.calculateInSampleSize(options, width, height - 100);
                options.inJustDecodeBounds = false;
                // The asset is opened again because the previous decode consumed the first stream.
                Bitmap bm = BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[8]), new Rect(0, 0, 0, 0), options);

                bm.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(backgroundFile));
                rootLayout.setBackgroundDrawable(new BitmapDrawable(bm));
            } catch (Exception e) {

            }
        } else if (view.getId() == R.id.gallery) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 1000 is the value onActivityResult checks for.
            startActivityForResult(intent, 1000);
        } else if (view.getId() == R.id.retry) {
            resetPattern();
        }
    }

    /**
     * Clearing the stored pattern makes the next onPatternDetected treat the drawing as a first
     * one. Called from onCreate, from retry, and from cancel in state 105.
     */
    public final void resetPattern() {
        patternState = 101;
        patternStore.pattern = null;
        lockController.updateState(patternState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result Intent leaves the screen unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK
                && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    cursor.getString(columnIndex);
                }
                cursor.close();
            }
            // The picked image reaches CropImageActivity through the static SharedState fields,
            // not through intent extras.
            SharedState.imageUri = selectedImage;
            SharedState.imagePicked = true;
            AppUtils.startActivity(SetLockPatternActivity.this, CropImageActivity.class);
        }
    }

    @Override
    public void onBackPressed() {

        // Same extras rule as the cancel button, but without extras back goes to
        // LockThemesActivity rather than WhatsAppFakeMainActivity.
        if (getIntent().getExtras() != null) {

            Intent intent = getIntent();
            Boolean isAnswered = intent.getBooleanExtra("isAnswered", false);

            if(isAnswered){

                Intent activityChangeIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(activityChangeIntent);
                finish();
            }

        } else {

            Intent activityChangeIntent = new Intent(getApplicationContext(), LockThemesActivity.class);
            startActivity(activityChangeIntent);
            finish();
        }


    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.PatternCell> pattern) {
        AppUtils.log("onPatternCellAdded:", pattern);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        // Converting to a string lets the drawing be stored and compared with equals.
        String selectedPattern = BitmapUtils.patternToString(pattern);
        // The first drawing is stored; the second one has to match it.
        if (patternStore.pattern == null) {
            // A rejected first drawing gives state 103 and is cleared, and pattern stays null, so
            // the next drawing is again a first one.
            if (patternStore.isInvalid(selectedPattern)) {
                patternState = 103;
                lockController.updateState(patternState);
                lockController.patternView.clearPattern();
            } else {
                patternStore.pattern = selectedPattern;
                patternState = 105;
                lockController.updateState(patternState);
            }
        } else {
            // A match gives 109; a mismatch gives 108 and clears the view but keeps the first
            // drawing, so the user retries against the same pattern.
            if (patternStore.pattern.equals(selectedPattern)) {
                patternState = 109;
            } else {
                lockController.patternView.clearPattern();
                patternState = 108;
            }
        }
        // In the first-drawing branches this pushes the same state a second time.
        lockController.updateState(patternState);
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternStart() {
        // Only 101 becomes 102 and 106 becomes 107; other states are pushed unchanged.
        if (patternState == 101) {
            patternState = 102;
        } else if (patternState == 106) {
            patternState = 107;
        }
        lockController.updateState(patternState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        patternStore = new PatternStore();
        lockController = new LockStateController(this);

        rootLayout = (LinearLayout) findViewById(R.id.rl);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        // Pushes the initial state 101 to lockController and starts with no stored pattern.
        resetPattern();
    }
}

/*
 * Runs a four-digit PIN keypad whose ten keys are image views, used to set, confirm, change, reset
 * or check the stored PIN, and in theme-edit mode lets each key and the background take a picture
 * picked from the gallery. onCreate reads intent extras and preferences into the phase flags,
 * binds the views and loads key images from th_<digit>.png files. keypadListener appends digits to
 * enteredPin and enteredDigits, refreshes the dots, then hands the activity to a static check
 * method chosen by changingPassword, newPasswordPhase, confirmPhase and
 * LockActivity_Round.confirmStarted. Those methods read and reset the shared entry state and move
 * the flags forward, so the order of entries decides the phase. Picked images go through
 * onActivityResult to CropImageActivity via SharedState, and onResume reloads key images and
 * schedules an interstitial ad.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.FaceThemeAdListener;
import unnamed.FaceThemeLoadTask;
import unnamed.FaceThemeSoundLoadListener;
import unnamed.SharedState;
import unnamed.ShakeAnimationListener;

public class New_Face_Theme_Activity extends Activity implements View.OnClickListener
{
    /**
     * Static, so it holds the root layout of whichever instance ran onCreate last, even after that
     * instance is gone.
     */
    public static LinearLayout mainLayout;
    /**
     * Set true in onCreate; static, so it is shared by every instance of this activity.
     */
    public static boolean active;
    public View dotsLayout;
    /**
     * Rebuilt for each key in loadThemeImages, each time asking for ARGB_8888 decoding.
     */
    public BitmapFactory.Options decodeOptions;
    /**
     * Taken from the "isfromreset_newface" extra; when true, checkPassword saves the first four
     * digits as the new PIN instead of comparing them.
     */
    public boolean isFromReset;
    /**
     * From the "isnewtheme" extra; switches the keys from digit entry to image picking and shows
     * the apply, reset and gallery controls.
     */
    public boolean isNewTheme;
    /**
     * True when the stored password has three or fewer characters, as with the default "123"; then
     * checkPassword passes any four digits on to QuestionActivity instead of comparing them.
     */
    public boolean shortPassword;
    /**
     * Fetched again in onCreate after the preferences are read; checkPassword commits the reset
     * PIN through it.
     */
    public SharedPreferences.Editor prefsEditor;
    public InterstitialAd interstitialAd;
    public Uri selectedImageUri;
    /**
     * Reused by both branches of onActivityResult and closed there after the path column is read.
     */
    public Cursor cursor;
    public SharedPreferences prefs;
    public String[] filePathColumn;
    /**
     * The ten path strings are built in onCreate and paired with the File fields below;
     * loadThemeImages and the reset button use these pairs, while onResume rebuilds the same paths
     * on its own.
     */
    public String zeroThemePath;
    public String twoThemePath;
    public String threeThemePath;
    public String fourThemePath;
    public String fiveThemePath;
    public String sixThemePath;
    public String sevenThemePath;
    public String nineThemePath;
    public String eightThemePath;
    public String oneThemePath;
    public File zeroFile;
    public File oneFile;
    public File twoFile;
    public File threeFile;
    public File fourFile;
    public File fiveFile;
    public File sixFile;
    public File sevenFile;
    public File eightFile;
    public File nineFile;
    /**
     * Decoded from the hex_image drawable; shown on a key whose image file is missing and on all
     * ten keys after a reset.
     */
    public Bitmap placeholderBitmap;
    /**
     * The four dots, lit left to right by updateDots as digits are entered.
     */
    public ToggleButton tb1;
    public ToggleButton tb2;
    public ToggleButton tb3;
    public ToggleButton tb4;
    public Typeface typeface;
    public ImageButton backspaceButton;
    public ImageButton clearButton;
    public ImageView apply;
    public ImageView reset;
    public ImageView gallery;
    public ImageView setting;
    /**
     * Set only from the "doOpenAct" extra, whose default there is true; an intent with no extras
     * at all leaves it false.
     */
    public boolean doOpenAct;
    public SoundPool soundPool;
    /**
     * Main-thread handler; onResume posts adRunnable to it.
     */
    public Handler handler = new Handler();

    /**
     * Shows the ad only when it exists and has finished loading; otherwise the call does nothing,
     * so an early or failed load simply shows nothing.
     */
    public static void showInterstitialAd(New_Face_Theme_Activity activity) {
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded())
        {
            activity.interstitialAd.show();
        }
    }

    public static InterstitialAd getInterstitialAd(New_Face_Theme_Activity activity) {
        return activity.interstitialAd;
    }

    /**
     * Does nothing until the field holds exactly four characters. A match with the stored password
     * clears the entry and moves from the old-password phase to newPasswordPhase, so the next four
     * digits go to saveFirstPassword. A mismatch clears the entry and shakes the dots but keeps
     * the phase, so the user retries the old password.
     */
    public static void checkOldPassword(New_Face_Theme_Activity activity) {

        if (activity.passwordField.getText().length() == 4) {
            if (activity.passwordField.getText()
                    .toString().equals(activity.password)) {
                activity.enteredPin = "";
                activity.passwordField.setText(activity.enteredPin);
                activity.enteredDigits.clear();
                activity.updateDots();
                activity.newPasswordPhase = true;
                activity.changingPassword = false;
                activity.titleText.setText("Please Enter New Password");

            } else {
                activity.passwordField.setText("");
                activity.enteredPin = "";
                activity.enteredDigits.clear();
                activity.dotsLayout.startAnimation(activity.shakeAnimation);

            }

        }
    }
    /**
     * Stores the first four digits as confirmPassword, clears the entry and switches to
     * confirmPhase, so the next four digits are sent to checkConfirmation. Setting
     * LockActivity_Round.confirmStarted also makes the dispatcher pick checkPassword once no setup
     * phase is active.
     */
    public static void saveFirstPassword(New_Face_Theme_Activity activity) {
        if (activity.passwordField.getText().length() == 4) {
            activity.confirmPassword = activity.passwordField.getText().toString();
            activity.enteredPin = "";
            activity.passwordField.setText(activity.enteredPin);
            activity.enteredDigits.clear();
            activity.updateDots();
            activity.newPasswordPhase = false;
            activity.confirmPhase = true;
            activity.titleText.setText("Please Confirm Passowrd");
            activity.confirmPhase = true;
            LockActivity_Round.confirmStarted = true;
        }
    }
    /**
     * Matching entries carry the PIN as the "pwd" extra to QuestionActivity together with
     * doOpenAct; the PIN is not written to preferences here. A mismatch toasts, clears the entry
     * and shakes, leaving confirmPhase on so only the confirmation needs retyping, while
     * confirmPassword keeps the first entry.
     */
    public static void checkConfirmation(New_Face_Theme_Activity activity) {
        if (activity.passwordField.getText().length() == 4)
        {
            if(activity.passwordField.getText().toString().equals(activity.confirmPassword))
            {
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtra("pwd", activity.passwordField.getText().toString());
                AppUtils.putExtraAndStart(intent, "doOpenAct", activity.doOpenAct, activity, intent);
            }
            else
            {
                AppUtils.showToast(activity, "Password is Not Match", 2000);
                activity.passwordField.setText("");
                activity.enteredPin = "";
                activity.enteredDigits.clear();
                activity.dotsLayout.startAnimation(activity.shakeAnimation);
            }
        }
    }
    /**
     * Entry check for the lock itself, reached when no setup phase is active. A short stored
     * password sends the four digits to QuestionActivity, a reset saves them as the new PIN, and
     * otherwise they are compared with the stored password.
     */
    public static void checkPassword(New_Face_Theme_Activity activity) {
        if (activity.passwordField.getText().length() == 4)
        {
            if(activity.shortPassword){
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtra("pwd", activity.passwordField.getText().toString());
                AppUtils.putExtraAndStart(intent, "doOpenAct", activity.doOpenAct, activity, intent);
            } else {
                if (activity.isFromReset)
                {
                    // The reset branch accepts any four digits as the new PIN, sets the "default"
                    // and "pin" flags, commits synchronously and finishes, returning before the
                    // comparison below can run.
                    activity.password = activity.passwordField.getText().toString();
                    // The main screen is opened through AppUtils.startActivityWithTransition
                    // before the new PIN is committed below.
                    AppUtils.startActivityWithTransition(activity, new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
                    activity.prefsEditor.putString("password", activity.password);
                    activity.prefsEditor.putBoolean("default", true);
                    activity.prefsEditor.putBoolean("pin", true);
                    activity.prefsEditor.commit();
                    // The message is the prefix text from AppUtils.newBuilder with the new PIN
                    // appended.
                    Toast.makeText(activity.getApplicationContext(), AppUtils.newBuilder("Your Password Reset To").append(activity.password).toString(), 2000).show();

                    activity.finish();
                    return;
                }
                if (activity.passwordField.getText()
                        .toString().equals(activity.password)) {
                    // doOpenAct only decides whether the main screen is opened; the result is
                    // RESULT_OK either way, so a caller that started this for a result sees
                    // success.
                    if (activity.doOpenAct)
                    {
                        AppUtils.startActivityWithTransition(activity, new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
                    }
                    activity.setResult(RESULT_OK);
                    activity.finish();
                } else if(!activity.passwordField.getText().toString().equals(activity.confirmPassword) && activity.wrongAttempts>=3 && activity.snapshotMode==0){
                    // Too many wrong attempts: take a snapshot of the intruder
                    activity.wrongAttempts=0;
                    // The confirmPassword test passes whenever it is null, which holds unless
                    // saveFirstPassword ran in this instance, since equals(null) is false. The
                    // counter is reset before the camera starts, so another full run of misses is
                    // needed for the next snapshot; request code 999 has no branch in
                    // onActivityResult.
                    activity.startActivityForResult(new Intent(activity, CameraView.class), 999);
                    // Here the entry is cleared and the dots updated without the shake animation.
                    activity.passwordField.setText("");
                    activity.enteredPin = "";
                    activity.enteredDigits.clear();
                    activity.updateDots();
                }else {
                    activity.passwordField.setText("");
                    activity.enteredPin = "";
                    activity.enteredDigits.clear();
                    activity.dotsLayout.startAnimation(activity.shakeAnimation);
                    // The counter grows only here and is tested before this branch, so from zero
                    // the fourth wrong PIN in a row opens CameraView: misses one to three leave it
                    // at 1, 2 and 3, and the next sees 3 >= 3. The camera branch also needs
                    // snapshotMode to be 0, whose stored default is 1; otherwise misses keep
                    // counting with no limit.
                    activity.wrongAttempts++;
                }
            }
        }
    }

    /**
     * Set by saveFirstPassword; while true and the two earlier flags are false, each full entry
     * goes to checkConfirmation.
     */
    public boolean confirmPhase;
    /**
     * Set by checkOldPassword once the old PIN matches and cleared by saveFirstPassword.
     */
    public boolean newPasswordPhase;

    /**
     * Its text, not enteredPin, is what the check methods measure and compare.
     */
    public EditText passwordField;


    /**
     * Lights one dot per character in enteredPin, so "37" checks tb1 and tb2 and clears tb3 and
     * tb4. Lengths above four match no case and leave the dots as they were.
     */
    public void updateDots() {
      switch (enteredPin.length())
        {
            case 0:
                tb1.setChecked(false);
                tb2.setChecked(false);
                tb3.setChecked(false);
                tb4.setChecked(false);
                break;

            case 1 :
                tb1.setChecked(true);
                tb2.setChecked(false);
                tb3.setChecked(false);
                tb4.setChecked(false);
                break;

            case 2 :
                tb1.setChecked(true);
                tb2.setChecked(true);
                tb3.setChecked(false);
                tb4.setChecked(false);
                break;

            case 3 :
                tb1.setChecked(true);
                tb2.setChecked(true);
                tb3.setChecked(true);
                tb4.setChecked(false);
                break;

            case 4 :
                tb1.setChecked(true);
                tb2.setChecked(true);
                tb3.setChecked(true);
                tb4.setChecked(true);
        }
    }

    /**
     * Decodes each of the ten key image files that exist and gives the bitmap to its key, while a
     * missing file gets the shared placeholder through setBitmap. Options are rebuilt for each key
     * and loadedBitmap ends up holding only the last decoded image. decodeFile returns null when a
     * file exists but cannot be decoded, and that null is passed on to the key.
     */
    public void loadThemeImages() {


        if(zeroFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(zeroThemePath, this.decodeOptions);
            zeroTxt.setImageBitmap(this.loadedBitmap);
        } else {
            zeroTxt.setBitmap(this.placeholderBitmap);
        }

        if(oneFile.exists()) {

            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(oneThemePath, this.decodeOptions);
            oneTxt.setImageBitmap(this.loadedBitmap);

        } else {
            oneTxt.setBitmap(this.placeholderBitmap);
        }

        if(twoFile.exists()) {

            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(twoThemePath, this.decodeOptions);
            twoTxt.setImageBitmap(this.loadedBitmap);
        } else {
            twoTxt.setBitmap(this.placeholderBitmap);
        }

        if(threeFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(threeThemePath, this.decodeOptions);
            threeTxt.setImageBitmap(this.loadedBitmap);
        } else {
            threeTxt.setBitmap(this.placeholderBitmap);
        }

        if(fourFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(fourThemePath, this.decodeOptions);
            fourTxt.setImageBitmap(this.loadedBitmap);
        } else {
            fourTxt.setBitmap(this.placeholderBitmap);
        }

        if(fiveFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(fiveThemePath, this.decodeOptions);
            fiveTxt.setImageBitmap(this.loadedBitmap);
        } else {
            fiveTxt.setBitmap(this.placeholderBitmap);
        }

        if(sixFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(sixThemePath, this.decodeOptions);
            sixTxt.setImageBitmap(this.loadedBitmap);
        } else {
            sixTxt.setBitmap(this.placeholderBitmap);
        }

        if(sevenFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(sevenThemePath, this.decodeOptions);
            sevenTxt.setImageBitmap(this.loadedBitmap);
        } else {
            sevenTxt.setBitmap(this.placeholderBitmap);
        }

        if(this.eightFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(eightThemePath, this.decodeOptions);
            eightTxt.setImageBitmap(this.loadedBitmap);
        } else {
            eightTxt.setBitmap(this.placeholderBitmap);
        }

        if(nineFile.exists()) {

            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.loadedBitmap = BitmapFactory.decodeFile(nineThemePath, this.decodeOptions);
            nineTxt.setImageBitmap(this.loadedBitmap);
        } else {
            nineTxt.setBitmap(this.placeholderBitmap);
        }

    }

    /**
     * Handles the two gallery picks; a cancelled pick or one without data matches neither branch,
     * so no crop starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picked for one of the keypad buttons
        if (requestCode == 1 && resultCode == RESULT_OK && null != data)
        {

            selectedImageUri = data.getData();
            filePathColumn = new String[]{MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            // hasPath guards against a null cursor, an empty result and a missing DATA column
            // before the column is read.
            boolean hasPath = cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(filePathColumn[0]) >= 0;
            // The crop screen gets the image through SharedState.imageUri, set before it starts;
            // which key it belongs to was stored in SharedState.faceImageName when the key was
            // tapped.
            SharedState.imageUri = selectedImageUri;
            if (hasPath) cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            if (cursor != null) cursor.close();
            // The "isFromMain" and "camera" extras describe where the image came from.
            Intent intent = new Intent(New_Face_Theme_Activity.this, CropImageActivity.class);
            intent.putExtra("isFromMain", true);
            intent.putExtra("camera", "gallery");
            startActivity(intent);
        }

        // Image picked as the background
        if (requestCode == 1000 && resultCode == RESULT_OK && null != data)
        {

            selectedImageUri = data.getData();
            filePathColumn = new String[]{MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            // The cursor is closed only when the query returned one, after the column is read.
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex);
                cursor.close();
            }
            // Unlike the key branch, this one also sets changeThemeBackground and faceTheme in
            // SharedState before starting the crop screen.
            SharedState.imageUri = selectedImageUri;
            SharedState.changeThemeBackground = true;
            SharedState.faceTheme = true;

            AppUtils.startActivity(New_Face_Theme_Activity.this, CropImageActivity.class);
        }
    }

    @Override
    public void onBackPressed()
    {

        // Back always closes this screen whatever phase the entry is in; no result is set here, so
        // the caller gets whatever setResult stored earlier, if anything.
        finish();
        super.onBackPressed();
    }

    /**
     * Posted by onResume with a 3000 ms delay; showInterstitialAd checks loading first, so if the
     * ad is not ready by then nothing shows on that resume.
     */
    public Runnable adRunnable  = new Runnable() {
        @Override
        public void run() {
            New_Face_Theme_Activity.showInterstitialAd(New_Face_Theme_Activity.this);
        }
    };

    /**
     * Counts consecutive wrong PINs in checkPassword; reset only when the camera branch fires.
     */
    public int wrongAttempts = 0;
    /**
     * The first of the two new-PIN entries; null until saveFirstPassword runs.
     */
    public String confirmPassword;
    /**
     * Loaded in onCreate from R.anim.shake and played on dotsLayout after a wrong entry.
     */
    public Animation shakeAnimation;
    /**
     * Read from "password" with default "123", so a device with no saved PIN has a three-character
     * password and shortPassword set.
     */
    public String password;
    /**
     * Starts true and is replaced by the "isfromchange_pass" extra only when extras exist, so an
     * intent without extras opens in the old-password phase.
     */
    public boolean changingPassword = true;
    /**
     * Holds the same digits as enteredPin, one item per key; backspace tests it to know whether
     * anything is left to delete.
     */
    public ArrayList<String> enteredDigits = new ArrayList<>();

    public String enteredPin = "";



    // In theme-edit mode a key picks its image; otherwise it enters a digit
    public View.OnClickListener keypadListener = new View.OnClickListener()
    {


        // Keys are told apart by view id. Outside theme mode each key appends its digit to both
        // enteredPin and enteredDigits and mirrors enteredPin into passwordField; in theme mode it
        // records the key's image name in SharedState.faceImageName and opens the gallery with
        // request code 1, leaving the PIN untouched.
        @SuppressWarnings("unused")
        @Override
        public void onClick(View v)
        {

            switch (v.getId())
            {

                // The zero key tests isNewTheme before the digit branch and the others test it
                // after, but the two tests exclude each other, so the effect is the same.
                case R.id.img_zero:
                    if (isNewTheme)
                    {
                        // The name matches the stem of th_zero.png, the file that loadThemeImages
                        // and onResume read for this key.
                        SharedState.faceImageName = "th_zero";
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    if (!isNewTheme)
                    {
                        enteredPin = enteredPin.concat("0");
                        enteredDigits.add("0");
                        passwordField.setText(enteredPin);
                    }
                    break;

                case R.id.img_one:
                    if(!isNewTheme)
                    {
                    enteredDigits.add("1");
                    enteredPin = enteredPin.concat("1");
                    passwordField.setText(enteredPin);
                    }
                    if(isNewTheme)
                    {
                        SharedState.faceImageName = "th_one";
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);

                    }


                    break;

                case R.id.img_two:if(!isNewTheme){
                    enteredDigits.add("2");
                    enteredPin = enteredPin.concat("2");
                    passwordField.setText(enteredPin);
                }
                    if(isNewTheme)
                    {
                    SharedState.faceImageName = "th_two";
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
                    break;

                case R.id.img_three_new: if(!isNewTheme){
                    enteredDigits.add("3");
                    enteredPin = enteredPin.concat("3");
                    passwordField.setText(enteredPin);
                }
                    if(isNewTheme)
                    {
                    SharedState.faceImageName = "th_three";
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;

                case R.id.img_four:if(!isNewTheme){
                    enteredDigits.add("4");
                    enteredPin = enteredPin.concat("4");
                    passwordField.setText(enteredPin);
                }
                    if(isNewTheme)
                    {
                    SharedState.faceImageName = "th_four";
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
                    break;

                case R.id.img_five:if(!isNewTheme){
                    enteredDigits.add("5");
                    enteredPin = enteredPin.concat("5");
                    passwordField.setText(enteredPin);
                } if(isNewTheme)
                {
                    SharedState.faceImageName = "th_five";
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
                    break;

                case R.id.img_six:if(!isNewTheme){
                    enteredDigits.add("6");
                    enteredPin = enteredPin.concat("6");
                    passwordField.setText(enteredPin);
                } if(isNewTheme)
                {
                    SharedState.faceImageName = "th_six";
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
                    break;

                case R.id.img_seven:if(!isNewTheme){
                    enteredDigits.add("7");
                    enteredPin = enteredPin.concat("7");
                    passwordField.setText(enteredPin);
                }
                    if(isNewTheme)
                    {
                    SharedState.faceImageName = "th_seven";
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    }

                    break;

                case R.id.img_eight:if(!isNewTheme){
                    enteredDigits.add("8");
                    enteredPin = enteredPin.concat("8");
                    passwordField.setText(enteredPin);

                }
                    if(isNewTheme)
                    {
                    SharedState.faceImageName = "th_eight";
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
                    break;

                case R.id.img_nine:if(!isNewTheme){
                    enteredDigits.add("9");
                    enteredPin = enteredPin.concat("9");
                    passwordField.setText(enteredPin);
                }
                    if(isNewTheme)
                    {
                    SharedState.faceImageName = "th_nine";
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
                    break;


            }


            // Runs for every key, theme mode included; there the entry does not grow, so the check
            // below finds no four-digit entry and does nothing unless one was already present.
            updateDots();

            // The first true flag picks the step: old-password check, first new entry,
            // confirmation, normal check, else first new entry. Each step acts only on a full
            // four-digit entry, so shorter entries just update the dots.
            if (changingPassword)
            {
                checkOldPassword(New_Face_Theme_Activity.this);

            }
            else  if (newPasswordPhase)
            {


                saveFirstPassword(New_Face_Theme_Activity.this);

            }
            else  if (confirmPhase)
            {


                checkConfirmation(New_Face_Theme_Activity.this);

            }
            else  if (LockActivity_Round.confirmStarted)
            {

                checkPassword(New_Face_Theme_Activity.this);

            }

            else
            {

                // Reached when no phase flag is set and confirmStarted is false, which onCreate
                // leaves possible only when the stored password has three or fewer characters; the
                // first four digits then begin a new PIN.
                saveFirstPassword(New_Face_Theme_Activity.this);


            }

        }



    };

    /**
     * Null until onCreate binds the key views; setMask, setBitmap and setImageBitmap are called on
     * them.
     */
    public PanZoomViewDraw eightTxt = null;
    /**
     * Shared holder for the most recently decoded key image, overwritten by each key in turn.
     */
    public Bitmap loadedBitmap;
    public PanZoomViewDraw fiveTxt = null;
    public PanZoomViewDraw fourTxt = null;
    public PanZoomViewDraw nineTxt = null;
    public PanZoomViewDraw oneTxt = null;
    public PanZoomViewDraw sevenTxt = null;
    public PanZoomViewDraw sixTxt = null;

    public TextView ampmText;
    public TextView dateText;
    public TextView timeText;
    public TextView titleText;

    /**
     * Digit labels, each replaced by "+" in theme mode.
     */
    public TextView tzero;
    public TextView tone;
    public TextView ttwo;
    public TextView tthree;
    public TextView tfour;
    public TextView tfive;
    public TextView tsix;
    public TextView tseven;
    public TextView teight;
    public TextView tnine;


    public PanZoomViewDraw threeTxt = null;
    public PanZoomViewDraw twoTxt = null;
    public PanZoomViewDraw zeroTxt = null;
    /**
     * Builds the screen and its state in this order: window flags and saved background, extras,
     * theme-mode controls, fonts and clock, stored password and phase flags, key views with mask
     * and images, button listeners, dots, shake animation, then the load task.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // Keeps the display on while the keypad is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent1;
        this.setContentView(R.layout.new_face_theme_layout);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        // Reads the saved background from external storage; decodeFile gives null if the file is
        // absent, and the drawable is built from whatever came back.
        Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName()+"/Background/lock2_bg.jpg");
        findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bitmap));


        intent1 = getIntent();

        active = true;

        apply =(ImageView)findViewById(R.id.apply);
        reset =(ImageView)findViewById(R.id.reset);
        gallery =(ImageView)findViewById(R.id.gallery);
        setting =(ImageView)findViewById(R.id.setting);
        mainLayout =(LinearLayout)findViewById(R.id.rll_main_rnd);

        tzero=(TextView)findViewById(R.id.tzero);
        tone=(TextView)findViewById(R.id.tone);
        ttwo=(TextView)findViewById(R.id.ttwo);
        tthree=(TextView)findViewById(R.id.tthree);
        tfour=(TextView)findViewById(R.id.tfour);
        tfive=(TextView)findViewById(R.id.tfive);
        tsix=(TextView)findViewById(R.id.tsix);
        tseven=(TextView)findViewById(R.id.tseven);
        teight=(TextView)findViewById(R.id.teight);
        tnine=(TextView)findViewById(R.id.tnine);


        // Extras are read only when the intent carries a bundle; otherwise doOpenAct, isFromReset
        // and isNewTheme stay false and changingPassword stays true.
        if(intent1.getExtras()!=null) {
            intent1.getBooleanExtra("isAnswered", false);
            doOpenAct =intent1.getBooleanExtra("doOpenAct", true);
            isFromReset=intent1.getBooleanExtra("isfromreset_newface", false);
            isNewTheme=intent1.getBooleanExtra("isnewtheme", false);
            changingPassword=intent1.getBooleanExtra("isfromchange_pass", false);


        }

        // Theme mode turns the keys into image slots: settings is disabled, the editing controls
        // are shown and each digit label becomes "+".
        if(isNewTheme){
            setting.setEnabled(false);
            apply.setVisibility(View.VISIBLE);
            reset.setVisibility(View.VISIBLE);
            gallery.setVisibility(View.VISIBLE);

            tzero.setText("+");
            tone.setText("+");
            ttwo.setText("+");
            tthree.setText("+");
            tfour.setText("+");
            tfive.setText("+");
            tsix.setText("+");
            tseven.setText("+");
            teight.setText("+");
            tnine.setText("+");

        }


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                AppUtils.startActivity(New_Face_Theme_Activity.this, ForgateAndResetPassword.class);

            }
        });
        // Up to 10 simultaneous streams on the music stream; load completion goes to
        // FaceThemeSoundLoadListener.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new FaceThemeSoundLoadListener(this));
        AssetManager am = getAssets();
        prefs = PreferenceManager.getDefaultSharedPreferences(New_Face_Theme_Activity.this);


        typeface = Typeface.createFromAsset(am, "fonts/AvenirLTStd-Medium.otf");

        timeText = (TextView)findViewById(R.id.rnd_theme_txt_time);
        ampmText = (TextView)findViewById(R.id.rnd_theme_txt_AM_PM);
        dateText = (TextView)findViewById(R.id.rnd_theme_txt_date);
        titleText  = (TextView)findViewById(R.id.rnd_theme_textview_titlelock);

        timeText.setTypeface(typeface);
        dateText.setTypeface(typeface);
        ampmText.setTypeface(typeface);
        titleText.setTypeface(typeface);

        prefsEditor = prefs.edit();



        // Only a stored 0 enables the intruder snapshot in checkPassword; the default 1 leaves it
        // off.
        snapshotMode = prefs.getInt("snapshotss",1);

        SimpleDateFormat sdf;
        Calendar calendar;
        String formattedTime;
        String formattedAmPm;
        String amPm;

        sdf = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());

        calendar  = Calendar.getInstance(TimeZone.getDefault());
        dateText.setText(sdf.format(calendar.getTime()));

        // "hh" is the 12-hour clock, so 14:05 shows as "02:05" with the marker "PM"; date and time
        // are set once here and do not tick.
        formattedTime = new SimpleDateFormat("hh:mm").format(calendar.getTime());
        formattedAmPm = new SimpleDateFormat("aa").format(calendar.getTime()) ;
        amPm = formattedAmPm.toUpperCase();

        timeText.setText(formattedTime);
        ampmText.setText(amPm);


        password = prefs.getString("password", "123");

        // Changing mode asks for the old PIN and hides the clock and date.
        if(changingPassword){

            titleText.setText("Please Enter Old Password");
            timeText.setVisibility(View.INVISIBLE);
            ampmText.setVisibility(View.INVISIBLE);
            dateText.setVisibility(View.INVISIBLE);


        }
        prefsEditor=	prefs.edit();

        this.passwordField = (EditText)findViewById(R.id.lock_editText1);
        // Disabled so that only code changes its text.
        passwordField .setEnabled(false);
        backspaceButton =(ImageButton) findViewById(R.id.ib_backspace);
        clearButton=(ImageButton)findViewById(R.id.ib_clear);

        // Both buttons route to this activity's onClick.
        clearButton.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);

        password = prefs.getString("password", "123");
        prefsEditor=	prefs.edit();

        // Three or fewer characters marks shortPassword, and the default "123" is one such case; a
        // longer stored PIN sets confirmStarted so the dispatcher checks entries against it.
        if(password.length() <=3){
            shortPassword = true;

        } else {
            // A saved PIN is checked, also when a new process starts with the flag false.
            LockActivity_Round.confirmStarted = true;
        }


        zeroTxt= (PanZoomViewDraw) findViewById(R.id.img_zero);
        oneTxt = (PanZoomViewDraw) findViewById(R.id.img_one);
        twoTxt = (PanZoomViewDraw) findViewById(R.id.img_two);
        threeTxt = (PanZoomViewDraw) findViewById(R.id.img_three_new);
        fourTxt = (PanZoomViewDraw) findViewById(R.id.img_four);
        fiveTxt = (PanZoomViewDraw) findViewById(R.id.img_five);
        sixTxt = (PanZoomViewDraw) findViewById(R.id.img_six);
        sevenTxt = (PanZoomViewDraw) findViewById(R.id.img_seven);
        eightTxt = (PanZoomViewDraw) findViewById(R.id.img_eight);
        nineTxt = (PanZoomViewDraw) findViewById(R.id.img_nine);



        // One mask bitmap is shared by all ten keys.
        Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_2);
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);

        zeroTxt.setMask(mask);
        oneTxt.setMask(mask);
        twoTxt.setMask(mask);
        threeTxt.setMask(mask);
        fourTxt.setMask(mask);
        fiveTxt.setMask(mask);
        sixTxt.setMask(mask);
        sevenTxt.setMask(mask);
        eightTxt.setMask(mask);
        nineTxt.setMask(mask);

        // Each key's image path is built by AppUtils.buildPath from "/Android/data/", this
        // activity and th_<digit>.png; the name stems match the SharedState.faceImageName values
        // set by keypadListener.
        this.zeroThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
        this.zeroFile = new File(this.zeroThemePath);
        this.oneThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_one.png");
        this.oneFile = new File(oneThemePath);
        this.twoThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_two.png");
        this.twoFile = new File(twoThemePath);
        this.threeThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_three.png");
        this.threeFile = new File(threeThemePath);
        this.fourThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_four.png");
        this.fourFile = new File(fourThemePath);
        this.fiveThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_five.png");
        this.fiveFile = new File(fiveThemePath);
        this.sixThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_six.png");
        this.sixFile = new File(sixThemePath);
        this.sevenThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
        this.sevenFile = new File(sevenThemePath);
        this.eightThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
        this.eightFile = new File(eightThemePath);
        this.nineThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
        this.nineFile = new File(nineThemePath);

        // Needs the key views, the placeholder and the File fields, all assigned above.
        loadThemeImages();

        if(isNewTheme)
        {

            // Apply is wired only in theme mode.
            apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if(doOpenAct){
                        // With doOpenAct, selects lock theme 2 through MyAppLockService's static
                        // field before finishing; either way the result is RESULT_OK.
                        MyAppLockService.lockTheme=2;
                        overridePendingTransition(0, 0);
                        setResult(RESULT_OK);


                    }
                    setResult(RESULT_OK);
                    finish();

                }
            });

        }

        // Restores the default background and clears all custom key images
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                try {


                    // The same file onCreate reads for the background, so the restored image is
                    // also what shows on the next start.
                    File finalFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock2_bg.jpg");

                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int viewHeight = displaymetrics.heightPixels;
                    int viewWidth = displaymetrics.widthPixels;

                    BitmapFactory.Options options1 = new BitmapFactory.Options();
                    options1.inJustDecodeBounds = false;
                    // Takes the third name listed in the asset folder "set"; the folder needs at
                    // least three entries, since index 2 otherwise throws outside the IOException
                    // catch.
                    InputStream asset = getAssets().open("set/" + getAssets().list("set")[2]);

                    BitmapFactory.decodeStream(asset, new Rect(0, 0, 0, 0), options1);
                    // The sample size comes from the decoded options, the screen width and the
                    // screen height minus 100 pixels.
                    options1.inSampleSize = BitmapUtils.calculateInSampleSize(options1, viewWidth, viewHeight - 100);
                    options1.inJustDecodeBounds = false;

                    // A new stream is opened because the first decode consumed the previous one.
                    Bitmap b = BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[2]), new Rect(0, 0, 0, 0), options1);
                    // JPEG at quality 70, overwriting the saved background file.
                    b.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(finalFile));
                    findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(b));


                    placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);

                    zeroTxt.setImageBitmap(placeholderBitmap);
                    oneTxt.setImageBitmap(placeholderBitmap);
                    twoTxt.setImageBitmap(placeholderBitmap);
                    threeTxt.setImageBitmap(placeholderBitmap);
                    fourTxt.setImageBitmap(placeholderBitmap);
                    fiveTxt.setImageBitmap(placeholderBitmap);
                    sixTxt.setImageBitmap(placeholderBitmap);
                    sevenTxt.setImageBitmap(placeholderBitmap);
                    eightTxt.setImageBitmap(placeholderBitmap);
                    nineTxt.setImageBitmap(placeholderBitmap);

                    // Deleting the key files means later loads find no file for any key.
                    if(zeroFile.exists() || oneFile.exists() || twoFile.exists()  || threeFile.exists()  || fourFile.exists()
                            || fiveFile.exists() || sixFile.exists() || sevenFile.exists() || eightFile.exists()  || nineFile.exists())
                    {
                        zeroFile.delete();
                        oneFile.delete();
                        twoFile.delete();
                        threeFile.delete();
                        fourFile.delete();
                        fiveFile.delete();
                        sixFile.delete();
                        sevenFile.delete();
                        eightFile.delete();
                        nineFile.delete();

                    }
                } catch (IOException e) {
                    // An IOException from the assets or the output file is printed and stops the
                    // reset at that step, so later steps such as clearing the keys do not run.
                    e.printStackTrace();
                }
            }

        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Background pick with request code 1000, which selects the background branch of
                // onActivityResult.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1000);}
        });

        // All ten keys share one listener that dispatches on view id.
        zeroTxt.setOnClickListener(keypadListener);
        oneTxt.setOnClickListener(keypadListener);
        twoTxt.setOnClickListener(keypadListener);
        threeTxt.setOnClickListener(keypadListener);
        fourTxt.setOnClickListener(keypadListener);
        fiveTxt.setOnClickListener(keypadListener);
        sixTxt.setOnClickListener(keypadListener);
        sevenTxt.setOnClickListener(keypadListener);
        eightTxt.setOnClickListener(keypadListener);
        nineTxt.setOnClickListener(keypadListener);


        tb1 = (ToggleButton)findViewById(R.id.tb1);
        tb2 =   (ToggleButton)findViewById(R.id.tb2);
        tb3 =   (ToggleButton)findViewById(R.id.tb3);
        tb4=  (ToggleButton)findViewById(R.id.tb4);
        dotsLayout = (LinearLayout)findViewById(R.id.ll_dots);


        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // ShakeAnimationListener receives this activity.
        shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));



        // Started last, once every view and field above is assigned.
        new FaceThemeLoadTask(this).execute();


    }

    /**
     * From the preference "snapshotss", default 1.
     */
    public int snapshotMode;

    @Override
    public void onDestroy()
    {


        // Requests a garbage collection before the default teardown.
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {

        // Asks for only the top running task and reads the package of its base activity; get(0)
        // needs that list to be non-empty.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = activityManager.getRunningTasks(1).get(0).baseActivity;
        String packageName = cn.getPackageName();


        super.onPause();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // A new interstitial is created and loaded on every resume, replacing the one in the
        // field, and its display is scheduled 3000 ms later through adRunnable.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        this.interstitialAd.setAdListener(new FaceThemeAdListener(this));
        this.interstitialAd.loadAd();
        handler.postDelayed(adRunnable, 3000);


        // Reloads each key image whose file exists, so files written while another activity was in
        // front show on return. Unlike loadThemeImages, a missing file leaves the key's current
        // image in place instead of setting the placeholder.
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        String zeroThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
        if (AppUtils.fileExists(zeroThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(zeroThemePath, bmOptions);
            zeroTxt.setImageBitmap(loadedBitmap);
        }
        String oneThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_one.png");
        if (AppUtils.fileExists(oneThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(oneThemePath, bmOptions);
            oneTxt.setImageBitmap(loadedBitmap);
        }
        String twoThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_two.png");

        if (AppUtils.fileExists(twoThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(twoThemePath, bmOptions);
            twoTxt.setImageBitmap(loadedBitmap);
        }
        String threeThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_three.png");

        if (AppUtils.fileExists(threeThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(threeThemePath, bmOptions);
            threeTxt.setImageBitmap(loadedBitmap);
        }
        String fourThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_four.png");

        if (AppUtils.fileExists(fourThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(fourThemePath, bmOptions);
            fourTxt.setImageBitmap(loadedBitmap);
        }
        String fiveThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_five.png");

        if (AppUtils.fileExists(fiveThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(fiveThemePath, bmOptions);
            fiveTxt.setImageBitmap(loadedBitmap);
        }
        String sixThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_six.png");

        if (AppUtils.fileExists(sixThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(sixThemePath, bmOptions);
            sixTxt.setImageBitmap(loadedBitmap);
        }
        String sevenThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");

        if (AppUtils.fileExists(sevenThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(sevenThemePath, bmOptions);
            sevenTxt.setImageBitmap(loadedBitmap);
        }
        String eightThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");

        if (AppUtils.fileExists(eightThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(eightThemePath, bmOptions);
            eightTxt.setImageBitmap(loadedBitmap);
        }
        String nineThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");

        if (AppUtils.fileExists(nineThemePath))
        {
            loadedBitmap = BitmapFactory.decodeFile(nineThemePath, bmOptions);
            nineTxt.setImageBitmap(loadedBitmap);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_backspace:
                if (!enteredDigits.isEmpty())
                {
                    // The regex ".$" removes the last character, keeping enteredPin in step with
                    // enteredDigits as its last item goes; "372" becomes "37" and the dots drop to
                    // two. Nothing changes when no digits are entered.
                    enteredPin = enteredPin.replaceFirst(".$","");
                    enteredDigits.remove(enteredDigits.size() - 1);

                    updateDots();
                }

                break;
        }

    }
}

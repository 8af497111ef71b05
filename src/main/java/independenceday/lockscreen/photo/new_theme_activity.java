/*
 * Runs a four-digit PIN lock screen whose ten digit keys are image views, and in theme-edit mode
 * lets the user replace those key images and the background with gallery pictures. Each key press
 * appends a digit to enteredPin, pinDigits and the hidden passwordInput. The keypad listener then
 * routes to one of four static handlers, chosen by the mode flags isChangingPassword,
 * isSettingPassword and isConfirmingPassword and by the shared LockActivity_Round.confirmStarted.
 * The handlers act only once four characters are typed: they unlock, reset, store or confirm a
 * PIN, or pass it on to QuestionActivity. Key images are th_*.png files on external storage,
 * reloaded in onCreate and onResume, and gallery picks go through onActivityResult and SharedState
 * to CropImageActivity.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import applock.suport.act.MyAppLockService;
import unnamed.AppUtils;
import unnamed.BackgroundTask;
import unnamed.BitmapUtils;
import unnamed.DelayedRunnable;
import unnamed.InterstitialListener;
import unnamed.ShakeAnimationListener;
import unnamed.SharedState;
import unnamed.SoundLoadListener;

/**
 * The activity also serves as the backspace listener through onClick, and the static helpers below
 * read and write its public fields through the activity they are passed.
 */
public class new_theme_activity extends Activity implements View.OnClickListener {

    /**
     * Count of wrong PINs in checkPassword; it goes up on each retry branch and is reset to 0 when
     * the camera screen opens.
     */
    public int failedAttempts = 0;
    /**
     * Image-backed digit keys, cast from the layout in onCreate; each gets the star mask plus
     * either its th_*.png picture or the mask bitmap.
     */
    public PanZoomViewDraw eightView = null;
    public PanZoomViewDraw fiveView = null;
    public PanZoomViewDraw fourView = null;
    /**
     * Main-thread handler, used here only to post adRunnable from onResume.
     */
    public Handler handler = new Handler();
    /**
     * Starts true, and onCreate overwrites it only when the intent carries extras, so a launch
     * with no extras begins in old-PIN mode.
     */
    public boolean isChangingPassword = true;
    /**
     * Modes advanced by the handlers: checkOldPassword moves from changing to setting, and
     * storeFirstPassword moves from setting to confirming.
     */
    public boolean isConfirmingPassword;
    public boolean isNewTheme;
    public boolean isSettingPassword;
    /**
     * True when the saved password has three or fewer characters, as with the default "123". In
     * that case checkPassword forwards the typed PIN instead of comparing it.
     */
    public boolean isShortPassword;
    /**
     * Read from the "theme_9" extra; when true, the first four digits typed in checkPassword
     * become the new saved password.
     */
    public boolean fromReset;
    public PanZoomViewDraw nineView = null;
    public PanZoomViewDraw oneView = null;
    /**
     * From the "doOpenAct" extra: true when extras exist but lack the key, false when there are no
     * extras at all. It decides whether success paths open the next activity and is forwarded to
     * QuestionActivity.
     */
    public boolean openActOnSuccess;
    public PanZoomViewDraw sevenView = null;
    public PanZoomViewDraw sixView = null;
    /**
     * Read from the "snapshotss" preference with default 1; checkPassword opens the camera screen
     * only when it is 0.
     */
    public int snapshotLimit;
    public PanZoomViewDraw threeView = null;
    public PanZoomViewDraw twoView = null;
    public PanZoomViewDraw zeroView = null;
    /**
     * Posted with a 3000 ms delay from each onResume.
     */
    public Runnable adRunnable = new DelayedRunnable(this);
    /**
     * Static, so it holds the layout of the most recently created instance; isLockShown is set
     * true in onCreate and never cleared in this class.
     */
    public static LinearLayout mainLayout = null;
    public static boolean isLockShown = false;
    public InterstitialAd interstitialAd;
    /**
     * Saved PIN from the "password" preference, "123" when unset; firstPassword holds the first
     * entry while a new PIN waits for confirmation.
     */
    public String password;
    public String firstPassword;
    /**
     * Disabled in onCreate, so its text comes only from the keypad; the handlers read that text
     * for the length-four check and the comparison.
     */
    public EditText passwordInput;
    public BitmapFactory.Options decodeOptions;
    public TextView timeText;
    public TextView amPmText;
    public TextView dateText;
    public TextView titleText;
    public ToggleButton dotToggle1;
    public ToggleButton dotToggle2;
    public ToggleButton dotToggle3;
    public ToggleButton dotToggle4;
    /**
     * Star mask shown on keys that have no th_*.png file; previewBitmap holds whichever key
     * picture was decoded last.
     */
    public Bitmap maskBitmap;
    public Bitmap previewBitmap;
    /**
     * One entry per typed digit, kept in step with enteredPin so backspace can tell whether
     * anything remains to delete.
     */
    public ArrayList<String> pinDigits = new ArrayList<>();
    public Cursor imageCursor;
    /**
     * Theme-edit buttons; onCreate makes apply, reset and gallery visible only in theme-edit mode.
     */
    public ImageView resetButton;
    public ImageView galleryButton;
    public ImageView applyButton;
    public ImageView settingButton;
    public Animation shakeAnimation;
    public Uri selectedImageUri;
    public String[] queryColumns;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefEditor;
    public SoundPool soundPool;
    public Typeface typeface;
    /**
     * Picture path and File for each key, built in onCreate; whether the file exists decides
     * between showing the picture and showing the mask.
     */
    public String zeroPath;
    public File zeroFile;
    public String onePath;
    public File oneFile;
    public String twoPath;
    public File twoFile;
    public String threePath;
    public File threeFile;
    public String fourPath;
    public File fourFile;
    public String fivePath;
    public File fiveFile;
    public String sixPath;
    public File sixFile;
    public String sevenPath;
    public File sevenFile;
    public String eightPath;
    public File eightFile;
    public String ninePath;
    public File nineFile;
    /**
     * Digit captions, replaced by "+" in theme-edit mode.
     */
    public TextView zeroLabel;
    public TextView oneLabel;
    public TextView twoLabel;
    public TextView threeLabel;
    public TextView fourLabel;
    public TextView fiveLabel;
    public TextView sixLabel;
    public TextView sevenLabel;
    public TextView eightLabel;
    public TextView nineLabel;

    /**
     * Container of the four dot toggles; the shake animation runs on it after a wrong PIN.
     */
    public View dotsLayout;
    /**
     * The typed PIN as a string. updateDots reads its length, so every reset clears it together
     * with pinDigits and passwordInput.
     */
    public String enteredPin = "";

    /**
     * Shows the ad only when one exists and has finished loading, so a call made before onResume's
     * load completes does nothing.
     */
    public static void showInterstitial(new_theme_activity activity) {
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
    }

    /**
     * Handles the old-PIN step of a PIN change; input shorter than four characters returns with no
     * effect.
     */
    public static void checkOldPassword(new_theme_activity activity) {
        if (activity.passwordInput.getText().length() == 4) {
            if (activity.passwordInput.getText().toString().equals(activity.password)) {
                activity.enteredPin = "";
                activity.passwordInput.setText("");
                activity.pinDigits.clear();
                activity.updateDots();
                // On a match the screen switches to setting mode, so the next four digits go to
                // storeFirstPassword.
                activity.isSettingPassword = true;
                activity.isChangingPassword = false;
                activity.titleText.setText("Please Enter New Password");
                return;
            }
            // A wrong old PIN clears all three input holders and shakes the dots, while the screen
            // stays in changing mode.
            activity.passwordInput.setText("");
            activity.enteredPin = "";
            activity.pinDigits.clear();
            activity.dotsLayout.startAnimation(activity.shakeAnimation);
        }
    }

    /**
     * Keeps the first four digits of a new PIN and switches to confirming mode for the second
     * entry.
     */
    public static void storeFirstPassword(new_theme_activity activity) {
        if (activity.passwordInput.getText().length() == 4) {
            activity.firstPassword = activity.passwordInput.getText().toString();
            activity.enteredPin = "";
            activity.passwordInput.setText("");
            activity.pinDigits.clear();
            activity.updateDots();
            activity.isSettingPassword = false;
            activity.isConfirmingPassword = true;
            activity.titleText.setText("Please Confirm Passowrd");
            activity.isConfirmingPassword = true;
            // Sets the flag shared with LockActivity_Round, which the keypad listener checks only
            // after the three mode flags.
            LockActivity_Round.confirmStarted = true;
        }
    }

    /**
     * Compares the second entry with firstPassword. On a match the intent gets the typed PIN under
     * "pwd" and openActOnSuccess under "doOpenAct", and QuestionActivity is started.
     */
    public static void confirmPassword(new_theme_activity activity) {
        if (activity.passwordInput.getText().length() == 4) {
            if (activity.passwordInput.getText().toString().equals(activity.firstPassword)) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                AppUtils.putTextExtra(activity.passwordInput, intent, "pwd");
                AppUtils.putExtraAndStart(intent, "doOpenAct", activity.openActOnSuccess, activity, intent);
                return;
            }
            // A mismatch keeps confirming mode, so the user retypes only the confirmation and not
            // the first entry.
            AppUtils.showToast(activity, "Password is Not Match", 2000);
            activity.passwordInput.setText("");
            activity.enteredPin = "";
            activity.pinDigits.clear();
            activity.dotsLayout.startAnimation(activity.shakeAnimation);
        }
    }

    /**
     * Unlock check, reached when no mode flag is set and LockActivity_Round.confirmStarted is
     * true.
     */
    public static void checkPassword(new_theme_activity activity) {
        if (activity.passwordInput.getText().length() == 4) {
            // With no four-digit PIN saved yet, the typed digits are forwarded to QuestionActivity
            // the same way confirmPassword does it.
            if (activity.isShortPassword) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                AppUtils.putTextExtra(activity.passwordInput, intent, "pwd");
                AppUtils.putExtraAndStart(intent, "doOpenAct", activity.openActOnSuccess, activity, intent);

            } else {

                // Reset path: the typed PIN replaces the saved one, the "default" and "pin" flags
                // are written true, a toast shows the new PIN and the screen finishes. It opens
                // the same activity as the success path.
                if (activity.fromReset) {
                    activity.password = activity.passwordInput.getText().toString();
                    AppUtils.startActivityWithTransition(activity, new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
                    activity.prefEditor.putString("password", activity.password);
                    activity.prefEditor.putBoolean("default", true);
                    activity.prefEditor.putBoolean("pin", true);
                    // commit writes synchronously, so the new PIN is stored before finish is
                    // called.
                    activity.prefEditor.commit();
                    Toast.makeText(activity.getApplicationContext(), AppUtils.newBuilder("Your Password Reset To").append(activity.password).toString(), 2000).show();
                    activity.finish();
                    return;
                }
                // Correct PIN: the next activity opens only when openActOnSuccess is set, and
                // RESULT_OK is returned to the caller either way.
                if (activity.passwordInput.getText().toString().equals(activity.password)) {
                    if (activity.openActOnSuccess)
                        AppUtils.startActivityWithTransition(activity, new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
                    activity.setResult(RESULT_OK);
                    activity.finish();
                } else if (activity.passwordInput.getText().toString().equals(activity.firstPassword) || activity.failedAttempts < 3 || activity.snapshotLimit != 0) {
                    activity.passwordInput.setText("");
                    activity.enteredPin = "";
                    activity.pinDigits.clear();
                    activity.dotsLayout.startAnimation(activity.shakeAnimation);
                    ++activity.failedAttempts;
                } else {
                    // Repeated wrong PINs open the camera screen
                    activity.failedAttempts = 0;
                    AppUtils.startActivityForResult(activity, CameraView.class, 999);
                    // Clears the input and redraws the dots directly, because this branch does not
                    // run the shake animation.
                    activity.passwordInput.setText("");
                    activity.enteredPin = "";
                    activity.pinDigits.clear();
                    activity.updateDots();
                }
            }
        }
    }

    /**
     * Plain accessor for the current ad, which onResume replaces each time.
     */
    public static InterstitialAd getInterstitialAd(new_theme_activity activity) {
        return activity.interstitialAd;
    }

    /**
     * Checks the first N of the four dot toggles for a PIN of length N; for example, "72" checks
     * dots one and two. Lengths above four match no case and leave the dots as they were.
     */
    public void updateDots() {
        switch (enteredPin.length()) {
            case 0:
                dotToggle1.setChecked(false);
                dotToggle2.setChecked(false);
                dotToggle3.setChecked(false);
                dotToggle4.setChecked(false);
                break;
            case 1:
                dotToggle1.setChecked(true);
                dotToggle2.setChecked(false);
                dotToggle3.setChecked(false);
                dotToggle4.setChecked(false);
                break;
            case 2:
                dotToggle1.setChecked(true);
                dotToggle2.setChecked(true);
                dotToggle3.setChecked(false);
                dotToggle4.setChecked(false);
                break;
            case 3:
                dotToggle1.setChecked(true);
                dotToggle2.setChecked(true);
                dotToggle3.setChecked(true);
                dotToggle4.setChecked(false);
                break;
            case 4:
                dotToggle1.setChecked(true);
                dotToggle2.setChecked(true);
                dotToggle3.setChecked(true);
                dotToggle4.setChecked(true);
                break;
        }
    }

    /**
     * For each digit key, shows its decoded th_*.png when the file exists and the star mask bitmap
     * otherwise; onCreate calls it once after building the paths.
     */
    public void loadThemePreviews() {
        if (zeroFile.exists()) {
            // A fresh ARGB_8888 options object is built for each key, and each decode overwrites
            // previewBitmap, so the field ends up holding the last picture found.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(zeroPath, decodeOptions);
            zeroView.setImageBitmap(previewBitmap);
        } else {
            zeroView.setBitmap(maskBitmap);
        }

        if (oneFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(onePath, decodeOptions);
            oneView.setImageBitmap(previewBitmap);
        } else {
            oneView.setBitmap(maskBitmap);
        }

        if (twoFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(twoPath, decodeOptions);
            twoView.setImageBitmap(previewBitmap);
        } else {
            twoView.setBitmap(maskBitmap);
        }

        if (threeFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(threePath, decodeOptions);
            threeView.setImageBitmap(previewBitmap);
        } else {
            threeView.setBitmap(maskBitmap);
        }

        if (fourFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(fourPath, decodeOptions);
            fourView.setImageBitmap(previewBitmap);
        } else {
            fourView.setBitmap(maskBitmap);
        }

        if (fiveFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(fivePath, decodeOptions);
            fiveView.setImageBitmap(previewBitmap);
        } else {
            fiveView.setBitmap(maskBitmap);
        }

        if (sixFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(sixPath, decodeOptions);
            sixView.setImageBitmap(previewBitmap);
        } else {
            sixView.setBitmap(maskBitmap);
        }

        if (sevenFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(sevenPath, decodeOptions);
            sevenView.setImageBitmap(previewBitmap);
        } else {
            sevenView.setBitmap(maskBitmap);
        }

        if (eightFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(eightPath, decodeOptions);
            eightView.setImageBitmap(previewBitmap);
        } else {
            eightView.setBitmap(maskBitmap);
        }

        if (nineFile.exists()) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            previewBitmap = BitmapFactory.decodeFile(ninePath, decodeOptions);
            nineView.setImageBitmap(previewBitmap);
        } else {
            nineView.setBitmap(maskBitmap);
        }

    }

    /**
     * Handles two gallery picks: request 1 from a digit key in theme-edit mode and request 1000
     * from the gallery button. Both query the "_data" column of the picked URI, store the URI in
     * SharedState.imageUri and open CropImageActivity. A cancelled pick or a null intent does
     * nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        if (requestCode == 1 && resultCode == RESULT_OK && returnedIntent != null) {
            selectedImageUri = returnedIntent.getData();
            queryColumns = new String[]{"_data"};
            imageCursor = getContentResolver().query(selectedImageUri, queryColumns, null, null, null);
            imageCursor.moveToFirst();
            SharedState.imageUri = selectedImageUri;
            imageCursor.getString(imageCursor.getColumnIndex(queryColumns[0]));
            imageCursor.close();
            // A key picture is cropped with "isFromMain" set to true and "camera" set to
            // "gallery"; the target key was stored in SharedState.themeImageName when the key was
            // pressed.
            Intent intent = new Intent(new_theme_activity.this, CropImageActivity.class);
            intent.putExtra("isFromMain", true);
            intent.putExtra("camera", "gallery");
            startActivity(intent);
        }
        if (requestCode == 1000 && resultCode == RESULT_OK && returnedIntent != null) {

            selectedImageUri = returnedIntent.getData();
            queryColumns = new String[]{"_data"};
            imageCursor = getContentResolver().query(selectedImageUri, queryColumns, null, null, null);
            imageCursor.moveToFirst();
            imageCursor.getString(imageCursor.getColumnIndex(queryColumns[0]));
            imageCursor.close();
            SharedState.imageUri = selectedImageUri;
            // The background pick instead raises the changeThemeBackground and newTheme flags in
            // SharedState before the crop screen opens.
            SharedState.changeThemeBackground = true;
            SharedState.newTheme = true;
            AppUtils.startActivity(new_theme_activity.this, CropImageActivity.class);
            return;
        }

    }

    /**
     * Finishes explicitly before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Backspace handler; any other view id returns at once. It removes the last typed character,
     * so "472" becomes "47", and only when pinDigits is not empty, so pressing it on an empty PIN
     * does nothing.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() != R.id.ib_backspace) {
            return;
        }
        if (!this.pinDigits.isEmpty()) {
            // The regex ".$" matches the final character, and replaceFirst drops it.
            this.enteredPin = this.enteredPin.replaceFirst(".$", "");
            this.pinDigits.remove(this.pinDigits.size() - 1);
            this.updateDots();
        }
    }

    /**
     * Builds the screen: full-screen window, saved background, mode flags from the intent, fonts,
     * clock, saved PIN, key masks and pictures, and all listeners.
     */
    @Override
    @SuppressLint({"NewApi", "WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_theme_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock8_bg.jpg"));
        // The background comes from lock8_bg.jpg under the app's folder on external storage;
        // decodeFile yields null when that file is missing.
        Bitmap mainBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock8_bg.jpg");
        findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(mainBitmap));
        Intent intent = getIntent();
        isLockShown = true;
        applyButton = (ImageView) findViewById(R.id.apply);
        resetButton = (ImageView) findViewById(R.id.reset);
        galleryButton = (ImageView) findViewById(R.id.gallery);
        settingButton = (ImageView) findViewById(R.id.setting);
        mainLayout = (LinearLayout) findViewById(R.id.rll_main_rnd);
        zeroLabel = (TextView) findViewById(R.id.t_zero);
        oneLabel = (TextView) findViewById(R.id.t_one);
        twoLabel = (TextView) findViewById(R.id.t_two);
        threeLabel = (TextView) findViewById(R.id.t_three);
        fourLabel = (TextView) findViewById(R.id.t_four);
        fiveLabel = (TextView) findViewById(R.id.t_five);
        sixLabel = (TextView) findViewById(R.id.t_six);
        sevenLabel = (TextView) findViewById(R.id.t_seven);
        eightLabel = (TextView) findViewById(R.id.t_eight);
        nineLabel = (TextView) findViewById(R.id.t_nine);
        // With extras present, "doOpenAct" defaults to true and the other flags to false; without
        // extras, every flag keeps its field default.
        if (intent.getExtras() != null) {
            intent.getBooleanExtra("isAnswered", false);
            openActOnSuccess = intent.getBooleanExtra("doOpenAct", true);
            fromReset = intent.getBooleanExtra("theme_9", false);
            isNewTheme = intent.getBooleanExtra("isnewtheme", false);
            isChangingPassword = intent.getBooleanExtra("isfromchange_pass", false);
        }
        // Theme-edit mode shows the apply, reset and gallery buttons, turns every digit caption
        // into "+" and disables the setting button. The keypad then picks images instead of typing
        // digits.
        if (isNewTheme) {

            settingButton.setEnabled(false);

            applyButton.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.VISIBLE);
            zeroLabel.setText("+");
            oneLabel.setText("+");
            twoLabel.setText("+");
            threeLabel.setText("+");
            fourLabel.setText("+");
            fiveLabel.setText("+");
            sixLabel.setText("+");
            sevenLabel.setText("+");
            eightLabel.setText("+");
            nineLabel.setText("+");
        }
        // Opens ForgateAndResetPassword; the button is disabled in theme-edit mode, so this fires
        // only outside it.
        settingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                AppUtils.startActivity(new_theme_activity.this, ForgateAndResetPassword.class);

            }
        });


        // Allows up to 10 simultaneous streams on the music stream, with the load listener
        // attached right after creation.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));


        AssetManager mgr = getAssets();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.typeface = Typeface.createFromAsset(mgr, "fonts/AvenirLTStd-Medium.otf");
        this.timeText = (TextView) findViewById(R.id.rnd_theme_txt_time);
        this.amPmText = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
        this.dateText = (TextView) findViewById(R.id.rnd_theme_txt_date);
        this.titleText = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
        timeText.setTypeface(this.typeface);
        dateText.setTypeface(this.typeface);
        amPmText.setTypeface(this.typeface);
        titleText.setTypeface(this.typeface);


        prefEditor = prefs.edit();
        // A missing preference gives 1, which keeps checkPassword from ever reaching the camera
        // branch.
        this.snapshotLimit = prefs.getInt("snapshotss", 1);

        // The clock text comes from the single Calendar returned by AppUtils.setDateText. "hh:mm"
        // is 12-hour, so 14:05 shows as "02:05", with "PM" from the upper-cased "aa" pattern. The
        // date shows the abbreviated weekday, the full month name and a two-digit day in the
        // device locale.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
        final Calendar currentTime = AppUtils.setDateText(dateFormat, this.dateText);
        final String time = new SimpleDateFormat("hh:mm").format(currentTime.getTime());
        final String amPm = new SimpleDateFormat("aa").format(currentTime.getTime()).toUpperCase();
        this.timeText.setText(time);
        this.amPmText.setText(amPm);
        this.password = this.prefs.getString("password", "123");
        // Old-PIN mode hides the clock and date and changes the title.
        if (isChangingPassword) {
            this.titleText.setText("Please Enter Old Password");
            this.timeText.setVisibility(View.INVISIBLE);
            this.amPmText.setVisibility(View.INVISIBLE);
            this.dateText.setVisibility(View.INVISIBLE);
        }
        this.prefEditor = this.prefs.edit();


        this.passwordInput = (EditText) this.findViewById(R.id.lock_editText1);
        this.passwordInput.setEnabled(false);
        this.password = this.prefs.getString("password", "123");
        this.prefEditor = this.prefs.edit();
        // A length of three or less, including the default "123", means no four-digit PIN is
        // saved. While confirmStarted is false, the first entry then goes through
        // storeFirstPassword and confirmPassword.
        if (this.password.length() <= 3) {
            this.isShortPassword = true;
        } else {
            // A saved PIN is checked, also when a new process starts with the flag false.
            LockActivity_Round.confirmStarted = true;
        }

        this.zeroView = (PanZoomViewDraw) this.findViewById(R.id.zero);
        this.oneView = (PanZoomViewDraw) this.findViewById(R.id.one);
        this.twoView = (PanZoomViewDraw) this.findViewById(R.id.two);
        this.threeView = (PanZoomViewDraw) this.findViewById(R.id.three);
        this.fourView = (PanZoomViewDraw) this.findViewById(R.id.four);
        this.fiveView = (PanZoomViewDraw) this.findViewById(R.id.five);
        this.sixView = (PanZoomViewDraw) this.findViewById(R.id.six);
        this.sevenView = (PanZoomViewDraw) this.findViewById(R.id.seven);
        this.eightView = (PanZoomViewDraw) this.findViewById(R.id.eight);
        this.nineView = (PanZoomViewDraw) this.findViewById(R.id.nine);
        // All ten keys share the same star mask; maskBitmap is a separate decode of the same
        // resource, used as the fallback picture.
        final Bitmap decodeResource = BitmapFactory.decodeResource(this.getResources(), R.drawable.mask_star);
        this.maskBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.mask_star);
        this.zeroView.setMask(decodeResource);
        this.oneView.setMask(decodeResource);
        this.twoView.setMask(decodeResource);
        this.threeView.setMask(decodeResource);
        this.fourView.setMask(decodeResource);
        this.fiveView.setMask(decodeResource);
        this.sixView.setMask(decodeResource);
        this.sevenView.setMask(decodeResource);
        this.eightView.setMask(decodeResource);
        this.nineView.setMask(decodeResource);
        // The paths must be built before loadThemePreviews, which dereferences the File fields.
        this.zeroPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
        this.zeroFile = new File(this.zeroPath);
        this.onePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_one.png");
        this.oneFile = new File(this.onePath);
        this.twoPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_two.png");
        this.twoFile = new File(this.twoPath);
        this.threePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_three.png");
        this.threeFile = new File(this.threePath);
        this.fourPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_four.png");
        this.fourFile = new File(this.fourPath);
        this.fivePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_five.png");
        this.fiveFile = new File(this.fivePath);
        this.sixPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_six.png");
        this.sixFile = new File(this.sixPath);
        this.sevenPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
        this.sevenFile = new File(this.sevenPath);
        this.eightPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
        this.eightFile = new File(this.eightPath);
        this.ninePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
        this.nineFile = new File(this.ninePath);
        this.loadThemePreviews();
        // Apply exists only in theme-edit mode. With openActOnSuccess it also sets
        // MyAppLockService.lockTheme to 8 and suppresses the transition, and it always returns
        // RESULT_OK and finishes.
        if (isNewTheme) {
            this.applyButton.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(final View view) {
                            if (openActOnSuccess) {
                                MyAppLockService.lockTheme = 8;
                                overridePendingTransition(0, 0);
                                setResult(RESULT_OK);
                            }
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
            );
        }
        // Reset restores the default look: a bundled image is decoded, written to lock8_bg.jpg and
        // shown as the background, every key shows the mask, and all th_*.png files are deleted
        // once any of them exists.
        this.resetButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(final View view) {
                        try {
                            AssetManager mgr = getAssets();
                            File image = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock8_bg.jpg");
                            DisplayMetrics dis = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dis);
                            int height = dis.heightPixels;
                            int width = dis.widthPixels;
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            options2.inJustDecodeBounds = false;
                            options2.inSampleSize = BitmapUtils.calculateInSampleSize(options2, width, (height - 100));
                            options2.inJustDecodeBounds = false;
                            Rect rect = new Rect(0, 0, 0, 0);
                            // Restore the default background from the bundled assets
                            InputStream inputStream = mgr.open("set/" + mgr.list("set")[8]);
                            Bitmap image1 = BitmapFactory.decodeStream(inputStream, rect, options2);
                            // The JPEG, at quality 70, overwrites the saved background, so the
                            // next onCreate loads this image.
                            image1.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(image));
                            // The same decoded bitmap is both saved and shown, so the screen
                            // matches the file without reloading it.
                            findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(image1));
                            final Bitmap decodeResource = BitmapFactory.decodeResource(new_theme_activity.this.getResources(), R.drawable.mask_star);
                            new_theme_activity.this.maskBitmap = BitmapFactory.decodeResource(new_theme_activity.this.getResources(), R.drawable.mask_star);
                            // The keys get the mask through setImageBitmap here, whereas
                            // loadThemePreviews uses setBitmap for the same fallback.
                            new_theme_activity.this.zeroView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.oneView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.twoView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.threeView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.fourView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.fiveView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.sixView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.sevenView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.eightView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            new_theme_activity.this.nineView.setImageBitmap(new_theme_activity.this.maskBitmap);
                            // File.delete returns false for a file that does not exist, so all ten
                            // deletions are attempted as soon as any one file exists.
                            if (new_theme_activity.this.zeroFile.exists() || new_theme_activity.this.oneFile.exists() || new_theme_activity.this.twoFile.exists() || new_theme_activity.this.threeFile.exists() || new_theme_activity.this.fourFile.exists() || new_theme_activity.this.fiveFile.exists() || new_theme_activity.this.sixFile.exists() || new_theme_activity.this.sevenFile.exists() || new_theme_activity.this.eightFile.exists() || new_theme_activity.this.nineFile.exists()) {
                                new_theme_activity.this.zeroFile.delete();
                                new_theme_activity.this.oneFile.delete();
                                new_theme_activity.this.twoFile.delete();
                                new_theme_activity.this.threeFile.delete();
                                new_theme_activity.this.fourFile.delete();
                                new_theme_activity.this.fiveFile.delete();
                                new_theme_activity.this.sixFile.delete();
                                new_theme_activity.this.sevenFile.delete();
                                new_theme_activity.this.eightFile.delete();
                                new_theme_activity.this.nineFile.delete();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        // Gallery pick with request 1000, handled as the background change in onActivityResult.
        this.galleryButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(final View view) {
                        new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1000);
                    }
                }
        );
        // All ten keys share keypadListener, which tells them apart by view id.
        this.zeroView.setOnClickListener(this.keypadListener);
        this.oneView.setOnClickListener(this.keypadListener);
        this.twoView.setOnClickListener(this.keypadListener);
        this.threeView.setOnClickListener(this.keypadListener);
        this.fourView.setOnClickListener(this.keypadListener);
        this.fiveView.setOnClickListener(this.keypadListener);
        this.sixView.setOnClickListener(this.keypadListener);
        this.sevenView.setOnClickListener(this.keypadListener);
        this.eightView.setOnClickListener(this.keypadListener);
        this.nineView.setOnClickListener(this.keypadListener);
        // The dot toggles and the shake animation are set up after the listeners, but before any
        // tap can arrive, since taps are dispatched only after onCreate returns.
        this.dotToggle1 = (ToggleButton) this.findViewById(R.id.tb1);
        this.dotToggle2 = (ToggleButton) this.findViewById(R.id.tb2);
        this.dotToggle3 = (ToggleButton) this.findViewById(R.id.tb3);
        this.dotToggle4 = (ToggleButton) this.findViewById(R.id.tb4);
        this.dotsLayout = this.findViewById(R.id.ll_dots);
        this.shakeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);
        this.shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));
        new BackgroundTask(this).execute(new Void[0]);

    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        final String packageName = ((ActivityManager) this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).baseActivity.getPackageName();
        super.onPause();
    }

    /**
     * Each resume builds and loads a new interstitial and schedules adRunnable after 3000 ms. It
     * then re-reads any th_*.png pictures, so a picture written while another screen was in front
     * shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The string resource supplies the placement id passed to the ad constructor.
        this.interstitialAd = new InterstitialAd(this, this.getResources().getString(R.string.fb_interstitial_2));
        this.interstitialAd.setAdListener(new InterstitialListener(this));
        this.interstitialAd.loadAd();
        this.handler.postDelayed(this.adRunnable, 3000L);
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Unlike loadThemePreviews, a missing file here leaves the key's current image as it is.
        final String string = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
        if (AppUtils.fileExists(string)) {
            this.previewBitmap = BitmapFactory.decodeFile(string, decodeOptions);
            this.zeroView.setImageBitmap(this.previewBitmap);
        }
        final String string2 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_one.png");
        if (AppUtils.fileExists(string2)) {
            this.previewBitmap = BitmapFactory.decodeFile(string2, decodeOptions);
            this.oneView.setImageBitmap(this.previewBitmap);
        }
        final String string3 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_two.png");
        if (AppUtils.fileExists(string3)) {
            this.previewBitmap = BitmapFactory.decodeFile(string3, decodeOptions);
            this.twoView.setImageBitmap(this.previewBitmap);
        }
        final String string4 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_three.png");
        if (AppUtils.fileExists(string4)) {
            this.previewBitmap = BitmapFactory.decodeFile(string4, decodeOptions);
            this.threeView.setImageBitmap(this.previewBitmap);
        }
        final String string5 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_four.png");
        if (AppUtils.fileExists(string5)) {
            this.previewBitmap = BitmapFactory.decodeFile(string5, decodeOptions);
            this.fourView.setImageBitmap(this.previewBitmap);
        }
        final String string6 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_five.png");
        if (AppUtils.fileExists(string6)) {
            this.previewBitmap = BitmapFactory.decodeFile(string6, decodeOptions);
            this.fiveView.setImageBitmap(this.previewBitmap);
        }
        final String string7 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_six.png");
        if (AppUtils.fileExists(string7)) {
            this.previewBitmap = BitmapFactory.decodeFile(string7, decodeOptions);
            this.sixView.setImageBitmap(this.previewBitmap);
        }
        final String string8 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
        if (AppUtils.fileExists(string8)) {
            this.previewBitmap = BitmapFactory.decodeFile(string8, decodeOptions);
            this.sevenView.setImageBitmap(this.previewBitmap);
        }
        final String string9 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
        if (AppUtils.fileExists(string9)) {
            this.previewBitmap = BitmapFactory.decodeFile(string9, decodeOptions);
            this.eightView.setImageBitmap(this.previewBitmap);
        }
        final String string10 = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
        if (AppUtils.fileExists(string10)) {
            this.previewBitmap = BitmapFactory.decodeFile(string10, decodeOptions);
            this.nineView.setImageBitmap(this.previewBitmap);
        }

    }

    // Digit keys: enter a PIN digit, or in theme-edit mode pick an image for that key
    public View.OnClickListener keypadListener = new View.OnClickListener() {
        // In normal mode a key appends its digit to pinDigits, enteredPin and passwordInput. In
        // theme-edit mode it records the key's file name in SharedState.themeImageName and opens
        // the gallery with request 1.
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.nine: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("9");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "9");
                        // passwordInput mirrors enteredPin after each digit because the handlers
                        // measure and compare its text.
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_nine";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                case R.id.eight: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("8");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "8");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_eight";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                case R.id.seven: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("7");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "7");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_seven";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                case R.id.six: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("6");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "6");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_six";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                case R.id.five: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("5");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "5");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_five";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                case R.id.four: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("4");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "4");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_four";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                case R.id.three: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("3");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "3");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_three";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                case R.id.two: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("2");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "2");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_two";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                case R.id.one: {
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.pinDigits.add("1");
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "1");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    SharedState.themeImageName = "th_one";
                    new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                }
                // Zero checks the two modes in separate ifs, so only one of them runs, and its
                // normal-mode result matches the other digits.
                case R.id.zero: {
                    if (new_theme_activity.this.isNewTheme) {
                        SharedState.themeImageName = "th_zero";
                        new_theme_activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    if (!new_theme_activity.this.isNewTheme) {
                        new_theme_activity.this.enteredPin = AppUtils.concat(new StringBuilder(), new_theme_activity.this.enteredPin, "0");
                        new_theme_activity.this.pinDigits.add("0");
                        new_theme_activity.this.passwordInput.setText(new_theme_activity.this.enteredPin);
                        break;
                    }
                    break;
                }
                default:
                    break;
            }
            // Routing runs after every key press, including theme-edit presses and unknown ids.
            // The flags are tested in order: changing wins over setting, setting over confirming,
            // and confirmStarted is consulted only when all three are false.
            new_theme_activity.this.updateDots();
            if (new_theme_activity.this.isChangingPassword) {
                new_theme_activity.checkOldPassword(new_theme_activity.this);
                return;
            }
            if (new_theme_activity.this.isSettingPassword) {
                new_theme_activity.storeFirstPassword(new_theme_activity.this);
                return;
            }
            if (new_theme_activity.this.isConfirmingPassword) {
                new_theme_activity.confirmPassword(new_theme_activity.this);
                return;
            }
            if (LockActivity_Round.confirmStarted) {
                new_theme_activity.checkPassword(new_theme_activity.this);
                return;
            }
            // With no mode set and confirmStarted false, the entry is taken as the first half of a
            // new PIN.
            new_theme_activity.storeFirstPassword(new_theme_activity.this);
        }
    };

}

/*
 * Runs a full-screen lock screen with a four-digit PIN pad of ten round keys, each of which can
 * show a picture loaded from the app's external data folder. onCreate reads intent extras and
 * preferences to choose a mode, binds the views, builds the ten key-image paths and loads the
 * images, using a mask bitmap for any key without a file. Every key tap goes through
 * digitClickListener, which appends the digit to enteredText, enteredDigits and passwordField,
 * refreshes the dots and then calls one of four static checkers chosen by verifyingOldPassword,
 * enteringNewPassword, confirmingPassword and LockActivity_Round.confirmStarted. Each checker acts
 * only once passwordField holds four characters, and together they step through the old-PIN,
 * new-PIN and confirmation stages. When isNewTheme is set, the keys start an image picker instead,
 * and onActivityResult passes the picked uri through SharedState to CropImageActivity.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.BitmapUtils;
import unnamed.InterstitialAdListener;
import unnamed.LoadImagesTask;
import unnamed.LockScreenRunnable;
import unnamed.PreDrawListener;
import unnamed.SharedState;
import unnamed.ShakeAnimationListener;

public class Round_Round_Activity extends Activity implements View.OnClickListener {
    /**
     * Static, so any code holding this class can reach it; onCreate points it at the root layout
     * whose background shows the lock image.
     */
    public static LinearLayout rootLayout;
    /**
     * Set from the isfromreset_round_round extra; when true, checkPassword saves whatever four
     * digits are typed as the new PIN instead of comparing them.
     */
    public boolean isResetPassword;
    public TextView twoLabel;
    public boolean isNewTheme;
    public TextView zeroLabel;
    public LinearLayout keypadLayout;
    /**
     * True when the saved password is three characters or fewer; checkPassword then hands the
     * typed digits to QuestionActivity without comparing them.
     */
    public boolean useSecurityQuestion;
    public View dotsLayout;
    /**
     * Reassigned several times in onCreate; checkPassword writes through the last assignment and
     * commits.
     */
    public SharedPreferences.Editor editor;
    public BitmapFactory.Options decodeOptions;
    /**
     * Disabled in onCreate so only the keypad fills it; every checker reads its text, and a length
     * of exactly four is what starts a check.
     */
    public EditText passwordField;
    public SharedPreferences prefs;
    public TextView dateText;
    public TextView timeText;
    public TextView amPmText;
    /**
     * Picture for keys that have no saved file; set in onCreate before loadImages and set again by
     * the reset button.
     */
    public Bitmap maskBitmap;
    /**
     * confirmingPassword, enteringNewPassword and verifyingOldPassword choose the checker a key
     * tap calls; the checkers hand over from one flag to the next as each stage passes.
     */
    public boolean confirmingPassword = false;
    public Bitmap digitBitmap;
    public boolean enteringNewPassword = false;
    public DisplayMetrics displayMetrics;
    public String zeroPath;
    public String onePath;
    public String twoPath;
    public String threePath;
    public String fourPath;
    public String fivePath;
    public String sixPath;
    public String sevenPath;
    public String eightPath;
    public String ninePath;
    public ImageView applyButton;
    public String password;
    public InterstitialAd interstitialAd;
    public ImageView resetButton;
    public ImageView settingButton;
    public ImageButton backspaceButton;
    public Animation shakeAnimation;
    public File backgroundFile;
    /**
     * Read from the snapshotss preference with a default of 1; only a value of 0 lets
     * checkPassword reach its camera branch.
     */
    public int snapshotSetting;
    /**
     * Taken from the doOpenAct extra (true if the intent has extras but lacks that key); decides
     * whether a correct PIN or the apply button also opens the next screen.
     */
    public boolean doOpenAct;
    public ToggleButton firstDotToggle;
    public ToggleButton secondDotToggle;
    public File zeroFile;
    public ToggleButton thirdDotToggle;
    public File oneFile;
    public ToggleButton fourthDotToggle;
    public File twoFile;
    /**
     * First entry of a new PIN, stored by startConfirm and compared by confirmNewPassword;
     * checkPassword also counts a match with it as an ordinary retry.
     */
    public String newPassword;
    public File threeFile;
    public File fourFile;
    public TextView titleText;
    public File fiveFile;
    public File sixFile;
    public File sevenFile;
    public TextView eightLabel;
    public File eightFile;
    public TextView fiveLabel;
    public File nineFile;
    public TextView fourLabel;
    public Typeface typeface;
    public TextView nineLabel;
    public TextView oneLabel;
    public TextView sevenLabel;
    public ImageView galleryButton;
    public TextView sixLabel;
    public TextView threeLabel;
    /**
     * Counts wrong PINs in checkPassword; reset to 0 only when the camera branch runs.
     */
    public int wrongAttempts = 0;
    public Handler handler = new Handler();
    /**
     * Posted on handler 3000 ms after each onResume.
     */
    public Runnable adRunnable = new LockScreenRunnable(this);
    /**
     * The ten PanZoomViewDraw key fields are null until onCreate binds them, so loadImages and the
     * listeners must not run before that.
     */
    public PanZoomViewDraw eightView = null;
    public PanZoomViewDraw fiveView = null;
    public PanZoomViewDraw fourView = null;
    /**
     * Starts true, and onCreate replaces it only when the intent carries extras, so a launch
     * without extras opens in old-password mode.
     */
    public boolean verifyingOldPassword = true;
    public PanZoomViewDraw nineView = null;
    public PanZoomViewDraw oneView = null;
    /**
     * Kept in step with enteredDigits: each digit is appended to both and backspace trims both,
     * while updateDots counts dots from this string's length.
     */
    public String enteredText = "";
    public PanZoomViewDraw sevenView = null;
    public PanZoomViewDraw sixView = null;
    public PanZoomViewDraw threeView = null;
    public ArrayList<String> enteredDigits = new ArrayList<>();
    public PanZoomViewDraw twoView = null;
    public PanZoomViewDraw zeroView = null;

    /**
     * Matches no ids; the keys, backspace and buttons get their own listeners in onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Does nothing when no ad has been created yet or it has not finished loading, so it can be
     * called at any time.
     */
    public static void showInterstitial(Round_Round_Activity activity) {
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
    }

    /**
     * Unlock check, reached from the tap dispatch once LockActivity_Round.confirmStarted is true
     * and no password-change stage is active.
     */
    public static void checkPassword(Round_Round_Activity activity) {
        // Under four characters the call is a no-op, so the first three taps only fill dots.
        if (activity.passwordField.getText().length() == 4) {
            // Without a saved PIN the digits are not compared; they go to QuestionActivity
            // together with doOpenAct, and this screen stays open with the field still full.
            if (activity.useSecurityQuestion) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtra("pwd", activity.passwordField.getText().toString());
                intent.putExtra("doOpenAct", activity.doOpenAct);
                activity.startActivity(intent);
            } else {
                // Reset mode: the typed digits become the password, the default and pin flags are
                // set, and commit writes all three synchronously before the toast and finish.
                if (activity.isResetPassword) {
                    activity.password = activity.passwordField.getText().toString();
                    Intent intent = new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    activity.setResult(RESULT_OK);
                    activity.editor.putString("password", activity.password);
                    activity.editor.putBoolean("default", true);
                    activity.editor.putBoolean("pin", true);
                    activity.editor.commit();
                    Toast.makeText(activity.getApplicationContext(), "Your Password Reset To" + activity.password, 2000).show();
                    activity.finish();
                    return;
                }
                // Correct PIN: the main activity opens only when doOpenAct is set, but the result
                // is RESULT_OK either way before finishing.
                if (activity.passwordField.getText().toString().equals(activity.password)) {
                    if (activity.doOpenAct) {
                        Intent intent = new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, 0);
                        activity.setResult(RESULT_OK);
                    }
                    activity.setResult(RESULT_OK);
                    activity.finish();
                } else if (activity.passwordField.getText().toString().equals(activity.newPassword) || activity.wrongAttempts < 3 || activity.snapshotSetting != 0) {
                    activity.passwordField.setText("");
                    activity.enteredText = "";
                    activity.enteredDigits.clear();
                    // Clearing the field before the shake means the next tap starts a fresh
                    // four-digit entry.
                    activity.dotsLayout.startAnimation(activity.shakeAnimation);
                    activity.wrongAttempts++;
                } else {
                    // Camera branch: the counter restarts at 0, and the field and dots are cleared
                    // without the shake.
                    activity.wrongAttempts = 0;
                    activity.startActivityForResult(new Intent(activity, CameraView.class), 999);
                    activity.passwordField.setText("");
                    activity.enteredText = "";
                    activity.enteredDigits.clear();
                    activity.updateDots();
                }
            }
        }
    }

    /**
     * First stage of changing the password; on a match it hands over to startConfirm by clearing
     * verifyingOldPassword and setting enteringNewPassword.
     */
    public static void checkOldPassword(Round_Round_Activity activity) {
        if (activity.passwordField.getText().length() == 4) {
            if (activity.passwordField.getText().toString().equals(activity.password)) {
                activity.enteredText = "";
                activity.passwordField.setText("");
                activity.enteredDigits.clear();
                activity.updateDots();
                // Both flags change together because the tap dispatch tests verifyingOldPassword
                // first; leaving it set would loop back here.
                activity.enteringNewPassword = true;
                activity.verifyingOldPassword = false;
                activity.titleText.setText("Please Enter New Password");
                return;
            }
            // Wrong old PIN: the entry is cleared and the row shakes, and the flags stay as they
            // are, so the user keeps retrying the old PIN.
            activity.passwordField.setText("");
            activity.enteredText = "";
            activity.enteredDigits.clear();
            activity.dotsLayout.startAnimation(activity.shakeAnimation);
        }
    }

    /**
     * Third stage: compares the second entry with newPassword and forwards a match to
     * QuestionActivity. Nothing is saved here, and this activity is not finished.
     */
    public static void confirmNewPassword(Round_Round_Activity activity) {
        if (activity.passwordField.getText().length() == 4) {
            if (activity.passwordField.getText().toString().equals(activity.newPassword)) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtra("pwd", activity.passwordField.getText().toString());
                intent.putExtra("doOpenAct", activity.doOpenAct);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "Password is Not Match", 2000).show();
                activity.passwordField.setText("");
                activity.enteredText = "";
                activity.enteredDigits.clear();
                activity.dotsLayout.startAnimation(activity.shakeAnimation);
            }
        }
    }

    /**
     * Static accessor for the ad created in onResume; returns null before the first onResume.
     */
    public static InterstitialAd getInterstitialAd(Round_Round_Activity activity) {
        return activity.interstitialAd;
    }

    /**
     * Stores the first new-PIN entry and switches to confirmation. The dispatch also calls it
     * directly when no stage flag is set and confirmStarted is false, which makes it the first
     * step of setting up a PIN.
     */
    public static void startConfirm(Round_Round_Activity activity) {
        if (activity.passwordField.getText().length() == 4) {
            activity.newPassword = activity.passwordField.getText().toString();
            activity.enteredText = "";
            activity.passwordField.setText("");
            activity.enteredDigits.clear();
            activity.updateDots();
            // confirmingPassword is tested before confirmStarted in the dispatch, so the next tap
            // on this screen reaches confirmNewPassword.
            activity.enteringNewPassword = false;
            activity.confirmingPassword = true;
            activity.titleText.setText("Please Confirm Passowrd");
            activity.confirmingPassword = true;
            // The static flag outlives this screen, so later instances send taps to checkPassword.
            LockActivity_Round.confirmStarted = true;
        }
    }

    // One filled dot per entered digit.
    public void updateDots() {
        // Counts from enteredText, not passwordField, so callers must change enteredText before
        // calling. Lengths above four hit the default case and leave the dots as they were.
        switch (this.enteredText.length()) {
            case 0:
                this.firstDotToggle.setChecked(false);
                this.secondDotToggle.setChecked(false);
                this.thirdDotToggle.setChecked(false);
                this.fourthDotToggle.setChecked(false);
                return;
            case 1:
                this.firstDotToggle.setChecked(true);
                this.secondDotToggle.setChecked(false);
                this.thirdDotToggle.setChecked(false);
                this.fourthDotToggle.setChecked(false);
                return;
            case 2:
                this.firstDotToggle.setChecked(true);
                this.secondDotToggle.setChecked(true);
                this.thirdDotToggle.setChecked(false);
                this.fourthDotToggle.setChecked(false);
                return;
            case 3:
                this.firstDotToggle.setChecked(true);
                this.secondDotToggle.setChecked(true);
                this.thirdDotToggle.setChecked(true);
                this.fourthDotToggle.setChecked(false);
                return;
            case 4:
                this.firstDotToggle.setChecked(true);
                this.secondDotToggle.setChecked(true);
                this.thirdDotToggle.setChecked(true);
                this.fourthDotToggle.setChecked(true);
                return;
            default:
                return;
        }
    }

    /**
     * For each key, decodes its saved picture as ARGB_8888 when the file exists and otherwise
     * gives the key maskBitmap through setBitmap. Needs maskBitmap and the ten File fields set
     * first, as onCreate does. decodeOptions and digitBitmap are overwritten per key, so after the
     * call digitBitmap holds the last picture decoded.
     */
    public void loadImages() {
        if (this.zeroFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // decodeFile returns null for a file it cannot decode, and that null is passed to the
            // view as is.
            this.digitBitmap = BitmapFactory.decodeFile(this.zeroPath, this.decodeOptions);
            this.zeroView.setImageBitmap(this.digitBitmap);
        } else {
            this.zeroView.setBitmap(this.maskBitmap);
        }
        if (this.oneFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.onePath, this.decodeOptions);
            this.oneView.setImageBitmap(this.digitBitmap);
        } else {
            this.oneView.setBitmap(this.maskBitmap);
        }
        if (this.twoFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.twoPath, this.decodeOptions);
            this.twoView.setImageBitmap(this.digitBitmap);
        } else {
            this.twoView.setBitmap(this.maskBitmap);
        }
        if (this.threeFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.threePath, this.decodeOptions);
            this.threeView.setImageBitmap(this.digitBitmap);
        } else {
            this.threeView.setBitmap(this.maskBitmap);
        }
        if (this.fourFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.fourPath, this.decodeOptions);
            this.fourView.setImageBitmap(this.digitBitmap);
        } else {
            this.fourView.setBitmap(this.maskBitmap);
        }
        if (this.fiveFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.fivePath, this.decodeOptions);
            this.fiveView.setImageBitmap(this.digitBitmap);
        } else {
            this.fiveView.setBitmap(this.maskBitmap);
        }
        if (this.sixFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.sixPath, this.decodeOptions);
            this.sixView.setImageBitmap(this.digitBitmap);
        } else {
            this.sixView.setBitmap(this.maskBitmap);
        }
        if (this.sevenFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.sevenPath, this.decodeOptions);
            this.sevenView.setImageBitmap(this.digitBitmap);
        } else {
            this.sevenView.setBitmap(this.maskBitmap);
        }
        if (this.eightFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.eightPath, this.decodeOptions);
            this.eightView.setImageBitmap(this.digitBitmap);
        } else {
            this.eightView.setBitmap(this.maskBitmap);
        }
        if (this.nineFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.digitBitmap = BitmapFactory.decodeFile(this.ninePath, this.decodeOptions);
            this.nineView.setImageBitmap(this.digitBitmap);
            // This early return for the last key skips only the mask line below, so it has the
            // same effect as the other keys' if/else.
            return;
        }
        this.nineView.setBitmap(this.maskBitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The key's image name was stored in SharedState.faceImageName at tap time, so it sits
        // there next to the uri when the crop screen opens.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String[] filePath = new String[]{"_data"};
            Cursor cursor = getContentResolver().query(uri, filePath, null, null, null);
            // The cursor can be null, empty, or lack the column (getColumnIndex then returns -1),
            // and each case is tested before getString so it cannot throw.
            boolean hasPath = cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(filePath[0]) >= 0;
            SharedState.imageUri = uri;
            if (hasPath) cursor.getString(cursor.getColumnIndex(filePath[0]));
            // Closed on every path where the query returned a cursor.
            if (cursor != null) cursor.close();
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("isFromMain", true);
            intent.putExtra("camera", "gallery");
            startActivity(intent);
        }
        // Background pick: the uri goes to SharedState with changeThemeBackground and
        // roundRoundTheme set, and the crop screen is opened without extras.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String[] filePath = new String[]{"_data"};
            Cursor cursor = getContentResolver().query(uri, filePath, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getColumnIndex(filePath[0]) >= 0)
                    cursor.getString(cursor.getColumnIndex(filePath[0]));
                cursor.close();
            }
            SharedState.imageUri = uri;
            SharedState.changeThemeBackground = true;
            SharedState.roundRoundTheme = true;
            startActivity(new Intent(this, CropImageActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set here, so a caller waiting for a result gets RESULT_CANCELED unless an
        // earlier step set one.
        finish();
        super.onBackPressed();
    }

    /**
     * Order matters: views are bound and paths built before loadImages, and the mode flags are
     * read from the intent before the theme-mode setup that depends on them.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the first layout already has no
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.round_round_layout);
        this.backgroundFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock4_bg.jpg");
        // Decodes the same background path again for display; if the file is missing, decodeFile
        // returns null.
        findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock4_bg.jpg")));
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        Intent intent = getIntent();
        New_Face_Theme_Activity.active = true;
        this.applyButton = findViewById(R.id.apply);
        this.resetButton = findViewById(R.id.reset);
        this.galleryButton = findViewById(R.id.gallery);
        rootLayout = findViewById(R.id.rll_main_rnd);
        this.zeroLabel = findViewById(R.id.zerotxtr);
        this.oneLabel = findViewById(R.id.onetxtr);
        this.twoLabel = findViewById(R.id.twotxtr);
        this.threeLabel = findViewById(R.id.threetxtr);
        this.fourLabel = findViewById(R.id.fourtxtr);
        this.fiveLabel = findViewById(R.id.fivetxtr);
        this.sixLabel = findViewById(R.id.sixtxtr);
        this.sevenLabel = findViewById(R.id.seventxtr);
        this.eightLabel = findViewById(R.id.eighttxtr);
        this.nineLabel = findViewById(R.id.ninetxtr);
        this.settingButton = findViewById(R.id.setting);
        this.backspaceButton = findViewById(R.id.ib_backspace);
        // Without extras every mode field keeps its declared default: doOpenAct, isResetPassword
        // and isNewTheme false, verifyingOldPassword true.
        if (intent.getExtras() != null) {
            intent.getBooleanExtra("isAnswered", false);
            this.doOpenAct = intent.getBooleanExtra("doOpenAct", true);
            this.isResetPassword = intent.getBooleanExtra("isfromreset_round_round", false);
            this.isNewTheme = intent.getBooleanExtra("isnewtheme", false);
            this.verifyingOldPassword = intent.getBooleanExtra("isfromchange_pass", false);
        }
        // Theme editing: the settings button is disabled, the apply, reset and gallery buttons are
        // shown, and each key label reads "+" because a tap now picks a picture.
        if (this.isNewTheme) {
            this.settingButton.setEnabled(false);
            this.applyButton.setVisibility(View.VISIBLE);
            this.resetButton.setVisibility(View.VISIBLE);
            this.galleryButton.setVisibility(View.VISIBLE);
            this.zeroLabel.setText("+");
            this.oneLabel.setText("+");
            this.twoLabel.setText("+");
            this.threeLabel.setText("+");
            this.fourLabel.setText("+");
            this.fiveLabel.setText("+");
            this.sixLabel.setText("+");
            this.sevenLabel.setText("+");
            this.eightLabel.setText("+");
            this.nineLabel.setText("+");
        }
        // The settings button opens the forgot/reset password screen; in theme mode it is disabled
        // above.
        this.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Round_Round_Activity.this, ForgateAndResetPassword.class));
            }
        });
        AssetManager assets = getAssets();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.editor = this.prefs.edit();
        // See the snapshotSetting field for what this value controls in checkPassword.
        this.snapshotSetting = this.prefs.getInt("snapshotss", 1);
        // createFromAsset throws if the font asset cannot be found, which would stop onCreate
        // here.
        this.typeface = Typeface.createFromAsset(assets, "fonts/AvenirLTStd-Medium.otf");
        this.timeText = findViewById(R.id.rnd_theme_txt_time);
        this.amPmText = findViewById(R.id.rnd_theme_txt_AM_PM);
        this.dateText = findViewById(R.id.rnd_theme_txt_date);
        this.titleText = findViewById(R.id.rnd_theme_textview_titlelock);
        this.timeText.setTypeface(this.typeface);
        this.dateText.setTypeface(this.typeface);
        this.amPmText.setTypeface(this.typeface);
        this.titleText.setTypeface(this.typeface);
        Calendar calendar = Calendar.getInstance();
        // The date shows the weekday, full month name and day of the month; time and AM/PM go to
        // separate views, and nothing in this class refreshes any of them after this point.
        this.dateText.setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(calendar.getTime()));
        String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
        String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
        this.timeText.setText(time);
        this.amPmText.setText(amPm);
        // The fallback when no password is saved has only three characters, so it falls into the
        // security-question branch below.
        this.password = this.prefs.getString("password", "123");
        // In old-password mode the clock and date are hidden so the title prompt stands alone.
        if (this.verifyingOldPassword) {
            this.titleText.setText("Please Enter Old Password");
            this.timeText.setVisibility(View.INVISIBLE);
            this.amPmText.setVisibility(View.INVISIBLE);
            this.dateText.setVisibility(View.INVISIBLE);
        }
        this.editor = this.prefs.edit();
        this.passwordField = findViewById(R.id.lock_editText1);
        this.passwordField.setEnabled(false);
        this.password = this.prefs.getString("password", "123");
        this.editor = this.prefs.edit();
        // A saved four-digit PIN has length 4 and goes to comparison; anything of three characters
        // or fewer sends checkPassword to the question screen.
        if (this.password.length() > 3) {
            this.useSecurityQuestion = false;
            // A saved PIN is checked, also when a new process starts with the flag false.
            LockActivity_Round.confirmStarted = true;
        } else {
            this.useSecurityQuestion = true;
        }
        this.zeroView = findViewById(R.id.img_zeror);
        this.oneView = findViewById(R.id.img_oner);
        this.twoView = findViewById(R.id.img_twor);
        this.threeView = findViewById(R.id.img_threer);
        this.fourView = findViewById(R.id.img_fourr);
        this.fiveView = findViewById(R.id.img_fiver);
        this.sixView = findViewById(R.id.img_sixr);
        this.sevenView = findViewById(R.id.img_sevenr);
        this.eightView = findViewById(R.id.img_eightr);
        this.nineView = findViewById(R.id.img_ninieer);
        this.keypadLayout = findViewById(R.id.hertlin);
        // mask goes only to the pre-draw listener, while maskBitmap serves as the fallback key
        // picture.
        final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_new_round);
        this.maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);
        this.keypadLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, mask));
        // All ten path and File pairs must exist before loadImages runs, because it reads each of
        // them.
        this.zeroPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_zero.png";
        this.zeroFile = new File(this.zeroPath);
        this.onePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_one.png";
        this.oneFile = new File(this.onePath);
        this.twoPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_two.png";
        this.twoFile = new File(this.twoPath);
        this.threePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_three.png";
        this.threeFile = new File(this.threePath);
        this.fourPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_four.png";
        this.fourFile = new File(this.fourPath);
        this.fivePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_five.png";
        this.fiveFile = new File(this.fivePath);
        this.sixPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_six.png";
        this.sixFile = new File(this.sixPath);
        this.sevenPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_seven.png";
        this.sevenFile = new File(this.sevenPath);
        this.eightPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_eight.png";
        this.eightFile = new File(this.eightPath);
        this.ninePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_nine.png";
        this.nineFile = new File(this.ninePath);
        loadImages();
        // The apply listener is attached only in theme mode, the only mode where that button is
        // made visible.
        if (this.isNewTheme) {
            this.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When doOpenAct is set, the static MyAppLockService.lockTheme is set to 4
                    // before the result is returned; otherwise the screen just finishes with
                    // RESULT_OK.
                    if (Round_Round_Activity.this.doOpenAct) {
                        MyAppLockService.lockTheme = 4;
                        Round_Round_Activity.this.overridePendingTransition(0, 0);
                        Round_Round_Activity.this.setResult(RESULT_OK);
                    }
                    Round_Round_Activity.this.setResult(RESULT_OK);
                    Round_Round_Activity.this.finish();
                }
            });
        }
        // Restores the bundled background and plain key pictures: the fifth entry listed under the
        // set assets folder is decoded at a size suited to the screen, saved over the background
        // file, shown, and every saved key picture is deleted.
        this.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + Round_Round_Activity.this.getPackageName() + "/Background/lock4_bg.jpg");
                    DisplayMetrics dm = new DisplayMetrics();
                    Round_Round_Activity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenHeight = dm.heightPixels;
                    int screenWidth = dm.widthPixels;
                    BitmapFactory.Options options1 = new BitmapFactory.Options();
                    options1.inJustDecodeBounds = false;
                    // This first decode fills options1 with the image's outWidth and outHeight,
                    // which the sample-size calculation reads next.
                    BitmapFactory.decodeStream(Round_Round_Activity.this.getAssets().open("set/" + Round_Round_Activity.this.getAssets().list("set")[4]), new Rect(0, 0, 0, 0), options1);
                    // The target is the screen width and the screen height minus 100 pixels; on a
                    // 1080 by 1920 screen that is 1080 by 1820.
                    options1.inSampleSize = BitmapUtils.calculateInSampleSize(options1, screenWidth, screenHeight - 100);
                    options1.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeStream(Round_Round_Activity.this.getAssets().open("set/" + Round_Round_Activity.this.getAssets().list("set")[4]), new Rect(0, 0, 0, 0), options1);
                    // Written as JPEG at quality 70 over the saved background file, so the next
                    // onCreate loads this image.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file));
                    Round_Round_Activity.this.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bitmap));
                    // Keys are reset with setImageBitmap here, while loadImages uses setBitmap for
                    // the same fallback.
                    Round_Round_Activity.this.maskBitmap = BitmapFactory.decodeResource(Round_Round_Activity.this.getResources(), R.drawable.mask_round);
                    Round_Round_Activity.this.zeroView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.oneView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.twoView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.threeView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.fourView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.fiveView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.sixView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.sevenView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.eightView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    Round_Round_Activity.this.nineView.setImageBitmap(Round_Round_Activity.this.maskBitmap);
                    // Deletion runs only if at least one key file exists, and then all ten are
                    // deleted; a missing file simply stays missing.
                    if (Round_Round_Activity.this.zeroFile.exists() || Round_Round_Activity.this.oneFile.exists() || Round_Round_Activity.this.twoFile.exists() || Round_Round_Activity.this.threeFile.exists() || Round_Round_Activity.this.fourFile.exists() || Round_Round_Activity.this.fiveFile.exists() || Round_Round_Activity.this.sixFile.exists() || Round_Round_Activity.this.sevenFile.exists() || Round_Round_Activity.this.eightFile.exists() || Round_Round_Activity.this.nineFile.exists()) {
                        Round_Round_Activity.this.zeroFile.delete();
                        Round_Round_Activity.this.oneFile.delete();
                        Round_Round_Activity.this.twoFile.delete();
                        Round_Round_Activity.this.threeFile.delete();
                        Round_Round_Activity.this.fourFile.delete();
                        Round_Round_Activity.this.fiveFile.delete();
                        Round_Round_Activity.this.sixFile.delete();
                        Round_Round_Activity.this.sevenFile.delete();
                        Round_Round_Activity.this.eightFile.delete();
                        Round_Round_Activity.this.nineFile.delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Request code 1000 marks this pick as a background choice in onActivityResult.
        this.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1000);
            }
        });
        // All ten keys and backspace share one listener, which tells them apart by view id.
        this.zeroView.setOnClickListener(this.digitClickListener);
        this.oneView.setOnClickListener(this.digitClickListener);
        this.twoView.setOnClickListener(this.digitClickListener);
        this.threeView.setOnClickListener(this.digitClickListener);
        this.fourView.setOnClickListener(this.digitClickListener);
        this.fiveView.setOnClickListener(this.digitClickListener);
        this.sixView.setOnClickListener(this.digitClickListener);
        this.sevenView.setOnClickListener(this.digitClickListener);
        this.eightView.setOnClickListener(this.digitClickListener);
        this.nineView.setOnClickListener(this.digitClickListener);
        this.backspaceButton.setOnClickListener(this.digitClickListener);
        // The dot toggles are bound only here, after the listeners are set, and updateDots needs
        // them to be bound.
        this.firstDotToggle = findViewById(R.id.tb1);
        this.secondDotToggle = findViewById(R.id.tb2);
        this.thirdDotToggle = findViewById(R.id.tb3);
        this.fourthDotToggle = findViewById(R.id.tb4);
        this.dotsLayout = findViewById(R.id.ll_dots);
        // The shake animation is loaded once and replayed by every checker on a wrong entry.
        this.shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        this.shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));
        new LoadImagesTask(this).execute(new Void[0]);
    }

    // Digit keys either type a PIN digit or, while editing a theme, pick an image for that key.
    public View.OnClickListener digitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int buttonId = v.getId();
            switch (buttonId) {
                // A non-empty backspace returns before the dispatch, so no checker runs. With
                // enteredText "482", the regex ".$" removes the last character and leaves "48".
                case R.id.ib_backspace:
                    if (!Round_Round_Activity.this.enteredDigits.isEmpty()) {
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText.replaceFirst(".$", "");
                        Round_Round_Activity.this.enteredDigits.remove(Round_Round_Activity.this.enteredDigits.size() - 1);
                        Round_Round_Activity.this.updateDots();
                        return;
                    }
                    // Backspace on an empty entry falls through to updateDots and the dispatch,
                    // which does nothing unless the field holds four characters.
                    break;

                // Each digit case follows one pattern: in entry mode it appends to enteredDigits
                // and enteredText and copies enteredText into passwordField; in theme mode it
                // records the key's image name and opens the picker with request 1.
                case R.id.img_eightr:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("8");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "8";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_eight";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.img_fiver:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("5");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "5";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_five";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.img_fourr:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("4");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "4";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_four";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.img_ninieer:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("9");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "9";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_nine";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.img_oner:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("1");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "1";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_one";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.img_sevenr:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("7");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "7";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_seven";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.img_sixr:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("6");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "6";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_six";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.img_threer:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("3");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "3";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_three";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.img_twor:
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredDigits.add("2");
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "2";
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    } else {
                        SharedState.faceImageName = "ro_two";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                // The zero key tests the mode twice in opposite order, with the same effect as the
                // other keys.
                case R.id.img_zeror:
                    if (Round_Round_Activity.this.isNewTheme) {
                        SharedState.faceImageName = "ro_zero";
                        Round_Round_Activity.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    if (!Round_Round_Activity.this.isNewTheme) {
                        Round_Round_Activity.this.enteredText = Round_Round_Activity.this.enteredText + "0";
                        Round_Round_Activity.this.enteredDigits.add("0");
                        Round_Round_Activity.this.passwordField.setText(Round_Round_Activity.this.enteredText);
                        break;
                    }
                    break;
            }
            // Nothing caps the entry at four. When a checker leaves four digits in place (the
            // QuestionActivity paths), a fifth tap makes the length 5, every checker does nothing,
            // and the dots stay unchanged.
            Round_Round_Activity.this.updateDots();
            // Stage flags are tested in order: old PIN, new PIN, confirmation, then unlock; with
            // none of them set and confirmStarted false, the tap starts a first-time PIN through
            // startConfirm.
            if (Round_Round_Activity.this.verifyingOldPassword) {
                checkOldPassword(Round_Round_Activity.this);
            } else if (Round_Round_Activity.this.enteringNewPassword) {
                startConfirm(Round_Round_Activity.this);
            } else if (Round_Round_Activity.this.confirmingPassword) {
                confirmNewPassword(Round_Round_Activity.this);
            } else if (LockActivity_Round.confirmStarted) {
                checkPassword(Round_Round_Activity.this);
            } else {
                startConfirm(Round_Round_Activity.this);
            }
        }
    };

    @Override
    public void onDestroy() {
        // System.gc is only a request; the VM may ignore it.
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // get(0) assumes getRunningTasks returns at least one task; an empty list would throw here
        // before super.onPause.
        String packageName = ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).baseActivity.getPackageName();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad object is created and loaded on each resume, and adRunnable is posted 3000 ms
        // later.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        this.interstitialAd.loadAd();
        this.handler.postDelayed(this.adRunnable, 3000);
        // Reloads any key picture saved while this screen was in the background, such as one
        // written after CropImageActivity. Unlike loadImages it has no mask fallback, so a key
        // without a file keeps whatever it already shows.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        String zeroImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_zero.png";
        // The file is checked before decoding, so an absent file leaves the key unchanged instead
        // of setting a null bitmap.
        if (new File(zeroImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(zeroImagePath, options);
            this.zeroView.setImageBitmap(this.digitBitmap);
        }
        String oneImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_one.png";
        if (new File(oneImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(oneImagePath, options);
            this.oneView.setImageBitmap(this.digitBitmap);
        }
        String twoImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_two.png";
        if (new File(twoImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(twoImagePath, options);
            this.twoView.setImageBitmap(this.digitBitmap);
        }
        String threeImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_three.png";
        if (new File(threeImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(threeImagePath, options);
            this.threeView.setImageBitmap(this.digitBitmap);
        }
        String fourImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_four.png";
        if (new File(fourImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(fourImagePath, options);
            this.fourView.setImageBitmap(this.digitBitmap);
        }
        String fiveImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_five.png";
        if (new File(fiveImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(fiveImagePath, options);
            this.fiveView.setImageBitmap(this.digitBitmap);
        }
        String sixImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_six.png";
        if (new File(sixImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(sixImagePath, options);
            this.sixView.setImageBitmap(this.digitBitmap);
        }
        String sevenImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_seven.png";
        if (new File(sevenImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(sevenImagePath, options);
            this.sevenView.setImageBitmap(this.digitBitmap);
        }
        String eightImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_eight.png";
        if (new File(eightImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(eightImagePath, options);
            this.eightView.setImageBitmap(this.digitBitmap);
        }
        String nineImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ro_nine.png";
        if (new File(nineImagePath).exists()) {
            this.digitBitmap = BitmapFactory.decodeFile(nineImagePath, options);
            this.nineView.setImageBitmap(this.digitBitmap);
        }
    }
}

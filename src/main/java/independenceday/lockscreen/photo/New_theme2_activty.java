/*
 * Runs a full-screen four-digit PIN pad whose ten digit keys can each show a picture the user
 * picks, and handles both entering a PIN and choosing those pictures. One click listener either
 * appends a digit and passes control to one of four static steps chosen by boolean flags (check
 * the old PIN, take a new PIN, confirm it, or unlock), or, in theme mode, records which key was
 * tapped and opens the gallery. Gallery results reach a crop activity through SharedState, and pad
 * pictures are read back from th_*.png files under /Android/data/<package> in onCreate and again
 * in every onResume. The flags advance in the order change, new, confirm, and the static
 * LockActivity_Round.confirmStarted decides whether a four-digit entry sets a first PIN or is
 * checked against the saved one.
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
import android.provider.MediaStore.Images.Media;
import android.support.v7.app.AppCompatActivity;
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

import applock.suport.act.MyAppLockService;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.AdShowRunnable2;
import unnamed.InterstitialAdListener2;
import unnamed.SoundLoadListener4;
import unnamed.ThemeLoadTask;
import unnamed.ShakeAnimationListener7;
import unnamed.SharedState;

/**
 * Helper objects built with this activity (the ad runnable, the ad and sound listeners, the shake
 * listener and the load task) receive the instance itself, and the static step methods below read
 * and write its public fields directly.
 */
public class New_theme2_activty extends AppCompatActivity  {
	/**
	 * Set to true in onCreate; it is static, so other classes can read it without holding an
	 * instance.
	 */
	public static boolean isActive = false;
    /**
     * Static handle on the root layout rll_main_rnd, assigned in onCreate.
     */
    public static LinearLayout mainLayout;
   
    /**
     * Labels printed on the ten digit keys; theme mode replaces every one of them with "+".
     */
    public TextView titleText, timeText, amPmText, dateText, oneLabel, twoLabel, threeLabel,
            fourLabel, fiveLabel, sixLabel, sevenLabel, eightLabel, nineLabel, 
zeroLabel;
    public ImageView galleryButton, resetButton, settingButton, applyButton;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * isChangePassword starts as true and is only overwritten when the launching intent carries
     * extras, so a launch with no extras begins by asking for the old PIN.
     */
    public boolean isChangePassword = true, isSettingNewPassword;
    /**
     * Counts rejected four-digit entries for this instance; the only reset is in the camera branch
     * of handleUnlockAttempt.
     */
    public int wrongAttempts = 0;
    /**
     * Disabled text field used as the entry buffer; every step method acts only when its text is
     * exactly four characters long.
     */
    public EditText pinEditText;
    public View dotsView;
    /**
     * isShortPassword is true when the stored password has three or fewer characters, as with the
     * default "123"; isNewTheme switches the keys from typing digits to picking pictures.
     */
    public boolean isShortPassword, isConfirmingPassword, isNewTheme;
    public Typeface avenirFont;
    public SoundPool soundPool;
    /**
     * Read from the "theme_10" extra; when true, handleUnlockAttempt saves the typed PIN as the
     * new password instead of checking it.
     */
    public boolean fromReset;
    /**
     * The first PIN typed while setting a new one, kept so the confirmation entry can be compared
     * with it.
     */
    public String firstPassword;
    /**
     * Saved PIN from the "password" preference, or "123" when none is stored.
     */
    public String password;
    /**
     * From the "doOpenAct" extra, defaulting to true; decides whether a successful unlock starts
     * the follow-on activity and is passed on to QuestionActivity.
     */
    public boolean openAfterUnlock;
    public Handler handler = new Handler();
    /**
     * Posted 3000 ms after each onResume.
     */
    public Runnable adShowRunnable = new AdShowRunnable2(this);
    /**
     * Loaded from the "snapshotss" preference with default 1; the camera branch in
     * handleUnlockAttempt runs only when this is 0.
     */
    public int snapshotCount;
    /**
     * Cursor and projection are reused by both branches of onActivityResult to turn a picked image
     * URI into its MediaStore data column.
     */
    public Cursor imageCursor;
    public Uri pickedImageUri;
    public String[] projection;
    /**
     * Recreated and loaded on every onResume.
     */
    public InterstitialAd interstitialAd;
    /**
     * Four toggles drawn as the PIN dots; updateIndicators checks as many as there are typed
     * digits.
     */
    public ToggleButton dot1Toggle, dot2Toggle, dot3Toggle, dot4Toggle;
    public String enteredDigits = "";

    /**
     * Played on dotsView after a wrong entry; its listener is attached in onCreate.
     */
    public Animation shakeAnimation;
    /**
     * Shared by all ten digit pads; the view id picks the digit, and after the switch the same
     * flag chain runs for every click.
     */
    public View.OnClickListener digitClickListener = new View.OnClickListener() {
        @Override
        @SuppressLint("SimpleDateFormat")
		public void onClick(View view) {
            switch (view.getId()) {
                case R.id.zero:
                    if (!isNewTheme) {
                        // enteredList gets one entry per digit so backspace can tell whether
                        // anything is left to remove.
                        enteredList.add("0");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "0");
                        pinEditText.setText(enteredDigits);
                        break;
                    } else {
                        // The name matches the th_zero.png file base that loadThemeImages and
                        // onResume read, and request code 1 routes the picked image to the first
                        // branch of onActivityResult.
                        SharedState.themeImageName = "th_zero";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                        break;
                    }
                case R.id.one:
                    if (!isNewTheme) {
                        enteredList.add("1");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "1");
                        pinEditText.setText(enteredDigits);
                    } else {
                        SharedState.themeImageName = "th_one";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;
                case R.id.two:
                    if (!isNewTheme) {
                        enteredList.add("2");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "2");
                        pinEditText.setText(enteredDigits);

                    } else {
                        SharedState.themeImageName = "th_two";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;
                case R.id.three:
                    if (!isNewTheme) {
                        enteredList.add("3");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "3");
                        pinEditText.setText(enteredDigits);

                    } else {
                        SharedState.themeImageName = "th_three";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;
                case R.id.four:
                    if (!isNewTheme) {
                        enteredList.add("4");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "4");
                        pinEditText.setText(enteredDigits);

                    } else {
                        SharedState.themeImageName = "th_four";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;
                case R.id.five:
                    if (!isNewTheme) {
                        enteredList.add("5");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "5");
                        pinEditText.setText(enteredDigits);

                    } else {
                        SharedState.themeImageName = "th_five";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;
                case R.id.six:
                    if (!isNewTheme) {
                        enteredList.add("6");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "6");
                        pinEditText.setText(enteredDigits);

                    } else {
                        SharedState.themeImageName = "th_six";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;
                case R.id.seven:
                    if (!isNewTheme) {
                        enteredList.add("7");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "7");
                        pinEditText.setText(enteredDigits);

                    } else {
                        SharedState.themeImageName = "th_seven";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;
                case R.id.eight:
                    if (!isNewTheme) {
                        enteredList.add("8");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "8");
                        pinEditText.setText(enteredDigits);

                    } else {
                        SharedState.themeImageName = "th_eight";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;
                case R.id.nine:
                    if (!isNewTheme) {
                        enteredList.add("9");
                        enteredDigits = AppUtils.concat(new StringBuilder(), enteredDigits, "9");
                        pinEditText.setText(enteredDigits);

                    } else {
                        SharedState.themeImageName = "th_nine";
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    break;

                default:
                    break;
            }

            // Runs for every click, theme mode included; in theme mode no digit is appended, so
            // the four-character checks in the step methods stay unmet.
            updateIndicators();
            // Checked in this order, so a stale later flag is ignored while an earlier one is
            // still set; the flags move change, new, confirm as each step finishes.
            if (isChangePassword) {
                    verifyOldPassword(New_theme2_activty.this);
                } else if (isSettingNewPassword) {
                    storeFirstPassword(New_theme2_activty.this);
                } else if (isConfirmingPassword) {
                    verifyConfirmPassword(New_theme2_activty.this);
                } else {
                    // Decides between checking a PIN and starting a new one; onCreate sets it when
                    // a PIN of four or more characters is saved, and storeFirstPassword sets it as
                    // well.
                    if (LockActivity_Round.confirmStarted) {
                        handleUnlockAttempt(New_theme2_activty.this);
                    } else {
                        storeFirstPassword(New_theme2_activty.this);
                    }
                }
           
        }
    };

    /**
     * Mirrors enteredDigits one element per digit; cleared together with it by every step that
     * resets the entry.
     */
    public ArrayList<String> enteredList = new ArrayList<String>();
    /**
     * Holds whichever pad image was decoded last.
     */
    public Bitmap themeBitmap;

    /**
     * The ten digit keys; their ids double as the click ids tested in digitClickListener.
     */
    public PanZoomViewDraw zeroPad = null, onePad, twoPad, threePad, fourPad, fivePad,
            sixPad, sevenPad, eightPad, ninePad;
    /**
     * Full paths of the per-key image files, built in onCreate before loadThemeImages reads them.
     */
    public String zeroThemePath, onePath, twoPath, threePath, fourPath,
            fivePath, sixPath, sevenPath, eightPath, ninePath;
    public File zeroThemeFile, oneThemeFile, twoThemeFile, threeThemeFile,
            fourThemeFile, fiveThemeFile, sixThemeFile, sevenThemeFile,
            eightThemeFile, nineThemeFile;

    /**
     * Replaced with a fresh instance before each decode in loadThemeImages.
     */
    public BitmapFactory.Options decodeOptions;
    /**
     * Fallback image for any key without a saved picture; the reset button also shows it on every
     * key.
     */
    public Bitmap maskBitmap;

    /**
     * Fills circles as number of digits are typed
     */
    public void updateIndicators() {
        // Lengths above four match no case and leave the dots as they were.
        switch (enteredDigits.length()) {
            case 0:
                dot1Toggle.setChecked(false);
                dot2Toggle.setChecked(false);
                dot3Toggle.setChecked(false);
                dot4Toggle.setChecked(false);
                break;
            case 1:
                dot1Toggle.setChecked(true);
                dot2Toggle.setChecked(false);
                dot3Toggle.setChecked(false);
                dot4Toggle.setChecked(false);
                break;
            case 2:
                dot1Toggle.setChecked(true);
                dot2Toggle.setChecked(true);
                dot3Toggle.setChecked(false);
                dot4Toggle.setChecked(false);
                break;
            case 3:
                dot1Toggle.setChecked(true);
                dot2Toggle.setChecked(true);
                dot3Toggle.setChecked(true);
                dot4Toggle.setChecked(false);
                break;
            case 4:
                dot1Toggle.setChecked(true);
                dot2Toggle.setChecked(true);
                dot3Toggle.setChecked(true);
                dot4Toggle.setChecked(true);
                break;

            default:
                break;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from a digit key in theme mode; the key was already recorded in
        // SharedState.themeImageName before the picker opened.
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {

            pickedImageUri = data.getData();

            // Media.DATA is the MediaStore column that holds the picked image's file path.
            projection = new String[]{Media.DATA};
            imageCursor = getContentResolver().query(pickedImageUri, projection,
                    null, null, null);
            imageCursor.moveToFirst();
            // The URI is put in shared state before the crop activity starts, since that activity
            // is given only the two extras below.
            SharedState.imageUri = pickedImageUri;
            String imagePath = imageCursor.getString(imageCursor
                    .getColumnIndex(projection[0]));
            imageCursor.close();

            Intent intent1 = new Intent(New_theme2_activty.this,
                    CropImageActivity.class);
            intent1.putExtra("isFromMain", true);
            intent1.putExtra("camera", "gallery");
            startActivity(intent1);
        }
        // Request 1000 comes from the gallery button and is for the screen background, not a key
        // picture.
        if (requestCode == 1000 && resultCode == RESULT_OK && null != data) {

            pickedImageUri = data.getData();

            projection = new String[]{Media.DATA};
            imageCursor = getContentResolver().query(pickedImageUri, projection,
                    null, null, null);
            imageCursor.moveToFirst();
            String imagePath = imageCursor.getString(imageCursor
                    .getColumnIndex(projection[0]));

            imageCursor.close();

            SharedState.imageUri = pickedImageUri;
            // These two flags, together with the URI, tell the crop activity that this is a
            // background change for this theme.
            SharedState.changeThemeBackground = true;
            SharedState.newTheme2 = true;

            AppUtils.startActivity(New_theme2_activty.this, CropImageActivity.class);

        }
    }

    @SuppressWarnings("deprecation")
	public void loadThemeImages() {
        // Needs the ten File fields, the paths and the pads to be assigned first, which onCreate
        // does just before calling it; an existing file is decoded in ARGB_8888 and shown,
        // otherwise the key gets the mask bitmap.
        if (zeroThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(zeroThemePath, decodeOptions);
            zeroPad.setImageBitmap(themeBitmap);
        } else {
            zeroPad.setBitmap(maskBitmap);
        }
        if (oneThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(onePath, decodeOptions);
            onePad.setImageBitmap(themeBitmap);
        } else {
            onePad.setBitmap(maskBitmap);
        }
        if (twoThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(twoPath, decodeOptions);
            twoPad.setImageBitmap(themeBitmap);
        } else {
            twoPad.setBitmap(maskBitmap);
        }
        if (threeThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(threePath, decodeOptions);
            threePad.setImageBitmap(themeBitmap);
        } else {
            threePad.setBitmap(maskBitmap);
        }
        if (fourThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(fourPath, decodeOptions);
            fourPad.setImageBitmap(themeBitmap);
        } else {
            fourPad.setBitmap(maskBitmap);
        }
        if (fiveThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(fivePath, decodeOptions);
            fivePad.setImageBitmap(themeBitmap);
        } else {
            fivePad.setBitmap(maskBitmap);
        }
        if (sixThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(sixPath, decodeOptions);
            sixPad.setImageBitmap(themeBitmap);
        } else {
            sixPad.setBitmap(maskBitmap);
        }
        if (sevenThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(sevenPath, decodeOptions);
            sevenPad.setImageBitmap(themeBitmap);
        } else {
            sevenPad.setBitmap(maskBitmap);
        }
        if (eightThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(eightPath, decodeOptions);
            eightPad.setImageBitmap(themeBitmap);
        } else {
            eightPad.setBitmap(maskBitmap);
        }
        if (nineThemeFile.exists()) {

            decodeOptions = new BitmapFactory.Options();

            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            themeBitmap = BitmapFactory.decodeFile(ninePath, decodeOptions);
            ninePad.setImageBitmap(themeBitmap);
        } else {
            ninePad.setBitmap(maskBitmap);
        }

    }

    @Override
    public void onBackPressed() {

        // The activity finishes before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"NewApi", "WrongConstant"})
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        // Steps below depend on their order: views are looked up before the intent flags change
        // them, and the files and pads are set before loadThemeImages runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_theme2_activty);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new File(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this,
                "/Background/lock9_bg.jpg"));
        // The background is read from Background/lock9_bg.jpg under the app's external data
        // folder, the same file the reset button writes.
        findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory()
                        + "/Android/data/" + getPackageName()
                        + "/Background/lock9_bg.jpg")));
        Intent intent = getIntent();
        isActive = true;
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
        // Flags are read only when extras exist; otherwise the field defaults stand, including
        // isChangePassword = true.
        if (intent.getExtras() != null) {
            intent.getBooleanExtra("isAnswered", false);
            openAfterUnlock = intent.getBooleanExtra("doOpenAct", true);
            fromReset = intent.getBooleanExtra("theme_10", false);
            isNewTheme = intent.getBooleanExtra("isnewtheme", false);
            isChangePassword = intent.getBooleanExtra("isfromchange_pass", false);

        }

        // Theme mode hides the settings route, shows apply, reset and gallery, and marks every key
        // with "+" to show it takes a picture.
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
        // Opens ForgateAndResetPassword; the button is disabled in theme mode.
        settingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AppUtils.startActivity(New_theme2_activty.this, ForgateAndResetPassword.class);
            }
        });

        // Up to 10 simultaneous streams on the music stream; load completion goes to
        // SoundLoadListener4.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool
                .setOnLoadCompleteListener(new SoundLoadListener4(
                        New_theme2_activty.this));
        AssetManager assetManager = getAssets();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        avenirFont = Typeface.createFromAsset(assetManager,
                "fonts/AvenirLTStd-Medium.otf");

        timeText = (TextView) findViewById(R.id.rnd_theme_txt_time);
        amPmText = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
        dateText = (TextView) findViewById(R.id.rnd_theme_txt_date);
        titleText = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
        timeText.setTypeface(avenirFont);
        dateText.setTypeface(avenirFont);
        amPmText.setTypeface(avenirFont);
        titleText.setTypeface(avenirFont);

        prefsEditor = prefs.edit();

        // Read here so handleUnlockAttempt can decide on the camera branch without reading
        // preferences again.
        snapshotCount = prefs.getInt("snapshotss", 1);

        Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateText);
        // The calendar returned by AppUtils.setDateText supplies the clock: 14:05 shows as "02:05"
        // with the marker "aa" upper-cased, e.g. "PM" in an English locale.
        String timeFormattedString = new SimpleDateFormat("hh:mm")
                .format(calendar.getTime());
        String amPmString = new SimpleDateFormat("aa").format(calendar
                .getTime());
        timeText.setText(timeFormattedString);
        amPmText.setText(amPmString.toUpperCase());
        // Read again further down, so the later value is the one the rest of onCreate uses.
        password = prefs.getString("password", "123");
        // Change mode hides the clock and date and asks for the old PIN first.
        if (isChangePassword) {
            titleText.setText("Please Enter Old Password");
            timeText.setVisibility(View.INVISIBLE);
            amPmText.setVisibility(View.INVISIBLE);
            dateText.setVisibility(View.INVISIBLE);

        }

        prefsEditor = prefs.edit();
        pinEditText = (EditText) findViewById(R.id.lock_editText1);
        // Disabled, so its text changes only through the keypad listener setting it from
        // enteredDigits.
        pinEditText.setEnabled(false);

        password = prefs.getString("password", "123");
        prefsEditor = prefs.edit();

        // Example: the default "123" has length 3, so isShortPassword is set and the first four
        // digits typed become a new PIN; a saved "4821" has length 4, so entries are checked
        // against it.
        if (password.length() <= 3) {
            isShortPassword = true;
        } else {
            // A saved PIN is checked, also when a new process starts with the flag false.
            LockActivity_Round.confirmStarted = true;
        }

        zeroPad = (PanZoomViewDraw) findViewById(R.id.zero);
        onePad = (PanZoomViewDraw) findViewById(R.id.one);
        twoPad = (PanZoomViewDraw) findViewById(R.id.two);
        threePad = (PanZoomViewDraw) findViewById(R.id.three);
        fourPad = (PanZoomViewDraw) findViewById(R.id.four);
        fivePad = (PanZoomViewDraw) findViewById(R.id.five);
        sixPad = (PanZoomViewDraw) findViewById(R.id.six);
        sevenPad = (PanZoomViewDraw) findViewById(R.id.seven);
        eightPad = (PanZoomViewDraw) findViewById(R.id.eight);
        ninePad = (PanZoomViewDraw) findViewById(R.id.nine);

        // one mask bitmap shared by all ten pads
        Bitmap padMask = BitmapFactory.decodeResource(getResources(),
                R.drawable.mask_theme10);
        // Decoded on its own, separately from padMask, as the image shown on keys that have no
        // saved picture.
        maskBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.mask_theme10);
        zeroPad.setMask(padMask);
        onePad.setMask(padMask);
        twoPad.setMask(padMask);
        threePad.setMask(padMask);
        fourPad.setMask(padMask);
        fivePad.setMask(padMask);
        sixPad.setMask(padMask);
        sevenPad.setMask(padMask);
        eightPad.setMask(padMask);
        ninePad.setMask(padMask);

        // Each key's picture lives at /Android/data/<package>/th_<digit>.png, the name part
        // matching SharedState.themeImageName set by the keypad listener.
        zeroThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
        zeroThemeFile = new File(zeroThemePath);
        onePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_one.png");
        oneThemeFile = new File(onePath);
        twoPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_two.png");
        twoThemeFile = new File(twoPath);
        threePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_three.png");
        threeThemeFile = new File(threePath);
        fourPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_four.png");
        fourThemeFile = new File(fourPath);
        fivePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_five.png");
        fiveThemeFile = new File(fivePath);
        sixPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_six.png");
        sixThemeFile = new File(sixPath);
        sevenPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
        sevenThemeFile = new File(sevenPath);
        eightPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
        eightThemeFile = new File(eightPath);
        ninePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
        nineThemeFile = new File(ninePath);
        // Runs once here; onResume later reloads any files that exist.
        loadThemeImages();

        // apply button
        if (isNewTheme) {

            // Only wired in theme mode, where the button is visible.
            applyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (openAfterUnlock) {

                        // The static lockTheme value is changed only when openAfterUnlock is true.
                        MyAppLockService.lockTheme = 9;
                        overridePendingTransition(0, 0);
                        setResult(Activity.RESULT_OK);
                    }

                    // Both paths end with RESULT_OK before finishing.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }

        // reset button for frame default

        resetButton.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings({"resource"})
            @Override
            public void onClick(View v) {

                Bitmap resizedImage;
                try {
                    // Target is the same lock9_bg.jpg that onCreate loads as the background, so
                    // the next launch shows the reset image.
                    File backgroundFile = new File(Environment.getExternalStorageDirectory()
                            + "/Android/data/" + getPackageName()
                            + "/Background/lock9_bg.jpg");

                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(
                            displaymetrics);
                    // Screen size feeds the sample-size calculation for the asset decode below.
                    int height = displaymetrics.heightPixels;
                    int width = displaymetrics.widthPixels;

                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inJustDecodeBounds = false;
                    // Target size is the screen width by the height minus 100 pixels, e.g. 1080 by
                    // 1820 on a 1080 by 1920 screen.
                    options2.inSampleSize = BitmapUtils.calculateInSampleSize(options2, width, height - 100);
                    options2.inJustDecodeBounds = false;

                    // Decodes the entry at index 9 of the listing of the assets "set" folder as
                    // the default background.
                    resizedImage = BitmapFactory.decodeStream(getAssets().open(
                            "set/" + getAssets().list("set")[9]), new Rect(
                            0, 0, 0, 0), options2);

                    // Overwrites the background file as JPEG at quality 70.
                    OutputStream out = new FileOutputStream(backgroundFile);
                    resizedImage.compress(Bitmap.CompressFormat.JPEG, 70,
                            out);

                    findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(resizedImage));

                    // for theme10
                    BitmapFactory.decodeResource(getResources(),
                            R.drawable.mask_theme10);

                    maskBitmap = BitmapFactory.decodeResource(
                            getResources(), R.drawable.mask_theme10);

                    // Every key goes back to the mask image before the saved pictures are deleted.
                    zeroPad.setImageBitmap(maskBitmap);
                    onePad.setImageBitmap(maskBitmap);
                    twoPad.setImageBitmap(maskBitmap);
                    threePad.setImageBitmap(maskBitmap);
                    fourPad.setImageBitmap(maskBitmap);
                    fivePad.setImageBitmap(maskBitmap);
                    sixPad.setImageBitmap(maskBitmap);
                    sevenPad.setImageBitmap(maskBitmap);
                    eightPad.setImageBitmap(maskBitmap);
                    ninePad.setImageBitmap(maskBitmap);

                    // Removing the files makes loadThemeImages fall back to the mask and stops
                    // onResume from reloading the old pictures.
                    if (zeroThemeFile.exists() || oneThemeFile.exists()
                            || twoThemeFile.exists() || threeThemeFile.exists()
                            || fourThemeFile.exists() || fiveThemeFile.exists()
                            || sixThemeFile.exists() || sevenThemeFile.exists()
                            || eightThemeFile.exists() || nineThemeFile.exists()) {

                        zeroThemeFile.delete();
                        oneThemeFile.delete();
                        twoThemeFile.delete();
                        threeThemeFile.delete();
                        fourThemeFile.delete();
                        fiveThemeFile.delete();
                        sixThemeFile.delete();
                        sevenThemeFile.delete();
                        eightThemeFile.delete();
                        nineThemeFile.delete();

                    }

                } catch (IOException e1) {

                    // An IOException from opening the asset, listing the folder or creating the
                    // file is only printed, and every step after the failing call is skipped.
                    e1.printStackTrace();

                }

            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Request code 1000 selects the background branch of onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        Media.EXTERNAL_CONTENT_URI), 1000);

            }
        });

        // One listener serves all ten keys; it tells them apart by view id.
        zeroPad.setOnClickListener(digitClickListener);
        onePad.setOnClickListener(digitClickListener);
        twoPad.setOnClickListener(digitClickListener);
        threePad.setOnClickListener(digitClickListener);
        fourPad.setOnClickListener(digitClickListener);
        fivePad.setOnClickListener(digitClickListener);
        sixPad.setOnClickListener(digitClickListener);
        sevenPad.setOnClickListener(digitClickListener);
        eightPad.setOnClickListener(digitClickListener);
        ninePad.setOnClickListener(digitClickListener);

        // Assigned here, after loadThemeImages, and must exist before the first key press calls
        // updateIndicators.
        dot1Toggle = (ToggleButton) findViewById(R.id.tb1);
        dot2Toggle = (ToggleButton) findViewById(R.id.tb2);
        dot3Toggle = (ToggleButton) findViewById(R.id.tb3);
        dot4Toggle = (ToggleButton) findViewById(R.id.tb4);

        dotsView = (LinearLayout) findViewById(R.id.ll_dots);
        // Loaded with the application context; the listener receives this activity.
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.shake);
        shakeAnimation.setAnimationListener(new ShakeAnimationListener7(
                New_theme2_activty.this));

        // Started last, after all views and fields are assigned.
        new ThemeLoadTask(this).execute();

    }

	/**
	 * Handles the backspace button; it removes a digit only while enteredList has entries, so both
	 * buffers shrink together.
	 */
	public void onClick(View arg0) {

		int id = arg0.getId();

		switch (id) {

		case R.id.ib_backspace:

			if (!enteredList.isEmpty()) {
				// The regex ".$" matches the last character, so "482" becomes "48"; pinEditText is
				// refreshed from enteredDigits on the next digit press.
				enteredDigits = enteredDigits.replaceFirst(".$", "");

				enteredList.remove(enteredList.size() - 1);

				updateIndicators();

			}
			break;

		default:
			break;
		}
	}

    @Override
    public void onDestroy() {
        // Asks the runtime for a collection before the activity is torn down; the call is only a
        // hint.
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityManager am1 = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTask = am1
                .getRunningTasks(1);
        ComponentName componentInfo = runningTask.get(0).baseActivity;
        String packageName = componentInfo.getPackageName();

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // A new ad object is made on every resume, with its placement id taken from a string
        // resource.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));

        interstitialAd.setAdListener(new InterstitialAdListener2(New_theme2_activty.this));

        interstitialAd.loadAd();

        // The runnable is scheduled 3000 ms after each resume.
        handler.postDelayed(adShowRunnable, 3000);

        // Unlike loadThemeImages, a missing file leaves its key unchanged here; this pass picks up
        // pictures written while the activity was paused, such as by the crop activity. These
        // locals shadow the path fields.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        String zeroThemePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");

        if (AppUtils.fileExists(zeroThemePath)) {

            themeBitmap = BitmapFactory.decodeFile(zeroThemePath, decodeOptions);

            zeroPad.setImageBitmap(themeBitmap);
        }

        String onePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_one.png");

        if (AppUtils.fileExists(onePath)) {

            themeBitmap = BitmapFactory.decodeFile(onePath, decodeOptions);

            onePad.setImageBitmap(themeBitmap);
        }

        String twoPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_two.png");
        if (AppUtils.fileExists(twoPath)) {

            themeBitmap = BitmapFactory.decodeFile(twoPath, decodeOptions);

            twoPad.setImageBitmap(themeBitmap);
        }

        String threePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_three.png");
        if (AppUtils.fileExists(threePath)) {

            themeBitmap = BitmapFactory.decodeFile(threePath, decodeOptions);

            threePad.setImageBitmap(themeBitmap);
        }

        String fourPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_four.png");
        if (AppUtils.fileExists(fourPath)) {

            themeBitmap = BitmapFactory.decodeFile(fourPath, decodeOptions);

            fourPad.setImageBitmap(themeBitmap);
        }

        String fivePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_five.png");
        if (AppUtils.fileExists(fivePath)) {

            themeBitmap = BitmapFactory.decodeFile(fivePath, decodeOptions);

            fivePad.setImageBitmap(themeBitmap);
        }

        String sixPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_six.png");
        if (AppUtils.fileExists(sixPath)) {

            themeBitmap = BitmapFactory.decodeFile(sixPath, decodeOptions);

            sixPad.setImageBitmap(themeBitmap);
        }

        String sevenPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
        if (AppUtils.fileExists(sevenPath)) {

            themeBitmap = BitmapFactory.decodeFile(sevenPath, decodeOptions);

            sevenPad.setImageBitmap(themeBitmap);
        }

        String eightPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
        if (AppUtils.fileExists(eightPath)) {

            themeBitmap = BitmapFactory.decodeFile(eightPath, decodeOptions);

            eightPad.setImageBitmap(themeBitmap);
        }

        String ninePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
        if (AppUtils.fileExists(ninePath)) {

            themeBitmap = BitmapFactory.decodeFile(ninePath, decodeOptions);

            ninePad.setImageBitmap(themeBitmap);
        }

    }

    /**
     * Compares a four-digit entry with the saved PIN; a match clears the entry and moves to
     * new-PIN mode, a miss clears it and shakes the dots while staying in change mode.
     */
    public static void verifyOldPassword(
            New_theme2_activty new_theme2_activty) {
        if (new_theme2_activty.pinEditText.getText().length() == 4) {
            if (new_theme2_activty.pinEditText.getText().toString()
                    .equals(new_theme2_activty.password)) {

                new_theme2_activty.enteredDigits = "";
                new_theme2_activty.pinEditText.setText("");
                new_theme2_activty.enteredList.clear();
                new_theme2_activty.updateIndicators();

                // Clearing isChangePassword lets the listener's flag chain reach
                // storeFirstPassword on the next four digits.
                new_theme2_activty.isSettingNewPassword = true;
                new_theme2_activty.isChangePassword = false;
                new_theme2_activty.titleText.setText("Please Enter New Password");

            } else {
                new_theme2_activty.pinEditText.setText("");
                new_theme2_activty.enteredDigits = "";
                new_theme2_activty.enteredList.clear();
                new_theme2_activty.dotsView
                        .startAnimation(new_theme2_activty.shakeAnimation);

            }

        }
    }

    /**
     * Keeps the first four-digit entry in firstPassword and switches to confirm mode; nothing is
     * written to preferences here.
     */
    public static void storeFirstPassword(
            New_theme2_activty new_theme2_activty) {
        if (new_theme2_activty.pinEditText.getText().length() == 4) {

            new_theme2_activty.firstPassword = new_theme2_activty.pinEditText
                    .getText().toString();
            new_theme2_activty.enteredDigits = "";
            new_theme2_activty.pinEditText.setText("");
            new_theme2_activty.enteredList.clear();
            new_theme2_activty.updateIndicators();

            new_theme2_activty.isSettingNewPassword = false;
            new_theme2_activty.isConfirmingPassword = true;

            new_theme2_activty.titleText.setText("Please Confirm Passowrd");
            new_theme2_activty.isConfirmingPassword = true;
            // The flag is static, so later instances in the same process send four-digit entries
            // to handleUnlockAttempt instead of starting a new PIN.
            LockActivity_Round.confirmStarted = true;

        }
    }

    /**
     * A confirmation matching firstPassword is passed to QuestionActivity as the "pwd" extra
     * together with "doOpenAct"; a mismatch keeps firstPassword, so only the confirmation has to
     * be typed again.
     */
    public static void verifyConfirmPassword(New_theme2_activty newTheme2Activty) {
        if (newTheme2Activty.pinEditText.getText().length() == 4) {
            if (newTheme2Activty.pinEditText.getText().toString()
                    .equals(newTheme2Activty.firstPassword)) {

                Intent questionIntent = new Intent(newTheme2Activty,
                        QuestionActivity.class);
                AppUtils.putTextExtra(newTheme2Activty.pinEditText, questionIntent, "pwd");
                AppUtils.putExtraAndStart(questionIntent, "doOpenAct", newTheme2Activty.openAfterUnlock, newTheme2Activty, questionIntent);

            } else {
                AppUtils.showToast(newTheme2Activty, "Password is Not Match", 2000);
                newTheme2Activty.pinEditText.setText("");
                newTheme2Activty.enteredDigits = "";
                newTheme2Activty.enteredList.clear();
                newTheme2Activty.dotsView.startAnimation(newTheme2Activty.shakeAnimation);

            }

        }
    }

    /**
     * Handles a four-digit entry once confirmStarted is set; the outcome depends in turn on a
     * short saved password, the reset flag and then a comparison with the saved PIN.
     */
    public static void handleUnlockAttempt(
            New_theme2_activty new_theme2_activty) {
        if (new_theme2_activty.pinEditText.getText().length() == 4) {

            // With a short saved password the typed PIN is not compared with anything and goes
            // straight to QuestionActivity as the new PIN.
            if (new_theme2_activty.isShortPassword) {

                Intent questionIntent = new Intent(new_theme2_activty,
                        QuestionActivity.class);
                AppUtils.putTextExtra(new_theme2_activty.pinEditText, questionIntent, "pwd");
                AppUtils.putExtraAndStart(questionIntent, "doOpenAct", new_theme2_activty.openAfterUnlock, new_theme2_activty, questionIntent);
            } else {

                // In reset mode the typed PIN replaces the saved one without a check; commit
                // writes it together with the "default" and "pin" flags before the toast and
                // finish.
                if (new_theme2_activty.fromReset) {

                    new_theme2_activty.password = new_theme2_activty.pinEditText
                            .getText().toString();

                    Intent resetPassIntent = new Intent(new_theme2_activty.getApplicationContext(),
                            WhatsAppFakeMainActivity.class);

                    AppUtils.startActivityWithTransition(new_theme2_activty, resetPassIntent, 0, 0, RESULT_OK);

                    new_theme2_activty.prefsEditor.putString("password",
                            new_theme2_activty.password);
                    new_theme2_activty.prefsEditor.putBoolean("default", true);
                    new_theme2_activty.prefsEditor.putBoolean("pin", true);
                    new_theme2_activty.prefsEditor.commit();

                    Toast.makeText(new_theme2_activty.getApplicationContext(),
                            AppUtils.newBuilder("Your Password Reset To").append(new_theme2_activty.password).toString(),
                            2000).show();

                    new_theme2_activty.finish();
                    return;
                }
                // A match starts the follow-on activity only when openAfterUnlock is set, but
                // always finishes with RESULT_OK.
                if (new_theme2_activty.pinEditText.getText().toString()
                        .equals(new_theme2_activty.password)) {

                    if (new_theme2_activty.openAfterUnlock) {
                        Intent intent = new Intent(new_theme2_activty.getApplicationContext(),
                                WhatsAppFakeMainActivity.class);
                        AppUtils.startActivityWithTransition(new_theme2_activty, intent, 0, 0, RESULT_OK);

                    }
                    new_theme2_activty.setResult(RESULT_OK);
                    new_theme2_activty.finish();

                } else if (!new_theme2_activty.pinEditText.getText().toString()
                        .equals(new_theme2_activty.firstPassword)) {

                    // Example with snapshotCount 0: three wrong entries raise wrongAttempts to 3,
                    // and the fourth starts CameraView with request 999 and finishes. A null
                    // firstPassword makes equals return false, so entries land in this branch.
                    if (new_theme2_activty.wrongAttempts >= 3
                            && new_theme2_activty.snapshotCount == 0) {

                        new_theme2_activty.wrongAttempts = 0;
                        new_theme2_activty.startActivityForResult(
                                new Intent(new_theme2_activty,
                                        CameraView.class), 999);

                        new_theme2_activty.finish();

                    } else {
                        new_theme2_activty.pinEditText.setText("");
                        new_theme2_activty.enteredDigits = "";
                        new_theme2_activty.enteredList.clear();

                        new_theme2_activty.dotsView
                                .startAnimation(new_theme2_activty.shakeAnimation);
                        new_theme2_activty.wrongAttempts++;
                    }
                } else {
                    // An entry equal to firstPassword but not to the saved PIN is rejected the
                    // same way but never reaches the camera branch.
                    new_theme2_activty.pinEditText.setText("");
                    new_theme2_activty.enteredDigits = "";
                    new_theme2_activty.enteredList.clear();
                    new_theme2_activty.dotsView
                            .startAnimation(new_theme2_activty.shakeAnimation);
                    new_theme2_activty.wrongAttempts++;
                }

            }

        }
    }

    /**
     * The null check covers calls made before onResume has created the ad; show runs only once the
     * ad reports it is loaded.
     */
    public static void showInterstitialAd(New_theme2_activty new_theme2_activty) {
        if (getInterstitialAd(new_theme2_activty) != null && getInterstitialAd(new_theme2_activty).isAdLoaded()) {
            getInterstitialAd(new_theme2_activty).show();
        }
    }

    /**
     * Static accessor for the instance's current ad, which onResume replaces each time.
     */
    public static InterstitialAd getInterstitialAd(
            New_theme2_activty new_theme2_activty) {
        return new_theme2_activty.interstitialAd;
    }

}

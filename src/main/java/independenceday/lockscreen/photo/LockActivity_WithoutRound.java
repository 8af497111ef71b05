/*
 * Shows a four-digit PIN lock screen with a clock, a date and a custom background, and runs both
 * PIN checks and a PIN-change flow from one keypad. Each digit press appends to inputText and
 * enteredDigits, mirrors inputText into the disabled passwordField and redraws the four dots. It
 * then hands off to one of the static step methods, chosen by the flags isOldPasswordStep,
 * isEnteringNew and isConfirming and by the shared LockActivity_Round.confirmStarted. Every step
 * acts only at exactly four digits, and either advances the flags, leaves for another activity, or
 * clears the input and shakes the dots. In theme mode the keypad is inert, and the apply, reset
 * and gallery buttons change the background image kept in external storage instead.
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
import android.graphics.drawable.Drawable;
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
import android.view.View.OnClickListener;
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
import java.util.List;
import java.util.Locale;

import unnamed.AdShowRunnable;
import unnamed.AppUtils;
import unnamed.BackgroundLoadTask;
import unnamed.BitmapUtils;
import unnamed.InterstitialAdListener;
import unnamed.SharedState;
import unnamed.ShakeAnimationListener6;
import unnamed.SoundLoadListener3;

/**
 * The activity itself listens only to clear and backspace; the digit buttons use keypadListener
 * and the other buttons get anonymous listeners in onCreate.
 */
public class LockActivity_WithoutRound extends Activity implements OnClickListener {
    public InterstitialAd interstitialAd;
    public boolean doOpenAct;
    public Typeface typeface;
    public EditText passwordField;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ToggleButton pinDot1;
    public ToggleButton pinDot2;
    public ToggleButton pinDot3;
    public ToggleButton pinDot4;
    public View dotsLayout;
    /**
     * Read from the "snapshotss" preference, 1 when unset; only a stored 0 lets repeated misses
     * open CameraView in verifyPassword.
     */
    public int snapshotMode;
    /**
     * Stored PIN from the "password" preference, "123" when unset; a value of three characters or
     * fewer sets isShortPassword.
     */
    public String savedPassword;
    public boolean isNewTheme;
    public ImageButton backspaceButton;
    public ImageButton clearButton;
    /**
     * First entry of a new PIN, kept until confirmNewPassword compares the second entry against
     * it.
     */
    public String newPassword;
    public ImageView applyButton;
    public ImageView resetButton;
    public ImageView galleryButton;
    public TextView timeView;
    public TextView amPmView;
    public TextView dateView;
    public TextView titleView;
    /**
     * Static, so it holds the layout of the most recently created instance.
     */
    public static LinearLayout mainLayout;
    public boolean isEnteringNew;
    public boolean isConfirming;
    /**
     * True by default and stays so when the launching intent has no extras, because onCreate reads
     * "isfromchange_pass" only inside its extras check.
     */
    public boolean isOldPasswordStep = true;
    /**
     * Set in onCreate when the saved PIN has at most three characters, such as the "123" default;
     * verifyPassword then takes any four digits as a new PIN.
     */
    public boolean isShortPassword;
    public boolean isFromReset;
    public ImageView settingButton;
    public SoundPool soundPool;
    public Animation shakeAnimation;

    /**
     * Misses counted by verifyPassword; set back to zero only when CameraView is opened.
     */
    public int wrongAttempts = 0;

    public Handler handler = new Handler();
    /**
     * Posted three seconds after each resume.
     */
    public Runnable adRunnable = new AdShowRunnable(this);

    /**
     * Old-PIN step of a change: a four-digit match clears the input and moves the flags to the
     * new-PIN step with a new title, while a miss clears and shakes but stays in this step. Fewer
     * than four digits do nothing.
     */
    public static void checkOldPassword(LockActivity_WithoutRound activity) {

        if (activity.passwordField.getText().length() == 4) {
            if (activity.passwordField.getText().toString().equals(activity.savedPassword)) {
                activity.inputText = "";
                activity.passwordField.setText("");
                activity.enteredDigits.clear();
                activity.updateDots();
                activity.isEnteringNew = true;
                activity.isOldPasswordStep = false;
                activity.titleView.setText("Please Enter New Password");
            } else {
                activity.passwordField.setText("");
                activity.inputText = "";
                activity.enteredDigits.clear();
                activity.dotsLayout.startAnimation(activity.shakeAnimation);
            }
        }
    }

    /**
     * Takes four digits as the new PIN and switches to confirmation. It also sets the static
     * LockActivity_Round.confirmStarted, which stays true in the process, so a later instance
     * whose own step flags are all false routes full entries to verifyPassword.
     */
    public static void storeNewPassword(LockActivity_WithoutRound activity) {

        if (activity.passwordField.getText().length() == 4) {
            activity.newPassword = activity.passwordField.getText().toString();
            activity.inputText = "";
            activity.passwordField.setText("");
            activity.enteredDigits.clear();
            activity.updateDots();
            activity.isEnteringNew = false;
            activity.isConfirming = true;
            activity.titleView.setText("Please Confirm Passowrd");
            activity.isConfirming = true;
            LockActivity_Round.confirmStarted = true;
        }
    }

    /**
     * Compares the confirmation with newPassword. On a match the PIN goes to QuestionActivity as
     * the "pwd" extra together with doOpenAct; this method neither stores it nor finishes. On a
     * miss the flags stay on confirmation, so the next four digits are compared with the same
     * newPassword again.
     */
    public static void confirmNewPassword(LockActivity_WithoutRound activity) {


        if (activity.passwordField.getText().length() == 4) {
            if (activity.passwordField.getText().toString().equals(activity.newPassword)) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtra("pwd", activity.passwordField.getText().toString());
                intent.putExtra("doOpenAct", activity.doOpenAct);
                activity.startActivity(intent);
            } else {


                AppUtils.showToast(activity, "Password is Not Match", 2000);

                activity.passwordField.setText("");
                activity.inputText = "";
                activity.enteredDigits.clear();
                activity.dotsLayout.startAnimation(activity.shakeAnimation);
            }
        }
    }

    /**
     * Final check of a four-digit entry; the branches are tried in this order: short saved PIN,
     * reset mode, match, camera trigger, plain miss.
     */
    public static void verifyPassword(LockActivity_WithoutRound activity) {

        if (activity.passwordField.getText().length() == 4) {
            // With a saved PIN of three characters or fewer, the entry is not compared at all but
            // handed on as a new PIN.
            if (activity.isShortPassword) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtra("pwd", activity.passwordField.getText().toString());
                intent.putExtra("doOpenAct", activity.doOpenAct);
                activity.startActivity(intent);
            } else {
                // Reset mode stores the entry as the PIN without comparing it, sets the "default"
                // and "pin" flags, opens WhatsAppFakeMainActivity and finishes.
                if (activity.isFromReset) {
                    activity.savedPassword = activity.passwordField.getText().toString();
                    Intent openActIntent = new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class);
                    AppUtils.startActivityWithTransition(activity, openActIntent, 0, 0, RESULT_OK);
                    activity.prefsEditor.putString("password", activity.savedPassword);
                    activity.prefsEditor.putBoolean("default", true);
                    activity.prefsEditor.putBoolean("pin", true);
                    // commit writes synchronously, so the new PIN is saved before finish runs.
                    activity.prefsEditor.commit();
                    Toast.makeText(activity.getApplicationContext(), "Your Password Reset To" + activity.savedPassword, 2000).show();
                    activity.finish();
                    return;
                }

                if (activity.passwordField.getText().toString().equals(activity.savedPassword)) {
                    // doOpenAct is true when the intent has extras but lacks this one, and stays
                    // false without any extras, so a bare launch just returns RESULT_OK.
                    if (activity.doOpenAct) {
                        Intent openActIntent = new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class);
                        AppUtils.startActivityWithTransition(activity, openActIntent, 0, 0, RESULT_OK);
                    }
                    activity.setResult(RESULT_OK);
                    activity.finish();


                } else if (!activity.passwordField.getText().toString().equals(activity.newPassword)
                        && activity.wrongAttempts >= 3 && activity.snapshotMode == 0) {
                    // Reached on a miss that also differs from newPassword, with snapshotMode 0
                    // and at least three misses already counted. Starting from zero, misses one to
                    // three only raise the counter; the fourth opens CameraView with request code
                    // 999 and resets it.
                    activity.wrongAttempts = 0;
                    AppUtils.startActivityForResult(activity, CameraView.class, 999);
                    activity.passwordField.setText("");
                    activity.inputText = "";
                    activity.enteredDigits.clear();
                    activity.updateDots();
                } else {
                    // wrong password
                    activity.passwordField.setText("");
                    activity.inputText = "";
                    activity.enteredDigits.clear();
                    activity.dotsLayout.startAnimation(activity.shakeAnimation);
                    // Only the camera branch resets this counter, so while snapshotMode is not 0
                    // it keeps growing.
                    activity.wrongAttempts++;
                }
            }
        }
    }

    /**
     * Static accessor for the interstitial built in onResume; it is null before the first resume.
     */
    public static InterstitialAd getInterstitialAd(LockActivity_WithoutRound activity) {
        return activity.interstitialAd;
    }

    /**
     * Shows the ad only once it has finished loading; otherwise the call does nothing.
     */
    public static void showInterstitialAd(LockActivity_WithoutRound activity) {
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
    }

    /**
     * Shared by all ten digit buttons.
     */
    public OnClickListener keypadListener = new OnClickListener() {

        @Override
        public void onClick(final View v) {

            // In theme mode (the "isnewtheme" extra), digit presses are ignored entirely,
            // including the step routing.
            if (isNewTheme==false) {
                switch (v.getId()) {
                    case R.id.ib_one:
                        // enteredDigits and inputText grow together, so clear and backspace can
                        // test emptiness on the list while updateDots reads the string.
                        enteredDigits.add("1");
                        inputText = (new StringBuilder()).append(inputText).append("1")
                                .toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_two:
                        enteredDigits.add("2");
                        inputText = (new StringBuilder()).append(inputText).append("2").toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_three:
                        enteredDigits.add("3");
                        inputText = (new StringBuilder()).append(inputText).append("3").toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_four:
                        enteredDigits.add("4");
                        inputText = (new StringBuilder()).append(inputText).append("4").toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_five:
                        enteredDigits.add("5");
                        inputText = (new StringBuilder()).append(inputText).append("5").toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_six:
                        enteredDigits.add("6");
                        inputText = (new StringBuilder()).append(inputText).append("6").toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_seven:
                        enteredDigits.add("7");
                        inputText = (new StringBuilder()).append(inputText).append("7").toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_eight:
                        enteredDigits.add("8");
                        inputText = (new StringBuilder()).append(inputText).append("8").toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_nine:
                        enteredDigits.add("9");
                        inputText = (new StringBuilder()).append(inputText).append("9").toString();
                        passwordField.setText(inputText);
                        break;
                    case R.id.ib_zero:
                        inputText = (new StringBuilder()).append(inputText).append("0").toString();
                        enteredDigits.add("0");
                        passwordField.setText(inputText);
                        break;
                    default:
                        break;
                }
                // Dots follow the length of inputText; past four digits they stay as they were,
                // because updateDots ignores longer lengths.
                updateDots();
                // Route the entered digits to the current step of the password flow
                if (isOldPasswordStep == true) {
                    // Every step tests for exactly four characters. After a step that leaves the
                    // input in place, further digits push it past four, and no step acts until
                    // clear or backspace shortens it.
                    checkOldPassword(LockActivity_WithoutRound.this);
                    return;
                } else if (isEnteringNew == true) {
                    storeNewPassword(LockActivity_WithoutRound.this);
                    return;
                } else if (isConfirming == true) {
                    confirmNewPassword(LockActivity_WithoutRound.this);
                    return;
                } else if (LockActivity_Round.confirmStarted == true) {
                    verifyPassword(LockActivity_WithoutRound.this);
                    return;
                } else {
                    // Reached when no flag is set, for example with a short saved PIN and
                    // confirmStarted still false, so the first four digits start a new PIN.
                    storeNewPassword(LockActivity_WithoutRound.this);
                    return;
                }

            }
        }
    };

    /**
     * Handles only the gallery pick started with request code 1000; any other result is ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1000) && (resultCode == RESULT_OK)) {
            if (data != null) {
                final Uri selectedImage = data.getData();
                final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                final Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    final String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                }
                // The picked Uri and two flags go through static SharedState fields, not intent
                // extras, before CropImageActivity starts.
                SharedState.imageUri = selectedImage;
                SharedState.changeThemeBackground = true;
                SharedState.withoutRoundTheme = true;
                AppUtils.startActivity(this, CropImageActivity.class);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LockActivity_WithoutRound.this.finish();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ib_clear:
                // Nothing to clear means no shake either.
                if (enteredDigits.isEmpty()) {
                    return;
                } else {
                    passwordField.setText("");
                    inputText = "";
                    enteredDigits.clear();
                    // A clear with digits present shakes the dots, the same cue as a wrong PIN.
                    dotsLayout.startAnimation(shakeAnimation);
                    updateDots();
                }
                break;
            case R.id.ib_backspace:
                if (enteredDigits.isEmpty()) {
                    return;
                } else {
                    // The regex drops the last character, so "123" becomes "12". passwordField is
                    // not touched here and picks up the shorter inputText on the next digit press.
                    inputText = inputText.replaceFirst(".$", "");
                    enteredDigits.remove(enteredDigits.size() - 1);
                    updateDots();
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lockactivity_without_round);

        new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background" + "/" + "lock1_bg.jpg");
        // Loads the saved background from <external
        // storage>/Android/data/<package>/Background/lock1_bg.jpg, the same file the reset button
        // rewrites. BitmapFactory.decodeFile returns null when that file is absent or cannot be
        // decoded.
        Drawable draw = new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background" + "/" + "lock1_bg.jpg"));
        findViewById(R.id.rll_main_rnd).setBackground(draw);

        Intent intent = getIntent();
        // Without extras every flag keeps its field default: doOpenAct false, isNewTheme false,
        // isFromReset false and isOldPasswordStep true.
        if (intent.getExtras() != null) {

            intent.getBooleanExtra("isAnswered", false);
            doOpenAct = intent.getBooleanExtra("doOpenAct", true);

            isNewTheme = intent.getBooleanExtra("isnewtheme", false);
            isFromReset = intent.getBooleanExtra("isFromReset_without_round_reset", false);
            isOldPasswordStep = intent.getBooleanExtra("isfromchange_pass", false);


        }

        settingButton = (ImageView) findViewById(R.id.setting);
        settingButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {


                AppUtils.startActivity(LockActivity_WithoutRound.this, ForgateAndResetPassword.class);
            }
        });


        // Allows up to ten simultaneous streams on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener3(this));

        final AssetManager am = this.getAssets();
        prefs = PreferenceManager.getDefaultSharedPreferences(LockActivity_WithoutRound.this);


        typeface = Typeface.createFromAsset(am, String.format("fonts/%s", "AvenirLTStd-Medium.otf"));


        mainLayout = (LinearLayout) findViewById(R.id.rll_main_rnd);
        applyButton = (ImageView) findViewById(R.id.apply);
        resetButton = (ImageView) findViewById(R.id.reset);
        galleryButton = (ImageView) findViewById(R.id.gallery);
        timeView = (TextView) findViewById(R.id.rnd_theme_txt_time);
        amPmView = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
        dateView = (TextView) findViewById(R.id.rnd_theme_txt_date);
        titleView = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
        timeView.setTypeface(typeface);
        dateView.setTypeface(typeface);
        amPmView.setTypeface(typeface);
        titleView.setTypeface(typeface);


        prefsEditor = prefs.edit();
        snapshotMode = prefs.getInt("snapshotss", 1);
        final SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
        final Calendar calendar = AppUtils.setDateText(formatter, dateView);
        // 12-hour time and its marker, taken from the same Calendar; at 14:05, for instance, this
        // shows "02:05" and, in an English locale, "PM".
        final String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
        final String ampm = new SimpleDateFormat("aa").format(calendar.getTime());

        timeView.setText(time);
        amPmView.setText(ampm);


        savedPassword = prefs.getString("password", "123");

        // The change-PIN entry hides the clock and the date so that only the prompt shows.
        if (isOldPasswordStep) {
            titleView.setText("Please Enter Old Password");
            timeView.setVisibility(View.INVISIBLE);
            amPmView.setVisibility(View.INVISIBLE);
            dateView.setVisibility(View.INVISIBLE);
        }
        // Theme mode: settings are disabled and the theme buttons appear, while keypadListener
        // ignores digits.
        if (isNewTheme) {
            settingButton.setEnabled(false);
            applyButton.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.VISIBLE);

        }
        applyButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Both paths end with RESULT_OK and finish; doOpenAct only adds setting
                // MyAppLockService.lockTheme to 1 and suppressing the transition.
                if (doOpenAct) {
                    MyAppLockService.lockTheme = 1;
                    LockActivity_WithoutRound.this.overridePendingTransition(0, 0);
                    LockActivity_WithoutRound.this.setResult(RESULT_OK);
                }
                LockActivity_WithoutRound.this.setResult(RESULT_OK);
                LockActivity_WithoutRound.this.finish();


            }
        });
        resetButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                try {
                    final File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background" + "/" + "lock1_bg.jpg");
                    final DisplayMetrics metrics = new DisplayMetrics();
                    LockActivity_WithoutRound.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    final int screenHeight = metrics.heightPixels;
                    final int screenWidth = metrics.widthPixels;
                    options.inJustDecodeBounds = false;
                    // This first decode fills options.outWidth and outHeight for the sample-size
                    // step. It needs the "set" asset folder to list at least two entries, because
                    // index 1 is used.
                    BitmapFactory.decodeStream(LockActivity_WithoutRound.this.getAssets().open("set/" + LockActivity_WithoutRound.this.getAssets().list("set")[1]), new Rect(0, 0, 0, 0), options);
                    // Target size is the screen width by the screen height less 100 pixels.
                    options.inSampleSize = BitmapUtils.calculateInSampleSize(options, screenWidth, screenHeight - 100);
                    options.inJustDecodeBounds = false;
                    final Bitmap bit = BitmapFactory.decodeStream(LockActivity_WithoutRound.this.getAssets().open("set/" + LockActivity_WithoutRound.this.getAssets().list("set")[1]), new Rect(0, 0, 0, 0), options);
                    // Writes the decoded image as JPEG at quality 70 over lock1_bg.jpg, so the
                    // next onCreate loads this image as well.
                    bit.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file));
                    final Drawable backgroundImage = new BitmapDrawable(bit);
                    findViewById(R.id.rll_main_rnd).setBackground(backgroundImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        galleryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result comes back in onActivityResult under request code 1000.
                LockActivity_WithoutRound.this.startActivityForResult(photoPickerIntent, 1000);


            }
        });
        prefsEditor = prefs.edit();
        passwordField = (EditText) findViewById(R.id.lock_editText1);
        passwordField.setEnabled(false);

        backspaceButton = (ImageButton) findViewById(R.id.ib_backspace);
        clearButton = (ImageButton) findViewById(R.id.ib_clear);
        clearButton.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);

        savedPassword = prefs.getString("password", "123");

        prefsEditor = prefs.edit();
        // With the "123" default, whose length is 3, the activity takes the short-PIN path.
        if (savedPassword.length() <= 3) {
            isShortPassword = true;
        } else {
            // A saved PIN is checked, also when a new process starts with the flag false.
            LockActivity_Round.confirmStarted = true;
        }

        ImageButton oneButton = (ImageButton) findViewById(R.id.ib_one);
        ImageButton twoButton = (ImageButton) findViewById(R.id.ib_two);
        ImageButton threeButton = (ImageButton) findViewById(R.id.ib_three);
        ImageButton fourButton = (ImageButton) findViewById(R.id.ib_four);
        ImageButton fiveButton = (ImageButton) findViewById(R.id.ib_five);
        ImageButton sixButton = (ImageButton) findViewById(R.id.ib_six);
        ImageButton sevenButton = (ImageButton) findViewById(R.id.ib_seven);
        ImageButton eightButton = (ImageButton) findViewById(R.id.ib_eight);
        ImageButton nineButton = (ImageButton) findViewById(R.id.ib_nine);
        ImageButton zeroButton = (ImageButton) findViewById(R.id.ib_zero);

        zeroButton.setOnClickListener(keypadListener);
        oneButton.setOnClickListener(keypadListener);
        twoButton.setOnClickListener(keypadListener);
        threeButton.setOnClickListener(keypadListener);
        fourButton.setOnClickListener(keypadListener);
        fiveButton.setOnClickListener(keypadListener);
        sixButton.setOnClickListener(keypadListener);
        sevenButton.setOnClickListener(keypadListener);
        eightButton.setOnClickListener(keypadListener);
        nineButton.setOnClickListener(keypadListener);

        pinDot1 = (ToggleButton) findViewById(R.id.tb1);
        pinDot2 = (ToggleButton) findViewById(R.id.tb2);
        pinDot3 = (ToggleButton) findViewById(R.id.tb3);
        pinDot4 = (ToggleButton) findViewById(R.id.tb4);

        dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);

        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.shake);
        shakeAnimation.setAnimationListener(new ShakeAnimationListener6(this));
        new BackgroundLoadTask(this).execute();

    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Close the lock screen when a task of another app comes to the front
        final ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is queried, and its base activity's package is matched with
        // contains, so any package name that contains this one counts as this app.
        final List<ActivityManager.RunningTaskInfo> recentTasks = activityManager.getRunningTasks(1);
        final String activityName = recentTasks.get(0).baseActivity.getPackageName();
        if (!activityName.contains(getPackageName())) {
            finishAffinity();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad object replaces the previous reference on each resume, and adRunnable fires
        // 3000 ms later.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
        handler.postDelayed(adRunnable, 3000);
    }

    /**
     * Holds one entry per typed digit; its size matches the length of inputText, because every
     * digit press, clear and backspace changes both.
     */
    public ArrayList<String> enteredDigits = new ArrayList<String>();

    /**
     * Lights one dot per character of inputText, up to four; longer lengths fall to the default
     * case and leave the dots unchanged.
     */
    public void updateDots() {
        switch (inputText.length()) {
            case 0:
                pinDot1.setChecked(false);
                pinDot2.setChecked(false);
                pinDot3.setChecked(false);
                pinDot4.setChecked(false);
                break;
            case 1:
                pinDot1.setChecked(true);
                pinDot2.setChecked(false);
                pinDot3.setChecked(false);
                pinDot4.setChecked(false);
                break;
            case 2:
                pinDot1.setChecked(true);
                pinDot2.setChecked(true);
                pinDot3.setChecked(false);
                pinDot4.setChecked(false);
                break;
            case 3:
                pinDot1.setChecked(true);
                pinDot2.setChecked(true);
                pinDot3.setChecked(true);
                pinDot4.setChecked(false);
                break;
            case 4:
                pinDot1.setChecked(true);
                pinDot2.setChecked(true);
                pinDot3.setChecked(true);
                pinDot4.setChecked(true);
                break;

            default:
                break;
        }
    }

    /**
     * Digits typed so far; the steps read passwordField, which each digit press sets equal to this
     * string.
     */
    public String inputText = "";

}

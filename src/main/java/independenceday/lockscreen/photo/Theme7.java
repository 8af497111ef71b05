/*
 * A four-digit PIN lock screen whose keypad cells are cut from a background photo, with a blurred
 * copy of that photo behind the layout. Keypad taps add digits to input and inputDigits, mirror
 * them into passwordField and the four dot toggles, and then go to one of the static stage
 * methods, picked by the mode flags: check the old PIN, take a new PIN, confirm it, or check the
 * saved PIN. Each stage method does nothing until exactly four characters are present. The
 * background bitmap, the cell views and the layout sit in static fields, so loadTiles,
 * roundCorners, blurBitmap and applyBackground run without an instance but need onCreate to have
 * assigned those fields first. When isNewTheme is set, the reset, gallery and apply buttons are
 * shown; they restore a bundled image, send a picked photo to CropImageActivity, or close with
 * RESULT_OK.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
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

import unnamed.AdDelayRunnable;
import unnamed.AdEventListener;
import unnamed.AppUtils;
import unnamed.BackgroundLoader;
import unnamed.BitmapUtils;
import unnamed.ShakeAnimationListener4;
import unnamed.SharedState;
import unnamed.TileCache;

public class Theme7 extends Activity implements View.OnClickListener
{

    /**
     * Handler that onResume uses to post adRunnable 3000 ms later.
     */
    public Handler handler = new Handler();
    public Runnable adRunnable = new AdDelayRunnable(this);
    public Animation shakeAnim;
    public TextView   timeView;
    public Typeface font;
    /**
     * Built in onCreate; applyBackground decodes the background from this path, not from its
     * argument.
     */
    public static String backgroundPath;
    /**
     * Looked up from the same id as rl, so both fields refer to the same layout.
     */
    public static LinearLayout backgroundLayout;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Read from the "snapshotss" preference with default 1; verifyPassword opens CameraView only
     * when this is 0.
     */
    public int snapshotCount;
    /**
     * Taken from the "doOpenAct" extra. It is true when extras exist but lack the key, and false
     * when the intent has no extras at all.
     */
    public boolean openActAfterUnlock;
    /**
     * Disabled and used only for display; the stage methods read its text length to know when four
     * digits are in.
     */
    public EditText passwordField;
    public View dotsLayout;
    /**
     * Set from the "theme_7" extra; in this mode verifyPassword stores the typed digits as the new
     * PIN instead of checking them.
     */
    public boolean resetPassMode = false;
    /**
     * True when the stored PIN has at most three characters, e.g. the default "123", which no
     * four-digit entry can equal.
     */
    public boolean shortPassword = false;

    /**
     * Preview mode: keypad taps are ignored and the apply, reset and gallery buttons are shown.
     */
    public boolean isNewTheme;

    public ImageView settingButton,resetButton;

    /**
     * The 18 grid cells. vN gets tile N-1 as its background, but only some of them act as keys.
     */
    public static TextView v1,v2,v3,v4,v5,v6,v7,v8,v9,v10,v11,v12,v13,v14,v15,v16,v17,v18;
    public TextView ampmView;
    public TextView dateView;
    public TextView titleView;
    public ToggleButton dot1,dot2,dot3,dot4;

    /**
     * The field default is true, and it stays true when the intent has no extras. keypadListener
     * tests this flag first, then enteringNewPassword, then confirmStage, and the first true one
     * chooses the stage.
     */
    public boolean changePassMode = true;
    public boolean enteringNewPassword;
    public boolean confirmStage;
    /**
     * Stored PIN from the "password" preference, default "123". newPassword holds the first entry
     * of a new PIN, which confirmPassword compares against.
     */
    public String password;
    public String newPassword;

    /**
     * Static so the static applyBackground can reset its background.
     */
    public static LinearLayout rl;
    public ImageView applyButton;
    public InterstitialAd interstitialAd;
    /**
     * Static source image for both the tiles and the blurred backdrop; onCreate and
     * applyBackground reassign it.
     */
    public static Bitmap background;

    /**
     * Blurs cheaply: it shrinks the image to one eighth, blurs the small copy, then scales it back
     * up with filtering. For example, 1080x1920 becomes 135x240 and is scaled back by a factor of
     * 8 on each axis. Each side must be at least 8 px, because a smaller side gives a 0 dimension,
     * which Bitmap.createBitmap rejects with IllegalArgumentException.
     */
    public static Bitmap blurBitmap(Bitmap bitmap){

        // Calculate the scaled bitmap size
        float scaleFactor = 1.0f / 8;
        // The int cast truncates: a width of 1085 gives 135, so the scale-back factor below
        // becomes 1085/135 rather than exactly 8.
        int scaledWidth = (int) ((float) bitmap.getWidth() * scaleFactor);
        int scaledHeight =(int) ((float)bitmap.getHeight() * scaleFactor);

        // Create a scaled bitmap object with the same aspect ratio of initial bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(scaledWidth,scaledHeight, Bitmap.Config.ARGB_8888);

        // Create a Canvas for the scaled bitmap & draw scaled version of initial bitmap on it
        Canvas scaledBitmapCanvas = new Canvas(scaledBitmap);
        // Scaling the canvas instead of the source lets one drawBitmap at 0,0 shrink the whole
        // image. FILTER_BITMAP_FLAG averages pixels during the shrink, which softens the image
        // before the blur.
        scaledBitmapCanvas.scale(scaleFactor,scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        scaledBitmapCanvas.drawBitmap(bitmap, 0, 0, paint);

        // Now apply the blur effect on scaled bitmap
       scaledBitmap = BitmapUtils.blur(scaledBitmap, 1,true);


        // The size is read from the blur result, so the scale-up matches whatever size
        // BitmapUtils.blur returns.
        int outWidth=scaledBitmap.getWidth();
        int outHeight=scaledBitmap.getHeight();


        Matrix matrix = new Matrix();
        // The factors map the small bitmap back to the source dimensions, e.g. 1080/135 = 8.
        matrix.postScale((float)bitmap.getWidth()/(float)outWidth,(float)bitmap.getHeight()/(float)outHeight);


        // Filtering on the scale-up spreads the blurred pixels smoothly across the full size.
        return Bitmap.createBitmap(scaledBitmap,0,0,outWidth,outHeight,matrix,true);

    }
    /**
     * Checks the first N of the four dots, where N is input.length(); for example "57" checks dot1
     * and dot2 only. A length above 4 matches no case and leaves the dots as they were.
     */
    public void updateDots(){
        switch(input.length()){
            case 0:
                dot1.setChecked(false);
                dot2.setChecked(false);
                dot3.setChecked(false);
                dot4.setChecked(false);
                break;
            case 1:
                dot1.setChecked(true);
                dot2.setChecked(false);
                dot3.setChecked(false);
                dot4.setChecked(false);
                break;
            case 2:
                dot1.setChecked(true);
                dot2.setChecked(true);
                dot3.setChecked(false);
                dot4.setChecked(false);
                break;
            case 3:
                dot1.setChecked(true);
                dot2.setChecked(true);
                dot3.setChecked(true);
                dot4.setChecked(false);
                break;
            case 4:
                dot1.setChecked(true);
                dot2.setChecked(true);
                dot3.setChecked(true);
                dot4.setChecked(true);
                break;
        }
    }

    /**
     * Handles the digit cells; in isNewTheme mode a tap does nothing, so a preview cannot change
     * any PIN state.
     */
    public View.OnClickListener keypadListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isNewTheme) {

            }
            else {

                // The cell ids follow the layout, not numeric order: textView7 is 1, textView5 is
                // 2, textView3 is 3, textView10 is 4 and textView14 is 0. Each case appends to
                // both inputDigits and input so that backspace can trim them together, then
                // rewrites passwordField from input.
                switch (v.getId()) {
                    case R.id.textView7:
                        inputDigits.add("1");
                        input = input + "1";
                        passwordField.setText(input);
                        break;
                    case R.id.textView5:
                        inputDigits.add("2");
                        input = input + "2";
                        passwordField.setText(input);
                        break;
                    case R.id.textView3:
                        inputDigits.add("3");
                        input = input + "3";
                        passwordField.setText(input);
                        break;
                    case R.id.textView10:
                        inputDigits.add("4");
                        input = input + "4";
                        passwordField.setText(input);
                        break;
                    case R.id.textView8:
                        inputDigits.add("5");
                        input = input + "5";
                        passwordField.setText(input);
                        break;
                    case R.id.textView6:
                        inputDigits.add("6");
                        input = input + "6";
                        passwordField.setText(input);
                        break;
                    case R.id.textView13:
                        inputDigits.add("7");
                        input = input + "7";
                        passwordField.setText(input);
                        break;
                    case R.id.textView11:
                        inputDigits.add("8");
                        input = input + "8";
                        passwordField.setText(input);
                        break;
                    case R.id.textView9:
                        inputDigits.add("9");
                        input = input + "9";
                        passwordField.setText(input);
                        break;
                    case R.id.textView14:
                        input = input + "0";
                        inputDigits.add("0");
                        passwordField.setText(input);
                        break;
                }
                updateDots();
                // The settings button disappears as soon as any digit is tapped.
                settingButton.setVisibility(View.GONE);
                // With every flag false, the tap is treated as picking a new PIN. confirmStarted
                // is a static on another class, so a value set by other code steers this dispatch
                // too.
                if (changePassMode) {
                    verifyOldPassword(Theme7.this); // verify entered password with old password
                } else if (enteringNewPassword) {
                    storeNewPassword(Theme7.this); // store entered password as new password
                } else if (confirmStage) {
                    confirmPassword(Theme7.this); // confirm the entered password
                } else if (LockActivity_Round.confirmStarted) {
                    verifyPassword(Theme7.this); // verify entered password with current password
                } else
                    storeNewPassword(Theme7.this);
            }
            }
    };
    public ImageView galleryButton;


    @Override
    public void onBackPressed() {
        // No result is set, so a caller that started this activity for a result receives
        // RESULT_CANCELED.
        finish();
        super.onBackPressed();
    }

    /**
     * Counts failed checks in verifyPassword since the last CameraView launch. It is not
     * persisted, so each new instance starts at 0.
     */
    public int wrongAttempts = 0;

    /**
     * First step of a PIN change. On a match it clears the entry, turns changePassMode off and
     * enteringNewPassword on, so the next four digits go to storeNewPassword. On a mismatch it
     * wipes the entry and shakes the dots, and the stage does not change.
     */
    public static void verifyOldPassword(Theme7 theme) {
        if(theme.passwordField.getText().length() == 4){
            if(theme.passwordField.getText().toString().equals(theme.password)){
                theme.input = "";
                theme.passwordField.setText("");
                theme.inputDigits.clear();
                theme.updateDots();
                theme.enteringNewPassword =true;
                theme.changePassMode=false; // 1st time entering the pass is completed by user
                theme.titleView.setText("Please Enter New Password");
            }
            else{
                theme.passwordField.setText("");
                theme.input = "";
                theme.inputDigits.clear();
                theme.dotsLayout.startAnimation(theme.shakeAnim);
            }
        }
    }

    /**
     * Accepts any four digits as newPassword and moves to the confirm stage. Because confirmStage
     * is tested before LockActivity_Round.confirmStarted in the dispatch, the next entry goes to
     * confirmPassword.
     */
    public static void storeNewPassword(Theme7 theme) {
        if(theme.passwordField.getText().length() == 4){
            theme.newPassword = theme.passwordField.getText().toString();

            theme.input = "";
            theme.passwordField.setText("");
            theme.inputDigits.clear();
            theme.updateDots();
            theme.enteringNewPassword=false; // 2nd time entering the pass is completed by user
            theme.confirmStage=true; // start the confirm stage which will hit now
            theme.titleView.setText("Please Confirm Passowrd");
            theme.confirmStage = true;
            LockActivity_Round.confirmStarted  = true;
        }
    }

    /**
     * On a match it starts QuestionActivity with the typed PIN under "pwd" and the doOpenAct flag;
     * nothing here writes the PIN to preferences. On a mismatch it shows a toast and clears the
     * entry. confirmStage stays true, so the retry is compared against the same newPassword.
     */
    public static void confirmPassword(Theme7 theme) {
        if(theme.passwordField.getText().length() == 4){
            if(theme.passwordField.getText().toString().equals(theme.newPassword)) {

                Intent intent1 = new Intent(theme,QuestionActivity.class);

                AppUtils.putTextExtra(theme.passwordField,intent1,"pwd");
                AppUtils.putExtraAndStart(intent1,"doOpenAct",theme.openActAfterUnlock,theme,intent1);
            }
            else{
                AppUtils.showToast(theme,"Password is Not Match",2000);
                theme.passwordField.setText("");
                theme.input = "";
                theme.inputDigits.clear();
                theme.dotsLayout.startAnimation(theme.shakeAnim);
            }
        }
    }

    /**
     * Checks a full entry against the saved PIN. A short saved PIN, reset mode, a match, the
     * camera limit and a plain miss are tried in that order.
     */
    public static void verifyPassword(Theme7 theme) {
        if(theme.passwordField.getText().length() == 4) {
            // A stored PIN shorter than four characters cannot match, so the four typed digits are
            // passed to QuestionActivity as a new PIN instead.
            if (theme.shortPassword) {
                Intent intent1 = new Intent(theme, QuestionActivity.class);
                AppUtils.putTextExtra(theme.passwordField, intent1, "pwd");
                intent1.putExtra("doOpenAct",theme.openActAfterUnlock);
                theme.startActivity(intent1);

            } else {

                // Reset mode replaces the stored PIN with the typed digits without any comparison.
                // commit writes synchronously before finish, and the "default" and "pin" flags are
                // set to true with it.
                if (theme.resetPassMode) {
                    theme.password = theme.passwordField.getText().toString();
                    AppUtils.startActivityWithTransition(theme, new Intent(theme.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
                    theme.prefsEditor.putString("password", theme.password);
                    theme.prefsEditor.putBoolean("default", true);
                    theme.prefsEditor.putBoolean("pin", true);
                    theme.prefsEditor.commit();
                    Toast.makeText(theme.getApplicationContext(), "Your Password Reset To" + theme.password, 2000).show();
                    theme.finish();
                    return;
                }

                // On success the caller receives RESULT_OK; WhatsAppFakeMainActivity is started
                // first only when openActAfterUnlock is set.
                if (theme.passwordField.getText().toString().equals(theme.password)) {

                    if (theme.openActAfterUnlock) {
                        AppUtils.startActivityWithTransition(theme, new Intent(theme.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
                    }
                    theme.setResult(RESULT_OK);
                    theme.finish();

                } else if (!theme.passwordField.getText().toString().equals(theme.newPassword)
                        && theme.wrongAttempts >= 3 && theme.snapshotCount == 0) {
                    theme.wrongAttempts = 0;
                    AppUtils.startActivityForResult(theme, CameraView.class, 999);
                    theme.passwordField.setText("");
                    theme.input = "";
                    theme.inputDigits.clear();
                    theme.updateDots();

                } else {

                    // A plain miss clears the entry, shakes the dots and adds one to the count.
                    theme.passwordField.setText("");
                    theme.input = "";
                    theme.inputDigits.clear();
                    theme.dotsLayout.startAnimation(theme.shakeAnim);
                    theme.wrongAttempts = theme.wrongAttempts + 1;
                }

            }
        }

    }

    /**
     * Static accessor for the current ad; it returns null before the first onResume.
     */
    public static InterstitialAd getInterstitialAd(Theme7 theme) {
        return theme.interstitialAd;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme7);


        // Hides the status bar so the lock screen fills the display.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // Extras are read only when a bundle exists; otherwise the field defaults stand, with
        // changePassMode true and openActAfterUnlock false. With a bundle, a missing key gives
        // true for doOpenAct and false for the other flags.
        if (intent.getExtras() != null) {
            intent.getBooleanExtra("isAnswered", false);
            this.openActAfterUnlock = intent.getBooleanExtra("doOpenAct", true);
            isNewTheme = intent.getBooleanExtra("isnewtheme", false);
            resetPassMode = intent.getBooleanExtra("theme_7", false);
            changePassMode = intent.getBooleanExtra("isfromchange_pass", false);

        }


        AssetManager am = getAssets();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        // The default 1 keeps the camera branch off until the preference holds 0.
        snapshotCount = prefs.getInt("snapshotss", 1);
        TextView titleLabel  = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);



        // The font has to load before the setTypeface calls below use it.
        font = Typeface.createFromAsset(am, "fonts/AvenirLTStd-Medium.otf");
        applyButton=(ImageView) findViewById(R.id.apply);
        settingButton=(ImageView) findViewById(R.id.setting);
        resetButton= (ImageView) findViewById(R.id.reset);
        galleryButton = (ImageView) findViewById(R.id.gallery);

        backgroundLayout = (LinearLayout) findViewById(R.id.rl);


        timeView = (TextView) findViewById(R.id.rnd_theme_txt_time);
        ampmView = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
        dateView = (TextView) findViewById(R.id.rnd_theme_txt_date);
        titleView = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);

   {

            titleView.setTypeface(font);
            timeView.setTypeface(font);
            dateView.setTypeface(font);
            ampmView.setTypeface(font);

        }

        // Preview mode: settings is disabled, and the theme controls and title are shown.
        if (isNewTheme) {
            settingButton.setEnabled(false);
            applyButton.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.VISIBLE);
            titleLabel.setVisibility(View.VISIBLE);

        }
        settingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppUtils.startActivity(Theme7.this, ForgateAndResetPassword.class);
            }
        });
        // "hh:mm" is a 12-hour clock such as 09:05, and "aa" puts the AM/PM marker in its own
        // view.
        String dateFormat = "EEE, MMMM dd";
        String timeFormat = "hh:mm";

        // The time and the AM/PM text are formatted from the Calendar that AppUtils.setDateText
        // returns.
        Calendar calendar = AppUtils.setDateText(new SimpleDateFormat(dateFormat, Locale.getDefault()), dateView);
        timeView.setText(new SimpleDateFormat(timeFormat).format(calendar.getTime()));
        ampmView.setText(new SimpleDateFormat("aa").format(calendar.getTime()));
        this.password = this.prefs.getString("password", "123");
        this.prefsEditor = this.prefs.edit();

        passwordField = (EditText) findViewById(R.id.lock_editText1);
        passwordField.setEnabled(false);
        // The change flow hides the clock so that the prompt stands alone.
        if(changePassMode ==true){
            titleView.setText("Please Enter Old Password");
            timeView.setVisibility(View.INVISIBLE);
            ampmView.setVisibility(View.INVISIBLE);
            dateView.setVisibility(View.INVISIBLE);

        }

        rl = (LinearLayout) findViewById(R.id.rl);
        v1 = (TextView) findViewById(R.id.textView1);
        v2 = (TextView) findViewById(R.id.textView2);
        v3 = (TextView) findViewById(R.id.textView3);
        v4 = (TextView) findViewById(R.id.textView4);
        v5 = (TextView) findViewById(R.id.textView5);
        v6 = (TextView) findViewById(R.id.textView6);
        v7 = (TextView) findViewById(R.id.textView7);
        v8 = (TextView) findViewById(R.id.textView8);
        v9 = (TextView) findViewById(R.id.textView9);
        v10 = (TextView) findViewById(R.id.textView10);
        v11 = (TextView) findViewById(R.id.textView11);
        v12 = (TextView) findViewById(R.id.textView12);
        v13 = (TextView) findViewById(R.id.textView13);
        v14 = (TextView) findViewById(R.id.textView14);
        v15 = (TextView) findViewById(R.id.textView15);
        v16 = (TextView) findViewById(R.id.textView16);
        v17 = (TextView) findViewById(R.id.textView17);
        v18 = (TextView) findViewById(R.id.textView18);

        v1.setTypeface(font);
        v2.setTypeface(font);
        v3.setTypeface(font);
        v4.setTypeface(font);
        v5.setTypeface(font);
        v6.setTypeface(font);
        v7.setTypeface(font);
        v8.setTypeface(font);
        v9.setTypeface(font);
        v10.setTypeface(font);
        v11.setTypeface(font);
        v12.setTypeface(font);
        v13.setTypeface(font);
        v14.setTypeface(font);
        v15.setTypeface(font);
        v16.setTypeface(font);
        v17.setTypeface(font);
        v18.setTypeface(font);

        password = this.prefs.getString("password", "123");
        this.prefsEditor = this.prefs.edit();

        // The default "123" has length 3, so a device with no saved PIN takes the shortPassword
        // path in verifyPassword.
        if (password.length() <= 3) {
            shortPassword = true;
        } else {
            // A saved PIN is checked, also when a new process starts with the flag false.
            LockActivity_Round.confirmStarted = true;
        }

            // Ten cells take keypadListener as digits. v12 and v16 go to this activity's onClick
            // as backspace and clear. The remaining cells get no listener and only show tiles.
            v3.setOnClickListener(keypadListener);
            v12.setOnClickListener(this);
            v16.setOnClickListener(this);
            v5.setOnClickListener(keypadListener);
            v6.setOnClickListener(keypadListener);
            v7.setOnClickListener(keypadListener);
            v8.setOnClickListener(keypadListener);
            v9.setOnClickListener(keypadListener);
            v10.setOnClickListener(keypadListener);
            v14.setOnClickListener(keypadListener);
            v13.setOnClickListener(keypadListener);
            v11.setOnClickListener(keypadListener);

        dot1 = (ToggleButton)findViewById(R.id.tb1);
        dot2 = (ToggleButton)findViewById(R.id.tb2);
        dot3 = (ToggleButton)findViewById(R.id.tb3);
        dot4 = (ToggleButton)findViewById(R.id.tb4);

        this.dotsLayout = (LinearLayout) this.findViewById(R.id.ll_dots);

        // The shake plays on each rejected entry; ShakeAnimationListener4 gets this activity to
        // act on its events.
        shakeAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);
        shakeAnim.setAnimationListener(new ShakeAnimationListener4(this));

        new BackgroundLoader(this).execute();

        backgroundPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock6_bg.jpg");

        // decodeFile returns null when the file is missing or cannot be decoded. In that case the
        // entry at index 6 of the assets "set" listing is used instead.
        background = BitmapFactory.decodeFile(backgroundPath);
        if (background == null) {
            try {
                background = BitmapFactory.decodeStream(am.open("set/" + am.list("set")[6]));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Apply stores 6 in MyAppLockService.lockTheme only when openActAfterUnlock is set. In
        // both cases it returns RESULT_OK and closes.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openActAfterUnlock) {
                    MyAppLockService.lockTheme = 6;
                    Theme7.this.overridePendingTransition(0, 0);
                    setResult(RESULT_OK);
                }
                setResult(RESULT_OK);
               finish();

            }
        });
        // Reset decodes the bundled asset at a size suited to the screen, saves it as JPEG, and
        // refreshes the cells and backdrop.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File mypath;
                Bitmap scaledBitmap;
                try {
                    mypath = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock6_bg.jpg");

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;

                    final BitmapFactory.Options options1 = new BitmapFactory.Options();
                    options1.inJustDecodeBounds = false;

                    // The first decode fills options1 with the image's size for
                    // calculateInSampleSize; the stream is then used up, so it is reopened for the
                    // second decode.
                    InputStream inputStream = getAssets().open("set/" + getAssets().list("set")[6]);
                    // get input stream
                    BitmapFactory.decodeStream(inputStream, new Rect(0, 0, 0, 0), options1);

                    // The target height is reduced by 100 px, and the sample size is worked out
                    // from that and the screen width.
                    options1.inSampleSize = BitmapUtils.calculateInSampleSize(options1, width, height - 100);
                    options1.inJustDecodeBounds = false;
                    inputStream = getAssets().open("set/" + getAssets().list("set")[6]);
                    // get input stream
                    scaledBitmap = BitmapFactory.decodeStream(inputStream, new Rect(0, 0, 0, 0), options1);


                    // JPEG quality 70. The file is written before applyBackground runs, because
                    // that method decodes backgroundPath rather than its argument; when the two
                    // paths name the same file, the cells pick up this image.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(mypath));

                    applyBackground(scaledBitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });
        // Opens the image picker; the result comes back to onActivityResult with request code
        // 1000.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1000);



            }
        });


        // loadTiles reads the static background, so it must run after background is decoded above.
        // The 18 tiles go to v1 to v18 in row-major order, so v1 to v3 form the top row.
        loadTiles();

        ArrayList<Bitmap> tiles = TileCache.tiles;
        v1.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(0))));
        v2.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(1))));
        v3.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(2))));
        v4.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(3))));
        v5.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(4))));
        v6.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(5))));
        v7.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(6))));
        v8.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(7))));
        v9.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(8))));
        v10.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(9))));
        v11.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(10))));
        v12.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(11))));
        v13.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(12))));
        v14.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(13))));
        v15.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(14))));
        v16.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(15))));
        v17.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(16))));
        v18.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(17))));


        // The whole image, blurred, becomes the backdrop behind the cells.
        rl.setBackgroundDrawable(new BitmapDrawable(blurBitmap(background)));


    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad object is created on each resume, replacing the previous reference, and starts
        // loading at once.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        interstitialAd.setAdListener(new AdEventListener(this));
        interstitialAd.loadAd();

        // adRunnable runs 3000 ms after each resume, which gives the ad time to load.
        handler.postDelayed(adRunnable, 3000);
    }


    /**
     * Cuts the static background into a grid and publishes the pieces in TileCache.tiles.
     */
    public static void loadTiles() {
        ArrayList<Bitmap> tiles = new ArrayList<Bitmap>();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(background);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        // sqrt(36) gives 6 rows and sqrt(9) gives 3 columns, which is 18 tiles, one for each of v1
        // to v18.
        int numberOfTiles = 36;
        int numRows = (int) Math.sqrt(numberOfTiles);
        int numCols = (int) Math.sqrt(9);

        int offsetY = 0;
        // Integer division drops the remainder. For 1080x1920 each tile is 360x320; at 1081 wide
        // the rightmost 1 px column is never used.
        int tileHeight = bitmap.getHeight() / numRows;
        int tileWidth = bitmap.getWidth() / numCols;

        for (int index = 0; index < numRows; index++) {
            int offsetX = 0;
            for (int m = 0; m < numCols; m++) {
                tiles.add(Bitmap.createBitmap(bitmap, offsetX, offsetY, tileWidth, tileHeight));
                // The same list is assigned on every pass, so once the loops end TileCache.tiles
                // holds all 18 tiles. Each call makes a new list and replaces the old one.
                TileCache.tiles = tiles;

                offsetX += tileWidth;
            }
            offsetY += tileHeight;
        }
    }

    /**
     * input and inputDigits must change together: updateDots reads input, and the backspace and
     * clear keys test inputDigits.
     */
    public String input = "";
    public ArrayList<String> inputDigits = new ArrayList<>();
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.textView12:
                if(!inputDigits.isEmpty()){
                    // ".$" removes the last character, e.g. "493" becomes "49". passwordField
                    // keeps its old text until the next digit rewrites it from input.
                    input = input.replaceFirst(".$","");
                    inputDigits.remove(inputDigits.size()-1);
                    updateDots();
                }
                break;
            case R.id.textView16:
                // Clearing an already empty entry does nothing, so there is no shake.
                if(!inputDigits.isEmpty()){
                    passwordField.setText("");
                    input = "";
                    inputDigits.clear();
                    this.dotsLayout.startAnimation(shakeAnim);
                    updateDots();
                }
                break;
        }

    }
    /**
     * The tiles and blur are rebuilt from the file at backgroundPath, while scaledBitmap itself is
     * used only for the final backdrop.
     */
    public static void applyBackground(Bitmap scaledBitmap) {
        background = BitmapFactory.decodeFile(backgroundPath);
        loadTiles();

        ArrayList<Bitmap> tiles = TileCache.tiles;
        v1.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(0))));
        v2.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(1))));
        v3.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(2))));
        v4.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(3))));
        v5.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(4))));
        v6.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(5))));
        v7.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(6))));
        v8.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(7))));
        v9.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(8))));
        v10.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(9))));
        v11.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(10))));
        v12.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(11))));
        v13.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(12))));
        v14.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(13))));
        v15.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(14))));
        v16.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(15))));
        v17.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(16))));
        v18.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(17))));


        rl.setBackgroundDrawable(new BitmapDrawable(blurBitmap(background)));

        // backgroundLayout and rl come from the same id, so this later call decides the backdrop:
        // the unblurred scaledBitmap replaces the blur set just above.
        backgroundLayout.setBackgroundDrawable(new BitmapDrawable(scaledBitmap));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // getBitmap is called only to check that the URI decodes; on IOException the crop screen
        // is not opened. On success this activity closes after starting the crop screen.
        if (requestCode == 200 && resultCode == RESULT_OK && intent != null) {
            Uri selectedImage = intent.getData();
            try {
                MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                SharedState.imageUri=selectedImage;
                Intent intent3 = new Intent(getApplicationContext(), CropImageActivity.class);
                startActivity(intent3);
                finish();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // The picked URI and the flags are passed to CropImageActivity through SharedState
        // statics. Unlike request 200, this activity stays open.
        if (requestCode == 1000 && resultCode == RESULT_OK && intent != null) {
            final Uri uri = intent.getData();
            final String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            cursor.getString(columnIndex);
            cursor.close();

            SharedState.imageUri=uri;
            SharedState.changeThemeBackground=true;
            SharedState.theme7=true;
            AppUtils.startActivity(Theme7.this, CropImageActivity.class);
        }
    }

    // Keeps the tile's pixels from the left eighth onward; the left strip stays transparent.
    public static Bitmap roundCorners(Bitmap tile) {
        // The output starts fully transparent in ARGB_8888, so anything not drawn below stays
        // clear.
        Bitmap output = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        int color = 0xff424242;
        Paint paint = new Paint();

        // The kept region starts at one eighth of the width; a 360 px tile keeps x from 45 to 360.
        Rect rect = new Rect(tile.getWidth() / 8, 0, tile.getWidth(), tile.getHeight());

        RectF rectF = new RectF(rect);
        // A radius of 0 makes the mask a plain rectangle with square corners.
        float roundPx = 0f;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this colour matters, since SRC_IN uses the mask's coverage and not its
        // colour.
        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN draws the tile only where the mask rectangle was drawn, copying the same source
        // and destination rectangle pixel for pixel.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(tile, rect, rect, paint);

        return output;
    }

    /**
     * Shows the interstitial only when it exists and has finished loading; otherwise it does
     * nothing.
     */
    public static void showAd(Theme7 theme) {
        if (theme.interstitialAd != null) {
            if (theme.interstitialAd.isAdLoaded())
                theme.interstitialAd.show();
        }
    }

}

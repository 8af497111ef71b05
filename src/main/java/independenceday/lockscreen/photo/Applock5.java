/*
 * Shows a themed PIN lock screen with a clock, a date and a twelve-key pad, and lets the user
 * through when the typed digits equal the stored password. Digit taps go to keypadListener, which
 * appends to enteredPin and enteredDigits, mirrors the text into the disabled pinEdit, redraws the
 * four dots with updateDots and then calls checkPassword. The clear and backspace tiles go to
 * onClick instead. onCreate must run first, since it reads the password and snapshot setting from
 * the default preferences and binds every view the handlers use. When a background image exists in
 * the app's external data folder, onCreate cuts it into twelve tiles for the keys and sets a
 * blurred copy behind the layout, while onPause and onBackPressed close the screen when the user
 * leaves.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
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
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.LoadBackgroundTask;
import unnamed.AnimationEndListener;
import unnamed.BitmapUtils;
import unnamed.TileCache;
import unnamed.AppUtils;
import unnamed.SharedState;

/**
 * The activity handles the clear and backspace tiles itself through onClick, while the ten digit
 * tiles share keypadListener.
 */
public class Applock5 extends Activity implements View.OnClickListener {
    public TextView timeText;
    /**
     * Decoded from lock5_bg.jpg in onCreate; when that file can't be read it stays null and no
     * tiles or blurred backdrop are built.
     */
    public Bitmap backgroundBitmap;

    /**
     * Counts wrong complete entries. checkPassword raises it by one per miss and resets it only in
     * the camera branch, so when snapshotCount is not 0 it grows without limit.
     */
    public int failedAttempt = 0;
    /**
     * Disabled in onCreate, so only the keypad code changes its text; checkPassword reads the
     * entered pin from here, not from enteredPin.
     */
    public EditText pinEdit;

    /**
     * Read from the isnewtheme extra; when true, back cancels with RESULT_CANCELED instead of
     * closing the whole affinity.
     */
    public boolean isNewTheme;
    /**
     * Tiles 1 to 9 and 11 are digit keys, with tile 11 typing 0; tile 10 clears and tile 12
     * deletes the last digit. Tile N also gets background piece N-1 cut from backgroundBitmap.
     */
    public TextView keypadTile1;
    public TextView keypadTile2;

    public TextView keypadTile3;
    public TextView keypadTile4;
    public TextView keypadTile5;
    public TextView keypadTile6;
    public TextView keypadTile7;
    public TextView keypadTile8;
    public TextView keypadTile9;
    public TextView keypadTile10;

    public TextView keypadTile11;
    public TextView keypadTile12;
    public LinearLayout rootLayout;
    public Animation shakeAnimation;
    /**
     * There are only four dots, so updateDots can show at most four entered digits.
     */
    public ToggleButton dot1;
    public ToggleButton dot2;
    public ToggleButton dot3;
    public ToggleButton dot4;
    public View dotsView;
    /**
     * Stored pin from the password preference, defaulting to 123 when unset. Its length decides
     * when checkPassword compares, so with the default the check fires after three digits.
     */
    public String pass;
    public SharedPreferences prefs;
    /**
     * From the snapshotss preference, with a default of 1; checkPassword opens the camera screen
     * only when this is 0.
     */
    public int snapshotCount;
    public Typeface typeface;
    /**
     * Each digit tile adds its digit to both enteredDigits and enteredPin, keeping the list size
     * equal to the string length, then copies the string into pinEdit. An id outside the switch
     * adds nothing but still refreshes the dots and runs the check.
     */
    public View.OnClickListener keypadListener=new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.t_1:
                    Applock5.this.enteredDigits.add("1");
                    Applock5.this.enteredPin += "1";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.ImageView11:

                    Applock5.this.enteredPin += "0";
                    Applock5.this.enteredDigits.add("0");
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.ImageView7:
                    Applock5.this.enteredDigits.add("7");
                    Applock5.this.enteredPin += "7";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.ImageView8:
                    Applock5.this.enteredDigits.add("8");
                    Applock5.this.enteredPin += "8";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.ImageView9:
                    Applock5.this.enteredDigits.add("9");
                    Applock5.this.enteredPin += "9";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.imageView2:
                    Applock5.this.enteredDigits.add("2");
                    Applock5.this.enteredPin += "2";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.imageView3:
                    Applock5.this.enteredDigits.add("3");
                    Applock5.this.enteredPin += "3";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.imageView4:
                    Applock5.this.enteredDigits.add("4");
                    Applock5.this.enteredPin+="4";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.imageView5:
                    Applock5.this.enteredDigits.add("5");
                    Applock5.this.enteredPin += "5";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
                case R.id.imageView6:
                    Applock5.this.enteredDigits.add("6");
                    Applock5.this.enteredPin += "6";
                    Applock5.this.pinEdit.setText(Applock5.this.enteredPin);
                    break;
            }
            // Dots are refreshed before the check, so a full entry shows its dots before
            // checkPassword acts on it.
            Applock5.this.updateDots();
            Applock5.checkPassword(Applock5.this);

        }
    };


    /**
     * Runs after every keypad digit and acts only once as many digits as the pin has are shown. A match
     * removes the current app from the service's locked list and closes the screen, but only when
     * both service fields are non-null. Otherwise nothing happens and the four digits stay
     * entered.
     */
    public static void checkPassword(Applock5 activity) {
        // only a complete input, as long as the stored pin, is checked
        if (activity.pinEdit.getText().length() == activity.pass.length()) {
            // the entered pin matches the stored pin
            if (activity.pinEdit.getText().toString().equals(activity.pass)) {
                // the service knows the app being unlocked
                if (MyAppLockService.unlockedPackage != null) {
                    // and holds a list of locked apps
                    if (MyAppLockService.lockedPackages != null) {
                        MyAppLockService.lockedPackages.remove(MyAppLockService.unlockedPackage);
                       // Finishing happens only inside the null checks. Otherwise the correct
                       // digits stay in pinEdit, and further digits make its length differ from
                       // the pin, so no later check fires until the input is cleared or shortened.
                       activity.finish();
                    }
                }

            } else if (!activity.pinEdit.getText().toString().equals(activity.pass) && activity.failedAttempt >=3 && activity.snapshotCount==0) {
                // This branch is reached by a wrong complete entry once three misses are counted
                // and snapshotCount is 0. For example, misses one to three each take the else
                // branch and raise failedAttempt to 3. The fourth miss lands here, resets the
                // counter and the input without a shake, and starts CameraView with request code
                // 999.
                activity.failedAttempt = 0;
                activity.pinEdit.setText("");
                activity.enteredPin = "";
                activity.enteredDigits.clear();
                activity.updateDots();
                AppUtils.startActivityForResult(activity, CameraView.class, 999);

            } else {
                // wrong pin: clear the input and shake the dots
                activity.pinEdit.setText("");
                // Every wrong entry comes here when snapshotCount is not 0, as do the first three
                // when it is.
                activity.enteredPin = "";
                activity.enteredDigits.clear();
                activity.dotsView.startAnimation(activity.shakeAnimation);
                // count the failed attempt
                activity.failedAttempt++;
            }

        }


    }
    /**
     * Working copy of the typed digits. Backspace trims it without updating pinEdit, which catches
     * up on the next digit tap.
     */
    public String enteredPin = "";
    /**
     * Parallel list of single-digit strings; only its emptiness is read, to decide whether
     * backspace and clear do anything.
     */
    public ArrayList<String> enteredDigits = new ArrayList();

    /**
     * Checks as many dots as enteredPin has characters, from the left. Length 2 checks dot1 and
     * dot2 and unchecks dot3 and dot4, and length 0 falls through to unchecking all four.
     */
    public void updateDots() {
        // check one dot per entered digit
        int length = this.enteredPin.length();
        if (length != 0) {
            if (length == 1) {
                this.dot1.setChecked(true);
                this.dot2.setChecked(false);
                this.dot3.setChecked(false);
                this.dot4.setChecked(false);
                return;
            } else if (length == 2) {
                this.dot1.setChecked(true);
                this.dot2.setChecked(true);
                this.dot3.setChecked(false);
                this.dot4.setChecked(false);
                return;
            } else if (length == 3) {
                this.dot1.setChecked(true);
                this.dot2.setChecked(true);
                this.dot3.setChecked(true);
                this.dot4.setChecked(false);
                return;
            } else if (length != 4) {
                return;
            } else {
                this.dot1.setChecked(true);
                this.dot2.setChecked(true);
                this.dot3.setChecked(true);
                this.dot4.setChecked(true);
                return;
            }
        }
        this.dot1.setChecked(false);
        this.dot2.setChecked(false);
        this.dot3.setChecked(false);
        this.dot4.setChecked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // a picked image (request 200, RESULT_OK) is handed on to the crop screen
            if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
                // Results for other request codes, such as 999 from CameraView, are ignored here.
                Uri imageUri = data.getData();
                try {
                    // The decoded bitmap is discarded. If reading the Uri throws IOException, the
                    // crop screen is not started and only the stack trace is printed.
                    MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    SharedState.imageUri = imageUri;
                    Intent intent = new Intent(getApplicationContext(), CropImageActivity.class);
                    startActivity(intent);
                } catch (IOException e) {
                   e.printStackTrace();
                }
            }

    }

    @Override
    @SuppressLint({"NewApi"})
    public void onBackPressed() {
        if (this.isNewTheme) {
            setResult(RESULT_CANCELED);
            finish();
            super.onBackPressed();
            return;
        }
        // finishAffinity closes this activity together with the activities below it in the task
        // that share its affinity.
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // ImageView12 deletes the last digit, ImageView10 clears the input
        int id = view.getId();
        // Any other id is ignored, and both actions do nothing while no digit is entered.
        if (id != R.id.ImageView10) {
            if (id != R.id.ImageView12) {
                return;
            }
            if (!this.enteredDigits.isEmpty()) {
                // The regex .$ removes the final character, so 1234 becomes 123; pinEdit keeps
                // showing 1234 until the next digit tap rewrites it.
                this.enteredPin = this.enteredPin.replaceFirst(".$", "");
                this.enteredDigits.remove(this.enteredDigits.size() - 1);
                updateDots();
            }
        } else if (!this.enteredDigits.isEmpty()) {
            this.pinEdit.setText("");
            this.enteredPin = "";
            this.enteredDigits.clear();
            // Clear shakes the dots like a wrong entry but does not count a failed attempt.
            this.dotsView.startAnimation(this.shakeAnimation);
            updateDots();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_them6);
        Intent intent = getIntent();
        // Only isnewtheme is kept; the other extras are read and dropped.
        if (intent.getExtras() != null) {
            intent.getBooleanExtra("isAnswered", false);
            intent.getBooleanExtra("doOpenAct", true);


            this.isNewTheme = intent.getBooleanExtra("isnewtheme", false);
            intent.getBooleanExtra("isFromReset_without_round_reset", false);
            intent.getBooleanExtra("isfromchange_pass", false);


        }
        //show the settings button
        ImageView settingButton = (ImageView) findViewById(R.id.setting);
        settingButton.setVisibility(View.VISIBLE);

        // the settings button opens the forgot/reset password screen
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(Applock5.this, ForgateAndResetPassword.class);
                // The lock screen finishes right after starting the reset screen, so back from
                // there does not return to it.
                Applock5.this.finish();

            }
        });


        AssetManager assets = getAssets();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.prefs.edit();

        // snapshot setting, defaults to 1
        this.snapshotCount=this.prefs.getInt("snapshotss",1);

        //load the font
        this.typeface = Typeface.createFromAsset(assets, "fonts/AvenirLTStd-Medium.otf");
        final LinearLayout dateLayout = (LinearLayout) findViewById(R.id.ll_date);
        // clock, date and title views
        timeText = findViewById(R.id.rnd_theme_txt_time);
        amPmText = findViewById(R.id.rnd_theme_txt_AM_PM);
        dateText = findViewById(R.id.rnd_theme_txt_date);
        titleText = findViewById(R.id.rnd_theme_textview_titlelock);


        titleText.setTypeface(this.typeface);
        timeText.setTypeface(this.typeface);
        dateText.setTypeface(this.typeface);
        amPmText.setTypeface(this.typeface);
        Locale locale = Locale.getDefault();
        // show today's date as EEE, MMMM dd in the default locale
        Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", locale), this.dateText);
        // current time
       String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
        // current am/pm marker
        String amPm = new SimpleDateFormat("aa").format(calendar.getTime());
        this.timeText.setText(time);
        this.amPmText.setText(amPm);
        // read the pin from the preferences
        this.pass = this.prefs.getString("password", "123");
        this.prefs.edit();
        // hidden pin field
        this.pinEdit = (EditText) findViewById(R.id.lock_editText1);
        this.pinEdit.setEnabled(false);
        this.rootLayout = (LinearLayout) findViewById(R.id.rel1);
        // keypad tiles
        this.keypadTile1 = (TextView) findViewById(R.id.t_1);
        this.keypadTile2 = (TextView) findViewById(R.id.imageView2);
        this.keypadTile3 = (TextView) findViewById(R.id.imageView3);
        this.keypadTile4 = (TextView) findViewById(R.id.imageView4);
        this.keypadTile5 = (TextView) findViewById(R.id.imageView5);
        this.keypadTile6 = (TextView) findViewById(R.id.imageView6);
        this.keypadTile7 = (TextView) findViewById(R.id.ImageView7);
        this.keypadTile8 = (TextView) findViewById(R.id.ImageView8);
        this.keypadTile9 = (TextView) findViewById(R.id.ImageView9);
        this.keypadTile10 = (TextView) findViewById(R.id.ImageView10);
        this.keypadTile11 = (TextView) findViewById(R.id.ImageView11);
        this.keypadTile12 = (TextView) findViewById(R.id.ImageView12);
        //set the font of the keypad tiles
        this.keypadTile1.setTypeface(this.typeface);
        this.keypadTile2.setTypeface(this.typeface);
        this.keypadTile3.setTypeface(this.typeface);
        this.keypadTile4.setTypeface(this.typeface);
        this.keypadTile5.setTypeface(this.typeface);
        this.keypadTile6.setTypeface(this.typeface);
        this.keypadTile7.setTypeface(this.typeface);
        this.keypadTile8.setTypeface(this.typeface);
        this.keypadTile9.setTypeface(this.typeface);
        this.keypadTile10.setTypeface(this.typeface);
        this.keypadTile11.setTypeface(this.typeface);
        this.keypadTile12.setTypeface(this.typeface);
        this.pass = this.prefs.getString("password", "123");
        this.prefs.edit();
        this.pass.length();
        // clear and backspace tiles
        this.keypadTile10.setOnClickListener(this);
        this.keypadTile12.setOnClickListener(this);
        this.keypadTile1.setOnClickListener(this.keypadListener);
        this.keypadTile2.setOnClickListener(this.keypadListener);
        this.keypadTile3.setOnClickListener(this.keypadListener);
        this.keypadTile4.setOnClickListener(this.keypadListener);
        this.keypadTile5.setOnClickListener(this.keypadListener);
        this.keypadTile6.setOnClickListener(this.keypadListener);
        this.keypadTile7.setOnClickListener(this.keypadListener);

        this.keypadTile8.setOnClickListener(this.keypadListener);
        this.keypadTile9.setOnClickListener(this.keypadListener);
        this.keypadTile11.setOnClickListener(this.keypadListener);
        // toggle buttons that show the pin input dots
        this.dot1 = (ToggleButton) findViewById(R.id.tb1);
        this.dot2 = (ToggleButton) findViewById(R.id.tb2);
        this.dot3 = (ToggleButton) findViewById(R.id.tb3);
        this.dot4 = (ToggleButton) findViewById(R.id.tb4);
        this.dotsView = findViewById(R.id.ll_dots);
        // shake animation for a wrong pin
        this.shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        this.shakeAnimation.setAnimationListener(new AnimationEndListener(this));
        new LoadBackgroundTask(this).execute(new Void[0]);

        // The tiles and the blurred backdrop are both cut from this one file; without it the keys
        // keep their plain look.
        this.backgroundBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock5_bg.jpg");
        // Returning here skips the tiles and the backdrop, but the keypad, clock and listeners set
        // up above still work.
        if (this.backgroundBitmap == null) return;

        ArrayList<Bitmap> tileList = new ArrayList<>(16);
        // get the background bitmap
        Bitmap tileBitmap = new BitmapDrawable(this.backgroundBitmap).getBitmap();
        // scaled copy the tiles are cut from
        Bitmap oldBitmap = Bitmap.createScaledBitmap(tileBitmap, tileBitmap.getWidth(), tileBitmap.getHeight(), true);
        // 4 rows
        int tileRowAmount = (int) Math.sqrt(16.0d);
        // 3 columns
        int tileColAmount = (int) Math.sqrt(9.0d);
        // tile height
        int tileBitmapHeight = tileBitmap.getHeight() / tileRowAmount;
        // tile width
        int tileBitmapWidth = tileBitmap.getWidth() / tileColAmount;

        // Integer division drops leftover pixels at the right and bottom, so a 1000x1920 image
        // gives 333x480 tiles and leaves the last pixel column unused. Tiles are added row by row
        // at index row*3+col, so tile 0 is top left and tile 11 bottom right, matching keypadTile1
        // to keypadTile12.
        int y  = 0;
        // cut the background into tiles row by row
        for (int tileRow = 0; tileRow < tileRowAmount; tileRow++) {
            int x = 0;
            for (int tileCol=0;tileCol<tileColAmount;tileCol++){
                Bitmap bitmap=Bitmap.createBitmap(oldBitmap,x,y,tileBitmapWidth,tileBitmapHeight);
                tileList.add(bitmap);
                // The shared TileCache.tiles points at this same list, so after the loop it holds
                // all twelve tiles, which are read back below.
                TileCache.tiles=tileList;
                x+=tileBitmapWidth;

            }
            y+=tileBitmapHeight;

        }
        ArrayList<Bitmap> tiles = TileCache.tiles;
        this.keypadTile1.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(0))));
        this.keypadTile2.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(1))));
        this.keypadTile3.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(2))));
        this.keypadTile4.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(3))));
        this.keypadTile5.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(4))));
        this.keypadTile6.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(5))));
        this.keypadTile7.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(6))));
        this.keypadTile8.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(7))));
        this.keypadTile9.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(8))));
        this.keypadTile10.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(9))));
        this.keypadTile11.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(10))));
        this.keypadTile12.setBackgroundDrawable(new BitmapDrawable(roundCorners(tiles.get(11))));
        LinearLayout layout = this.rootLayout;
        Bitmap source = this.backgroundBitmap;
        int width = source.getWidth();
        int height = source.getHeight();
        // draw the background at an eighth of its size, blur it and stretch it back as the layout background
        Bitmap smallBitmap = Bitmap.createBitmap((int) (width / 8.0f), (int) (height / 8.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(smallBitmap);
        // Scaling the canvas by 0.125 makes the full-size source, drawn at the origin, fill the
        // small bitmap exactly, and the filter flag smooths the downscale.
        canvas.scale(0.125f, 0.125f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        // scaleBitmap takes height before width, so passing height, width stretches the blurred
        // 135x240 bitmap back to 1080x1920.
        layout.setBackgroundDrawable(new BitmapDrawable(scaleBitmap(BitmapUtils.blur(smallBitmap, 1, true), height, width, true)));

    }

    @Override
    public void onDestroy() {
        // This only asks the runtime for a collection, and the runtime may ignore the request.
        System.gc();
        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onPause() {
        // Takes the package of the top task's base activity. When that name does not contain this
        // app's package name, as when the user switched to another app, every activity of this
        // affinity is closed.
        String packageName = ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).baseActivity.getPackageName();
        if (!packageName.contains(getPackageName())) {

            finishAffinity();
        }
        super.onPause();
    }

    /**
     * Masks a tile by painting a rounded rectangle on a transparent bitmap of the same size, then
     * drawing the tile with SRC_IN so its pixels stay only where that shape was painted. For a
     * 360x480 tile the shape runs from (24,24) to (360,480) with a corner radius of 36, because
     * both insets use width/15, leaving a transparent strip on the left and top.
     */
    public static Bitmap roundCorners(Bitmap bitmap) {
        // rounds the corners of a keypad tile bitmap
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float width = bitmap.getWidth() / 10;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, width, width, paint);
        // From here the paint keeps only pixels covered by the shape, and using the same rect as
        // source and destination draws the tile unscaled.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Builds a scale matrix from newWidth/width and newHeight/height, so 135 to 1080 wide is a
     * factor of 8.0, and lets createBitmap produce the resized copy.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth, boolean filter) {
        // resize the width and height of bitmaps
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * Bound in onCreate, where dateText gets the formatted date, amPmText the AM/PM marker and all
     * three the asset font.
     */
    public TextView dateText;
    public TextView amPmText;
    public TextView titleText;
}

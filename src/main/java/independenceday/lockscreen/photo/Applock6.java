/*
 * Shows a four-dot PIN lock screen with a clock, a date, a keypad whose keys are cut from a saved
 * background image, and a blurred copy of that image behind everything. onCreate hands off to
 * init, which reads the password and snapshot mode from default preferences, finds the views,
 * wires the listeners, and then tiles and blurs the background. Each key press updates three
 * things that must stay in step: the input string, the inputDigits list and the disabled editText.
 * The dots are then refreshed and checkPin compares editText against the password. A match removes
 * the package from the static MyAppLockService.lockedPackages set and closes the screen, while the
 * apply button stores theme 6 in MyAppLockService.lockTheme.
 */
package independenceday.lockscreen.photo;

import android.app.Activity;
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
import android.view.View.OnClickListener;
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

import unnamed.BackgoundThread;
import unnamed.TileCache;
import unnamed.BitmapUtils;
import unnamed.AppUtils;
import unnamed.SharedState;
import unnamed.ShakeAnimationListener;

public class Applock6 extends Activity implements OnClickListener {

    public Bitmap background;

    public EditText editText;

    /**
     * Each of the ten key views appends one digit to inputDigits and input, then mirrors input
     * into editText. The ids are not in digit order: textView7 is 1, textView5 is 2, textView3 is
     * 3, textView10 is 4, textView8 is 5, textView6 is 6, textView13 is 7, textView11 is 8,
     * textView9 is 9 and textView14 is 0. For example, pressing textView7 then textView5 gives
     * input "12".
     */
    public OnClickListener digitClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.textView10: {
                    Applock6.this.inputDigits.add("4");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "4");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView11: {
                    Applock6.this.inputDigits.add("8");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "8");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView13: {
                    Applock6.this.inputDigits.add("7");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "7");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView14: {
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "0");
                    Applock6.this.inputDigits.add("0");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView3: {
                    Applock6.this.inputDigits.add("3");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "3");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView5: {
                    Applock6.this.inputDigits.add("2");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "2");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView6: {
                    Applock6.this.inputDigits.add("6");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "6");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView7: {
                    Applock6.this.inputDigits.add("1");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "1");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView8: {
                    Applock6.this.inputDigits.add("5");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "5");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }

                case R.id.textView9: {
                    Applock6.this.inputDigits.add("9");
                    Applock6.this.input = AppUtils.concat(new StringBuilder(), Applock6.this.input, "9");
                    Applock6.this.editText.setText(Applock6.this.input);
                    break;
                }
            }
            // updateDots runs before checkPin, so the dots show the new length before checkPin may
            // clear the input or close the screen. Any click reaching this listener from an id
            // outside the switch still runs both calls.
            Applock6.this.updateDots();
            Applock6.checkPin(Applock6.this);
        }
    };

    /**
     * Loaded from the "password" preference with "123" as default; its length decides when
     * checkPin makes a comparison.
     */
    public String password;

    public LinearLayout rootLayout;

    /**
     * textView1 to textView18 receive tiles 0 to 17 of the background grid in order. textView12
     * and textView16 go to the activity's onClick, ten others to digitClickListener, and the
     * remaining six get no listener here.
     */
    public TextView textView1;

    public TextView textView2;

    public TextView textView3;

    public TextView textView4;

    public TextView textView5;

    public TextView textView6;

    public TextView textView7;

    public TextView textView8;

    public TextView textView9;

    public TextView textView10;

    public TextView textView11;

    public TextView textView12;

    public TextView textView13;

    public TextView textView14;

    public TextView textView15;

    public TextView textView16;

    public TextView textView17;

    public TextView textView18;

    /**
     * titleTxt, timeTxt, amPmTxt and dateTxt all get the asset typeface in init, and updateTime
     * fills the last three.
     */
    public TextView titleTxt;

    public TextView timeTxt;

    public TextView amPmTxt;

    /**
     * Acts only when as many characters as the password has are shown, so shorter input just waits for more
     * presses. If the text matches the stored password, the current package is removed from
     * lockedPackages and the screen closes. If either service field is null, a match leaves the
     * screen open. A wrong PIN clears the input, shakes the dots and counts the attempt. When
     * snapshotMode is 0, the fourth wrong entry (wrongAttempts already 3) clears the input, resets
     * the counter and opens CameraView with request code 999 instead. Any other snapshotMode never
     * takes that branch.
     */
    public static void checkPin(Applock6 applock) {

        // With the default password "123", nothing is compared until the third digit; the second
        // digit only fills two dots.
        if (applock.editText.getText().length() == applock.password.length()) {
            if (applock.editText.getText().toString().equals(applock.password)) {
                if (MyAppLockService.unlockedPackage != null && MyAppLockService.lockedPackages != null) {
                    MyAppLockService.lockedPackages.remove(MyAppLockService.unlockedPackage);
                    applock.finish();
                    return;
                }
                return;
            }
            // With snapshotMode 1, which is the preference default read in init, this branch runs
            // on every miss and wrongAttempts keeps growing without bound.
            if (!applock.editText.getText().toString().equals(applock.password) && (applock.wrongAttempts < 3 ||
                    applock.snapshotMode != 0)) {
                applock.editText.setText("");
                applock.input = "";
                applock.inputDigits.clear();
                applock.dotsLayout.startAnimation(applock.shakeAnimation);
                applock.wrongAttempts++;
            } else {
                applock.wrongAttempts = 0;
                applock.editText.setText("");
                applock.input = "";
                applock.inputDigits.clear();
                applock.updateDots();
                // onActivityResult has no case for 999, so whatever CameraView returns is not
                // acted on by this activity.
                AppUtils.startActivityForResult(applock, CameraView.class, 999);
            }
        }
    }

    /**
     * Fills dots left to right to match input.length(). A length above 4 matches no case, so the
     * dots keep their last state.
     */
    public void updateDots() {
        switch (this.input.length()) {
            case 0: {
                this.dot1.setChecked(false);
                this.dot2.setChecked(false);
                this.dot3.setChecked(false);
                this.dot4.setChecked(false);
                return;
            }

            case 1: {
                this.dot1.setChecked(true);
                this.dot2.setChecked(false);
                this.dot3.setChecked(false);
                this.dot4.setChecked(false);
                return;
            }

            case 2: {
                this.dot1.setChecked(true);
                this.dot2.setChecked(true);
                this.dot3.setChecked(false);
                this.dot4.setChecked(false);
                return;

            }

            case 3: {
                this.dot1.setChecked(true);
                this.dot2.setChecked(true);
                this.dot3.setChecked(true);
                this.dot4.setChecked(false);
                return;

            }

            case 4: {
                this.dot1.setChecked(true);
                this.dot2.setChecked(true);
                this.dot3.setChecked(true);
                this.dot4.setChecked(true);
                break;
            }
        }
    }

    /**
     * Must run after findViews, because every field used here is null until then.
     */
    private void addClickListeners() {
        this.textView12.setOnClickListener(this);
        this.textView16.setOnClickListener(this);
        this.textView3.setOnClickListener(digitClickListener);
        this.textView5.setOnClickListener(this.digitClickListener);
        this.textView6.setOnClickListener(this.digitClickListener);
        this.textView7.setOnClickListener(this.digitClickListener);
        this.textView8.setOnClickListener(this.digitClickListener);
        this.textView9.setOnClickListener(this.digitClickListener);
        this.textView10.setOnClickListener(this.digitClickListener);
        this.textView14.setOnClickListener(this.digitClickListener);
        this.textView13.setOnClickListener(this.digitClickListener);
        this.textView11.setOnClickListener(this.digitClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK && imageReturnedIntent != null) {
                    try {
                        final Uri selectedImage = imageReturnedIntent.getData();
                        // The decoded bitmap is discarded. If reading fails with IOException, the
                        // catch skips both storing the URI and starting the crop screen.
                        MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                        SharedState.imageUri = selectedImage;
                        final Intent intent = new Intent(getApplicationContext(), CropImageActivity.class);
                        startActivity(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * The date goes through AppUtils.setDateText, which returns the Calendar used for the time.
     * "hh" is 12-hour, so the AM/PM marker is shown separately from "aa".
     */
    public void updateTime() {
        Locale locale = Locale.getDefault();
        Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", locale), dateTxt);
        // These two formats take the default locale implicitly. For 14:05 they give "02:05" and
        // the PM marker.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
        String time = timeFormat.format(calendar.getTime());
        SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");
        String amPm = amPmFormat.format(calendar.getTime());
        timeTxt.setText(time);
        amPmTxt.setText(amPm);
    }

    /**
     * editText is disabled so it can only change through the key handlers. All the lookups must
     * happen after setContentView, which onCreate does before init.
     */
    private void findViews() {
        this.editText = (EditText) findViewById(R.id.lock_editText1);
        this.editText.setEnabled(false);
        this.rootLayout = (LinearLayout) findViewById(R.id.rl);
        this.textView1 = (TextView) findViewById(R.id.textView1);
        this.textView2 = (TextView) findViewById(R.id.textView2);
        this.textView3 = (TextView) findViewById(R.id.textView3);
        this.textView4 = (TextView) findViewById(R.id.textView4);
        this.textView5 = (TextView) findViewById(R.id.textView5);
        this.textView6 = (TextView) findViewById(R.id.textView6);
        this.textView7 = (TextView) findViewById(R.id.textView7);
        this.textView8 = (TextView) findViewById(R.id.textView8);
        this.textView9 = (TextView) findViewById(R.id.textView9);
        this.textView10 = (TextView) findViewById(R.id.textView10);
        this.textView11 = (TextView) findViewById(R.id.textView11);
        this.textView12 = (TextView) findViewById(R.id.textView12);
        this.textView13 = (TextView) findViewById(R.id.textView13);
        this.textView14 = (TextView) findViewById(R.id.textView14);
        this.textView15 = (TextView) findViewById(R.id.textView15);
        this.textView16 = (TextView) findViewById(R.id.textView16);
        this.textView17 = (TextView) findViewById(R.id.textView17);
        this.textView18 = (TextView) findViewById(R.id.textView18);
    }

    /**
     * Only doOpenAct is kept; the other extras are read and dropped. If the intent has no extras
     * at all, doOpenAct keeps its field default false, while a bundle lacking the key yields true.
     */
    public void checkActIntent() {
        if (this.getIntent().getExtras() != null) {
            final Intent actintent = this.getIntent();
            actintent.getBooleanExtra("isAnswered", false);
            doOpenAct = actintent.getBooleanExtra("doOpenAct", true);
            actintent.getBooleanExtra("isnewtheme", false);
            actintent.getBooleanExtra("isFromReset_without_round_reset", false);
            actintent.getBooleanExtra("isfromchange_pass", false);
        }

    }

    /**
     * Order matters here: the views and dots are looked up before any tiling. The background steps
     * come last so that a missing image can return early without leaving listeners unset.
     */
    private void init() {
        this.checkActIntent();
        final ImageView setting = (ImageView) this.findViewById(R.id.setting);
        setting.setVisibility(View.VISIBLE);
        setting.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The settings icon opens ForgateAndResetPassword and closes this screen without
                // any PIN check.
                AppUtils.startActivity(Applock6.this, ForgateAndResetPassword.class);
                Applock6.this.finish();
            }
        });

        final AssetManager assets = this.getAssets();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.preferences.edit();
        // Read from the "snapshotss" key with default 1. Only the value 0 lets checkPin open
        // CameraView after repeated misses.
        snapshotMode = preferences.getInt("snapshotss", 1);
        typeface = Typeface.createFromAsset(assets, "fonts/AvenirLTStd-Medium.otf");
        applyButton = (ImageView) findViewById(R.id.apply);

        final LinearLayout dateLayout = (LinearLayout) findViewById(R.id.ll_date);
        timeTxt = (TextView) findViewById(R.id.rnd_theme_txt_time);
        amPmTxt = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
        dateTxt = (TextView) findViewById(R.id.rnd_theme_txt_date);
        titleTxt = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
        titleTxt.setTypeface(typeface);
        timeTxt.setTypeface(typeface);
        dateTxt.setTypeface(typeface);
        amPmTxt.setTypeface(typeface);
        updateTime();
        // The password is taken from the same "password" key before and after findViews, so both
        // reads give the same string.
        this.password = this.preferences.getString("password", "123");
        this.preferences.edit();
        findViews();
        this.password = this.preferences.getString("password", "123");
        this.preferences.edit();

        this.password.length();

        addClickListeners();

        // The four dots must be assigned before any key press, since updateDots dereferences all
        // of them on every press.
        dot1 = (ToggleButton) findViewById(R.id.tb1);
        dot2 = (ToggleButton) findViewById(R.id.tb2);
        dot3 = (ToggleButton) findViewById(R.id.tb3);
        dot4 = (ToggleButton) findViewById(R.id.tb4);

        //Init animation
        dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
        // The shake plays on dotsLayout after a wrong PIN or a clear, and the listener is given
        // this activity.
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));

        new BackgoundThread(Applock6.this).execute();
        // The background is read from the app's folder on external storage. Without it (not saved
        // yet, or unreadable) the keys keep their plain look and only the tiling and blur are skipped.
        this.background = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + this.getPackageName() + "/Background/lock6_bg.jpg");
        // When doOpenAct is true, a click records theme 6 in MyAppLockService.lockTheme and turns
        // off the transition animation. Every click then sets RESULT_OK and finishes.
        applyButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (doOpenAct) {
                    MyAppLockService.lockTheme = 6;
                    overridePendingTransition(0, 0);
                    Applock6.this.setResult(RESULT_OK);

                }

                Applock6.this.setResult(RESULT_OK);
                Applock6.this.finish();
            }
        });
        if (this.background == null) return;
        // Split the background into a grid of tiles for the keypad buttons
        ArrayList<Bitmap> mbitmaps = new ArrayList<>();
        final BitmapDrawable drawable = new BitmapDrawable(this.background);
        final Bitmap unbluredbmp = drawable.getBitmap();
        // The image is scaled to its own width and height, so the tiles are cut at the source
        // resolution.
        Bitmap mbitmap = Bitmap.createScaledBitmap(unbluredbmp, unbluredbmp.getWidth(), unbluredbmp.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;
        // This evaluates to 6 rows and 3 columns, which is 18 tiles, one per key view.
        rows = (int) Math.sqrt(36);
        cols = (int) Math.sqrt(9);
        // Integer division drops remainder pixels. For a 1080x1925 image the tiles are 360x320,
        // and the bottom 5 pixel rows are never used.
        chunkHeight = unbluredbmp.getHeight() / rows;
        chunkWidth = unbluredbmp.getWidth() / cols;
        int yCoord = 0;
        for (int row = 0; row < rows; row++) {
            int xCoord = 0;
            for (int col = 0; col < cols; col++) {
                mbitmaps.add(Bitmap.createBitmap(mbitmap, xCoord, yCoord, chunkWidth, chunkHeight));
                // TileCache.tiles is repointed to this same list on every pass, so after the
                // loops it holds all 18 tiles.
                TileCache.tiles = mbitmaps;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
        // Tiles are stored row by row, so index equals row*3+col. For example, textView5 gets
        // index 4, which is row 1, column 1.
        ArrayList<Bitmap> barray = TileCache.tiles;

        textView1.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(0))));
        textView2.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(1))));
        textView3.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(2))));
        textView4.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(3))));
        textView5.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(4))));
        textView6.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(5))));
        textView7.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(6))));
        textView8.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(7))));
        textView9.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(8))));
        textView10.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(9))));
        textView11.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(10))));
        textView12.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(11))));
        textView13.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(12))));
        textView14.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(13))));
        textView15.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(14))));
        textView16.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(15))));
        textView17.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(16))));
        textView18.setBackgroundDrawable(new BitmapDrawable(roundBitmap(barray.get(17))));

        // Blurred copy of the background for the whole layout
        Bitmap bitmap;
        LinearLayout imgTheme = rootLayout;
        Bitmap bkg = this.background;
        // These dimensions come from the full background, not from a tile; the blur covers the
        // whole image.
        final int width = bkg.getWidth();
        final int height = bkg.getHeight();

        // The overlay is one eighth of the size in each direction. A 1080x1920 background gives a
        // 135x240 overlay, which makes the blur cheaper.
        final Bitmap overlay = Bitmap.createBitmap((int) (width / 8f), (int) (height / 8f), Bitmap.Config.ARGB_8888);
        float scaleFactor = 1 / 8f;

        Canvas canvas = new Canvas(overlay);
        // The canvas is scaled by 1/8 so that drawing the full background at 0,0 fills the small
        // overlay exactly.
        canvas.scale(scaleFactor, scaleFactor);

        Paint paint = new Paint();
        // FILTER_BITMAP_FLAG makes the shrink average neighbouring pixels instead of picking
        // single ones, which softens the image before the blur.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        bitmap = BitmapUtils.blur((overlay), 1,
                true);

        // scale the blurred bitmap up again
        bitmap = scaleBitmap(bitmap, height, width, true);
        final BitmapDrawable imgDrawable = new BitmapDrawable(bitmap);
        imgTheme.setBackgroundDrawable(imgDrawable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before init, because init looks up every view in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme7);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView16: {
                if (!this.inputDigits.isEmpty()) {
                    this.editText.setText("");
                    this.input = "";
                    this.inputDigits.clear();
                    this.dotsLayout.startAnimation(this.shakeAnimation);
                    this.updateDots();
                    break;
                }
                break;
            }

            case R.id.textView12: {
                if (!this.inputDigits.isEmpty()) {
                    // The regex ".$" removes the last character, so "123" becomes "12". Removing
                    // the last inputDigits entry keeps the list the same length as input.
                    this.input = this.input.replaceFirst(".$", "");
                    this.inputDigits.remove(this.inputDigits.size() - 1);
                    this.updateDots();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Makes an opaque gray rectangle with a corner radius of 0, so its corners stay square. SRC_IN
     * then keeps the tile's pixels only inside that rectangle. For a 360-wide tile the rectangle
     * starts at x=45, and the output is the same size as the input.
     */
    public static Bitmap roundBitmap(Bitmap bitmap) {
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        // the left eighth of the tile is left transparent
        final Rect rect = new Rect(bitmap.getWidth() / 8, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, 0f, 0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Takes height before width. The matrix scales by the target size divided by the actual size,
     * so a truncated overlay still comes back at the exact target size. For example, 135 wide
     * scaled to 1085 gives a factor of about 8.04.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth, boolean filter) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Four dots, so updateDots can show at most four entered digits.
     */
    public ToggleButton dot1;

    public ToggleButton dot2;

    public ToggleButton dot3;

    public ToggleButton dot4;

    public int snapshotMode;

    public Typeface typeface;

    public TextView dateTxt;

    /**
     * Set only in checkActIntent and read when the apply button is clicked.
     */
    public boolean doOpenAct;

    /**
     * Counts misses since the last reset. checkPin resets it to 0 only in the CameraView branch.
     */
    public int wrongAttempts = 0;

    public SharedPreferences preferences;

    public ImageView applyButton;

    public Animation shakeAnimation;

    /**
     * Holds the four dots and is the view that plays shakeAnimation.
     */
    public View dotsLayout;

    /**
     * input is kept equal to the joined inputDigits entries; each handler that changes one also
     * changes the other.
     */
    public String input = "";

    public ArrayList<String> inputDigits = new ArrayList<String>();
}

/*
 * Shows a themed lock screen with a four-digit PIN keypad, and handles setting, confirming,
 * changing and checking the PIN. Each digit tap in keypadListener appends to enteredText and
 * passwordField. The tap is then routed to verifyOldPassword, captureNewPassword,
 * confirmNewPassword or checkPassword, chosen by fromChangePass, resetStage, confirmStage and the
 * static LockActivity_Round.confirmStarted, and each of these acts only at exactly four digits.
 * The twelve keypad buttons are rounded tiles cut from one background image, and the root layout
 * gets a blurred copy of it. Key views and layouts are static fields filled in onCreate, so the
 * static applyTiles works only after onCreate has run. The apply, reset and gallery buttons keep,
 * restore or replace the background, and an interstitial ad is loaded on every resume.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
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

import unnamed.ShowAdRunnable;
import unnamed.ThemeLoadTask;
import unnamed.ShakeAnimationListener;
import unnamed.InterstitialListener;
import unnamed.BitmapUtils;
import unnamed.TileCache;
import unnamed.AppUtils;
import unnamed.SharedState;

/**
 * The activity itself listens only for the clear and delete keys; the ten digit keys use
 * keypadListener instead.
 */
public class Them6 extends Activity implements OnClickListener {

    /**
     * Replaced by a new instance on every onResume, and null until the first resume.
     */
    public InterstitialAd interstitialAd;

	public static LinearLayout mainLayout;
	public static TextView clearButton;
	/**
	 * Stays true when the launching intent has no extras, so such a launch starts in the
	 * enter-old-password flow; with extras it defaults to false.
	 */
	public boolean fromChangePass = true;
	public boolean fromReset;
	public Handler handler = new Handler();
	public ImageView applyButton;
	public ImageView galleryButton;
	/**
	 * Static, so applyTiles blurs this image and not its own argument when it sets the root
	 * background.
	 */
	public static Bitmap lockBackground;
	public static TextView keyNine;
	public static TextView keyOne;
	public static TextView deleteButton;
	public static TextView keyEight;
	public static TextView keyFive;
	public static TextView keyFour;
	public static TextView keySeven;
	public static TextView keySix;
	public static TextView keyThree;
	public static TextView keyTwo;
	public static LinearLayout rootLayout;
	public static TextView keyZero;
	public Vibrator vibrator;
	public ImageView resetButton;
	public ImageView settingButton;
	/**
	 * Loaded from the preference key password, with "123" as the default when nothing is saved.
	 */
	public String password;
	/**
	 * The first four digits entered while setting a PIN, which the confirmation entry must equal.
	 */
	public String pendingPassword;
	public SharedPreferences prefs;
	/**
	 * Read from the preference snapshotss with a default of 1; checkPassword opens the camera
	 * screen only when this is 0.
	 */
	public int snapshotLimit;
	public View dotsView;
	public Editor prefsEditor;
	/**
	 * Read from doOpenAct, which defaults to true when extras exist, and passed on to
	 * QuestionActivity or used to decide whether to open WhatsAppFakeMainActivity after a correct
	 * PIN.
	 */
	public boolean openAct;
	public EditText passwordField;
	/**
	 * Set once the old PIN is verified, so the next four digits become the new pending PIN.
	 */
	public boolean resetStage;
	/**
	 * Set after a new PIN is captured, so the next four digits are compared with pendingPassword.
	 */
	public boolean confirmStage;
	public Animation shakeAnimation;
	/**
	 * True when the stored password has three characters or fewer, which includes the default
	 * "123".
	 */
	public boolean shortPassword;
	public static String backgroundPath;
	public TextView timeText;
	public TextView amPmText;
	public TextView dateText;
	public TextView titleText;
	public ToggleButton dot1;
	public ToggleButton dot2;
	public ToggleButton dot3;
	public ToggleButton dot4;
	public Typeface typeface;
	/**
	 * When true, the keypad ignores taps and the apply, reset and gallery buttons are shown.
	 */
	public boolean isNewTheme;
	/**
	 * Counts failed checks in checkPassword and is reset to 0 only when the camera branch runs.
	 */
	public int wrongAttempts = 0;

	// downscales to an eighth, blurs and scales the result back up
	public static Bitmap blurBitmap(Bitmap bitmap) {
		Config config = Config.ARGB_8888;
		// The source must be at least 8 pixels in each dimension, because integer truncation gives
		// a zero size otherwise, which Bitmap.createBitmap rejects. Example: 1080x1920 gives a
		// 135x240 work bitmap.
		Bitmap outputBitmap = Bitmap.createBitmap((int) (((float) bitmap.getWidth()) / 8.0f), (int) (((float) bitmap.getHeight()) / 8.0f), config);
		Canvas canvas = new Canvas(outputBitmap);
		// Scaling the canvas by one eighth lets the full-size source be drawn into the small
		// bitmap, and the filter flag smooths the downsampling.
		canvas.scale(0.125f, 0.125f);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
		Bitmap result = BitmapUtils.blur(outputBitmap, 1, true);
		int width = result.getWidth();
		int height = result.getHeight();
		Matrix matrix = new Matrix();
		// Scale factors restore the source size. For example, 1080/135 = 8 exactly, while a
		// 1085-wide source gives about 8.04 because the small width was truncated to 135.
		matrix.postScale(((float) bitmap.getWidth()) / ((float) width), ((float) bitmap.getHeight()) / ((float) height));
		return Bitmap.createBitmap(result, 0, 0, width, height, matrix, true);
	}


	/**
	 * Acts only at four digits. A match clears the entry and moves to the new-PIN stage; a
	 * mismatch clears and shakes but stays in the old-PIN stage.
	 */
	public static void verifyOldPassword(Them6 activity) {
		if (activity.passwordField.getText().length() == 4) {
			if (activity.passwordField.getText().toString().equals(activity.password)) {
				activity.enteredText = "";
				activity.passwordField.setText("");
				activity.enteredDigits.clear();
				activity.updateDots();
				activity.resetStage = true;
				// Clearing fromChangePass is what makes keypadListener route the next taps to
				// captureNewPassword through resetStage.
				activity.fromChangePass = false;
				activity.titleText.setText("Please Enter New Password");
				return;
			}
			activity.passwordField.setText("");
			activity.enteredText = "";
			activity.enteredDigits.clear();
			activity.dotsView.startAnimation(activity.shakeAnimation);
		}
	}

	/**
	 * Stores the four digits as pendingPassword and switches to the confirm stage without saving
	 * anything.
	 */
	public static void captureNewPassword(Them6 activity) {
		if (activity.passwordField.getText().length() == 4) {
			activity.pendingPassword = activity.passwordField.getText().toString();
			activity.enteredText = "";
			activity.passwordField.setText("");
			activity.enteredDigits.clear();
			activity.updateDots();
			activity.resetStage = false;
			activity.confirmStage = true;
			activity.titleText.setText("Please Confirm Passowrd");
			activity.confirmStage = true;
			// Static flag shared with LockActivity_Round. Once it is true, keypadListener routes
			// to checkPassword after the stage flags are cleared.
			LockActivity_Round.confirmStarted = true;
		}
	}

	/**
	 * On a match, builds a QuestionActivity intent and hands it to AppUtils with the key pwd and
	 * the openAct flag under doOpenAct. On a mismatch the pending PIN is kept, so the user retries
	 * the confirmation against the same value.
	 */
	public static void confirmNewPassword(Them6 activity) {
		if (activity.passwordField.getText().length() == 4) {
			if (activity.passwordField.getText().toString().equals(
                    activity.pendingPassword)) {
				Intent intent = new Intent(activity, QuestionActivity.class);
				AppUtils.putTextExtra(activity.passwordField, intent, "pwd" );
				AppUtils.putExtraAndStart(intent, "doOpenAct", activity.openAct, activity, intent);
				return;
			}
			AppUtils.showToast(activity, "Password is Not Match", 2000);
			activity.passwordField.setText("");
			activity.enteredText = "";
			activity.enteredDigits.clear();
			activity.dotsView.startAnimation(activity.shakeAnimation);
			// Vibrates for 300 ms as well as shaking the dots.
			activity.vibrator.vibrate(300);
		}
	}

	/**
	 * Handles four digits in three cases: a short stored password sends the entry to
	 * QuestionActivity, a reset launch saves the entry as the new PIN, and otherwise the entry is
	 * compared with the stored PIN.
	 */
	public static void checkPassword(Them6 activity) {
		if (activity.passwordField.getText().length() == 4) {
			// The field is not cleared here and the activity does not finish, so a fifth digit
			// makes the length 5, and no handler acts on that length.
			if (activity.shortPassword) {
				Intent answerIntent = new Intent(activity, QuestionActivity.class);
				AppUtils.putTextExtra(activity.passwordField, answerIntent, "pwd" );
				answerIntent.putExtra( "doOpenAct", activity.openAct );
				activity.startActivity(answerIntent);
			} else {
				// In reset mode any four digits are accepted. They are written under password with
				// default and pin set to true, and commit writes synchronously before the toast
				// and finish.
				if (activity.fromReset) {
					activity.password = activity.passwordField.getText().toString();
					Intent starterIntent = new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class );
					AppUtils.startActivityWithTransition(activity, starterIntent, 0, 0, RESULT_OK);
					activity.prefsEditor.putString( "password", activity.password );
					activity.prefsEditor.putBoolean( "default", true );
					activity.prefsEditor.putBoolean( "pin", true );
					activity.prefsEditor.commit();
					Toast.makeText(activity.getApplicationContext(), AppUtils.newBuilder("Your Password Reset To").append(activity.password).toString(), 2000).show();
					activity.finish();
					return;
				}
				// A correct PIN returns RESULT_OK, and also opens WhatsAppFakeMainActivity when
				// openAct is set.
				if (activity.passwordField.getText().toString().equals(activity.password)) {
					if (activity.openAct) {
						Intent starterIntent = new Intent(activity.getApplicationContext(), WhatsAppFakeMainActivity.class );
						AppUtils.startActivityWithTransition(activity, starterIntent, 0, 0, RESULT_OK);
					}
					activity.setResult(RESULT_OK);
					activity.finish();
				} else if ( !(activity.passwordField.getText().toString().equals(activity.pendingPassword) || activity.wrongAttempts < 3 || activity.snapshotLimit != 0) ) {
					activity.wrongAttempts = 0;
					// Starts CameraView with request code 999; this class's onActivityResult
					// handles only requests 200 and 1000.
					AppUtils.startActivityForResult(activity, CameraView.class, 999) ;
					activity.passwordField.setText("");
					activity.enteredText = "";
					activity.enteredDigits.clear();
					activity.updateDots();
				} else {
					// A wrong entry clears the input, shakes the dots and adds one to
					// wrongAttempts.
					activity.passwordField.setText("");
					activity.enteredText = "";
					activity.enteredDigits.clear();
					activity.dotsView.startAnimation(activity.shakeAnimation);
					activity.wrongAttempts++;
				}
			}
		}
	}

	/**
	 * Static accessor for the ad field; it returns null before the first onResume.
	 */
	public static InterstitialAd getInterstitialAd(Them6 activity) {
		return activity.interstitialAd;
	}

	/**
	 * Holds one string per entered digit, kept in step with enteredText. The clear and delete keys
	 * use its size to decide whether there is anything to remove.
	 */
	public ArrayList<String> enteredDigits = new ArrayList<String>();
	public String enteredText = "";

	/**
	 * Maps the entry length to the number of filled dots. Lengths above 4 match no case and leave
	 * the dots as they were.
	 */
	public void updateDots() {
		switch (enteredText.length()) {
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
	 * Appends the tapped digit, refreshes the dots and then routes to one stage handler. Every
	 * handler does nothing until the entry has exactly four digits.
	 */
	public OnClickListener keypadListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
            // the keypad is inactive while a new theme is being previewed
            if(isNewTheme) return;
			// The view IDs do not follow the digit order: key 0 is ImageView11, and ImageView10
			// and ImageView12 are the clear and delete keys handled in onClick.
			switch (v.getId()) {
                case R.id.t_1:
                    enteredDigits.add("1");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "1");
                    passwordField.setText(enteredText);
                    break;
                case R.id.imageView2:
                    enteredDigits.add("2");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "2");
                    passwordField.setText(enteredText);
                    break;
                case R.id.imageView3:
                    enteredDigits.add("3");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "3");
                    passwordField.setText(enteredText);
                    break;
                case R.id.imageView4:
                    enteredDigits.add("4");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "4");
                    passwordField.setText(enteredText);
                    break;
                case R.id.imageView5:
                    enteredDigits.add("5");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "5");
                    passwordField.setText(enteredText);
                    break;
                case R.id.imageView6:
                    enteredDigits.add("6");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "6");
                    passwordField.setText(enteredText);
                    break;
                case R.id.ImageView7:
                    enteredDigits.add("7");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "7");
                    passwordField.setText(enteredText);
                    break;
                case R.id.ImageView8:
                    enteredDigits.add("8");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "8");
                    passwordField.setText(enteredText);
                    break;
                case R.id.ImageView9:
                    enteredDigits.add("9");
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "9");
                    passwordField.setText(enteredText);
                    break;
                case R.id.ImageView11:
                    enteredText = AppUtils.concat(new StringBuilder(), enteredText, "0");
                    enteredDigits.add("0");
                    passwordField.setText(enteredText);
                    break;
            }
			updateDots();
			// The order of the checks sets priority: changing the PIN beats setting a new one, and
			// confirmStarted is checked only after both stage flags are clear. With every flag
			// false, the entry is captured as a new PIN.
			if (fromChangePass) {
				verifyOldPassword(Them6.this);
			} else if (resetStage) {
				captureNewPassword(Them6.this);
			} else if (confirmStage) {
				confirmNewPassword(Them6.this);
			} else if (LockActivity_Round.confirmStarted) {
				checkPassword(Them6.this);
			} else {
				captureNewPassword(Them6.this);
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 200 expects an image URI. If MediaStore.Images.Media.getBitmap throws
		// IOException, nothing is stored and the crop screen is not opened.
		if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
			Uri selectedImage = data.getData();
			try {
				MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
				// The URI is passed to CropImageActivity through the static SharedState rather
				// than as an intent extra, and this activity finishes afterwards.
				SharedState.selectedUri = selectedImage;
				Intent i = new Intent(getApplicationContext(), CropImageActivity.class);
				startActivity(i);
				finish();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Request 1000 comes from the gallery button's ACTION_PICK. It sets the SharedState flags
		// that CropImageActivity reads, and this activity stays open.
		if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
			Uri selectedImage = data.getData();
			// Queries the MediaStore _data column for the picked image, and the cursor is closed
			// before the flags are set.
			String[] filePathColumn = new String[]{"_data"};
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();
			cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
			cursor.close();
			SharedState.imageUri = selectedImage;
			SharedState.changeThemeBackground = true;
			SharedState.theme6 = true;
			AppUtils.startActivity(Them6.this, CropImageActivity.class);
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes first, so no result is set before the default back handling runs.
		finish();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Clear (ImageView10) empties the entry and shakes the dots when something was typed.
		// Delete (ImageView12) drops the last digit and refreshes the dots. Empty input is ignored
		// by both.
		switch (v.getId()) {
		case R.id.ImageView10:
			if (!enteredDigits.isEmpty()) {
				passwordField.setText("");
				enteredText = "";
				enteredDigits.clear();
				dotsView.startAnimation(shakeAnimation);
				updateDots();
				return;
			}
			return;
		case R.id.ImageView12:
			if (!enteredDigits.isEmpty()) {
				// The regex ".$" matches only the final character, so exactly one digit is removed
				// from enteredText.
				enteredText = enteredText.replaceFirst(".$", "");
				enteredDigits.remove(enteredDigits.size() - 1);
				updateDots();
			}
			return;
		default:
			return;
		}
	}

	/**
	 * Reads the launch flags, builds the clock and keypad views, sets the routing flags and then
	 * renders the background tiles. The static key views must be assigned before any tile code
	 * runs.
	 */
	@Override
	@SuppressLint("WrongConstant")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_them6);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.vibrator = ( Vibrator ) getSystemService( Context.VIBRATOR_SERVICE );
		Intent intent = getIntent();
		// The flags are read only when extras exist, so a launch without extras keeps the field
		// defaults, including fromChangePass = true.
		if (intent.getExtras() != null) {
			intent.getBooleanExtra("isAnswered", false);
			this.openAct = intent.getBooleanExtra("doOpenAct", true);
			isNewTheme = intent.getBooleanExtra("isnewtheme", false);
			this.fromReset = intent.getBooleanExtra("tile_from_reset", false);
			this.fromChangePass = intent.getBooleanExtra("isfromchange_pass", false);
		}
		AssetManager assetManager = getAssets();
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		this.prefsEditor = this.prefs.edit();
		// Read here so checkPassword can decide whether a failed entry opens the camera screen.
		snapshotLimit = prefs.getInt("snapshotss", 1);
		typeface = Typeface.createFromAsset(assetManager, "fonts/" + "AvenirLTStd-Medium.otf");
		applyButton = (ImageView) findViewById(R.id.apply);
		resetButton = (ImageView) findViewById(R.id.reset);
		galleryButton = (ImageView) findViewById(R.id.gallery);
		mainLayout = (LinearLayout) findViewById(R.id.rel1);
		settingButton = (ImageView) findViewById(R.id.setting);
		timeText = (TextView) findViewById(R.id.rnd_theme_txt_time);
		amPmText = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
		dateText = (TextView) findViewById(R.id.rnd_theme_txt_date);
		titleText = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
		timeText.setTypeface(typeface);
		dateText.setTypeface(typeface);
		amPmText.setTypeface(typeface);
		titleText.setTypeface(typeface);
		// In preview mode the settings button is disabled and the theme controls are shown.
		if(isNewTheme) {
		    settingButton.setEnabled(false);
            applyButton.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.VISIBLE);
		}
		// One-shot flag in SharedState: it is consumed and reset here, so the apply button shows
		// only on this launch.
		if(SharedState.applyVisible) {
		    this.applyButton.setVisibility(View.VISIBLE);
		    SharedState.applyVisible = false;
        }
		settingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppUtils.startActivity(Them6.this, ForgateAndResetPassword.class);
			}
		});

		// The date uses the default locale as a weekday, month and day. The time uses the 12-hour
		// "hh:mm" pattern with a separate "aa" AM/PM marker, both taken from the Calendar that
		// AppUtils.setDateText returns.
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
		Calendar c = AppUtils.setDateText(dateFormat, this.dateText);
		String time = new SimpleDateFormat("hh:mm").format(c.getTime());
		String amPm = new SimpleDateFormat("aa").format(c.getTime());
		this.timeText.setText(time);
		this.amPmText.setText(amPm);
		this.password = this.prefs.getString("password", "123");
		// The change-PIN flow shows the old-PIN prompt and hides the clock and date.
		if (this.fromChangePass) {
			this.titleText.setText("Please Enter Old Password");
			this.timeText.setVisibility(View.INVISIBLE);
			this.amPmText.setVisibility(View.INVISIBLE);
			this.dateText.setVisibility(View.INVISIBLE);
		}
		this.prefsEditor = this.prefs.edit();
		this.passwordField = (EditText) findViewById(R.id.lock_editText1);
		this.passwordField.setEnabled(false);
		// The same R.id.rel1 view is also stored as mainLayout, so both static fields refer to one
		// layout.
		Them6.rootLayout = (LinearLayout) findViewById(R.id.rel1);
		Them6.keyOne = (TextView) findViewById(R.id.t_1);
		Them6.keyTwo = (TextView) findViewById(R.id.imageView2);
		Them6.keyThree = (TextView) findViewById(R.id.imageView3);
		Them6.keyFour = (TextView) findViewById(R.id.imageView4);
		Them6.keyFive = (TextView) findViewById(R.id.imageView5);
		Them6.keySix = (TextView) findViewById(R.id.imageView6);
		Them6.keySeven = (TextView) findViewById(R.id.ImageView7);
		Them6.keyEight = (TextView) findViewById(R.id.ImageView8);
		Them6.keyNine = (TextView) findViewById(R.id.ImageView9);
		Them6.clearButton = (TextView) findViewById(R.id.ImageView10);
		Them6.keyZero = (TextView) findViewById(R.id.ImageView11);
		Them6.deleteButton = (TextView) findViewById(R.id.ImageView12);
		Them6.keyOne.setTypeface(typeface);
		Them6.keyTwo.setTypeface(typeface);
		Them6.keyThree.setTypeface(typeface);
		Them6.keyFour.setTypeface(typeface);
		Them6.keyFive.setTypeface(typeface);
		Them6.keySix.setTypeface(typeface);
		Them6.keySeven.setTypeface(typeface);
		Them6.keyEight.setTypeface(typeface);
		Them6.keyNine.setTypeface(typeface);
		Them6.clearButton.setTypeface(typeface);
		Them6.keyZero.setTypeface(typeface);
		Them6.deleteButton.setTypeface(typeface);
		this.password = this.prefs.getString("password", "123");
		this.prefsEditor = this.prefs.edit();
		// A stored value of three characters or fewer, including the default "123", is treated as
		// no PIN yet.
		if (this.password.length() <= 3) {
			this.shortPassword = true;
		} else {
			// A saved PIN is checked, also when a new process starts with the flag false.
			LockActivity_Round.confirmStarted = true;
		}
		Them6.clearButton.setOnClickListener(this);
		Them6.deleteButton.setOnClickListener(this);
		Them6.keyOne.setOnClickListener(this.keypadListener);
		Them6.keyTwo.setOnClickListener(this.keypadListener);
		Them6.keyThree.setOnClickListener(this.keypadListener);
		Them6.keyFour.setOnClickListener(this.keypadListener);
		Them6.keyFive.setOnClickListener(this.keypadListener);
		Them6.keySix.setOnClickListener(this.keypadListener);
		Them6.keySeven.setOnClickListener(this.keypadListener);
		Them6.keyEight.setOnClickListener(this.keypadListener);
		Them6.keyNine.setOnClickListener(this.keypadListener);
		Them6.keyZero.setOnClickListener(this.keypadListener);
		// The four toggle buttons are the PIN dots that updateDots checks or clears.
		this.dot1 = (ToggleButton) findViewById(R.id.tb1);
		this.dot2 = (ToggleButton) findViewById(R.id.tb2);
		this.dot3 = (ToggleButton) findViewById(R.id.tb3);
		this.dot4 = (ToggleButton) findViewById(R.id.tb4);
		this.dotsView = (LinearLayout) findViewById(R.id.ll_dots);
		this.shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		// The shake animation gets a ShakeAnimationListener bound to this activity, and every
		// mismatch path starts this animation.
		this.shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));
		new ThemeLoadTask(this).execute(new Void[0]);

        // First tries a saved JPEG under the app's /Android/data path; decodeFile returns null
        // when it is missing or unreadable.
        backgroundPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock5_bg.jpg");
        lockBackground = BitmapFactory.decodeFile(backgroundPath);
        if (lockBackground == null) {
            try {
                // The fallback is the sixth entry of the listed asset folder set. If this also
                // fails, lockBackground stays null and the tiling below cannot proceed.
                lockBackground = BitmapFactory.decodeStream(assetManager.open("set/" + assetManager.list("set")[5]));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // When openAct is set, records theme 5 in the static MyAppLockService.lockTheme; either
        // way it returns RESULT_OK and closes.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Them6.this.openAct) {
                    MyAppLockService.lockTheme = 5;
                    Them6.this.overridePendingTransition(0, 0);
                    Them6.this.setResult(RESULT_OK);
                }
                Them6.this.setResult(RESULT_OK);
                Them6.this.finish();

            }
        });
        // Restores the bundled background. It decodes the asset with a sample size fitted to the
        // screen, saves it as lock5_bg.jpg on external storage, then rebuilds the tiles from it.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock5_bg.jpg");
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int height = displaymetrics.heightPixels;
                    int width = displaymetrics.widthPixels;
                    Options bmpFactoryOptions = new Options();
                    bmpFactoryOptions.inJustDecodeBounds = false;
                    AssetManager mngr = getAssets();
                    InputStream in = mngr.open("set/" + getAssets().list("set")[5]);
                    BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), bmpFactoryOptions);
                    // The sample size is fitted to the screen width and to the height less 100
                    // pixels.
                    bmpFactoryOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bmpFactoryOptions, width, height - 100);
                    bmpFactoryOptions.inJustDecodeBounds = false;
                    in = mngr.open("set/" + getAssets().list("set")[5]);
                    Bitmap bitmap = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), bmpFactoryOptions);
                    FileOutputStream out = new FileOutputStream(file);
                    // JPEG quality 70 is written to the same file path that onCreate tries first
                    // on later launches.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                    Them6.applyTiles(bitmap);
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the system image picker; the result arrives in onActivityResult as request 1000.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });

        // Cuts the background into a 4-row by 3-column grid, 12 tiles in row-major order. For
        // example, 1080x1920 gives 360x480 tiles, and integer division drops any leftover pixels
        // at the right and bottom edges.
        ArrayList<Bitmap> newTiles = new ArrayList<Bitmap>(16);
        Bitmap bmp = new BitmapDrawable(lockBackground).getBitmap();
        Bitmap merged = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
        int rows = (int) Math.sqrt(16);
        int cols = (int) Math.sqrt(9);
        int chunkHeight = bmp.getHeight() / rows;
        int chunkWidth = bmp.getWidth() / cols;
        int yCoord = 0;
        for (int row = 0; row < rows; row++) {
            int xCoord = 0;
            for (int col = 0; col < cols; col++) {
                newTiles.add(Bitmap.createBitmap(merged, xCoord, yCoord, chunkWidth, chunkHeight));
                // TileCache.tiles is pointed at the list being filled, so after the loop it holds
                // all 12 tiles.
                TileCache.tiles = newTiles;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
        ArrayList<Bitmap> arrayList = TileCache.tiles;
        // Index = row*3 + col, so tiles 0 to 8 fall on keys 1 to 9, and the bottom row (9, 10, 11)
        // falls on clear, 0 and delete, matching the keypad layout.
        Them6.keyOne.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(0))));
        Them6.keyTwo.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(1))));
        Them6.keyThree.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(2))));
        Them6.keyFour.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(3))));
        Them6.keyFive.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(4))));
        Them6.keySix.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(5))));
        Them6.keySeven.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(6))));
        Them6.keyEight.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(7))));
        Them6.keyNine.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(8))));
        Them6.clearButton.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(9))));
        Them6.keyZero.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(10))));
        Them6.deleteButton.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(11))));
        // The root layout gets a blurred full copy of the background, while each key shows its own
        // sharp tile.
        Them6.rootLayout.setBackgroundDrawable(new BitmapDrawable(Them6.blurBitmap(lockBackground)));
    }

	/**
	 * Makes a transparent canvas of the same size and paints a rounded rectangle inset from the
	 * left and top by width/15. SRC_IN then keeps the tile only inside that shape. Example: a
	 * 360x480 tile gives the rect (24,24,360,480) with a corner radius of 36.
	 */
	public static Bitmap roundBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		// The top inset also uses width/15, so the left and top margins are equal even on
		// non-square tiles.
		Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		float roundPx = (float) (bitmap.getWidth() / 10);
		paint.setAntiAlias(true);
		// Clears the canvas to fully transparent, so everything outside the rounded shape stays
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(-12434878);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// SRC_IN draws the source only where the rounded rectangle already has alpha, which clips
		// the tile to that shape.
		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	@Override
	public void onDestroy() {
		// Requests a collection as the activity is torn down; the VM may ignore the request.
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		String activityName = ((ActivityManager) getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).baseActivity.getPackageName();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
        // A new ad is created and loaded on each resume, using the fb_interstitial_2 string
        // resource as the placement ID.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        this.interstitialAd.setAdListener(new InterstitialListener(this));
        this.interstitialAd.loadAd();

        // adRunnable is posted 3000 ms after each resume on this activity's handler.
        handler.postDelayed(adRunnable, 3000);
    }
	/**
	 * Built when the activity is constructed, so it exists before onResume first posts it.
	 */
	public Runnable adRunnable = new ShowAdRunnable(this);
	/**
	 * Same tiling as onCreate but from the given bitmap. It depends on the static views set in
	 * onCreate, so calling it before onCreate fails.
	 */
	public static void applyTiles(Bitmap bitmap) {
		BitmapDrawable background = new BitmapDrawable(bitmap);
        ArrayList<Bitmap> newTiles = new ArrayList<Bitmap>(16);
        Bitmap bmp = new BitmapDrawable(bitmap).getBitmap();
        Bitmap merged = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
        int rows = (int) Math.sqrt(16);
        int cols = (int) Math.sqrt(9);
        int chunkHeight = bmp.getHeight() / rows;
        int chunkWidth = bmp.getWidth() / cols;
        int yCoord = 0;
        for (int row = 0; row < rows; row++) {
            int xCoord = 0;
            for (int col = 0; col < cols; col++) {
                newTiles.add(Bitmap.createBitmap(merged, xCoord, yCoord, chunkWidth, chunkHeight));
                TileCache.tiles = newTiles;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
        ArrayList<Bitmap> arrayList = TileCache.tiles;
        Them6.keyOne.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(0))));
        Them6.keyTwo.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(1))));
        Them6.keyThree.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(2))));
        Them6.keyFour.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(3))));
        Them6.keyFive.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(4))));
        Them6.keySix.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(5))));
        Them6.keySeven.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(6))));
        Them6.keyEight.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(7))));
        Them6.keyNine.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(8))));
        Them6.clearButton.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(9))));
        Them6.keyZero.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(10))));
        Them6.deleteButton.setBackgroundDrawable(new BitmapDrawable(Them6.roundBitmap(arrayList.get(11))));
        // The blur is taken from the static lockBackground, not from the bitmap passed in.
        Them6.rootLayout.setBackgroundDrawable(new BitmapDrawable(Them6.blurBitmap(lockBackground)));
		// mainLayout is the same R.id.rel1 view as rootLayout and this call comes last, so the
		// unblurred bitmap replaces the blurred background just set.
		Them6.mainLayout.setBackgroundDrawable(background);
	}

	// shows the interstitial once it has finished loading
	public static void showInterstitial(Them6 activity) {
		InterstitialAd ad = activity.interstitialAd;
		// The null check covers a call before the first onResume, and isAdLoaded stops show from
		// running while the load is still pending.
		if (ad != null && ad.isAdLoaded()) {
			activity.interstitialAd.show();
		}
	}
}

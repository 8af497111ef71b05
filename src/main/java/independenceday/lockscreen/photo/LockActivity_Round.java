/*
 * Runs a round-themed lock screen with a four-digit PIN that is also used to set, change and reset
 * the PIN and to edit the screen's background. Each keypad press adds a digit to enteredPin,
 * copies it into the disabled passwordField and the four dots, and then picks one static step
 * method from the fromChangePass, changingPassword, confirming and confirmStarted flags. Each step
 * method acts only once four digits have been entered. onCreate sets those flags from the
 * launching intent and the stored PIN, and the step methods then move them on. In a theme mode the
 * keypad is ignored and the user can apply the theme, reset the background or pick a new one.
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
import unnamed.LockRoundAdListener;
import unnamed.LockRoundRefreshTask;
import unnamed.LockRoundSoundLoadListener;
import unnamed.LockRoundLoadTask;
import unnamed.LockRoundShakeListener;
import unnamed.AppUtils;
import unnamed.SharedState;

/**
 * Implements View.OnClickListener only for the clear and backspace buttons; the digit keys use
 * keypadListener instead.
 */
public class LockActivity_Round extends Activity implements View.OnClickListener {
	public TextView	timeText, ampmText, dateText, titleText;
	public SharedPreferences defaultPrefs, passwordPrefs;
	public Typeface typeface;
	/**
	 * Read from the "snapshotss" preference with a default of 1; checkPassword can open CameraView
	 * only when it is 0.
	 */
	public int snapshotMode;
	public SharedPreferences.Editor passwordEditor, defaultEditor;
	/**
	 * Raised by checkPassword's else branch and set back to 0 when CameraView starts. With
	 * snapshotMode 0 and four mismatches in a row, the first three raise it to 3 and the fourth
	 * starts CameraView.
	 */
	public int		failedAttempts	= 0;
	public Handler			handler			= new Handler();

	/**
	 * Read from the "doOpenAct" extra only when the intent has extras; it is passed on to
	 * QuestionActivity and decides whether a correct PIN starts another activity before finishing.
	 */
	public boolean			doOpenAct;

	/**
	 * Stored PIN from the "password" preference, or "123" when unset; a value of three or fewer
	 * characters sets isShortPassword.
	 */
	public String			password;
	/**
	 * When true, checkPassword forwards any four-digit entry to QuestionActivity instead of
	 * comparing it.
	 */
	public boolean			isShortPassword;
	/**
	 * Set once the old PIN is verified; sends the next four digits to startConfirm.
	 */
	public boolean			changingPassword;
	/**
	 * Set by startConfirm; sends the next four digits to confirmPassword.
	 */
	public boolean			confirming;
	/**
	 * From the "isFromReset_round_reset" extra; makes checkPassword save the entered digits as the
	 * new PIN.
	 */
	public boolean			fromReset;

	/**
	 * First entry of a new PIN, compared with the second entry in confirmPassword.
	 */
	public String			newPassword;
	public ImageButton		clearButton, backspaceButton;
	public EditText		passwordField;
	/**
	 * Digits typed so far; a step acts only when its length is exactly 4.
	 */
	public String						enteredPin			= "";
	/**
	 * One item per digit, kept in step with enteredPin; clear and backspace act only when it is
	 * non-empty.
	 */
	public ArrayList<String>			pressedKeys			= new ArrayList<String>();
	public ToggleButton				dot1, dot2, dot3, dot4;
	public Animation					shakeAnimation;
	public ImageView												resetButton,
			settingButton;
	public SoundPool									soundPool;

	/**
	 * Static, so it refers to the layout of the most recently created instance.
	 */
	public static LinearLayout							mainLayout;

	public InterstitialAd interstitialAd;

	/**
	 * Static, so it keeps its value across instances within the process; once it is set, the
	 * keypad sends entries to checkPassword instead of startConfirm.
	 */
	public static boolean confirmStarted;

	public View dotsLayout;
	public boolean newTheme;
	/**
	 * Starts true and is overwritten only when the intent has extras, so a launch with no extras
	 * opens in the old-PIN check.
	 */
	public boolean fromChangePass=true;
	public ImageView applyButton;
	public ImageView galleryButton;

	public Runnable							refreshTask	= new LockRoundRefreshTask(this);

	/**
	 * Shows the interstitial only after it has loaded; nothing happens while it is null or still
	 * loading.
	 */
	public static void showAd(LockActivity_Round activity) {
		InterstitialAd interstitialAd = activity.interstitialAd;
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			activity.interstitialAd.show();
		}
	}
	/**
	 * Compares a finished four-digit entry with the stored PIN. On a match it clears the entry and
	 * switches to new-PIN mode by setting changingPassword and clearing fromChangePass, so the
	 * keypad next routes to startConfirm. On a mismatch it clears the entry and shakes the dots.
	 */
	public static void verifyOldPassword(LockActivity_Round a) {

		if (a.passwordField.getText().length() == 4) {
			if (a.passwordField.getText().toString().equals(a.password)) {
					a.enteredPin = "";
					a.passwordField.setText("");
					a.pressedKeys.clear();
					a.updateDots();
					a.changingPassword = true;
					a.fromChangePass=false;
					a.titleText.setText("Please Enter New Password");

			} else {

				a.passwordField.setText("");
				a.enteredPin = "";
				a.pressedKeys.clear();

				a.dotsLayout.startAnimation(a.shakeAnimation);

			}
		}
	}
	/**
	 * Saves the first four digits as newPassword and enters confirm mode. Because it also sets the
	 * static confirmStarted, later instances check entries instead of starting a new PIN. Example:
	 * typing 5, 8, 1, 9 stores "5819" and asks for it again.
	 */
	public static void startConfirm(LockActivity_Round a) {
		if (a.passwordField.getText().length() == 4) {
			a.newPassword = a.passwordField.getText().toString();
			a.enteredPin = "";
			a.passwordField.setText("");
			a.pressedKeys.clear();
			a.updateDots();
			a.changingPassword = false;
			a.confirming = true;
			a.titleText.setText("Please Confirm Passowrd");
			a.confirming=true;
			confirmStarted = true;

		}
	}
	/**
	 * Passes a second entry that matches newPassword to QuestionActivity in the "pwd" extra, along
	 * with "doOpenAct"; this method itself stores nothing. On a mismatch confirming stays set and
	 * newPassword is kept, so the user repeats only the second entry.
	 */
	public static void confirmPassword(LockActivity_Round a) {
		if (a.passwordField.getText().length() == 4) {
			if (a.passwordField.getText().toString().equals(a.newPassword)) {
				Intent intent = new Intent(a, QuestionActivity.class);
				intent.putExtra("pwd", a.passwordField.getText().toString());
				intent.putExtra("doOpenAct", a.doOpenAct);
				a.startActivity(intent);
			} else {
				AppUtils.showToast(a,"Password is Not Match",2000);
				a.passwordField.setText("");
				a.enteredPin = "";
				a.pressedKeys.clear();
				a.dotsLayout.startAnimation(a.shakeAnimation);

			}
		}
	}
	/**
	 * Handles a finished entry in normal lock mode, checking three cases in order: a short stored
	 * PIN, reset mode, and a comparison against the stored PIN.
	 */
	public static void checkPassword(LockActivity_Round a) {



		if (a.passwordField.getText().length() == 4) {
			// With the default "123", any four digits go to QuestionActivity as the new PIN.
			if (a.isShortPassword) {
				Intent intent = new Intent(a, QuestionActivity.class);
				intent.putExtra("pwd", a.passwordField.getText().toString());
				intent.putExtra("doOpenAct", a.doOpenAct);

				a.startActivity(intent);

			}else{
				// Reset mode writes the entered digits as "password", sets the "default" and "pin"
				// flags, clears "resetPasscode" and finishes with RESULT_OK.
				if (a.fromReset) {
					a.password = a.passwordField.getText().toString();
					a.overridePendingTransition(0, 0);
					a.setResult(RESULT_OK);
					a.passwordEditor.putString("password", a.password);
					a.passwordEditor.putBoolean("default", true);
					a.passwordEditor.putBoolean("pin", true);
					a.passwordEditor.commit();
					Toast.makeText(a.getApplicationContext(), "Your Password Reset To" + a.password, 2000).show();
					a.defaultEditor.putBoolean("resetPasscode", false);
					a.defaultEditor.commit();
					a.finish();
				}
				if (a.passwordField.getText().toString().equals(a.password)) {
					// When doOpenAct is set, a correct PIN also starts the next activity with no
					// transition animation before finishing.
					if (a.doOpenAct) {


						a.startActivity(new Intent(a.getApplicationContext(), WhatsAppFakeMainActivity.class));
						a.overridePendingTransition(0, 0);
						a.setResult(RESULT_OK);
						a.finish();

					}
	            	a.setResult(RESULT_OK);
					a.finish();
				}

				// CameraView opens with request code 999 only for a mismatch after failedAttempts
				// has reached 3 while snapshotMode is 0. The counter then goes back to 0 and the
				// dots are cleared without a shake.
				if (!a.passwordField.getText().toString().equals(a.password) && a.failedAttempts >= 3 && a.snapshotMode == 0) {
					a.failedAttempts = 0;
					AppUtils.startActivityForResult(a,CameraView.class, 999);
					a.passwordField.setText("");
					a.enteredPin = "";
					a.pressedKeys.clear();
					a.updateDots();
				} else {
					a.passwordField.setText("");
					a.enteredPin = "";
					a.pressedKeys.clear();
					a.dotsLayout.startAnimation(a.shakeAnimation);

					a.failedAttempts++;
				}

			}
		}



	}

	public static InterstitialAd getInterstitialAd(LockActivity_Round activity) {
		return activity.interstitialAd;
	}

	/**
	 * Checks as many dots as enteredPin has characters, from the first dot on; a length above 4
	 * matches no case and leaves the dots unchanged.
	 */
	public void updateDots() {
		switch (enteredPin.length()) {
			case 0: {
				dot1.setChecked(false);
				dot2.setChecked(false);
				dot3.setChecked(false);
				dot4.setChecked(false);
				break;
			}
			case 1: {
				dot1.setChecked(true);
				dot2.setChecked(false);
				dot3.setChecked(false);
				dot4.setChecked(false);
				break;
			}
			case 2: {
				dot1.setChecked(true);
				dot2.setChecked(true);
				dot3.setChecked(false);
				dot4.setChecked(false);
				break;
			}
			case 3: {
				dot1.setChecked(true);
				dot2.setChecked(true);
				dot3.setChecked(true);
				dot4.setChecked(false);
				break;
			}
			case 4: {
				dot1.setChecked(true);
				dot2.setChecked(true);
				dot3.setChecked(true);
				dot4.setChecked(true);
				break;
			}
		}
	}

	/**
	 * Handles only the gallery pick started with request code 1000. It stores the picked image's
	 * content Uri in SharedState, sets the flags for a round-theme background change and starts
	 * CropImageActivity to crop the image.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
			final Uri uri = data.getData();
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
			// A cursor that was opened is always closed; a null cursor goes straight on to the
			// crop step.
			if (cursor != null) {
				if (cursor.moveToFirst() && cursor.getColumnIndex(projection[0]) >= 0)
					projection[0] = cursor.getString(cursor.getColumnIndex(projection[0]));
				cursor.close();
			}

			SharedState.imageUri = uri;
			SharedState.changeThemeBackground=true;
			SharedState.roundTheme=true;
			AppUtils.startActivity(LockActivity_Round.this, CropImageActivity.class);

		}

	}

	public void onBackPressed() {
		super.onBackPressed();
	}


	/**
	 * Serves only the clear and backspace buttons.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			// Clear resets the whole entry and shakes the dots, but only when something has been
			// typed.
			case R.id.ib_clear: {
				if (!pressedKeys.isEmpty()) {
					passwordField.setText("");
					enteredPin = "";
					pressedKeys.clear();
					dotsLayout.startAnimation(shakeAnimation);
					updateDots();
				}
				break;
			}
			case R.id.ib_backspace: {
				if (!pressedKeys.isEmpty()) {
					// Drops the last character, since ".$" matches one character at the end; for
					// example "581" becomes "58".
					enteredPin = enteredPin.replaceFirst(".$","");
					pressedKeys.remove(pressedKeys.size() - 1);
					updateDots();
				}
				break;
			}
		}
	}

	/**
	 * Builds the screen from the launching intent and the stored PIN. All views and listeners are
	 * set up here before any key press, because the step methods use passwordField, dotsLayout and
	 * the dots directly.
	 */
	@SuppressLint("WrongConstant")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_lockactivity_round);

		// Shows the saved background from app-specific external storage; this is the same file the
		// reset button overwrites.
		findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock0_bg.jpg")));
		Intent intent = getIntent();
		// Extras are read only when the intent has some; otherwise the field defaults stay,
		// including fromChangePass as true.
		if ( intent.getExtras() != null ) {

			intent.getBooleanExtra("isAnswered", false);
			doOpenAct =	intent.getBooleanExtra("doOpenAct", true);
			 newTheme = intent.getBooleanExtra("isnewtheme", false);
			fromChangePass = intent.getBooleanExtra("isfromchange_pass", false);
			 fromReset = intent.getBooleanExtra("isFromReset_round_reset", false);

		}
		defaultEditor = defaultPrefs.edit();
		snapshotMode = defaultPrefs.getInt("snapshotss", 1);
		defaultPrefs.getBoolean("resetPasscode", false);
		applyButton = (ImageView) findViewById(R.id.apply);
		resetButton = (ImageView) findViewById(R.id.reset);
		mainLayout = (LinearLayout) findViewById(R.id.rll_main_rnd);
		galleryButton = (ImageView) findViewById(R.id.gallery);
		settingButton = (ImageView) findViewById(R.id.setting);
		settingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.startActivity(LockActivity_Round.this,ForgateAndResetPassword.class);
			}
		});

		// In theme mode the setting button is disabled and the apply, reset and gallery buttons
		// are shown, while keypadListener ignores digits.
		if (newTheme) {
			settingButton.setEnabled(false);
			applyButton.setVisibility(View.VISIBLE);
			resetButton.setVisibility(View.VISIBLE);
			galleryButton.setVisibility(View.VISIBLE);


		}

		// Allows up to 10 streams on the music stream; the load listener is given this activity.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new LockRoundSoundLoadListener(this));



		AssetManager am = getAssets();
		// Both preference handles point to the app's default preferences file, so "password" and
		// "resetPasscode" are stored in the same file.
		passwordPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		typeface = Typeface.createFromAsset(am, "fonts/AvenirLTStd-Medium.otf");
		timeText = (TextView) findViewById(R.id.rnd_theme_txt_time);
		ampmText = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
		dateText = (TextView) findViewById(R.id.rnd_theme_txt_date);

		titleText = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);

		timeText.setTypeface(typeface);
		dateText.setTypeface(typeface);
		ampmText.setTypeface(typeface);
		titleText.setTypeface(typeface);

		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		dateText.setText(dateFormat.format(calendar.getTime()));
		// Time is shown in 12-hour hh:mm form, with the AM/PM marker in its own view; the values
		// are set once here.
		SimpleDateFormat simpleDateFormatHHMM = new SimpleDateFormat("hh:mm");		SimpleDateFormat simpleDateFormatA = new SimpleDateFormat("aa");

		timeText.setText(simpleDateFormatHHMM.format(calendar.getTime()));


		ampmText.setText(simpleDateFormatA.format(calendar.getTime()));
		password = passwordPrefs.getString("password", "123");

		// In change mode the clock and date are hidden and the title asks for the current PIN.
		if (fromChangePass) {
			titleText.setText("Please Enter Old Password");
			timeText.setVisibility(View.INVISIBLE);
			ampmText.setVisibility(View.INVISIBLE);
			dateText.setVisibility(View.INVISIBLE);
		}
		// Apply sets the static MyAppLockService.lockTheme to 0 when doOpenAct is set, then
		// finishes with RESULT_OK.
		applyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ( doOpenAct ) {
					MyAppLockService.lockTheme = 0;
					overridePendingTransition(0, 0);
					setResult(Activity.RESULT_OK);
				}
				setResult(RESULT_OK);

				finish();

			}
		});
		// Reset decodes the first image in the assets "set" folder. It decodes the image a second
		// time with a sample size worked out for the screen width and the height minus 100, writes
		// it as a JPEG at quality 70 over the saved background file and shows it.
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;

				try {
					File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock0_bg.jpg");


					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);

					int sizeH = metrics.heightPixels;
					int sizeW = metrics.widthPixels;

					options = new BitmapFactory.Options();
					options.inJustDecodeBounds = false;

					// This first decode fills options with the image size that the sample-size
					// calculation reads.
					Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[0]), new Rect(0, 0, 0, 0), options);


					options.inSampleSize = BitmapUtils.calculateInSampleSize(options, sizeW, sizeH - 100);
					options.inJustDecodeBounds = false;

					bitmap = BitmapFactory.decodeStream(getAssets().open("set/" + getAssets().list("set")[0]), new Rect(0, 0, 0, 0), options);

					// Writing the file makes the reset background the one onCreate loads on later
					// launches.
					bitmap.compress(Bitmap.CompressFormat.JPEG,70,new FileOutputStream(file));
					findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bitmap));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		galleryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Lets the user pick an image from external media; the result arrives in
				// onActivityResult with code 1000.
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1000);
			}
		});
		passwordEditor = passwordPrefs.edit();
		passwordField = (EditText) findViewById(R.id.lock_editText1);
		// Disabled so that digits can be entered only through the keypad.
		passwordField.setEnabled(false);
		backspaceButton = (ImageButton) findViewById(R.id.ib_backspace);
		clearButton = (ImageButton) findViewById(R.id.ib_clear);
		clearButton.setOnClickListener(this);
		backspaceButton.setOnClickListener(this);
		password = passwordPrefs.getString("password", "123");
		passwordEditor = passwordPrefs.edit();
		// A stored PIN of three characters or fewer, such as the default "123", selects the
		// short-password path.
		if (password.length() <= 3) {
			isShortPassword = true;
		} else {
			// A saved PIN is checked, also when a new process starts with the flag false.
			confirmStarted = true;
		}
		ImageView ib_one = (ImageView) findViewById(R.id.ib_one);
		ImageButton ib_two = (ImageButton) findViewById(R.id.ib_two);
		ImageButton ib_three = (ImageButton) findViewById(R.id.ib_three);
		ImageButton ib_four = (ImageButton) findViewById(R.id.ib_four);
		ImageButton ib_five = (ImageButton) findViewById(R.id.ib_five);
		ImageButton ib_six = (ImageButton) findViewById(R.id.ib_six);
		ImageButton ib_seven = (ImageButton) findViewById(R.id.ib_seven);
		ImageButton ib_eight = (ImageButton) findViewById(R.id.ib_eight);
		ImageButton ib_nine = (ImageButton) findViewById(R.id.ib_nine);
		ImageButton ib_zero = (ImageButton) findViewById(R.id.ib_zero);
		ib_zero.setOnClickListener(keypadListener);
		ib_one.setOnClickListener(keypadListener);
		ib_two.setOnClickListener(keypadListener);
		ib_three.setOnClickListener(keypadListener);
		ib_four.setOnClickListener(keypadListener);
		ib_five.setOnClickListener(keypadListener);
		ib_six.setOnClickListener(keypadListener);
		ib_seven.setOnClickListener(keypadListener);
		ib_eight.setOnClickListener(keypadListener);
		ib_nine.setOnClickListener(keypadListener);
		dot1 = (ToggleButton) findViewById(R.id.tb1);
		dot2 = (ToggleButton) findViewById(R.id.tb2);
		dot3 = (ToggleButton) findViewById(R.id.tb3);
		dot4 = (ToggleButton) findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
		// The shake is played on dotsLayout after wrong or cleared entries.
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		shakeAnimation.setAnimationListener(new LockRoundShakeListener(this));
		new LockRoundLoadTask(this).execute();

	}

	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	public void onPause() {
		ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
		String currentPackage = runningTaskInfo.baseActivity.getPackageName();

		super.onPause();
	}

	/**
	 * A new interstitial is created and loaded on every resume, replacing the previous reference;
	 * showAd shows it only once it has loaded.
	 */
	public void onResume() {
		super.onResume();
		// Instantiate an InterstitialAd object.
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));

		// Set listeners for the Interstitial Ad
		interstitialAd.setAdListener(new LockRoundAdListener(this));

		// Load ads into Interstitial Ads
		interstitialAd.loadAd();
		// refreshTask is posted again on every resume and runs 3000 ms later.
		handler.postDelayed(refreshTask, 3000);
	}

	/**
	 * Adds the pressed digit to enteredPin and pressedKeys, then sends the entry to one step by
	 * flag priority: old-PIN check, first new entry, confirmation, normal check, and otherwise a
	 * first new entry. Example: with fromChangePass false and confirmStarted not yet set, four
	 * digits go to startConfirm and the next four go to confirmPassword.
	 */
	public View.OnClickListener	keypadListener	= new View.OnClickListener() {
														public void onClick(View v) {

															// Theme mode ignores digit keys entirely.
															if (newTheme) return;

														switch (v.getId()) {
															case R.id.ib_one: {
																pressedKeys.add("1");
																enteredPin += "1";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_two: {
																pressedKeys.add("2");
																enteredPin += "2";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_three: {
																pressedKeys.add("3");
																enteredPin += "3";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_four: {
																pressedKeys.add("4");
																enteredPin += "4";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_five: {
																pressedKeys.add("5");
																enteredPin += "5";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_six: {
																pressedKeys.add("6");
																enteredPin += "6";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_seven: {
																pressedKeys.add("7");
																enteredPin += "7";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_eight: {
																pressedKeys.add("8");
																enteredPin += "8";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_nine: {
																pressedKeys.add("9");
																enteredPin += "9";
																passwordField.setText(enteredPin);
																break;
															}
															case R.id.ib_zero: {
																enteredPin += "0";
																pressedKeys.add("0");
																passwordField.setText(enteredPin);
																break;
															}
														}
														// The dots update first; a step that finishes may
														// clear them again during the same press.
														updateDots();
														if (fromChangePass) {
															verifyOldPassword(LockActivity_Round.this);
														} else if (changingPassword) {

															startConfirm(LockActivity_Round.this);

														} else if (confirming) {

															confirmPassword(LockActivity_Round.this);

														} else if (confirmStarted) {
															checkPassword(LockActivity_Round.this);
														} else {
															startConfirm(LockActivity_Round.this);
														}

													}
												};



}

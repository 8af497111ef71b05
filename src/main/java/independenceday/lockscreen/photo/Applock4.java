/*
 * Runs a PIN lock screen whose ten keys are image views, and the same screen lets the user give
 * each key a picture when started with the "isnewtheme" extra. onCreate wires the views and reads
 * the stored password and snapshot setting from the default SharedPreferences. It then builds one
 * PNG path per key and paints each key from its file or from a shared mask. In PIN mode each tap
 * appends a digit to enteredPin and copies it into the disabled EditText; updateDots then lights
 * the dots, and verifyPin compares once the text is as long as the stored password. In theme mode
 * a tap records the key name in SharedState and opens the gallery, and the picked image is handed
 * on to CropImageActivity; onResume reloads the key images afterwards.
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
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore.Images;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.LoadImagesTask;
import unnamed.MaskPreDrawListener2;
import unnamed.ShakeAnimationListener3;
import unnamed.SoundLoadListener2;
import unnamed.SharedState;

public class Applock4 extends Activity implements OnClickListener {
	/**
	 * Files for the ten per-key pictures, each created in onCreate from the matching path string;
	 * loadPreviewImages checks each one to choose between that picture and the mask.
	 */
	public File zeroImageFile;
	public File oneImageFile;
	public File twoImageFile;
	public File threeImageFile;
	public File sevenImageFile;
	public File nineImageFile;
	public File sixImageFile;
	public File spareFile;
	public File fourImageFile;
	public File fiveImageFile;

	public File eightImageFile;
	/**
	 * Disabled view of the typed PIN; its text, not enteredPin, is what verifyPin measures and
	 * compares with savedPassword.
	 */
	public EditText passwordInput;
	/**
	 * True only when the intent carries "isnewtheme" set to true. It switches every key from PIN
	 * entry to picking a picture and changes what Back does.
	 */
	public boolean isNewTheme;
	/**
	 * Paths of the per-key pictures, built in onCreate; onResume rebuilds the same strings itself
	 * rather than reading these fields.
	 */
	public String sixImagePath;
	public String sevenImagePath;
	public String eightImagePath;
	public String nineImagePath;
	public SharedPreferences prefs;
	/**
	 * Read from the "snapshotss" preference with default 1; verifyPin opens CameraView only when
	 * it is 0.
	 */
	public int snapshotMode;
	public String zeroImagePath;
	public String oneImagePath;
	public String twoImagePath;
	public String threeImagePath;
	public String fourImagePath;
	public String fiveImagePath;
	/**
	 * Stored PIN from the "password" preference. Its length decides when verifyPin compares, so it
	 * also fixes how many taps make one attempt.
	 */
	public String savedPassword;

	public LinearLayout keypadLayout;

	public PanZoomViewDraw digitEightView;
	public PanZoomViewDraw digitFiveView;
	public PanZoomViewDraw digitFourView;
	public PanZoomViewDraw digitNineView;
	public PanZoomViewDraw digitOneView;
	public PanZoomViewDraw digitSevenView;
	public PanZoomViewDraw digitSixView;
	public PanZoomViewDraw digitThreeView;
	public PanZoomViewDraw digitTwoView;
	public PanZoomViewDraw digitZeroView;

	public BitmapFactory.Options decodeOptions;
	public Bitmap previewBitmap;
	public Typeface typeface;
	public TextView timeText, amPmText, dateText, titleLockText;
	public TextView zeroText, oneText, twoText, threeText, fourText, fiveText,
			sixText, sevenText, eightText, nineText;
	/**
	 * Four toggles that stand for the PIN dots; updateDots checks them from the first onward.
	 */
	public ToggleButton dotToggle1, dotToggle2, dotToggle3, dotToggle4;

	public DisplayMetrics displayMetrics;

	/**
	 * Digits typed so far, kept equal to passwordInput's text; updateDots reads this string's
	 * length.
	 */
	public String enteredPin = "";
	/**
	 * Takes each digit tapped in PIN mode and is cleared together with enteredPin after every
	 * full-length wrong attempt.
	 */
	public ArrayList<String> enteredDigits = new ArrayList<String>();
	public View dotsLayout;
	/**
	 * Loaded from R.anim.shake and played on dotsLayout after a wrong PIN.
	 */
	public Animation shakeAnimation;
	public SoundPool soundPool;
	/**
	 * Counts wrong full-length attempts; only the camera branch of verifyPin resets it.
	 */
	public int failedAttempts = 0;
	/**
	 * Fallback key image decoded from mask_round, set on every key that has no stored picture.
	 */
	public Bitmap maskBitmap;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display on while this screen is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.round_round_layout);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Intent intent = getIntent();
		New_Face_Theme_Activity.active = true;
		ImageView imageView = (ImageView) findViewById(R.id.setting);
		imageView.setVisibility(View.VISIBLE);
		// The settings icon leaves the lock screen for ForgateAndResetPassword and finishes this
		// activity, so Back from there does not return here.
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtils.startActivity(Applock4.this,
						ForgateAndResetPassword.class);
				finish();
			}
		});
		zeroText = (TextView) findViewById(R.id.zerotxtr);
		oneText = (TextView) findViewById(R.id.onetxtr);
		twoText = (TextView) findViewById(R.id.twotxtr);
		threeText = (TextView) findViewById(R.id.threetxtr);
		fourText = (TextView) findViewById(R.id.fourtxtr);
		fiveText = (TextView) findViewById(R.id.fivetxtr);
		sixText = (TextView) findViewById(R.id.sixtxtr);
		sevenText = (TextView) findViewById(R.id.seventxtr);
		eightText = (TextView) findViewById(R.id.eighttxtr);
		nineText = (TextView) findViewById(R.id.ninetxtr);

		// isNewTheme stays false when the intent has no extras at all.
		if (intent.getExtras() != null) {
			intent.getBooleanExtra("isAnswered", false);
			intent.getBooleanExtra("doOpenAct", true);
			intent.getBooleanExtra("isfromreset_round_round", false);
			isNewTheme = intent.getBooleanExtra("isnewtheme", false);
			intent.getBooleanExtra("isfromchange_pass", false);

		}
		// In theme mode each key label shows "+" in place of its digit.
		if (isNewTheme) {
			zeroText.setText("+");
			oneText.setText("+");
			twoText.setText("+");
			threeText.setText("+");
			fourText.setText("+");
			fiveText.setText("+");
			sixText.setText("+");
			sevenText.setText("+");
			eightText.setText("+");
			nineText.setText("+");

		}

		// Pool of up to 10 simultaneous streams on the music stream; SoundLoadListener2 is given
		// this activity and is called when a sample finishes loading.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this));
		AssetManager assets = getAssets();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit();
		// The default of 1 keeps the camera branch in verifyPin off until the setting is stored as
		// 0.
		snapshotMode = prefs.getInt("snapshotss", 1);

		typeface = Typeface.createFromAsset(assets,
				"fonts/AvenirLTStd-Medium.otf");
		LinearLayout l = (LinearLayout) findViewById(R.id.ll_date);
		timeText = (TextView) findViewById(R.id.rnd_theme_txt_time);
		amPmText = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
		dateText = (TextView) findViewById(R.id.rnd_theme_txt_date);
		titleLockText = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
		titleLockText.setTypeface(typeface);
		timeText.setTypeface(typeface);
		dateText.setTypeface(typeface);
		amPmText.setTypeface(typeface);
		// AppUtils.setDateText receives the weekday-month-day format and the date view, and
		// returns the Calendar whose time fills the clock below.
		Calendar cal = AppUtils.setDateText(new SimpleDateFormat(
				"EEE, MMMM dd", Locale.getDefault()), dateText);

		// 12-hour clock without the marker; AM/PM goes into its own view, upper-cased.
		String time = new SimpleDateFormat("hh:mm").format(cal.getTime());
		String amPm = new SimpleDateFormat("aa").format(cal.getTime()).toUpperCase();
		timeText.setText(time);
		amPmText.setText(amPm);
		// Falls back to a built-in default when no password has been saved.
		savedPassword = prefs.getString("password", "123");
		prefs.edit();
		passwordInput = (EditText) findViewById(R.id.lock_editText1);
		// Disabled so the text changes only through code: the key listener and verifyPin.
		passwordInput.setEnabled(false);
		savedPassword = prefs.getString("password", "123");
		prefs.edit();
		savedPassword.length();

		// Digit views
		digitZeroView = (PanZoomViewDraw) findViewById(R.id.img_zeror);
		digitOneView = (PanZoomViewDraw) findViewById(R.id.img_oner);
		digitTwoView = (PanZoomViewDraw) findViewById(R.id.img_twor);
		digitThreeView = (PanZoomViewDraw) findViewById(R.id.img_threer);
		digitFourView = (PanZoomViewDraw) findViewById(R.id.img_fourr);
		digitFiveView = (PanZoomViewDraw) findViewById(R.id.img_fiver);
		digitSixView = (PanZoomViewDraw) findViewById(R.id.img_sixr);
		digitSevenView = (PanZoomViewDraw) findViewById(R.id.img_sevenr);
		digitEightView = (PanZoomViewDraw) findViewById(R.id.img_eightr);
		digitNineView = (PanZoomViewDraw) findViewById(R.id.img_ninieer);
		// Layouts
		this.keypadLayout = ((LinearLayout) findViewById(R.id.hertlin));
		// Mask (decoded once, reused for all digit views)
		Bitmap newmaskBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_new_round);
		// The round mask goes to keys without a picture. The newer mask decoded above goes only to
		// MaskPreDrawListener2, which runs before the keypad is drawn.
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);
		// Runs when the keypad is about to be drawn
		ViewTreeObserver observer = this.keypadLayout.getViewTreeObserver();
		observer.addOnPreDrawListener(new MaskPreDrawListener2(this, newmaskBitmap));

		// Each key's picture lives at a path built from "/Android/data/", this activity and a
		// ro_<digit>.png name. The same ro_<digit> names are used as SharedState.themeTarget
		// values in theme mode.
		zeroImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_zero.png");
		zeroImageFile = new File(zeroImagePath);
		oneImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_one.png");
		oneImageFile = new File(oneImagePath);
		twoImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_two.png");
		twoImageFile = new File(twoImagePath);
		threeImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_three.png");
		threeImageFile = new File(threeImagePath);
		fourImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_four.png");
		fourImageFile = new File(fourImagePath);
		fiveImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_five.png");
		fiveImageFile = new File(fiveImagePath);
		sixImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_six.png");
		sixImageFile = new File(sixImagePath);
		sevenImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_seven.png");
		sevenImageFile = new File(sevenImagePath);
		eightImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_eight.png");
		eightImageFile = new File(eightImagePath);
		nineImagePath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_nine.png");
		nineImageFile = new File(nineImagePath);


		// Must run after the File fields and maskBitmap above are set, since it reads both.
		loadPreviewImages();
		// All ten keys share one listener that branches on the view id.
		this.digitZeroView.setOnClickListener(this.digitClickListener);
		this.digitOneView.setOnClickListener(this.digitClickListener);
		this.digitTwoView.setOnClickListener(this.digitClickListener);
		this.digitThreeView.setOnClickListener(this.digitClickListener);
		this.digitFourView.setOnClickListener(this.digitClickListener);
		this.digitFiveView.setOnClickListener(this.digitClickListener);
		this.digitSixView.setOnClickListener(this.digitClickListener);
		this.digitSevenView.setOnClickListener(this.digitClickListener);
		this.digitEightView.setOnClickListener(this.digitClickListener);
		this.digitNineView.setOnClickListener(this.digitClickListener);

		dotToggle1 = (ToggleButton) findViewById(R.id.tb1);
		dotToggle2 = (ToggleButton) findViewById(R.id.tb2);
		dotToggle3 = (ToggleButton) findViewById(R.id.tb3);
		dotToggle4 = (ToggleButton) findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake);
		// ShakeAnimationListener3 is given this activity and follows the shake played after a
		// wrong PIN.
		shakeAnimation.setAnimationListener(new ShakeAnimationListener3(this));

		// Started last, after every view, file and mask above is set.
		new LoadImagesTask(this).execute(new Void[0]);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}

	}

	// In theme mode a tap picks a gallery image for the key, otherwise it enters the digit
	public View.OnClickListener digitClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.img_zeror:

				// Zero uses two separate ifs instead of if/else. Since isNewTheme does not change
				// in between, exactly one runs, the same as for the other keys.
				if (isNewTheme) {
					// The key name records which ro_*.png slot the chosen image is for; request
					// code 1 is the only one onActivityResult handles.
					SharedState.themeTarget = "ro_zero";
					startActivityForResult(new Intent(Intent.ACTION_PICK,
							Images.Media.EXTERNAL_CONTENT_URI), 1);

				}
				if (!isNewTheme) {
					// enteredPin grows by one character per tap and is pushed into passwordInput,
					// which verifyPin reads.
					enteredPin = AppUtils.concat(new StringBuilder(),
							enteredPin, "0");
					enteredDigits.add("0");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_oner:
				if (isNewTheme) {

					SharedState.themeTarget = "ro_one";
					startActivityForResult(new Intent(Intent.ACTION_PICK,
							Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {
					enteredDigits.add("1");
					enteredPin = AppUtils.concat(new StringBuilder(),
							enteredPin, "1");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_twor:
				if (isNewTheme) {

					SharedState.themeTarget = "ro_two";
					startActivityForResult(new Intent(Intent.ACTION_PICK,
							Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {

					enteredDigits.add("2");
					enteredPin = AppUtils.concat(new StringBuilder(),
							enteredPin, "2");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_threer:

				if (isNewTheme) {

					SharedState.themeTarget = "ro_three";
					startActivityForResult(new Intent(Intent.ACTION_PICK,
							Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {

					enteredDigits.add("3");
					enteredPin = AppUtils.concat(new StringBuilder(),
							enteredPin, "3");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_fourr:
				if (isNewTheme) {

					SharedState.themeTarget = "ro_four";
					startActivityForResult(new Intent(Intent.ACTION_PICK,
							Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {

					enteredDigits.add("4");
					enteredPin = AppUtils.concat(new StringBuilder(),
							enteredPin, "4");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_fiver:
				if (isNewTheme) {

					SharedState.themeTarget = "ro_five";
					startActivityForResult(new Intent(Intent.ACTION_PICK,
							Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {

					enteredDigits.add("5");
					enteredPin = AppUtils.concat(new StringBuilder(),
							enteredPin, "5");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_sixr:
				if (isNewTheme) {
					SharedState.themeTarget = "ro_six";
					startActivityForResult(new Intent(Intent.ACTION_PICK, Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {
					enteredDigits.add("6");
					enteredPin = AppUtils.concat(new StringBuilder(), enteredPin, "6");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_sevenr:
				if (isNewTheme) {
					SharedState.themeTarget = "ro_seven";
					startActivityForResult(new Intent(Intent.ACTION_PICK, Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {
					enteredDigits.add("7");
					enteredPin = AppUtils.concat(new StringBuilder(), enteredPin, "7");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_eightr:
				if (isNewTheme) {
					SharedState.themeTarget = "ro_eight";
					startActivityForResult(new Intent(Intent.ACTION_PICK, Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {
					enteredDigits.add("8");
					enteredPin = AppUtils.concat(new StringBuilder(),
							enteredPin, "8");
					passwordInput.setText(enteredPin);
				}
				break;
			case R.id.img_ninieer:
				if (isNewTheme) {

					SharedState.themeTarget = "ro_nine";
					startActivityForResult(new Intent(Intent.ACTION_PICK,
							Images.Media.EXTERNAL_CONTENT_URI), 1);
				} else {

					enteredDigits.add("9");
					enteredPin = AppUtils.concat(new StringBuilder(),
							enteredPin, "9");
					passwordInput.setText(enteredPin);
				}
				break;
			default:
				break;
			}
			// Runs after every tap, theme mode included; there enteredPin is unchanged, so the
			// dots and the check see the same state as before. Example with stored "1234": after
			// taps 1, 2, 3 the text is 3 long and verifyPin does nothing; the fourth tap makes it
			// 4 long and triggers the comparison.
			updateDots();
			verifyPin(Applock4.this);
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1:
			// A cancelled pick or missing data returns without touching SharedState.
			if (resultCode != RESULT_OK || data == null) {
				break;
			}

			Uri pickedUri = data.getData();
			// Queries the picked item's "_data" column; the URI itself is what is passed on,
			// through SharedState.imageUri.
			String[] filePathColumn = { "_data" };

			Cursor cursor = getContentResolver().query(pickedUri,
					filePathColumn, null, null, null);
			cursor.moveToFirst();
			SharedState.imageUri = pickedUri;
			cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
			// CropImageActivity is started without a request code, so no result comes back here.
			// Images written at the key paths in the meantime are picked up by onResume.
			Intent cropIntent = new Intent(Applock4.this, CropImageActivity.class);
			cropIntent.putExtra("isFromMain", true);
			cropIntent.putExtra("camera", "gallery");
			startActivity(cropIntent);

			break;

		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		// In theme mode only this screen closes, reporting RESULT_CANCELED to its caller.
		// Otherwise finishAffinity also closes the activities below it in this task.
		if (isNewTheme) {
			setResult(RESULT_CANCELED);
			finish();
			super.onBackPressed();
		} else {
			finishAffinity();
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	@SuppressLint("NewApi")
	public void onPause() {

		// getRunningTasks(1) returns the front task. If its base activity's package does not
		// contain this app's package name, finishAffinity closes this screen and the activities
		// below it in the task before the pause completes.
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
				.getRunningTasks(1);
		String activityName = taskInfo.get(0).baseActivity.getPackageName();
		if (!activityName.contains(getPackageName())) {
			finishAffinity();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-decodes every key picture that exists at its path, so files written while another
		// screen was in front replace what onCreate set. Keys without a file keep what they
		// already show, mask included.
		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		// ARGB_8888 keeps full alpha at 4 bytes per pixel; for example, a 200x200 picture takes
		// 160,000 bytes.
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		String zeroImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_zero.png");
		boolean zeroimageexists = AppUtils.fileExists(zeroImagePaths);
		if (zeroimageexists) {
			previewBitmap = BitmapFactory.decodeFile(zeroImagePaths,
					decodeOptions);
			this.digitZeroView.setImageBitmap(previewBitmap);
		}
		String oneImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_one.png");
		boolean oneimageexists = AppUtils.fileExists(oneImagePaths);
		if (oneimageexists) {
			previewBitmap = BitmapFactory.decodeFile(oneImagePaths,
					decodeOptions);

			this.digitOneView.setImageBitmap(previewBitmap);
		}
		String twoImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_two.png");
		boolean twoimageexists = AppUtils.fileExists(twoImagePaths);
		if (twoimageexists) {
			previewBitmap = BitmapFactory.decodeFile(twoImagePaths,
					decodeOptions);
			this.digitTwoView.setImageBitmap(previewBitmap);
		}
		String threeImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_three.png");
		boolean threeimageexists = AppUtils.fileExists(threeImagePaths);
		if (threeimageexists) {

			previewBitmap = BitmapFactory.decodeFile(threeImagePaths,
					decodeOptions);
			this.digitThreeView.setImageBitmap(previewBitmap);
		}

		String fourImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_four.png");
		boolean fourimageexists = AppUtils.fileExists(fourImagePaths);
		if (fourimageexists) {
			previewBitmap = BitmapFactory.decodeFile(fourImagePaths,
					decodeOptions);
			this.digitFourView.setImageBitmap(previewBitmap);
		}
		String fiveImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_five.png");
		boolean fiveimageexists = AppUtils.fileExists(fiveImagePaths);
		if (fiveimageexists) {
			previewBitmap = BitmapFactory.decodeFile(fiveImagePaths,
					decodeOptions);
			this.digitFiveView.setImageBitmap(previewBitmap);
		}
		String sixImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_six.png");
		boolean siximageexists = AppUtils.fileExists(sixImagePaths);
		if (siximageexists) {
			previewBitmap = BitmapFactory.decodeFile(sixImagePaths,
					decodeOptions);
			this.digitSixView.setImageBitmap(previewBitmap);
		}
		String sevenImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_seven.png");
		boolean sevenimageexists = AppUtils.fileExists(sevenImagePaths);
		if (sevenimageexists) {
			previewBitmap = BitmapFactory.decodeFile(sevenImagePaths,
					decodeOptions);
			this.digitSevenView.setImageBitmap(previewBitmap);
		}
		String eightImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_eight.png");
		boolean eightimageexists = AppUtils.fileExists(eightImagePaths);
		if (eightimageexists) {
			previewBitmap = BitmapFactory.decodeFile(eightImagePaths,
					decodeOptions);

			this.digitEightView.setImageBitmap(previewBitmap);
		}

		String nineImagePaths = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_nine.png");
		boolean nineimageexists = AppUtils.fileExists(nineImagePaths);
		if (nineimageexists) {
			previewBitmap = BitmapFactory.decodeFile(nineImagePaths,
					decodeOptions);
			this.digitNineView.setImageBitmap(previewBitmap);

		}
	}

	/**
	 * Called once from onCreate. Each key gets its decoded picture through setImageBitmap when its
	 * File exists, or maskBitmap through setBitmap otherwise. decodeOptions and previewBitmap are
	 * shared fields overwritten for each existing picture, so afterwards they hold the last one
	 * decoded.
	 */
	public void loadPreviewImages() {
		if (zeroImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(zeroImagePath, decodeOptions);
			digitZeroView.setImageBitmap(previewBitmap);
		} else {
			digitZeroView.setBitmap(maskBitmap);
		}
		if (oneImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(oneImagePath, decodeOptions);
			digitOneView.setImageBitmap(previewBitmap);
		} else {
			digitOneView.setBitmap(maskBitmap);
		}
		if (twoImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(twoImagePath, decodeOptions);
			digitTwoView.setImageBitmap(previewBitmap);
		} else {
			digitTwoView.setBitmap(maskBitmap);
		}
		if (threeImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(threeImagePath, decodeOptions);
			digitThreeView.setImageBitmap(previewBitmap);
		} else {
			digitThreeView.setBitmap(maskBitmap);
		}
		if (fourImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(fourImagePath, decodeOptions);
			digitFourView.setImageBitmap(previewBitmap);
		} else {
			digitFourView.setBitmap(maskBitmap);
		}
		if (fiveImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(fiveImagePath, decodeOptions);
			digitFiveView.setImageBitmap(previewBitmap);
		} else {
			digitFiveView.setBitmap(maskBitmap);
		}
		if (sixImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(sixImagePath, decodeOptions);
			digitSixView.setImageBitmap(previewBitmap);
		} else {
			digitSixView.setBitmap(maskBitmap);
		}
		if (sevenImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(sevenImagePath, decodeOptions);
			digitSevenView.setImageBitmap(previewBitmap);
		} else {
			digitSevenView.setBitmap(maskBitmap);
		}
		if (eightImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(eightImagePath, decodeOptions);
			digitEightView.setImageBitmap(previewBitmap);
		} else {
			digitEightView.setBitmap(maskBitmap);
		}
		if (nineImageFile.exists()) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			previewBitmap = BitmapFactory.decodeFile(nineImagePath, decodeOptions);
			digitNineView.setImageBitmap(previewBitmap);
		} else {
			digitNineView.setBitmap(maskBitmap);
		}
	}

	/**
	 * Lights the first n of four dots for a PIN n characters long. A length above 4 matches no
	 * case and leaves the dots as they were; for example, a fifth digit keeps all four lit.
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
	 * Static and given the activity; does nothing until the typed text is exactly as long as
	 * savedPassword, so shorter or longer entries are never judged.
	 */
	public static void verifyPin(Applock4 activity) {
		if (activity.passwordInput.getText().length() == activity.savedPassword.length()) {
			// On a correct PIN, the service's unlockedPackage is removed from its lockedPackages
			// and the screen finishes. If either service field is null the method returns early,
			// and the screen stays up with the PIN still entered.
			if (activity.passwordInput.getText().toString()
					.equals(activity.savedPassword)) {
				if (MyAppLockService.unlockedPackage == null || MyAppLockService.lockedPackages == null)
					return;
				MyAppLockService.lockedPackages.remove(MyAppLockService.unlockedPackage);
				activity.finish();
			} else if (!activity.passwordInput.getText().toString()
					.equals(activity.savedPassword)
					&& activity.failedAttempts >= 3
					&& activity.snapshotMode == 0) {
				// Reached on a fourth wrong attempt in a row with snapshotMode 0. failedAttempts
				// reached 3 after three shaken failures, so this attempt resets the count, clears
				// the entry and dots, and opens CameraView with request code 999 instead of
				// shaking.
				activity.failedAttempts = 0;
				activity.passwordInput.setText("");
				activity.enteredPin = "";
				activity.enteredDigits.clear();
				activity.updateDots();
				AppUtils.startActivityForResult(activity, CameraView.class, 999);
			} else {
				// Any other wrong attempt clears the entry, shakes the dots and counts one more
				// failure. With snapshotMode not 0 the count keeps rising and the camera branch is
				// never taken.
				activity.passwordInput.setText("");
				activity.enteredPin = "";
				activity.enteredDigits.clear();
				activity.dotsLayout.startAnimation(activity.shakeAnimation);
				activity.failedAttempts++;
			}
		}
	}
}

/*
 * Shows a themed PIN lock screen and walks the user through checking, setting, confirming or
 * resetting a four-digit PIN. The keypad keys are cut from a background image, and the backdrop is
 * a blurred copy of that image. onCreate reads the intent flags and saved preferences, fills in
 * the clock, and loads the background from the app's external folder or a bundled asset. It then
 * slices the image into 18 tiles for the key views. Each digit tap appends to pin, mirrors it into
 * the disabled text field, refreshes the four dot toggles and routes to one static checker chosen
 * by the mode flags. The static image helpers work through static fields set by the last onCreate,
 * and in preview mode the apply, reset and gallery buttons restore or pick the background instead.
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
import unnamed.BackgroundLoadTask;
import unnamed.DelayedAdRunnable;
import unnamed.ShakeAnimationListener;
import unnamed.InterstitialAdListener;
import unnamed.TileCache;
import unnamed.AppUtils;
import unnamed.SharedState;

/**
 * Implements OnClickListener only for the clear and backspace keys; the digit keys use
 * keypadListener.
 */
public class Theme8 extends Activity implements View.OnClickListener {
	public TextView timeFormat_TextView, ampm_TextView, date_TextView, titleTextView;
	/**
	 * isOldPasswordMode starts true and stays on when the intent has no extras; these flags plus
	 * LockActivity_Round.confirmStarted decide which checker receives a full PIN.
	 */
	public boolean isOldPasswordMode = true, isNewPasswordMode, isConfirmMode, isPasswordShort;
	public static LinearLayout rel;
	public boolean openActAfterUnlock;
	public static String backgroundPath;
	/**
	 * Read from the "snapshotss" preference with default 1; only the value 0 lets verifyPassword
	 * open the camera after repeated failures.
	 */
	public int snapshotss;
	public boolean isnewtheme, fromReset;
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	public EditText passwordEditText;
	public String password;
	public Handler handler = new Handler();

	public static Bitmap bg;

	public ToggleButton tb1, tb2, tb3, tb4;
	/**
	 * Static so that the static changeBackground and splitBackgroundIntoTiles can reach them; they
	 * hold the views of the most recently created instance.
	 */
	public static TextView bttn1, bttn2, bttn3, bttn4, bttn5, bttn7, bttn8, bttn9, bttn10, bttn11, bttn12, bttn15, bttn16, bttn17, bttn18;
	public View dotsView;
	public Typeface custom_font;
	public Animation shakeAnimation;
	public ImageView applyButton, resetButton, galleryButton;
	/**
	 * digit_list and pin hold the same digits, as a list and as a string; pin's length drives the
	 * dots, and digit_list's emptiness gates the clear and backspace keys.
	 */
	public ArrayList<String> digit_list = new ArrayList<String>();
	public String pin = "";
	public InterstitialAd interstitialAd;
	// Shows the interstitial ad once it fires
	public Runnable runnable = new DelayedAdRunnable(this);

	@Override
	public void onBackPressed()
	{
		finish();
		super.onBackPressed();
	}

	@SuppressLint({ "NewApi", "WrongConstant", "Range" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme8);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();

		// Without extras every flag keeps its field default, so openActAfterUnlock is false here
		// even though the extra defaults to true.
		if (intent.getExtras() != null) {
			intent.getBooleanExtra("isAnswered", false);
			openActAfterUnlock = intent.getBooleanExtra("doOpenAct", true);
			isnewtheme = intent.getBooleanExtra("isnewtheme", false);
			fromReset = intent.getBooleanExtra("theme_8", false);
			isOldPasswordMode = intent.getBooleanExtra("isfromchange_pass", false);
		}

		AssetManager assetManager = getAssets();
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();
		snapshotss = pref.getInt("snapshotss", 1);

		custom_font = Typeface.createFromAsset(assetManager, "fonts/AvenirLTStd-Medium.otf");

		applyButton = (ImageView) findViewById(R.id.apply);
		resetButton = (ImageView) findViewById(R.id.reset);
		galleryButton = (ImageView) findViewById(R.id.gallery);
		ImageView settingButton = (ImageView) findViewById(R.id.setting);

		timeFormat_TextView = (TextView) findViewById(R.id.rnd_theme_txt_time);
		ampm_TextView = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
		date_TextView = (TextView) findViewById(R.id.rnd_theme_txt_date);
		titleTextView = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);

		timeFormat_TextView.setTypeface(custom_font);
		date_TextView.setTypeface(custom_font);
		titleTextView.setTypeface(custom_font);
		ampm_TextView.setTypeface(custom_font);

		SimpleDateFormat dt = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
		Calendar calendar = AppUtils.setDateText(dt, date_TextView);

		// hh is a 12-hour hour, so the AM/PM marker from "aa" goes in its own view; both format
		// the same Calendar returned by AppUtils.setDateText.
		SimpleDateFormat dt1 = new SimpleDateFormat("hh:mm");
		final String timeFormat = dt1.format(calendar.getTime());

		SimpleDateFormat dt2 = new SimpleDateFormat("aa");
		final String am_pm_mode = dt2.format(calendar.getTime());

		timeFormat_TextView.setText(timeFormat);
		ampm_TextView.setText(am_pm_mode);

		password = pref.getString("password", "123");
		editor = pref.edit();

		passwordEditText = (EditText) findViewById(R.id.lock_editText1);
		passwordEditText.setEnabled(false);

		// In old-password mode the clock and date are hidden, and the first full PIN goes to
		// checkOldPassword.
		if (isOldPasswordMode)
		{
			titleTextView.setText("Please Enter Old Password");
			timeFormat_TextView.setVisibility(View.INVISIBLE);
			ampm_TextView.setVisibility(View.INVISIBLE);
			date_TextView.setVisibility(View.INVISIBLE);
		}

		settingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.startActivity(Theme8.this, ForgateAndResetPassword.class);
				Theme8.this.finish();
			}
		});

		rel = (LinearLayout) findViewById(R.id.rel1);

		bttn1 = (TextView) findViewById(R.id.textView1);
		bttn2 = (TextView) findViewById(R.id.textView2);
		bttn3 = (TextView) findViewById(R.id.textView3);
		bttn4 = (TextView) findViewById(R.id.textView4);
		bttn5 = (TextView) findViewById(R.id.textView5);
		bttn7 = (TextView) findViewById(R.id.textView7);
		bttn8 = (TextView) findViewById(R.id.textView8);
		bttn9 = (TextView) findViewById(R.id.textView9);
		bttn10 = (TextView) findViewById(R.id.textView10);
		bttn11 = (TextView) findViewById(R.id.textView11);
		bttn12 = (TextView) findViewById(R.id.textView12);
		bttn15 = (TextView) findViewById(R.id.textView15);
		bttn16 = (TextView) findViewById(R.id.textView16);
		bttn17 = (TextView) findViewById(R.id.textView17);
		bttn18 = (TextView) findViewById(R.id.textView18);

		password = pref.getString("password", "123");
		editor = pref.edit();

		// With nothing saved, the default "123" has length 3, so isPasswordShort is set and
		// verifyPassword hands the first full PIN to the question screen instead of comparing it.
		if (password.length() <= 3) {
			isPasswordShort = true;
		} else {
			// A saved PIN is checked, also when a new process starts with the flag false.
			LockActivity_Round.confirmStarted = true;
		}
		bttn1.setOnClickListener(keypadListener);
		bttn2.setOnClickListener(keypadListener);
		bttn3.setOnClickListener(keypadListener);
		bttn4.setOnClickListener(keypadListener);
		// Keys 16 and 18 are clear and backspace, handled by this activity's onClick; keys 5, 7
		// and 12 get tiles but no listener.
		bttn16.setOnClickListener(this);
		bttn18.setOnClickListener(this);
		bttn8.setOnClickListener(keypadListener);
		bttn9.setOnClickListener(keypadListener);
		bttn10.setOnClickListener(keypadListener);
		bttn11.setOnClickListener(keypadListener);
		bttn15.setOnClickListener(keypadListener);
		bttn17.setOnClickListener(keypadListener);
		tb1 = (ToggleButton) findViewById(R.id.tb1);
		tb2 = (ToggleButton) findViewById(R.id.tb2);
		tb3 = (ToggleButton) findViewById(R.id.tb3);
		tb4 = (ToggleButton) findViewById(R.id.tb4);
		dotsView = (LinearLayout) findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

		shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));
		new BackgroundLoadTask(this).execute();

		applyButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Either way the result is RESULT_OK and the screen closes; the flag only adds
				// setting the service's lockTheme to 7 and overriding the transition with none.
				if (openActAfterUnlock)
				{
					MyAppLockService.lockTheme = 7;
					Theme8.this.overridePendingTransition(0, 0);
					setResult(RESULT_OK);
				}
				setResult(RESULT_OK);
				finish();
			}
		});

		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				try {
					// The target is lock7_bg.jpg under the app's data folder on external storage,
					// the same file name onCreate uses for backgroundPath.
					String path = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock7_bg.jpg";
					File file = new File(path);

					DisplayMetrics metrics = new DisplayMetrics();
					Theme8.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
					int h = metrics.heightPixels;
					int w = metrics.widthPixels;

					AssetManager assetManager = getAssets();
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = false;
					BitmapFactory.decodeStream(assetManager.open("set/" + assetManager.list("set")[7]), new Rect(0, 0, 0, 0), o);
					// inSampleSize fits the asset to the screen width and to 100 pixels less than
					// its height; a factor of 2, for example, halves each side while decoding.
					o.inSampleSize = BitmapUtils.calculateInSampleSize(o, w, h - 100);

					// save the decoded bitmap to file and set it as background
					o.inJustDecodeBounds = false;
					// The asset stream is opened a second time because the earlier decode consumed
					// the first one.
					Bitmap decodedBitmap = BitmapFactory.decodeStream(assetManager.open("set/" + assetManager.list("set")[7]), new Rect(0, 0, 0, 0), o);
					// The file must be written before changeBackground, which re-reads
					// backgroundPath for the tiles and uses decodedBitmap only for the blurred
					// backdrop.
					decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(file));
					changeBackground(decodedBitmap);

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

		galleryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 1000 is the one onActivityResult treats as a gallery pick for this
				// theme.
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPickerIntent, 1000);
			}
		});

		// Preview mode: settings are disabled and the editing buttons shown, and keypadListener
		// ignores taps while isnewtheme is set.
		if (isnewtheme)
		{
			settingButton.setEnabled(false);
			applyButton.setVisibility(View.VISIBLE);
			resetButton.setVisibility(View.VISIBLE);
			galleryButton.setVisibility(View.VISIBLE);
		}
		backgroundPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/Background/lock7_bg.jpg");
		bg = BitmapFactory.decodeFile(backgroundPath);
		// A missing or undecodable file makes decodeFile return null, so the bundled asset at
		// index 7 of the set folder is used instead.
		if (bg == null) {
			try {
				bg = BitmapFactory.decodeStream(assetManager.open("set/" + assetManager.list("set")[7]));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Fills TileCache.tiles from bg, so bg must be non-null before this call.
		splitBackgroundIntoTiles();

		ArrayList<Bitmap> imagesList = TileCache.tiles;

		// Tiles are in row-major order, six per row, so index = row * 6 + column; the keys take
		// indices 0–4, 6–11 and 14–17, and tiles 5, 12 and 13 are not shown.
		bttn1.setBackgroundDrawable(new BitmapDrawable(imagesList.get(0)));
		bttn2.setBackgroundDrawable(new BitmapDrawable(imagesList.get(1)));
		bttn3.setBackgroundDrawable(new BitmapDrawable(imagesList.get(2)));
		bttn4.setBackgroundDrawable(new BitmapDrawable(imagesList.get(3)));
		bttn5.setBackgroundDrawable(new BitmapDrawable(imagesList.get(4)));
		bttn5.setAlpha(50);
		bttn7.setBackgroundDrawable(new BitmapDrawable(imagesList.get(6)));
		bttn8.setBackgroundDrawable(new BitmapDrawable(imagesList.get(7)));
		bttn9.setBackgroundDrawable(new BitmapDrawable(imagesList.get(8)));
		bttn10.setBackgroundDrawable(new BitmapDrawable(imagesList.get(9)));
		bttn11.setBackgroundDrawable(new BitmapDrawable(imagesList.get(10)));
		bttn12.setBackgroundDrawable(new BitmapDrawable(imagesList.get(11)));
		bttn15.setBackgroundDrawable(new BitmapDrawable(imagesList.get(14)));
		bttn16.setBackgroundDrawable(new BitmapDrawable(imagesList.get(15)));
		bttn17.setBackgroundDrawable(new BitmapDrawable(imagesList.get(16)));
		bttn18.setBackgroundDrawable(new BitmapDrawable(imagesList.get(17)));

		Bitmap blursBitmap = blurBitmap(bg);
		rel.setBackgroundDrawable(new BitmapDrawable(blursBitmap));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume replaces interstitialAd with a freshly loading one and posts runnable on
		// handler to run 3000 ms later.
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		interstitialAd.loadAd();
		handler.postDelayed(runnable, 3000);
	}

	/**
	 * Maps key views to digits: textView1–4 give 1–4, textView8–11 give 5–8, textView15 gives 9
	 * and textView17 gives 0. Each tap rewrites the field from pin, so the checkers read the
	 * current digits. The mode flags are tested in order, and with none set and confirmStarted
	 * false the entry counts as the first new PIN.
	 */
	public View.OnClickListener keypadListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!isnewtheme)
			{
				switch (v.getId()) {
				case R.id.textView15:
					digit_list.add("9");
					pin = AppUtils.concat(new StringBuilder(), pin, "9");
					passwordEditText.setText(pin);
					break;
				case R.id.textView11:
					digit_list.add("8");
					pin = AppUtils.concat(new StringBuilder(), pin, "8");
					passwordEditText.setText(pin);
					break;
				case R.id.textView10:
					digit_list.add("7");
					pin = AppUtils.concat(new StringBuilder(), pin, "7");
					passwordEditText.setText(pin);
					break;
				case R.id.textView9:
					digit_list.add("6");
					pin = AppUtils.concat(new StringBuilder(), pin, "6");
					passwordEditText.setText(pin);
					break;
				case R.id.textView8:
					digit_list.add("5");
					pin = AppUtils.concat(new StringBuilder(), pin, "5");
					passwordEditText.setText(pin);
					break;
				case R.id.textView4:
					digit_list.add("4");
					pin = AppUtils.concat(new StringBuilder(), pin, "4");
					passwordEditText.setText(pin);
					break;
				case R.id.textView3:
					digit_list.add("3");
					pin = AppUtils.concat(new StringBuilder(), pin, "3");
					passwordEditText.setText(pin);
					break;
				case R.id.textView2:
					digit_list.add("2");
					pin = AppUtils.concat(new StringBuilder(), pin, "2");
					passwordEditText.setText(pin);
					break;
				case R.id.textView17:
					pin = AppUtils.concat(new StringBuilder(), pin, "0");
					digit_list.add("0");
					passwordEditText.setText(pin);
					break;
				case R.id.textView1:
					digit_list.add("1");
					pin = AppUtils.concat(new StringBuilder(), pin, "1");
					passwordEditText.setText(pin);
					break;
				}

				// pin already holds the new digit, so the dots include it.
				updateDots();

				if (isOldPasswordMode) {
					checkOldPassword(Theme8.this);
				}
				else if (isNewPasswordMode) {
					handleFirstEntry(Theme8.this);
				}
				else if (isConfirmMode) {
					confirmPassword(Theme8.this);
				}
				else if (LockActivity_Round.confirmStarted) {
					verifyPassword(Theme8.this);
				}
				else {
					handleFirstEntry(Theme8.this);
				}
			}
		}
	};


	/**
	 * The first of the two entries when setting a new PIN; confirmPassword compares the second
	 * entry against it.
	 */
	public String firstPassword;

	/**
	 * Acts only when exactly four digits are present. A match clears the entry and moves to
	 * new-password mode; a mismatch clears the digits and shakes the dots so the old PIN can be
	 * retyped.
	 */
	public static void checkOldPassword(Theme8 theme) {
		if (theme.passwordEditText.getText().length() == 4) {
			if (theme.passwordEditText.getText().toString().equals(theme.password)) {
				theme.pin = "";
				theme.passwordEditText.setText("");
				theme.digit_list.clear();
				theme.updateDots();
				theme.isNewPasswordMode = true;
				theme.isOldPasswordMode = false;
				theme.titleTextView.setText("Please Enter New Password");
			} else {
				theme.passwordEditText.setText("");
				theme.pin = "";
				theme.digit_list.clear();
				theme.dotsView.startAnimation(theme.shakeAnimation);
			}
		}
	}

	/**
	 * Stores the four digits as firstPassword and switches from new-password mode to confirm mode,
	 * clearing the entry so the dots reset for the second round.
	 */
	public static void handleFirstEntry(Theme8 theme) {

		if (theme.passwordEditText.getText().length() == 4) {
			theme.firstPassword = theme.passwordEditText.getText().toString();
			theme.pin = "";
			theme.passwordEditText.setText("");
			theme.digit_list.clear();
			theme.updateDots();
			theme.isNewPasswordMode = false;
			theme.isConfirmMode = true;
			theme.titleTextView.setText("Please Confirm Passowrd");
			theme.isConfirmMode = true;
			LockActivity_Round.confirmStarted = true;
		}
	}

	/**
	 * On a match the typed PIN goes to QuestionActivity as extra "pwd" together with the doOpenAct
	 * flag. On a mismatch firstPassword is kept, so only the confirmation is retyped.
	 */
	public static void confirmPassword(Theme8 theme) {
		if (theme.passwordEditText.getText().length() == 4) {
			if (theme.passwordEditText.getText().toString().equals(theme.firstPassword)) {
				Intent intent = new Intent(theme, QuestionActivity.class);
				AppUtils.putTextExtra(theme.passwordEditText, intent, "pwd");
				AppUtils.putExtraAndStart(intent, "doOpenAct", theme.openActAfterUnlock, theme, intent);
			} else {
				AppUtils.showToast(theme, "Password is Not Match", 2000);
				theme.passwordEditText.setText("");
				theme.pin = "";
				theme.digit_list.clear();
				theme.dotsView.startAnimation(theme.shakeAnimation);
			}
		}
	}

	/**
	 * Counts failed unlock entries; the shown code resets it to 0 only when the camera screen is
	 * opened.
	 */
	public int wrongAttempts = 0;

	public static void verifyPassword(Theme8 theme) {
		if (theme.passwordEditText.getText().length() == 4) {
			// The typed PIN is passed on as "pwd" rather than checked against anything.
			if (theme.isPasswordShort) {
				Intent intentQuestionScreen = new Intent(theme, QuestionActivity.class);
				AppUtils.putTextExtra(theme.passwordEditText, intentQuestionScreen, "pwd");
				intentQuestionScreen.putExtra("doOpenAct", theme.openActAfterUnlock);
				theme.startActivity(intentQuestionScreen);
			} else {
				// In reset mode any four digits become the new password without comparison. They
				// are saved under "password" with "default" and "pin" set true, commit writes
				// synchronously, and then a toast shows and the screen finishes.
				if (theme.fromReset)
				{
					theme.password = theme.passwordEditText.getText().toString(); //for change password
					AppUtils.startActivityWithTransition(theme, new Intent(theme.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
					theme.editor.putString("password", theme.password);
					theme.editor.putBoolean("default", true);
					theme.editor.putBoolean("pin", true);
					theme.editor.commit();
					Toast.makeText(theme.getApplicationContext(),
							AppUtils.newBuilder("Your Password Reset To").append(theme.password).toString(), 2000).show();
					theme.finish();
					return;
				}
				if (theme.passwordEditText.getText().toString().equals(theme.password)) {
					if (theme.openActAfterUnlock) {
						AppUtils.startActivityWithTransition(theme, new Intent(theme.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
					}
					theme.setResult(RESULT_OK);
					theme.finish();

				} else if (!theme.passwordEditText.getText().toString().equals(theme.firstPassword)
						&& theme.wrongAttempts >= 3 && theme.snapshotss == 0) {
					// too many wrong attempts: take a snapshot of the intruder
					theme.wrongAttempts = 0;
					AppUtils.startActivityForResult(theme, CameraView.class, 999);
					theme.passwordEditText.setText("");
					theme.pin = "";
					theme.digit_list.clear();
					theme.updateDots();
				} else {
					theme.passwordEditText.setText("");
					theme.pin = "";
					theme.digit_list.clear();
					theme.dotsView.startAnimation(theme.shakeAnimation);
					theme.wrongAttempts++;
				}
			}
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 200: getBitmap throws IOException if the image cannot be read, which skips the
		// crop screen. On success the URI is shared through SharedState and this screen closes.
		if (requestCode == 200 && resultCode == RESULT_OK && data != null)
		{
			Uri selectedImage = data.getData();
			try {
				MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
				SharedState.imageUri = selectedImage;
				Intent call_crop = new Intent(getApplicationContext(), CropImageActivity.class);
				startActivity(call_crop);
				finish();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Gallery pick from galleryButton: the URI and the changeThemeBackground and theme8 flags
		// are set in SharedState before CropImageActivity starts, and unlike request 200 this
		// screen stays open.
		if (requestCode == 1000 && resultCode == RESULT_OK && data != null)
		{
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			cursor.getString(columnIndex);
			cursor.close();

			SharedState.imageUri = selectedImage;
			SharedState.changeThemeBackground = true;
			SharedState.theme8 = true;
			AppUtils.startActivity(Theme8.this, CropImageActivity.class);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView16:
			// Clear key: acts only when digits exist, wiping the field, pin and list and shaking
			// the dots.
			if (!digit_list.isEmpty()) {
				passwordEditText.setText("");
				pin = "";
				digit_list.clear();
				dotsView.startAnimation(shakeAnimation);
				updateDots();
			}
			break;
		case R.id.textView18:
			if (!digit_list.isEmpty()) {
				// Backspace: ".$" matches the last character, so "123" becomes "12"; the field is
				// rewritten from pin on the next digit tap.
				pin = pin.replaceFirst(".$", "");
				digit_list.remove(digit_list.size() - 1);
				updateDots();
			}
			break;
		}
	}


	/**
	 * Checks the first n of the four toggles for a pin of length n; any other length leaves them
	 * as they were.
	 */
	public void updateDots() {
		switch (pin.length()) {
		case 0:
			tb1.setChecked(false);
			tb2.setChecked(false);
			tb3.setChecked(false);
			tb4.setChecked(false);
			break;
		case 1:
			tb1.setChecked(true);
			tb2.setChecked(false);
			tb3.setChecked(false);
			tb4.setChecked(false);
			break;
		case 2:
			tb1.setChecked(true);
			tb2.setChecked(true);
			tb3.setChecked(false);
			tb4.setChecked(false);
			break;
		case 3:
			tb1.setChecked(true);
			tb2.setChecked(true);
			tb3.setChecked(true);
			tb4.setChecked(false);
			break;
		case 4:
			tb1.setChecked(true);
			tb2.setChecked(true);
			tb3.setChecked(true);
			tb4.setChecked(true);
			break;
		}
	}

	// Cuts the background into a 3 x 6 grid of tiles used as keypad backgrounds
	public static void splitBackgroundIntoTiles()
	{
		ArrayList<Bitmap> imagesArrayList = new ArrayList<Bitmap>();
		Bitmap bmp = new BitmapDrawable(bg).getBitmap();
		Bitmap renderBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);

		// parts 9 gives rowCount = sqrt(9) = 3 and colCount = sqrt(36) = 6, so 18 tiles. For a
		// 1080 x 1920 image each tile is 180 wide and 640 tall, and integer division drops
		// leftover pixels at the right and bottom edges.
		int parts = 9;

		int rowCount = (int) Math.sqrt(parts);
		int colCount = (int) Math.sqrt(parts * 4);

		int rowsHeight = bmp.getHeight() / rowCount;
		int colWidth = bmp.getWidth() / colCount;

		int yCoordinate = 0, xCoordinate = 0;
		for (int i = 0; i < rowCount; i++)
		{
			xCoordinate = 0;
			for (int j = 0; j < colCount; j++)
			{
				imagesArrayList.add(Bitmap.createBitmap(renderBmp, xCoordinate, yCoordinate, colWidth, rowsHeight));
				// The same list object is assigned each time, so after the loop TileCache.tiles
				// holds all 18 tiles and any earlier list is replaced.
				TileCache.tiles = imagesArrayList;
				xCoordinate = xCoordinate + colWidth;
			}

			yCoordinate = yCoordinate + rowsHeight;
		}
	}

	/**
	 * Shows the ad only when it exists and has finished loading; otherwise the call does nothing.
	 */
	public static void showInterstitialAd(Theme8 theme) {
		InterstitialAd interstitialAd = theme.interstitialAd;
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			theme.interstitialAd.show();
		}
	}

	/**
	 * Tiles come from the file at backgroundPath rather than from bmp, so the file must already
	 * hold the new image, and bmp only feeds the blurred backdrop. onCreate must have run first to
	 * set the static views and backgroundPath.
	 */
	@SuppressLint("Range")
	public static void changeBackground(Bitmap bmp)
	{

		bg = BitmapFactory.decodeFile(backgroundPath);
		splitBackgroundIntoTiles();

		ArrayList<Bitmap> imagesList = TileCache.tiles;

		bttn1.setBackgroundDrawable(new BitmapDrawable(imagesList.get(0)));
		bttn2.setBackgroundDrawable(new BitmapDrawable(imagesList.get(1)));
		bttn3.setBackgroundDrawable(new BitmapDrawable(imagesList.get(2)));
		bttn4.setBackgroundDrawable(new BitmapDrawable(imagesList.get(3)));
		bttn5.setBackgroundDrawable(new BitmapDrawable(imagesList.get(4)));
		bttn5.setAlpha(50);
		bttn7.setBackgroundDrawable(new BitmapDrawable(imagesList.get(6)));
		bttn8.setBackgroundDrawable(new BitmapDrawable(imagesList.get(7)));
		bttn9.setBackgroundDrawable(new BitmapDrawable(imagesList.get(8)));
		bttn10.setBackgroundDrawable(new BitmapDrawable(imagesList.get(9)));
		bttn11.setBackgroundDrawable(new BitmapDrawable(imagesList.get(10)));
		bttn12.setBackgroundDrawable(new BitmapDrawable(imagesList.get(11)));
		bttn15.setBackgroundDrawable(new BitmapDrawable(imagesList.get(14)));
		bttn16.setBackgroundDrawable(new BitmapDrawable(imagesList.get(15)));
		bttn17.setBackgroundDrawable(new BitmapDrawable(imagesList.get(16)));
		bttn18.setBackgroundDrawable(new BitmapDrawable(imagesList.get(17)));

		Bitmap blursBitmap = blurBitmap(bmp);
		rel.setBackgroundDrawable(new BitmapDrawable(blursBitmap));

	}


	public static Bitmap blurBitmap(Bitmap bmp) {

		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// First step in blurring is scaling the source bitmap down.
		// This reduces the amount of pixels we need to process.

		float BLUR_SCALE = 0.125f;

		// Example: 1080 x 1920 becomes 135 x 240, 1/64 of the pixels; the canvas scale makes
		// drawing at 0,0 fill the small bitmap, with filtering smoothing the reduction.
		Bitmap overlay = Bitmap.createBitmap((int) (width * BLUR_SCALE), (int) (height * BLUR_SCALE), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		canvas.scale(BLUR_SCALE, BLUR_SCALE);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bmp, 0, 0, paint);

		// Second step is blurring the scaled-down bitmap
		overlay = BitmapUtils.blur(overlay, 1, true);

		int newWidth = overlay.getWidth();
		int newHeight = overlay.getHeight();

		Matrix matrix = new Matrix();
		// Scaling back up by width / newWidth, e.g. 1080 / 135 = 8.0, restores roughly the
		// original size; truncation in the down-scale can make the two factors differ slightly
		// from 8.
		float scaleWidth = (float) width / newWidth;
		float scaleHeight = (float) height / newHeight;

		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(overlay, 0, 0, newWidth, newHeight, matrix, true);

	}

	/**
	 * Returns the ad created by the latest onResume, or null before the first resume.
	 */
	public static InterstitialAd getInterstitialAd(Theme8 theme8) {
		return theme8.interstitialAd;
	}
}

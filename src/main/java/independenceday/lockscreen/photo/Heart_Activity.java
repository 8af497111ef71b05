/*
 * Shows a heart-styled lock screen whose ten digit keys are image views. It either checks or sets
 * a four-digit PIN, or, in theme mode, lets the user pick a photo for each key and for the
 * background. onCreate reads the launch extras and preferences, builds the ten per-key PNG paths,
 * and wires every key and backspace to keypadListener. It then shows each saved PNG or the heart
 * mask, and onResume reloads the PNGs and schedules an interstitial ad. Each key press edits
 * enteredPin, enteredDigits and pinEditText, refreshes the dots, then calls one of four static
 * checkers chosen by the flags changingPassword, newPasswordMode, confirmMode and
 * LockActivity_Round.confirmStarted. The checkers act only at exactly four characters, and they
 * advance the stage by flipping those same flags.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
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
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.SharedState;

/**
 * All working state sits in public instance fields, because the static checkers further down read
 * and write it through the activity passed to them.
 */
public class Heart_Activity extends Activity implements View.OnClickListener {

	/**
	 * Background JPEG under Android/data/<package>/Background; onCreate decodes this path for the
	 * main layout and the reset button overwrites it.
	 */
	public File backgroundFile;

	public InterstitialAd interstitialAd;
	public ImageView applyButton;
	public ImageView settingButton;
	public EditText pinEditText;
	public TextView zeroText;
	public TextView oneText;
	public TextView twoText;
	public TextView threeText;
	public TextView fourText;
	public TextView fiveText;
	public TextView sixText;
	public TextView sevenText;
	public TextView eightText;
	public TextView nineText;
	/**
	 * Static, so this reference to the root layout is reachable without an instance and is
	 * replaced by each new onCreate.
	 */
	public static LinearLayout mainLayout;

	public ImageButton backspaceButton;

	/**
	 * Each xImagePath and xFile pair names one key's PNG under Android/data/<package>/, for
	 * example he_zero.png for key 0. onCreate assigns them all before loadSavedImages reads them.
	 */
	public String oneImagePath;

	public String threeImagePath;

	public String sixImagePath;

	public ToggleButton dot1Toggle;

	public ToggleButton dot2Toggle;

	/**
	 * True when the saved password has at most three characters, such as the preference default
	 * "123". checkPassword then forwards any four-digit entry to QuestionActivity instead of
	 * comparing it.
	 */
	public boolean shortPassword;
	public ImageView resetButton;
	public File fourFile;
	public File threeFile;
	public TextView timeText;
	public ToggleButton dot3Toggle;

	public File sixFile;
	public String fourImagePath;
	public String nineImagePath;

	/**
	 * Heart mask that loadSavedImages puts on every key without a saved PNG; the reset button also
	 * uses it for all ten keys.
	 */
	public Bitmap maskBitmap;

	/**
	 * Defaults to true and is overwritten only when the launch intent has extras. With no extras
	 * at all, the screen therefore starts in the enter-old-password stage.
	 */
	public boolean changingPassword = true;

	public TextView titleText;

	public PanZoomViewDraw fourImage;
	public String sevenImagePath;
	public LinearLayout heartLayout;

	public Handler handler =new Handler();
	public File sevenFile;
	public File nineFile;
	public PanZoomViewDraw sevenImage;
	public PanZoomViewDraw fiveImage;
	public TextView dateText;
	public  PanZoomViewDraw sixImage;
	public View dotsLayout;
	/**
	 * First of the two entries of a new PIN, stored by saveFirstPassword and compared by
	 * confirmPassword.
	 */
	public String firstPassword;
	public String fiveImagePath;
	public ToggleButton dot4Toggle;
	public TextView amPmText;
	public String eightImagePath;
	public File eightFile;
	/**
	 * From the extra "isfromreset_heart". When set, checkPassword saves whatever four digits are
	 * typed as the new password.
	 */
	public boolean resetFromHeart;

	/**
	 * Read from preference "snapshotss" with default 1; only the value 0 allows checkPassword to
	 * start CameraView after repeated failures.
	 */
	public int snapshotSetting;
	/**
	 * Counts consecutive wrong PINs in checkPassword and is reset to 0 when the camera branch
	 * fires.
	 */
	public int wrongAttempts = 0;

	/**
	 * From the extra "isnewtheme". When true, keys open the image picker instead of typing digits,
	 * and the apply, reset and gallery buttons are shown.
	 */
	public boolean newThemeMode;
	public SharedPreferences prefs;
	public Editor prefsEditor;
	/**
	 * Set by saveFirstPassword so that the next four-digit entry goes to confirmPassword.
	 */
	public boolean confirmMode;

	/**
	 * Scratch bitmap reused by every decode in onResume and loadSavedImages; it ends up holding
	 * the last PNG decoded.
	 */
	public Bitmap currentBitmap;

	public String zeroImagePath;
	public Animation shakeAnimation;

	/**
	 * Set by verifyOldPassword after the old PIN matches, so the next entry is taken as the new
	 * PIN.
	 */
	public  boolean newPasswordMode;

	public PanZoomViewDraw zeroImage;
	public ImageView galleryButton;
	public Cursor cursor;
	/**
	 * Holds one string per typed digit, kept in step with enteredPin; backspace checks this list,
	 * not the string, to decide whether anything can be removed.
	 */
	public ArrayList<String> enteredDigits = new ArrayList<>();
	public BitmapFactory.Options bitmapOptions;

	public  PanZoomViewDraw threeImage;
	public File zeroFile;

	public DisplayMetrics displayMetrics;
	public File fiveFile;
	public String savedPassword;
	public PanZoomViewDraw eightImage;

	public Uri selectedUri;
	public Typeface typeface ;

	public  PanZoomViewDraw oneImage;
	/**
	 * Digits typed so far. Each key appends one character and copies the result into pinEditText,
	 * whose text is what the checkers read.
	 */
	public String enteredPin = "";
	public String[] projection;

	public PanZoomViewDraw twoImage;
	public File oneFile;

	public String twoImagePath;
	public File twoFile;

	/**
	 * Read from "doOpenAct" with default true, but it keeps the field default false when the
	 * intent carries no extras.
	 */
	public boolean openActAfterUnlock; 

	public PanZoomViewDraw nineImage;

	public SoundPool soundPool;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 comes from a key tap in theme mode and request 1000 from the gallery button.
		// Both require RESULT_OK and a non-null intent, so a cancelled pick does nothing.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) 
		{
			this.selectedUri = data.getData();

			this.projection = new String[]{MediaStore.Images.Media.DATA};
			this.cursor = getContentResolver().query(this.selectedUri, this.projection, null, null, null);
			// The chained && stops at the first failing test, so moveToFirst and getColumnIndex
			// never run on a null cursor, and getString never runs on an empty one.
			boolean hasPath = this.cursor != null && this.cursor.moveToFirst() && this.cursor.getColumnIndex(this.projection[0]) >= 0;
			// The picked URI is stored in SharedState.imageUri before CropImageActivity starts.
			// The file name set earlier in SharedState.faceImageName still identifies the key.
			SharedState.imageUri=this.selectedUri;						
			if (hasPath) this.cursor.getString(this.cursor.getColumnIndex(this.projection[0]));
			// Closed whether or not a row or the DATA column was found.
			if (this.cursor != null) this.cursor.close();
			Intent cropIntent=new Intent(this,CropImageActivity.class);
			// These two extras tell the crop screen that the pick came from this screen's gallery
			// flow for a key image.
			cropIntent.putExtra("isFromMain", true);
			cropIntent.putExtra("camera", "gallery");
			startActivity(cropIntent);	

		}

		// Background pick from the gallery button: same URI hand-off as above, plus the two
		// SharedState flags set below, and no extras on the intent.
		if (requestCode == 1000 && resultCode == RESULT_OK && data != null) 
		{
			this.selectedUri = data.getData();


			this.projection = new String[]{MediaStore.Images.Media.DATA};

			this.cursor = getContentResolver().query(this.selectedUri, this.projection, null, null, null);
			// Same guards as the key-image branch, written as nested ifs, with the close inside
			// the null check.
			if (this.cursor != null) {
				if (this.cursor.moveToFirst() && this.cursor.getColumnIndex(this.projection[0]) >= 0)
					this.cursor.getString(this.cursor.getColumnIndex(this.projection[0]));
				this.cursor.close();
			}
			SharedState.imageUri=this.selectedUri;
			SharedState.changeThemeBackground=true;
			SharedState.heartTheme=true;
			AppUtils.startActivity(this, CropImageActivity.class);	

		}



	}

	@Override
	public void onBackPressed() {
		// Closing here only finishes this activity; no result code is set, so a caller waiting for
		// a result gets RESULT_CANCELED.
		finish();
		super.onBackPressed();
	}

	/**
	 * The keys and backspace are wired to keypadListener, not to this method, so this handler has
	 * no effect on the keypad.
	 */
	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fullscreen flag is set before setContentView so the layout is measured without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.heart_layout);
		backgroundFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock3_bg.jpg");
		// decodeFile returns null when the JPEG is missing or unreadable, so the layout then gets
		// a drawable without a bitmap instead of an exception.
		findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock3_bg.jpg")));
		this.displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
		Intent intent = getIntent();
		New_Face_Theme_Activity.active = true;
		mainLayout = (LinearLayout) findViewById(R.id.rll_main_rnd);

		applyButton = ((ImageView) findViewById(R.id.apply));
		resetButton = ((ImageView) findViewById(R.id.reset));
		galleryButton = ((ImageView) findViewById(R.id.gallery));
		settingButton = ((ImageView) findViewById(R.id.setting));
		this.zeroText = ((TextView) findViewById(R.id.zerotxt));
		this.oneText = ((TextView) findViewById(R.id.onetxt));
		this.twoText = ((TextView) findViewById(R.id.twotxt));
		this.threeText = ((TextView) findViewById(R.id.threetxt));
		this.fourText = ((TextView) findViewById(R.id.fourtxt));
		this.fiveText = ((TextView) findViewById(R.id.fivetxt));
		this.sixText = ((TextView) findViewById(R.id.sixtxt));
		this.sevenText = ((TextView) findViewById(R.id.seventxt));
		this.eightText = ((TextView) findViewById(R.id.eighttxt));
		this.nineText = ((TextView) findViewById(R.id.ninetxt));
		// Without extras every mode flag keeps its field default: changingPassword true, and the
		// other flags false.
		if (intent.getExtras() != null) {
			intent.getBooleanExtra("isAnswered", false);
			this.openActAfterUnlock = intent.getBooleanExtra("doOpenAct", true);
			this.resetFromHeart = intent.getBooleanExtra("isfromreset_heart", false);
			this.changingPassword = intent.getBooleanExtra("isfromchange_pass", false);
			this.newThemeMode = intent.getBooleanExtra("isnewtheme", false);
		}
		// Theme mode disables settings, shows apply, reset and gallery, and replaces each key
		// label with "+" to mark it as a photo slot.
		if (this.newThemeMode) {
			this.settingButton.setEnabled(false);
			this.applyButton.setVisibility(View.VISIBLE);
			this.resetButton.setVisibility(View.VISIBLE);
			this.galleryButton.setVisibility(View.VISIBLE);
			this.zeroText.setText("+");
			this.oneText.setText("+");
			this.twoText.setText("+");
			this.threeText.setText("+");
			this.fourText.setText("+");
			this.fiveText.setText("+");
			this.sixText.setText("+");
			this.sevenText.setText("+");
			this.eightText.setText("+");
			this.nineText.setText("+");
		}
		this.settingButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppUtils.startActivity(Heart_Activity.this,ForgateAndResetPassword.class);
			}
		});
		this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		this.soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		AssetManager mngr = getAssets();
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		this.prefsEditor = this.prefs.edit();
		// Read once here, so a later change to "snapshotss" takes effect only on the next
		// onCreate.
		this.snapshotSetting = this.prefs.getInt("snapshotss", 1);
		this.typeface = Typeface.createFromAsset(mngr, "fonts/AvenirLTStd-Medium.otf");

		this.timeText = ((TextView) findViewById(R.id.rnd_theme_txt_time));

		this.amPmText = ((TextView) findViewById(R.id.rnd_theme_txt_AM_PM));

		this.dateText = ((TextView) findViewById(R.id.rnd_theme_txt_date));
		this.titleText = ((TextView) findViewById(R.id.rnd_theme_textview_titlelock));
		this.timeText.setTypeface(this.typeface);
		this.dateText.setTypeface(this.typeface);
		this.amPmText.setTypeface(this.typeface);
		this.titleText.setTypeface(this.typeface);
		// The clock is formatted once at creation and never refreshed while the screen stays open.
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		String currentDate = dateFormat.format(calendar.getTime());
		this.dateText.setText(currentDate);
		// "hh" is a 12-hour clock and "aa" the AM/PM marker, uppercased; at 14:05 the two views
		// show "02:05" and "PM".
		String currentTime = new SimpleDateFormat("hh:mm").format(calendar.getTime());
		String currentAmPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
		this.timeText.setText(currentTime);
		this.amPmText.setText(currentAmPm);
		// "123" is the fallback when no password was ever saved. Its length of 3 makes
		// shortPassword true below.
		this.savedPassword = this.prefs.getString("password", "123");
		   // In the change-password stage the clock, AM/PM and date are hidden and the title asks
		   // for the old PIN.
		   if (this.changingPassword) {
			      this.titleText.setText("Please Enter Old Password");
			      timeText.setVisibility(View.INVISIBLE);
			     amPmText.setVisibility(View.INVISIBLE);
			     dateText.setVisibility(View.INVISIBLE);
			    }
		this.prefsEditor = this.prefs.edit();
		this.pinEditText = ((EditText) findViewById(R.id.lock_editText1));
		// Disabled so that only the keypad can change its text, which keeps it equal to
		// enteredPin.
		this.pinEditText.setEnabled(false);
		this.savedPassword = this.prefs.getString("password", "123");
		this.prefsEditor = this.prefs.edit();
		// For example, "123" gives shortPassword true, while "4821" sets the confirmStarted flag
		// so key presses reach checkPassword.
		if (this.savedPassword.length() <= 3) {
			this.shortPassword = true;
		} else {
			// A saved PIN is checked, also when a new process starts with the flag false.
			LockActivity_Round.confirmStarted = true;
		}
		this.zeroImage = ((PanZoomViewDraw) findViewById(R.id.img_zero));
		this.oneImage = ((PanZoomViewDraw) findViewById(R.id.img_one));
		this.twoImage = ((PanZoomViewDraw) findViewById(R.id.img_two));
		this.threeImage = ((PanZoomViewDraw) findViewById(R.id.img_three));
		this.fourImage = ((PanZoomViewDraw) findViewById(R.id.img_four));
		this.fiveImage = ((PanZoomViewDraw) findViewById(R.id.img_five));
		this.sixImage = ((PanZoomViewDraw) findViewById(R.id.img_six));
		this.sevenImage = ((PanZoomViewDraw) findViewById(R.id.img_seven));
		this.eightImage = ((PanZoomViewDraw) findViewById(R.id.img_eight));
		this.nineImage = ((PanZoomViewDraw) findViewById(R.id.img_niniee));
		this.heartLayout = ((LinearLayout) findViewById(R.id.hertlin));


		this.backspaceButton = ((ImageButton) findViewById(R.id.ib_backspace));
	    final	 Bitmap mask1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.heart_mask);
			// Must be decoded before loadSavedImages runs below; otherwise keys without a PNG
			// would get a null mask.
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.mask_heart);

			// Removes itself on the first pre-draw pass and returns true so that frame still
			// draws.
			heartLayout.getViewTreeObserver().addOnPreDrawListener(
					new OnPreDrawListener() {

						@Override
						public boolean onPreDraw() {

							heartLayout.getViewTreeObserver()
									.removeOnPreDrawListener(this);
							return true;
						}
					});
		
		
		// Paths use the external storage root plus the package name, so they match the paths
		// onResume rebuilds locally.
		this.zeroImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_zero.png";
		this.zeroFile = new File(this.zeroImagePath);
		this.oneImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_one.png";
		this.oneFile = new File(this.oneImagePath);
		this.twoImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_two.png";
		this.twoFile = new File(this.twoImagePath);
		this.threeImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_three.png";
		this.threeFile = new File(this.threeImagePath);
		this.fourImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_four.png";
		this.fourFile = new File(this.fourImagePath);
		this.fiveImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_five.png";
		this.fiveFile = new File(this.fiveImagePath);
		this.sixImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_six.png";
		this.sixFile = new File(this.sixImagePath);
		this.sevenImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_seven.png";
		this.sevenFile = new File(this.sevenImagePath);
		this.eightImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_eight.png";
		this.eightFile = new File(this.eightImagePath);
		this.nineImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_nine.png";
		this.nineFile = new File(this.nineImagePath);
		// Runs after maskBitmap and all ten File fields are set, both of which it reads.
		loadSavedImages();
		if (this.newThemeMode) {
			// The apply button gets a listener only in theme mode; outside it the button stays
			// hidden and unwired.
			this.applyButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (Heart_Activity.this.openActAfterUnlock) {
						// Sets MyAppLockService.lockTheme to 3 when doOpenAct was true; in either
						// case the result is RESULT_OK.
						MyAppLockService.lockTheme = 3;
						Heart_Activity.this.overridePendingTransition(0, 0);
						Heart_Activity.this.setResult(RESULT_OK);
					}
					Heart_Activity.this.setResult(RESULT_OK);
					Heart_Activity.this.finish();
				}
			});
		}
		// Restores the asset background, puts the heart mask back on every key and deletes the
		// saved key PNGs.
		this.resetButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName()+"/Background/lock3_bg.jpg");
					DisplayMetrics displaymetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
					int height = displaymetrics.heightPixels;
					int width = displaymetrics.widthPixels;
					BitmapFactory.Options options1 = new BitmapFactory.Options();
					options1.inJustDecodeBounds = false;
					// Takes the fourth name returned by list("set"). The folder needs at least
					// four entries; otherwise the index throws ArrayIndexOutOfBoundsException,
					// which the IOException catch does not cover.
					BitmapFactory.decodeStream(Heart_Activity.this.getAssets().open("set/"+Heart_Activity.this.getAssets().list("set")[3]), new Rect(0, 0, 0, 0), options1);
					
					
					// The sample size is computed for the screen width and the height minus 100.
					// On a 1080 by 1920 screen the target is 1080 by 1820.
					options1.inSampleSize = BitmapUtils.calculateInSampleSize(options1, width, (height-100));
					options1.inJustDecodeBounds = false;
					// The asset stream is opened again because the first decode consumed the
					// previous one.
					Bitmap bmp = BitmapFactory.decodeStream(Heart_Activity.this.getAssets().open("set/"+Heart_Activity.this.getAssets().list("set")[3]), new Rect(0, 0, 0, 0), options1);
					// Overwrites the background JPEG at quality 70, so the next onCreate shows
					// this asset instead of any picked photo.
					FileOutputStream fos = new FileOutputStream(file);
					bmp.compress(Bitmap.CompressFormat.JPEG, 70, fos);
					findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bmp));
					maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);
					Heart_Activity.this.zeroImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.oneImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.twoImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.threeImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.fourImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.fiveImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.sixImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.sevenImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.eightImage.setImageBitmap(maskBitmap);
					Heart_Activity.this.nineImage.setImageBitmap(maskBitmap);
					// If any one PNG exists, all ten are deleted; File.delete on a missing file
					// just returns false, so absent files cause no error.
					if (Heart_Activity.this.zeroFile.exists() || Heart_Activity.this.oneFile.exists() || Heart_Activity.this.twoFile.exists() || Heart_Activity.this.threeFile.exists() || Heart_Activity.this.fourFile.exists() || Heart_Activity.this.fiveFile.exists() || Heart_Activity.this.sixFile.exists() || Heart_Activity.this.sevenFile.exists() || Heart_Activity.this.eightFile.exists() || Heart_Activity.this.nineFile.exists()) {
						Heart_Activity.this.zeroFile.delete();
						Heart_Activity.this.oneFile.delete();
						Heart_Activity.this.twoFile.delete();
						Heart_Activity.this.threeFile.delete();
						Heart_Activity.this.fourFile.delete();
						Heart_Activity.this.fiveFile.delete();
						Heart_Activity.this.sixFile.delete();
						Heart_Activity.this.sevenFile.delete();
						Heart_Activity.this.eightFile.delete();
						Heart_Activity.this.nineFile.delete();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		this.galleryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The result comes back as request 1000 in onActivityResult, which treats it as a
				// background image.
				Intent i = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				Heart_Activity.this.startActivityForResult(i, 1000);
			}
		});
		// All ten keys share one listener, which tells them apart by view id.
		this.zeroImage.setOnClickListener(this.keypadListener);
		this.oneImage.setOnClickListener(this.keypadListener);
		this.twoImage.setOnClickListener(this.keypadListener);
		this.threeImage.setOnClickListener(this.keypadListener);
		this.fourImage.setOnClickListener(this.keypadListener);
		this.fiveImage.setOnClickListener(this.keypadListener);
		this.sixImage.setOnClickListener(this.keypadListener);
		this.sevenImage.setOnClickListener(this.keypadListener);
		this.eightImage.setOnClickListener(this.keypadListener);
		this.nineImage.setOnClickListener(this.keypadListener);
		this.dot1Toggle = ((ToggleButton) findViewById(R.id.tb1));
		this.dot2Toggle = ((ToggleButton) findViewById(R.id.tb2));
		this.dot3Toggle = ((ToggleButton) findViewById(R.id.tb3));
		this.dot4Toggle = ((ToggleButton) findViewById(R.id.tb4));
		this.dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
		this.backspaceButton.setOnClickListener(this.keypadListener);
		// When the shake ends the field is cleared. The checkers that start the shake have already
		// emptied enteredPin and enteredDigits.
		this.shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		this.shakeAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {}

			public void onAnimationRepeat(Animation animation) {}

			public void onAnimationEnd(Animation animation) {
				Heart_Activity.this.pinEditText.setText("");
			}
		});
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				return null;
			}
		}.execute(new Void[0]);
	}

	@Override
	public void onDestroy() {
		// Only asks the VM to collect; it does not free the bitmaps held in the fields.
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onPause() {

		ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		ComponentName componentInfo = taskInfo.get(0).baseActivity;
		String activitiesName = componentInfo.getPackageName();
		super.onPause();
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onResume() {
		super.onResume();
		// A new ad object is created on every resume and replaces the previous field value.
		this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
		this.interstitialAd.setAdListener(new InterstitialAdListener() {
			public void onError(Ad arg0, AdError arg1) {}

			public void onInterstitialDismissed(Ad ad) {}

			public void onInterstitialDisplayed(Ad ad) {}

			public void onAdLoaded(Ad ad) {}

			public void onAdClicked(Ad ad) {}

			public void onLoggingImpression(Ad ad) {}
		});
		this.interstitialAd.loadAd();
		// The runnable fires 3000 ms after each resume and shows the ad only if it has finished
		// loading by then; nothing retries later.
		this.handler.postDelayed(this.showAdRunnable, 3000);



		BitmapFactory.Options options = new BitmapFactory.Options();
		// Rebuilds each path and redraws any key whose PNG exists. A PNG written while another
		// activity was in front is therefore shown on return.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		String zeroImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_zero.png";
		// A key whose file is absent keeps whatever image it already had, either its mask or an
		// earlier photo.
		if (AppUtils.fileExists(zeroImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(zeroImagePath, options);
			this.zeroImage.setImageBitmap(this.currentBitmap);
		}
		String oneImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_one.png";
		if (AppUtils.fileExists(oneImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(oneImagePath, options);
			this.oneImage.setImageBitmap(this.currentBitmap);
		}
		String twoImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_two.png";
		if (AppUtils.fileExists(twoImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(twoImagePath, options);
			this.twoImage.setImageBitmap(this.currentBitmap);
		}
		String threeImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_three.png";
		if (AppUtils.fileExists(threeImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(threeImagePath, options);
			this.threeImage.setImageBitmap(this.currentBitmap);
		}
		String fourImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_four.png";
		if (AppUtils.fileExists(fourImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(fourImagePath, options);
			this.fourImage.setImageBitmap(this.currentBitmap);
		}
		String fiveImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_five.png";
		if (AppUtils.fileExists(fiveImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(fiveImagePath, options);
			this.fiveImage.setImageBitmap(this.currentBitmap);
		}
		String sixImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_six.png";
		if (AppUtils.fileExists(sixImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(sixImagePath, options);
			this.sixImage.setImageBitmap(this.currentBitmap);
		}
		String sevenImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_seven.png";
		if (AppUtils.fileExists(sevenImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(sevenImagePath, options);
			this.sevenImage.setImageBitmap(this.currentBitmap);
		}
		String eightImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_eight.png";
		if (AppUtils.fileExists(eightImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(eightImagePath, options);
			this.eightImage.setImageBitmap(this.currentBitmap);
		}
		String nineImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/he_nine.png";
		if (AppUtils.fileExists(nineImagePath)) {
			this.currentBitmap = BitmapFactory.decodeFile(nineImagePath, options);
			this.nineImage.setImageBitmap(this.currentBitmap);
		}

	}

	/**
	 * Lights as many dots as enteredPin has characters. For "48", dots 1 and 2 are checked and
	 * dots 3 and 4 cleared; a length above 4 hits default and leaves the dots unchanged.
	 */
	public void updateDots() {
		switch (this.enteredPin.length()) {
		case 0:
			this.dot1Toggle.setChecked(false);
			this.dot2Toggle.setChecked(false);
			this.dot3Toggle.setChecked(false);
			this.dot4Toggle.setChecked(false);
			return;
		case 1:
			this.dot1Toggle.setChecked(true);
			this.dot2Toggle.setChecked(false);
			this.dot3Toggle.setChecked(false);
			this.dot4Toggle.setChecked(false);
			return;
		case 2:
			this.dot1Toggle.setChecked(true);
			this.dot2Toggle.setChecked(true);
			this.dot3Toggle.setChecked(false);
			this.dot4Toggle.setChecked(false);
			return;
		case 3:
			this.dot1Toggle.setChecked(true);
			this.dot2Toggle.setChecked(true);
			this.dot3Toggle.setChecked(true);
			this.dot4Toggle.setChecked(false);
			return;
		case 4:
			this.dot1Toggle.setChecked(true);
			this.dot2Toggle.setChecked(true);
			this.dot3Toggle.setChecked(true);
			this.dot4Toggle.setChecked(true);
			return;
		default:
			return;
		}
	}

	/**
	 * For each key in order 0 to 9, decodes its PNG as ARGB_8888 if the file exists, or otherwise
	 * hands it the heart mask through setBitmap. A fresh Options object is built for every decode.
	 */
	public void loadSavedImages() {

		if (zeroFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(zeroImagePath,
					bitmapOptions);
			zeroImage.setImageBitmap(currentBitmap);
		}
		else
		{
			zeroImage.setBitmap(maskBitmap);
		}
		if (oneFile.exists()) {
			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(oneImagePath,
					bitmapOptions);
			oneImage.setImageBitmap(currentBitmap);
		}
		else
		{
			oneImage.setBitmap(maskBitmap);
		}
		if (twoFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(twoImagePath,
					bitmapOptions);
			twoImage.setImageBitmap(currentBitmap);
		}
		else
		{
			twoImage.setBitmap(maskBitmap);
		}
		if (threeFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(threeImagePath,
					bitmapOptions);
			threeImage.setImageBitmap(currentBitmap);
		}
		else
		{
			threeImage.setBitmap(maskBitmap);

		}
		
		if (fourFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(fourImagePath,
					bitmapOptions);
			fourImage.setImageBitmap(currentBitmap);
		}
		else
		{
			fourImage.setBitmap(maskBitmap);
		}
		
		if (fiveFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(fiveImagePath,
					bitmapOptions);
			fiveImage.setImageBitmap(currentBitmap);
		}else
		{
			fiveImage.setBitmap(maskBitmap);
		}
		if (sixFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;

			currentBitmap = BitmapFactory.decodeFile(sixImagePath,
					bitmapOptions);
			sixImage.setImageBitmap(currentBitmap);
		}else
		{
			sixImage.setBitmap(maskBitmap);
		}

		if (sevenFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(sevenImagePath,
					bitmapOptions);
			sevenImage.setImageBitmap(currentBitmap);
		}else
		{
			sevenImage.setBitmap(maskBitmap);
		}
		if (eightFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(eightImagePath,
					bitmapOptions);
			eightImage.setImageBitmap(currentBitmap);
		}else
		{
			eightImage.setBitmap(maskBitmap);
		}
		if (nineFile.exists()) {

			bitmapOptions = new Options();
			bitmapOptions.inPreferredConfig = Config.ARGB_8888;
			currentBitmap = BitmapFactory.decodeFile(nineImagePath,
					bitmapOptions);
			nineImage.setImageBitmap(currentBitmap);
		}
		else
		{
			nineImage.setBitmap(maskBitmap);
		}


	}

	/**
	 * Posted from onResume; it runs on the main thread and does nothing if the ad is missing or
	 * not yet loaded.
	 */
	public Runnable showAdRunnable = new Runnable() {
		@Override
		public void run() {
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
			}
		}
	};

	// In theme mode a key picks a photo for itself; otherwise it enters a PIN digit.
	public View.OnClickListener keypadListener = new View.OnClickListener() {
		@SuppressLint("WrongConstant")
		public void onClick(View v) {
			// In the digit branch each case appends the same character to enteredPin and
			// enteredDigits, then mirrors enteredPin into pinEditText.
			switch (v.getId()) {
			case R.id.img_zero:
				// Key 0 tests the flag the other way round from the other keys, but the resulting
				// behaviour is the same.
				if (!Heart_Activity.this.newThemeMode) {
					Heart_Activity.this.enteredPin += "0";
					Heart_Activity.this.enteredDigits.add("0");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				} else {
					// The name equals the base name of this key's PNG file, he_zero.png, which
					// onResume and loadSavedImages read back.
					SharedState.faceImageName="he_zero";
					Intent gallery = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					// Request code 1 is handled by the key-image branch of onActivityResult.
					Heart_Activity.this.startActivityForResult(gallery, 1);
				}
				break;
			case R.id.img_one:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_one";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "1";
					Heart_Activity.this.enteredDigits.add("1");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			case R.id.img_two:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_two";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "2";
					Heart_Activity.this.enteredDigits.add("2");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			case R.id.img_three:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_three";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "3";
					Heart_Activity.this.enteredDigits.add("3");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			case R.id.img_four:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_four";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "4";
					Heart_Activity.this.enteredDigits.add("4");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			case R.id.img_five:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_five";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "5";
					Heart_Activity.this.enteredDigits.add("5");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			case R.id.img_six:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_six";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "6";
					Heart_Activity.this.enteredDigits.add("6");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			case R.id.img_seven:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_seven";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "7";
					Heart_Activity.this.enteredDigits.add("7");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			case R.id.img_eight:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_eight";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "8";
					Heart_Activity.this.enteredDigits.add("8");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			case R.id.img_niniee:
				if (Heart_Activity.this.newThemeMode) {
					SharedState.faceImageName="he_nine";
					Intent in = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					Heart_Activity.this.startActivityForResult(in, 1);
				} else {
					Heart_Activity.this.enteredPin += "9";
					Heart_Activity.this.enteredDigits.add("9");
					Heart_Activity.this.pinEditText.setText(Heart_Activity.this.enteredPin);
				}
				break;
			// Backspace removes the last character with replaceFirst(".$", ""), so "483" becomes
			// "48", and it drops the last list entry. It returns early so no checker runs on a
			// shortened entry.
			case R.id.ib_backspace:
				if (!Heart_Activity.this.enteredDigits.isEmpty()) {
					Heart_Activity.this.enteredPin = Heart_Activity.this.enteredPin.replaceFirst(".$", "");
					Heart_Activity.this.enteredDigits.remove(Heart_Activity.this.enteredDigits.size() - 1);
					Heart_Activity.this.updateDots();
					return;
				}
				// With nothing to delete, the code falls through to updateDots and the checkers,
				// which leave a text shorter than four characters alone.
				break;
			}
			// Dispatch order matters: changingPassword wins over newPasswordMode, which wins over
			// confirmMode. Only when none of these is set does confirmStarted choose between
			// checking a saved PIN and starting a new one.
			Heart_Activity.this.updateDots();
			if (Heart_Activity.this.changingPassword) {
				Heart_Activity.verifyOldPassword(Heart_Activity.this);
			} else if (Heart_Activity.this.newPasswordMode) {
				Heart_Activity.saveFirstPassword(Heart_Activity.this);
			} else if (Heart_Activity.this.confirmMode) {
				Heart_Activity.confirmPassword(Heart_Activity.this);
			} else if (LockActivity_Round.confirmStarted) {
				Heart_Activity.checkPassword(Heart_Activity.this);
			} else {
				Heart_Activity.saveFirstPassword(Heart_Activity.this);
			}
		}
	};
	/**
	 * Handles normal unlocking once four digits are typed. In order it tries the short-password
	 * hand-off, then reset mode, then a match against savedPassword, then the intruder snapshot,
	 * and finally a plain mismatch.
	 */
	public static void checkPassword(Heart_Activity context) {

		// Fewer than four characters returns without effect, so the check runs on the key press
		// that completes the PIN.
		if (context.pinEditText.getText().length() == 4) {
            if (context.shortPassword) {
                // The typed PIN goes along as extra "pwd" and the unlock choice as "doOpenAct".
                // The entry is not cleared on this path.
                Intent intent = new Intent(context, QuestionActivity.class);
                AppUtils.putTextExtra(context.pinEditText, intent, "pwd");
                intent.putExtra("doOpenAct", context.openActAfterUnlock);
                context.startActivity(intent);
            } else {
                if (context.resetFromHeart) {
                    // Reset mode saves whatever was typed without comparing it, then commits
                    // "password", "default" and "pin" synchronously before finishing.
                    context.savedPassword = context.pinEditText.getText().toString();
                    Intent openStartingPoint = new Intent(context.getApplicationContext(), WhatsAppFakeMainActivity.class);
                    AppUtils.startActivityWithTransition(context, openStartingPoint, 0, 0, RESULT_OK);

                    context.prefsEditor.putString("password", context.savedPassword);
                    context.prefsEditor.putBoolean("default", true);
                    context.prefsEditor.putBoolean("pin", true);
                    context.prefsEditor.commit();

                    Toast.makeText(context.getApplicationContext(), "Your Password Reset To" + context.savedPassword, 2000).show();

                    context.finish();
                    return;
                }
                if (context.pinEditText.getText().toString().equals(context.savedPassword)) {
                    // On a match, WhatsAppFakeMainActivity opens only if doOpenAct allowed it. The
                    // result is RESULT_OK either way before finishing.
                    if (context.openActAfterUnlock) {
                        Intent openStartingPoint = new Intent(context.getApplicationContext(), WhatsAppFakeMainActivity.class);
                        AppUtils.startActivityWithTransition(context, openStartingPoint, 0, 0, RESULT_OK);
                    }
                    context.setResult(Activity.RESULT_OK);
                    context.finish();
                } else if (!context.pinEditText.getText().toString().equals(context.firstPassword)
                        && context.wrongAttempts >= 3 && context.snapshotSetting == 0) {
                    // Too many wrong attempts: take a snapshot of the intruder.
                    context.wrongAttempts = 0;
                    AppUtils.startActivityForResult(context, CameraView.class, 999);
                    context.pinEditText.setText("");
                    context.enteredPin = "";
                    context.enteredDigits.clear();
                    context.updateDots();
                } else {
                    // Plain mismatch: clears the entry, shakes the dots and counts the failure.
                    // Here the dots reset only when the next key press calls updateDots.
                    context.pinEditText.setText("");
                    context.enteredPin = "";
                    context.enteredDigits.clear();
                    context.dotsLayout.startAnimation(context.shakeAnimation);
                    context.wrongAttempts++;
                }
            }
        }
	}

	/**
	 * Second stage of setting a PIN, where the entry must equal firstPassword. This method does
	 * not write it to preferences; it passes it on as extra "pwd" together with "doOpenAct".
	 */
	public static void confirmPassword(Heart_Activity context) {
		if (context.pinEditText.getText().length() == 4) {
			if (context.pinEditText.getText().toString().equals(context.firstPassword)) {

				Intent intent = new Intent(context, QuestionActivity.class);
				AppUtils.putTextExtra(context.pinEditText, intent, "pwd");
				AppUtils.putExtraAndStart(intent, "doOpenAct", context.openActAfterUnlock, context, intent);
			} else {
				// On a mismatch only this confirmation is cleared, and firstPassword is kept for
				// the next try.
				AppUtils.showToast(context, "Password is Not Match", 2000);
				context.pinEditText.setText("");
				context.enteredPin = "";
				context.enteredDigits.clear();
				context.dotsLayout.startAnimation(context.shakeAnimation);
			}
		}
	}

	/**
	 * Stores the first four-digit entry, clears the input and dots, and switches to confirm mode
	 * so the next four digits go to confirmPassword.
	 */
	public static void saveFirstPassword(Heart_Activity context) {
		if (context.pinEditText.getText().length() == 4) {
			context.firstPassword = context.pinEditText.getText().toString();
			context.enteredPin = "";
			context.pinEditText.setText("");
			context.enteredDigits.clear();
			context.updateDots();
			context.newPasswordMode = false;
			context.confirmMode = true;
			context.titleText.setText("Please Confirm Passowrd");
			context.confirmMode = true;
			// Also sets the shared flag. Because confirmMode is tested before it in the dispatch,
			// confirmPassword still handles the next entry.
			LockActivity_Round.confirmStarted = true;
		}
	}

	/**
	 * First stage of changing the PIN. A match against savedPassword clears the input and moves to
	 * the new-password stage by clearing changingPassword and setting newPasswordMode.
	 */
	public static void verifyOldPassword(Heart_Activity context) {
		if (context.pinEditText.getText().length() == 4) {
			if (context.pinEditText.getText().toString().equals(context.savedPassword)) {
				context.enteredPin = "";
				context.pinEditText.setText("");
				context.enteredDigits.clear();
				context.updateDots();
				context.newPasswordMode = true;
				context.changingPassword = false;
				context.titleText.setText("Please Enter New Password");
			} else {
				// A wrong old PIN keeps changingPassword set, so the user stays in this stage
				// until it matches.
				context.pinEditText.setText("");
				context.enteredPin = "";
				context.enteredDigits.clear();
				context.dotsLayout.startAnimation(context.shakeAnimation);
			}
		}
	}


	/**
	 * Returns the ad created by the most recent onResume, or null before the first resume.
	 */
	public static InterstitialAd getInterstitialAd(Heart_Activity context) {
		return context.interstitialAd;
	}

	/**
	 * Same loaded check as showAdRunnable, callable directly instead of through the delayed post.
	 */
	public static void showInterstitialAd(Heart_Activity context) {
		if (context.interstitialAd != null && context.interstitialAd.isAdLoaded()) {
			context.interstitialAd.show();
		}
	}
}

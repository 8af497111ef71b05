/*
 * Runs a PIN lock screen whose ten digit tiles are picture views: in normal mode each tap appends
 * a digit to enteredText and key, refreshes the four progress dots, and passes the activity to
 * checkPassword, which unlocks, or shakes and clears, or after repeated misses opens the camera
 * screen. When started with the isnewtheme extra, the same tiles instead store the tapped tile's
 * name in SharedState.themeKey and open the gallery picker, and onActivityResult hands the chosen
 * image to the crop screen. Each tile shows its own picture file when one exists, otherwise a
 * default hex image, all under one shared mask. onCreate loads the pictures and onResume reloads
 * any file present. Pressing back, or pausing while the top task's base activity belongs to
 * another package, closes the task's activities with finishAffinity.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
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
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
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
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.ShakeAnimationListener;
import unnamed.SharedState;
import unnamed.SoundLoadListener;
import unnamed.WallpaperLoadTask;

public class Applock2 extends Activity implements OnClickListener{
	/**
	 * The ten digit labels sit over the picture tiles; in picture-choosing mode they all read "+"
	 * instead of their digits.
	 */
	public TextView timeLabel, ampmLabel, dateLabel, titleLabel,zeroLabel,oneLabel,twoLabel,threeLabel,fourLabel,fiveLabel,sixLabel,sevenLabel,eightLabel,nineLabel;

	public Animation animShake;
	public ToggleButton dot1, dot2, dot3, dot4;
	public View dot_view;
	public File themeDirectory;
	/**
	 * Read once in onCreate from the launching intent; true switches every tile tap from digit
	 * entry to picking a gallery image for that tile.
	 */
	public boolean isnewtheme;

	public EditText edittext;
	public ImageButton clear, back;
	public SoundPool soundPool;

	/**
	 * fail counts wrong full-length entries since the last camera launch; snapshotLimit comes from
	 * preferences and must be 0 for the camera branch in checkPassword to run.
	 */
	public int fail = 0, snapshotLimit;public Bitmap bitmap;
	public BitmapFactory.Options options;
	public PanZoomViewDraw zero,one,two,three, four, five, six,seven,eight, nine;
	/**
	 * Holds one string per entered digit, kept in step with enteredText; backspace and clear act
	 * only when this list is non-empty.
	 */
	public ArrayList<String> key = new ArrayList<String>();
	public SharedPreferences prefs;
	public Typeface font;
	public File zero_theme,one_theme,two_theme,three_theme,four_theme,five_theme,six_theme,seven_theme,eight_theme,nine_theme;
	/**
	 * Default tile image, used by loadThemeImages for every tile that has no picture file of its
	 * own.
	 */
	public Bitmap bmp;
	/**
	 * enteredText is the digits typed so far, and password is the stored code ("123" if none is
	 * saved); checkPassword compares them by length first and then by content.
	 */
	public String enteredText="",password;
	

	public String imgzero,imgone,imgtwo,imgthree,imgfour,imgfive,imgsix,imgseven,imgeight,imgnine;

	/**
	 * Wiring order matters here: the tile views, the mask, the default bitmap and the file paths
	 * must all exist before loadThemeImages runs, because it reads every one of them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.new_face_theme_layout);
		Intent intent = getIntent();
		ImageView settings = (ImageView) findViewById(R.id.setting);
		settings.setVisibility(View.VISIBLE);
		settings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.startActivity(Applock2.this, ForgateAndResetPassword.class);
				finish();
				
			}
		});
		zeroLabel=(TextView)findViewById(R.id.tzero);
		oneLabel=(TextView)findViewById(R.id.tone);
		twoLabel=(TextView)findViewById(R.id.ttwo);
		threeLabel=(TextView)findViewById(R.id.tthree);
		fourLabel=(TextView)findViewById(R.id.tfour);
		fiveLabel=(TextView)findViewById(R.id.tfive);
		sixLabel=(TextView)findViewById(R.id.tsix);
		sevenLabel=(TextView)findViewById(R.id.tseven);
		eightLabel=(TextView)findViewById(R.id.teight);
		nineLabel=(TextView)findViewById(R.id.tnine);
		// Without extras isnewtheme keeps its default of false, so the screen acts as a normal
		// digit lock.
		if (intent.getExtras() != null) {
			intent.getBooleanExtra("isAnswered", false);
			intent.getBooleanExtra("doOpenAct", true);
			intent.getBooleanExtra("isfromreset_newface", false);
			isnewtheme=intent.getBooleanExtra("isnewtheme", false);
			intent.getBooleanExtra("isfromchange_pass", false);
	    }
		// In picture-choosing mode every tile label shows "+" instead of its digit, to mark the
		// tile as something to tap and set.
		if (isnewtheme) {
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
		
		

		// Up to 10 simultaneous streams on the music stream; the load listener is registered
		// before any sound can be loaded.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

		AssetManager assetManager = getAssets();

		prefs = PreferenceManager.getDefaultSharedPreferences(Applock2.this);
		prefs.edit();

		// The default is 1, so unless 0 has been saved the camera branch in checkPassword never
		// runs and fail just keeps rising.
		snapshotLimit = prefs.getInt("snapshotss", 1);

		font = Typeface.createFromAsset(assetManager,
				"fonts/AvenirLTStd-Medium.otf");

		LinearLayout dateLayout = (LinearLayout) findViewById(R.id.ll_date);
		timeLabel = (TextView) findViewById(R.id.rnd_theme_txt_time);
		ampmLabel = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
		dateLabel = (TextView) findViewById(R.id.rnd_theme_txt_date);
		titleLabel = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
		titleLabel.setTypeface(font);
		timeLabel.setTypeface(font);
		dateLabel.setTypeface(font);
		ampmLabel.setTypeface(font);
		Calendar calendar = Calendar.getInstance();

		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd",
				Locale.getDefault());
		// 12-hour clock without a locale argument: at 14:05 this gives "02:05", and the "aa"
		// format below gives "PM" once uppercased. The labels are filled once, from the clock as
		// it reads when the screen is created.
		SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
		String currentTime = timeFormat.format(calendar.getTime());

		SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");
		String currentAmPm = amPmFormat.format(calendar.getTime()).toUpperCase();

		String currentDate = dateFormat.format(calendar.getTime());
		dateLabel.setText(currentDate);
		timeLabel.setText(currentTime);
		ampmLabel.setText(currentAmPm);

		password = prefs.getString("password", "123");
		prefs.edit();
		edittext = (EditText) findViewById(R.id.lock_editText1);
		// Disabled so the digits can only come from the picture tiles; the field just mirrors
		// enteredText for checkPassword to read.
		edittext.setEnabled(false);
		back = (ImageButton) findViewById(R.id.ib_backspace);
		clear = (ImageButton) findViewById(R.id.ib_clear);
		clear.setOnClickListener(this);
		back.setOnClickListener(this);

		password = prefs.getString("password", "123");
		prefs.edit();
		password.length();

		ImageButton button=(ImageButton)findViewById(R.id.th_one);

		zero = (PanZoomViewDraw) findViewById(R.id.img_zero);
		one = (PanZoomViewDraw) findViewById(R.id.img_one);
		two = (PanZoomViewDraw) findViewById(R.id.img_two);
		three = (PanZoomViewDraw) findViewById(R.id.img_three_new);
		four = (PanZoomViewDraw) findViewById(R.id.img_four);
		five = (PanZoomViewDraw) findViewById(R.id.img_five);
		six = (PanZoomViewDraw) findViewById(R.id.img_six);
		seven = (PanZoomViewDraw) findViewById(R.id.img_seven);
		eight = (PanZoomViewDraw) findViewById(R.id.img_eight);
		nine = (PanZoomViewDraw) findViewById(R.id.img_nine);
		
		 // One mask bitmap object is shared by all ten tiles, while bmp is kept in a field as the
		 // fallback image.
		 Bitmap mask= BitmapFactory.decodeResource(getResources(), R.drawable.mask_2);
		 bmp = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);
		 zero.setMask(mask);
		 one.setMask(mask);
		 two.setMask(mask);
		 three.setMask(mask);
		 four.setMask(mask);
		 five.setMask(mask);
		 six.setMask(mask);
		 seven.setMask(mask);
		 eight.setMask(mask);
		 nine.setMask(mask);
		 
		// Each tile has its own picture file named after it; whether that file exists decides
		// between a custom picture and the default hex image.
		imgzero = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
		zero_theme = new File(imgzero);

		imgone = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_one.png");
		one_theme = new File(imgone);

		imgtwo = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_two.png");
		two_theme = new File(imgtwo);

		imgthree = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_three.png");
		three_theme = new File(imgthree);

		imgfour = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_four.png");
		four_theme = new File(imgfour);

		imgfive = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_five.png");
		five_theme = new File(imgfive);

		imgsix = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_six.png");
		six_theme = new File(imgsix);

		imgseven = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
		seven_theme = new File(imgseven);

		imgeight = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
		eight_theme = new File(imgeight);

		imgnine = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
		nine_theme = new File(imgnine);
		// Decodes the saved tile pictures right away, so the first frame shows custom images
		// wherever files exist.
		loadThemeImages();
		

		// All ten tiles share one listener that tells them apart by view id.
		zero.setOnClickListener(myClick);
		one.setOnClickListener(myClick);
		two.setOnClickListener(myClick);
		three.setOnClickListener(myClick);
		four.setOnClickListener(myClick);
		five.setOnClickListener(myClick);
		six.setOnClickListener(myClick);
		seven.setOnClickListener(myClick);
		eight.setOnClickListener(myClick);
		nine.setOnClickListener(myClick);
		
		dot1 = (ToggleButton) findViewById(R.id.tb1);
		dot2 = (ToggleButton) findViewById(R.id.tb2);
		dot3 = (ToggleButton) findViewById(R.id.tb3);
		dot4 = (ToggleButton) findViewById(R.id.tb4);

		dot_view = (LinearLayout) findViewById(R.id.ll_dots);

		animShake = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake);
		animShake.setAnimationListener(new ShakeAnimationListener(this));
		new WallpaperLoadTask(this).execute();
	}

	/**
	 * Handles a tile tap in either mode, then always refreshes the dots and runs the password
	 * check, even in picture-choosing mode where enteredText does not change.
	 */
	public OnClickListener myClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_one:
				if (!isnewtheme) {
					key.add("1");
					enteredText = enteredText + "1";
					edittext.setText(enteredText);
				} else {
					// themeKey is set before the picker opens, so the static value still names the
					// tapped tile when the gallery result arrives; request code 1 is the one
					// onActivityResult accepts.
					SharedState.themeKey = "th_one";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				
				
				break;
			case R.id.img_two:
				if (!isnewtheme) {
					key.add("2");
					enteredText = enteredText + "2";
					edittext.setText(enteredText);
				} else {
					SharedState.themeKey = "th_two";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			case R.id.img_three_new:
				if (!isnewtheme) {
					key.add("3");
					enteredText = enteredText + "3";
					edittext.setText(enteredText);
				} else {
					SharedState.themeKey = "th_three";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			case R.id.img_four:
				if (!isnewtheme) {
					key.add("4");
					enteredText = enteredText + "4";
					edittext.setText(enteredText);
				} else {
					SharedState.themeKey = "th_four";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			case R.id.img_five:
				if (!isnewtheme) {
					key.add("5");
					enteredText = enteredText + "5";
					edittext.setText(enteredText);
				} else {
					SharedState.themeKey = "th_five";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			case R.id.img_six:
				if (!isnewtheme) {
					key.add("6");
					enteredText = enteredText + "6";
					edittext.setText(enteredText);
				} else {
					SharedState.themeKey = "th_six";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			case R.id.img_seven:
				if (!isnewtheme) {
					key.add("7");
					enteredText = enteredText + "7";
					edittext.setText(enteredText);
				} else {
					SharedState.themeKey = "th_seven";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			case R.id.img_eight:
				if (!isnewtheme) {
					key.add("8");
					enteredText = enteredText + "8";
					edittext.setText(enteredText);
				} else {
					SharedState.themeKey = "th_eight";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			case R.id.img_nine:
				if (!isnewtheme) {
					key.add("9");
					enteredText = enteredText + "9";
					edittext.setText(enteredText);
				} else {
					SharedState.themeKey = "th_nine";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			case R.id.img_zero:
				// The zero tile uses two separate ifs rather than if/else, but since isnewtheme
				// does not change in between, exactly one branch runs.
				if (isnewtheme) {
					SharedState.themeKey = "th_zero";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				if (!isnewtheme) {
					enteredText = enteredText + "0";
					key.add("0");
					edittext.setText(enteredText);
				}
				
				break;
			}
			// Runs for every tile tap: the dots are brought up to date first, then checkPassword
			// reads the edit field that the chosen case has just set.
			updateDots();
			checkPassword(Applock2.this);
		}

		
	};

	/**
	 * Lights one dot per entered character from left to right: for example "12" turns on dots 1
	 * and 2 and turns off 3 and 4.
	 */
	public void updateDots() {
		int pswl = enteredText.length();
		switch (pswl) {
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

		// Entries longer than four characters leave the dots as they were, which means all four
		// stay on.
		default:
			break;
		}
	}

	

	/**
	 * Checks the entry only once it is as long as the password (four characters, or the three of
	 * the default "123"); shorter input is left alone and longer input is never checked.
	 * A match removes the unlocked package from the service's locked list and closes every
	 * activity in this task, but only when both static fields are set.
	 */
	public static void checkPassword(Applock2 lock) {	
		// Nothing happens until the entry is as long as the password; with "1234" the first three
		// taps only add digits.
		if (lock.edittext.getText().length() == lock.password.length()) {
			boolean matches = lock.edittext.getText().toString()
					.equals(lock.password);
			if (matches) {
				if ((MyAppLockService.unlockedPackage != null)
						&& (MyAppLockService.lockedPackages != null)) {

					MyAppLockService.lockedPackages
							.remove(MyAppLockService.unlockedPackage);
					
					// Closes this activity together with every activity below it in the task that
					// shares its affinity.
					lock.finishAffinity();
				}
			} else {
				// Wrong password
				if (!lock.edittext.getText().toString().equals(lock.password)) {
					// After three failures, open the camera screen
					if (lock.fail >= 3 && lock.snapshotLimit == 0) {
						// Worked count: the first three wrong entries go to the else branch and
						// raise fail to 1, 2 and then 3; the fourth wrong entry finds fail at 3
						// and, if snapshotLimit is 0, resets the count and opens the camera
						// screen.
						lock.fail=0;
						lock.edittext.setText("");
						lock.enteredText = "";
						lock.key.clear();
						lock.updateDots();
						// Request code 999 is not handled in this class's onActivityResult, so its
						// result only reaches the superclass.
						AppUtils.startActivityForResult(lock,CameraView.class, 999);
					} else {
						lock.edittext.setText("");

						lock.enteredText = "";
						lock.key.clear();
						// This branch does not call updateDots itself; it clears the entry and
						// shakes the whole row of dots as the wrong-code signal.
						lock.dot_view.startAnimation(lock.animShake);
						lock.fail = lock.fail + 1;

					}
				}
			}
		}
	}
	
	
	/**
	 * For each tile, decodes its picture file as ARGB_8888 when the file exists and otherwise
	 * falls back to the shared default image. The options and bitmap fields are overwritten on
	 * every tile, so afterwards they hold the values from the last tile that had a file.
	 */
	public void loadThemeImages(){
		if (zero_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgzero, options);
			zero.setImageBitmap(bitmap);
		} else {
			// The fallback goes through setBitmap rather than setImageBitmap, the same split as
			// for the other nine tiles.
			zero.setBitmap(bmp);
		}

		if (one_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgone, options);
			one.setImageBitmap(bitmap);
		}else {
			one.setBitmap(bmp);
		}
		if (two_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgtwo, options);
			two.setImageBitmap(bitmap);
		}else {
			two.setBitmap(bmp);
		}

		if (three_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgthree, options);
			three.setImageBitmap(bitmap);
		}else {
			three.setBitmap(bmp);
		}
		if (four_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgfour, options);
			four.setImageBitmap(bitmap);
		}else {
			four.setBitmap(bmp);
		}
		if (five_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgfive, options);
			five.setImageBitmap(bitmap);
		}else {
			five.setBitmap(bmp);
		}
		if (six_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgsix, options);
			six.setImageBitmap(bitmap);
		}else {
			six.setBitmap(bmp);
		}

		if (seven_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgseven, options);
			seven.setImageBitmap(bitmap);
		}else {
			seven.setBitmap(bmp);
		}
		if (eight_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgeight, options);
			eight.setImageBitmap(bitmap);
		}else {
			eight.setBitmap(bmp);
		}
		if (nine_theme.exists()) {
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(imgnine, options);
			nine.setImageBitmap(bitmap);
		}else {
			nine.setBitmap(bmp);
		}
	}

	/**
	 * Only the gallery pick is handled here: it records the picked image's Uri and opens the crop
	 * screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 comes only from the picker started in myClick; a cancelled pick or a null
		// intent does nothing.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
			Uri selectedImage = data.getData();
			String column[] = { MediaStore.Images.Media.DATA };
			// cursor of the image file
			Cursor cursor = getContentResolver().query(selectedImage, column,
					null, null, null);

			// The result of moving to the first row is not checked before the row is read.
			cursor.moveToFirst();

			// The picked image travels to the crop screen through this static field rather than
			// through the intent.
			SharedState.imageUri = selectedImage;
			cursor.getString(cursor.getColumnIndex(column[0]));

			// Started with startActivity rather than for a result, so nothing comes back here;
			// onResume re-reads the tile files when this screen returns.
			Intent cropIntent = new Intent(this, CropImageActivity.class);
			cropIntent.putExtra("isFromMain", true);
			cropIntent.putExtra("camera", "gallery");
			startActivity(cropIntent);
		}
	}
	
	/**
	 * Both branches end by passing the event to the superclass after the activity has already been
	 * told to finish.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// In picture-choosing mode the caller gets RESULT_CANCELED; in lock mode the whole task is
		// closed instead.
		if (isnewtheme) {
			setResult(RESULT_CANCELED);
			finish();
			super.onBackPressed();
		} else {
			finishAffinity();
			super.onBackPressed();
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Backspace removes the last digit; the edit field is set again by the next digit.
		case R.id.ib_backspace:
			if (!key.isEmpty()) {
				// The regex ".$" removes the last character, so "123" becomes "12". Because
				// checkPassword is not called here, a shorter entry is never checked until the
				// next digit.
				enteredText = enteredText.replaceFirst(".$", "");
				key.remove(key.size() - 1);
				updateDots();

			}
			break;
		case R.id.ib_clear:
			// Clear does nothing while key is empty, which is always the case in picture-choosing
			// mode, where taps never add to key.
			if (!key.isEmpty()) {
				edittext.setText("");
				enteredText = "";
				key.clear();
				updateDots();
			}
			break;
			
		}
		
	}

	/**
	 * Closes the task when this screen is paused while a task from another package sits on top, so
	 * the lock does not stay in the background behind that app.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		ActivityManager am = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);

		// Asks for one task, the one at the top, and reads the package of its base activity.
		List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);

		String packageName = taskInfo.get(0).baseActivity.getPackageName();
		// This is a substring test, not an equality test, so any package name that contains this
		// package's name also counts as this app.
		if (!packageName.contains(this.getPackageName())) {
			finishAffinity();
		}
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Only a hint to the runtime to collect garbage before the activity is torn down.
		System.gc();
		super.onDestroy();
	}



	/**
	 * Re-decodes every tile picture that exists, so a file written while this screen was paused is
	 * shown on return. Unlike loadThemeImages, a tile with no file keeps whatever image it already
	 * had.
	 */
	@Override
	public void onResume() {
		super.onResume();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// These paths are built from the external storage root, the "/Android/data/" folder and
		// the package name, with the same file names loadThemeImages uses.
		File path = Environment.getExternalStorageDirectory();
		String str = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_zero.png";

		// Each tile is refreshed only if its own file exists; the bitmap field ends up holding the
		// last picture decoded.
		if (AppUtils.fileExists(str)) {
			bitmap = BitmapFactory.decodeFile(str, options);
			zero.setImageBitmap(bitmap);
		}
		
		String str1 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_one.png";

		if (AppUtils.fileExists(str1)) {
			bitmap = BitmapFactory.decodeFile(str1, options);
			one.setImageBitmap(bitmap);
		}
		
		String str2 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_two.png";

		if (AppUtils.fileExists(str2)) {
			bitmap = BitmapFactory.decodeFile(str2, options);
			two.setImageBitmap(bitmap);
		}
		
		String str3 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_three.png";

		if (AppUtils.fileExists(str3)) {
			bitmap = BitmapFactory.decodeFile(str3, options);
			three.setImageBitmap(bitmap);
		}
		
		String str4 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_four.png";

		if (AppUtils.fileExists(str4)) {
			bitmap = BitmapFactory.decodeFile(str4, options);
			four.setImageBitmap(bitmap);
		}
		
		String str5 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_five.png";

		if (AppUtils.fileExists(str5)) {
			bitmap = BitmapFactory.decodeFile(str5, options);
			five.setImageBitmap(bitmap);
		}
		
		String str6 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_six.png";

		if (AppUtils.fileExists(str6)) {
			bitmap = BitmapFactory.decodeFile(str6, options);
			six.setImageBitmap(bitmap);
		}
		
		String str7 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_seven.png";

		if (AppUtils.fileExists(str7)) {
			bitmap = BitmapFactory.decodeFile(str7, options);
			seven.setImageBitmap(bitmap);
		}
		
		String str8 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_eight.png";

		if (AppUtils.fileExists(str8)) {
			bitmap = BitmapFactory.decodeFile(str8, options);
			eight.setImageBitmap(bitmap);
		}
		
		String str9 = path.getAbsolutePath() + "/Android/data/"
				+ this.getApplicationContext().getPackageName()
				+ "/th_nine.png";

		if (AppUtils.fileExists(str9)) {
			bitmap = BitmapFactory.decodeFile(str9, options);
			nine.setImageBitmap(bitmap);
		}
		
	}
}

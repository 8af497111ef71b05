/*
 * Shows a lock screen whose ten digit keys are photo views. It checks the tapped digits against a
 * stored password, and on a match it removes the pending package from the lock service's locked
 * set and closes. onCreate looks up the views, builds one image path per digit, loads each saved
 * photo or the heart mask, and wires every key to keypadListener; onResume later reloads whichever
 * photos exist. Each tap runs the switch, then updateDots, then checkPin, in that order. When
 * started with "isnewtheme", the keys open the gallery instead, recording the key in
 * SharedState.pickTarget, and onActivityResult hands the chosen image to CropImageActivity.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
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
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.LoadImagesTask;
import unnamed.MaskLayoutListener;
import unnamed.ShakeAnimationListener;
import unnamed.SharedState;
import unnamed.SoundLoadListener;

public class Applock3 extends Activity implements View.OnClickListener {
	/**
	 * Counts wrong full-length entries since the last reset; checkPin raises it on each mismatch
	 * and sets it back to 0 when it opens CameraView.
	 */
	public int failedAttempts = 0;
	/**
	 * Each digit has a path/File pair, built in onCreate from "/Android/data/" plus a per-digit
	 * "he_*.png" name; loadHeartImages tests the File to choose between photo and mask.
	 */
	public  String heZeroPath;
	public  File heZeroFile;
	
	public  String heOnePath;
	public  File heOneFile;
	
	public  String heTwoPath;
	public  File heTwoFile;
	public  String heThreePath;
	public  File heThreeFile;
	public  String heFourPath;
	public  File heFourFile;
	
	public  String heFivePath;
	public  File heFiveFile;
	
	public  String heSixPath;
	public  File heSixFile;
	
	
	public  String heSevenPath;
	public  File heSevenFile;
	
	
	public  String heEightPath;
	public  File heEightFile;
	
	public  String heNinePath;
	public  File heNineFile;
	/**
	 * Holds the bitmap decoded last; every digit's decode overwrites it, so after loading it
	 * refers only to the final key set.
	 */
	public Bitmap selectedBitmap;
	public  File backupFile;
	 public TextView zeroLabel, oneLabel, twoLabel, threeLabel, fourLabel,
	 fiveLabel, sixLabel, sevenLabel, eightLabel, nineLabel;
	public Animation shakeAnimation;
	public SoundPool soundPool;
	/**
	 * Set from the "isnewtheme" extra; it switches keys from PIN entry to photo picking and
	 * changes what the back button does.
	 */
	public  boolean newTheme;
	/**
	 * Heart-shaped fallback drawn on any key that has no saved photo file.
	 */
	public Bitmap maskBitmap;
	/**
	 * Stored "password" preference, or "123" when none is saved; checkPin compares first the
	 * length and then the text against it.
	 */
	public String password;
	/**
	 * Read from "snapshotss" with default 1; checkPin only opens CameraView when this is 0.
	 */
	public int snapshotCount;
	public  SharedPreferences prefs;
	 public DisplayMetrics displayMetrics;
	 public  LinearLayout heartLayout;
	public  BitmapFactory.Options decodeOptions;
	public  EditText passwordInput;
	public  ToggleButton pinDot1, pinDot2, pinDot3, pinDot4;

	/**
	 * In theme mode this returns RESULT_CANCELED to the caller and ends only this activity.
	 * Otherwise finishAffinity closes every activity of this task affinity before the default back
	 * handling runs.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		if (newTheme) {
			setResult(RESULT_CANCELED);
			finish();
			super.onBackPressed();
			return;
		}
		finishAffinity();
		super.onBackPressed();
	}
	

	 public  TextView timeText, amPmText , dateText , titleText;
	  /**
	   * Called from onCreate only after the path/File fields, maskBitmap and the ten key views are
	   * set, since it dereferences all of them. For each digit it decodes the saved PNG at
	   * ARGB_8888 into that key, or puts the mask there when the file is absent.
	   */
	  public  void loadHeartImages() {
		  if (this.heZeroFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
				 selectedBitmap = BitmapFactory.decodeFile( heZeroPath, decodeOptions);
			   
			   zeroImage.setImageBitmap(selectedBitmap);
			  }else{
			   zeroImage.setBitmap(maskBitmap);   
			  }
			  
			  
			  
			  
			  if (this.heOneFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heOnePath, decodeOptions);
			   oneImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   oneImage.setBitmap(maskBitmap);    
			  }

			  
			  
			  if (this.heTwoFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heTwoPath, decodeOptions);
			   twoImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   twoImage.setBitmap(maskBitmap);
			  }
		  
			  if (this.heThreeFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heThreePath, decodeOptions);
			   threeImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   threeImage.setBitmap(maskBitmap);   
			  }

			  if (this.heFourFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heFourPath, decodeOptions);
			   fourImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   fourImage.setBitmap(maskBitmap);
			  }
			  
			  
			  if (this.heFiveFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heFivePath, decodeOptions);
			   fiveImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   fiveImage.setBitmap(maskBitmap);
			  }
		   
			  if (this.heSixFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heSixPath, decodeOptions);
			   sixImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   sixImage.setBitmap(maskBitmap);
			  }
	   
			  if (this.heSevenFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heSevenPath, decodeOptions);
			   sevenImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   sevenImage.setBitmap(maskBitmap);
			  }

			  if (this.heEightFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heEightPath, decodeOptions);
			   eightImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   eightImage.setBitmap(maskBitmap);
			  }
		  
			  if (this.heNineFile.exists()) {
			   this.decodeOptions = new BitmapFactory.Options();
			   this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			   this.selectedBitmap = BitmapFactory.decodeFile( heNinePath, decodeOptions);
			   nineImage.setImageBitmap(this.selectedBitmap);
			  }else{
			   nineImage.setBitmap(maskBitmap);
			  }
			 }
  public Typeface typeface;
	/**
	 * Handles only request code 1, the gallery pick started by keypadListener, and only when the
	 * pick succeeded with data. The first cursor row gives the image's DATA column, and the Uri is
	 * stored in SharedState.imageUri. CropImageActivity is then started with "isFromMain" true and
	 * "camera" "gallery", while SharedState.pickTarget still names the key that was tapped.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
			Uri data = intent.getData();
			
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(data, filePathColumn,
					null, null, null);
			cursor.moveToFirst();
			SharedState.imageUri = data;
			String string = cursor.getString(cursor
					.getColumnIndex(filePathColumn[0]));
			Intent cropIntent = new Intent(Applock3.this, CropImageActivity.class);
			cropIntent.putExtra("isFromMain",true);
			cropIntent.putExtra("camera", "gallery");

			startActivity(cropIntent);
		}
	}

	public void onClick(View view) {
		view.getId();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake for as long as the lock screen is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.heart_layout);
		this.displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);

		final Intent intent = getIntent();
		New_Face_Theme_Activity.active = true;
		
		// The settings icon opens ForgateAndResetPassword and closes this screen.
		ImageView settingbtn = (ImageView) findViewById(R.id.setting);
		settingbtn.setVisibility(View.VISIBLE);
		settingbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			AppUtils.startActivity(Applock3.this , ForgateAndResetPassword.class);
			finish();
				
			}
		});
		
		this.zeroLabel =  (TextView) findViewById(R.id.zerotxt);
			 this.oneLabel =  (TextView) findViewById(R.id.onetxt);
			 this.twoLabel =  (TextView) findViewById(R.id.twotxt);
			 this.threeLabel =  (TextView) findViewById(R.id.threetxt);
			 this.fourLabel =  (TextView) findViewById(R.id.fourtxt);
			 this.fiveLabel =  (TextView) findViewById(R.id.fivetxt);
			 this.sixLabel =  (TextView) findViewById(R.id.sixtxt);
			 this.sevenLabel =  (TextView) findViewById(R.id.seventxt);
			 this.eightLabel =  (TextView) findViewById(R.id.eighttxt);
			 this.nineLabel =  (TextView) findViewById(R.id.ninetxt); 
		
		// Of the extras read here, only "isnewtheme" is kept, in newTheme.
		if (intent.getExtras() != null) {
			intent.getBooleanExtra("isAnswered", false);
			intent.getBooleanExtra("doOpenAct", true);
			intent.getBooleanExtra( "isfromreset_heart", false);
			intent.getBooleanExtra( "isfromchange_pass", false);
			newTheme = intent.getBooleanExtra( "isnewtheme", false);
		}
		
	  // In theme-edit mode every key shows "+" and picks a photo instead of a digit
	  if(newTheme){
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
		
		
		// Allows up to ten sounds to play at once on the music stream; SoundLoadListener is told
		// when each load completes.
		this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		 this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

		AssetManager assetManager = getAssets();
		
		
		this.prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		this.prefs.edit();
		this.snapshotCount = this.prefs.getInt("snapshotss", 1);

		this.typeface = Typeface.createFromAsset(assetManager,
				"fonts/AvenirLTStd-Medium.otf");
		
		final LinearLayout linDay = (LinearLayout) findViewById(R.id.ll_date);
		
		
		timeText = (TextView) findViewById(R.id.rnd_theme_txt_time);
		amPmText = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
		dateText = (TextView) findViewById(R.id.rnd_theme_txt_date);
		
		titleText =  (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
		  titleText.setTypeface(typeface);
		timeText.setTypeface(typeface);
		dateText.setTypeface(typeface);
		amPmText.setTypeface(typeface);
		
		// The Calendar returned with the date text also drives the time. For example, 14:05
		// formats as "02:05" with "hh:mm", and "aa" gives "pm" or "PM", upper-cased to "PM".
		final Calendar calendar = AppUtils.setDateText(new SimpleDateFormat(
				"EEE, MMMM dd",Locale.getDefault()), dateText);

		String timeInString = new SimpleDateFormat("hh:mm").format(calendar
				.getTime());

		String amPm = new SimpleDateFormat("aa").format(
				calendar.getTime()).toUpperCase();

		timeText.setText(timeInString);
		amPmText.setText(amPm);
		
		password = this.prefs.getString("password", "123");
		this.prefs.edit();
		this.passwordInput = ((EditText) findViewById(R.id.lock_editText1));
		// Disabled so its text only ever comes from keypad taps; checkPin reads this field, not
		// enteredPin.
		this.passwordInput.setEnabled(false);
		this.password = this.prefs.getString("password", "123");
		this.prefs.edit();

		zeroImage = (PanZoomViewDraw) findViewById(R.id.img_zero);
		 oneImage = (PanZoomViewDraw) findViewById(R.id.img_one);
		twoImage = (PanZoomViewDraw) findViewById(R.id.img_two);
		
		threeImage = (PanZoomViewDraw) findViewById(R.id.img_three);
		fourImage = (PanZoomViewDraw) findViewById(R.id.img_four);
		 fiveImage = (PanZoomViewDraw) findViewById(R.id.img_five);
		sixImage = (PanZoomViewDraw) findViewById(R.id.img_six);
		sevenImage = (PanZoomViewDraw) findViewById(R.id.img_seven);
		eightImage = (PanZoomViewDraw) findViewById(R.id.img_eight);
		nineImage = (PanZoomViewDraw) findViewById(R.id.img_niniee);
	
		heartLayout = (LinearLayout) findViewById(R.id.hertlin);
		 // heart_mask goes to MaskLayoutListener, which runs before the heart layout draws;
		 // mask_heart is kept as the per-key fallback.
		 Bitmap heartbitmap =   BitmapFactory.decodeResource(getResources(), R.drawable.heart_mask);
		maskBitmap =   BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);
		
		this.heartLayout.getViewTreeObserver().addOnPreDrawListener(
			   new MaskLayoutListener(Applock3.this, heartbitmap));


		 // Paths must exist before loadHeartImages below, which calls exists() on each File field.
		 heZeroPath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", Applock3.this, "/he_zero.png");
		 heZeroFile = new File( heZeroPath);
		 heOnePath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_one.png");
		 heOneFile = new File( heOnePath);
		heTwoPath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_two.png");
		heTwoFile = new File(heTwoPath);

		heThreePath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_three.png");
		 heThreeFile = new File( heThreePath);
		 heFourPath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_four.png");
		 heFourFile = new File( heFourPath);

		 heFivePath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_five.png");
		 heFiveFile = new File(
				 heFivePath);
		 heSixPath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_six.png");
		 heSixFile = new File(
				 heSixPath);

		 heSevenPath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_seven.png");
		 heSevenFile = new File(
				 heSevenPath);

		 heEightPath = AppUtils.buildPath(new StringBuilder(),
			"/Android/data/", this, "/he_eight.png");
		 heEightFile = new File( heEightPath);

		heNinePath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_nine.png");
		 heNineFile = new File( heNinePath);

		loadHeartImages();
		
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

		// Four toggles act as the PIN dots that updateDots checks or clears.
		this.pinDot1 = ((ToggleButton) findViewById(R.id.tb1));
		this.pinDot2 = ((ToggleButton) findViewById(R.id.tb2));
		this.pinDot3 = ((ToggleButton) findViewById(R.id.tb3));
		this.pinDot4 = ((ToggleButton) findViewById(R.id.tb4));

		dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
		this.shakeAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.shake);

		 // ShakeAnimationListener receives events from the shake that checkPin starts on a wrong
		 // entry.
		 this.shakeAnimation.setAnimationListener(new ShakeAnimationListener(
				 Applock3.this));
		new LoadImagesTask(this).execute(new Void[0]);
	}

	/**
	 * Requests a garbage collection before the normal teardown.
	 */
	public void onDestroy() {
		System.gc();
		super.onDestroy();

	}

	/**
	 * Reads the base activity of the most recent running task. If its package name does not
	 * contain this app's package name, finishAffinity closes this task's activities. Because the
	 * test is a substring check, any package whose name includes ours counts as ours.
	 */
	@SuppressLint("NewApi")
	public void onPause() {
		ComponentName topActivity = ((ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE))
				.getRunningTasks(1).get(0).baseActivity;
		String packageName = topActivity.getPackageName();
		if (!packageName.contains(getPackageName())) {
			finishAffinity();
		}
		super.onPause();
	}

	/**
	 * Rebuilds each digit's path and re-decodes the photo for every file that exists. Keys whose
	 * file is missing keep whatever image they already had, so a photo saved under one of these
	 * names while the activity was away shows on return.
	 */
	public void onResume() {
		super.onResume();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		 String heZeroPath =  AppUtils.buildPath(new StringBuilder(),
					"/Android/data/", Applock3.this, "/he_zero.png");
		  
	    if (AppUtils.fileExists(heZeroPath)) {
	     selectedBitmap = BitmapFactory.decodeFile( heZeroPath, opts);
	     zeroImage.setImageBitmap(selectedBitmap);
	    }
	    
		 String heOnePath =   AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_one.png");
		  
	    if (AppUtils.fileExists(heOnePath)) {
	     selectedBitmap = BitmapFactory.decodeFile( heOnePath, opts);
	     oneImage.setImageBitmap(selectedBitmap);
	    }

		String heTwoPath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_two.png");
		if (AppUtils.fileExists(heTwoPath)) {
			selectedBitmap = BitmapFactory.decodeFile(heTwoPath, opts);

			twoImage.setImageBitmap(selectedBitmap);
		}

		String heThreePath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_three.png");

		if (AppUtils.fileExists(heThreePath)) {
			selectedBitmap = BitmapFactory.decodeFile( heThreePath, opts);
			threeImage.setImageBitmap(selectedBitmap);
		}

		String heFourPath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_four.png");
		if (AppUtils.fileExists(heFourPath)) {
			selectedBitmap = BitmapFactory.decodeFile( heFourPath, opts);
			fourImage.setImageBitmap(selectedBitmap);
		}
		
	    String heFivePath = AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_five.png");
		if (AppUtils.fileExists(heFivePath)) {
			selectedBitmap = BitmapFactory.decodeFile( heFivePath,
					opts);

			fiveImage.setImageBitmap(selectedBitmap);
		}

		String heSixPath =AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_six.png");
		if (AppUtils.fileExists(heSixPath)) {
			selectedBitmap = BitmapFactory.decodeFile( heSixPath,
					opts);

			sixImage.setImageBitmap(selectedBitmap);
		}
		
		 String heSevenPath =   AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_seven.png");
		if (AppUtils.fileExists(heSevenPath)) {
			selectedBitmap = BitmapFactory.decodeFile( heSevenPath,
					opts);

			sevenImage.setImageBitmap(selectedBitmap);
		}

		String heEightPath =  AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_eight.png");
		if (AppUtils.fileExists(heEightPath)) {
			selectedBitmap = BitmapFactory.decodeFile( heEightPath,
					opts);

			eightImage.setImageBitmap(selectedBitmap);
		}
		
		String heNinePath =   AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/he_nine.png");
		if (AppUtils.fileExists(heNinePath)) {
			selectedBitmap = BitmapFactory.decodeFile( heNinePath,
					opts);

			nineImage.setImageBitmap(selectedBitmap);
		}
	}

 
	

	/**
	 * enteredPin and enteredDigits grow together on each digit tap and are cleared together in
	 * checkPin; updateDots reads only enteredPin's length.
	 */
	public String enteredPin ="";
	public ArrayList<String> enteredDigits = new ArrayList<String>();
	/**
	 * Container of the PIN dots, shaken by checkPin after a wrong entry.
	 */
	public View dotsLayout;
	public PanZoomViewDraw eightImage =null;
	public PanZoomViewDraw fiveImage =null;
	public PanZoomViewDraw fourImage =null;
	public PanZoomViewDraw threeImage =null ;
	public PanZoomViewDraw nineImage = null;
	public PanZoomViewDraw oneImage =null;
	public PanZoomViewDraw sevenImage =null;
	public PanZoomViewDraw sixImage =null;
	public PanZoomViewDraw twoImage =null;
	public PanZoomViewDraw zeroImage =null;

	/**
	 * In normal mode, a tap appends its digit to enteredPin, enteredDigits and the hidden
	 * EditText. In theme mode it stores the key's file stem in SharedState.pickTarget and opens
	 * the image picker with request code 1. In both modes updateDots and checkPin run after the
	 * switch, so in theme mode they see unchanged text.
	 */
	public View.OnClickListener keypadListener = new View.OnClickListener() {
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.img_zero:
				if (!newTheme) {
					enteredPin += "0";
					enteredDigits.add("0");
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_zero";

					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}

				break;
			case R.id.img_one:
				if (!newTheme) {
					enteredDigits.add("1");
					enteredPin += "1";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_one";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}

				break;
			case R.id.img_two:
				if (!newTheme) {
					enteredDigits.add("2");
					enteredPin += "2";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_two";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;
			case R.id.img_three:
				if (!newTheme) {
					enteredDigits.add("3");
					enteredPin += "3";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_three";

					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;
			case R.id.img_four:
				if (!newTheme) {
					enteredDigits.add("4");
					enteredPin += "4";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_four";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}

				break;
			case R.id.img_five:
				if (!newTheme) {
					enteredDigits.add("5");
					enteredPin += "5";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_five";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;
			case R.id.img_six:
				if (!newTheme) {
					enteredDigits.add("6");
					enteredPin += "6";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_six";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;
			case R.id.img_seven:
				if (!newTheme) {
					enteredDigits.add("7");
					enteredPin += "7";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_seven";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}

				break;
			case R.id.img_eight:
				if (!newTheme) {
					enteredDigits.add("8");
					enteredPin += "8";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_eight";
					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;
			case R.id.img_niniee:
				if (!newTheme) {
					enteredDigits.add("9");
					enteredPin += "9";
					passwordInput.setText(enteredPin);
				} else {
					SharedState.pickTarget = "he_nine";

					Intent photoPickerIntent = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(photoPickerIntent, 1);
				}
				break;

			}
			updateDots();
			checkPin(Applock3.this);

		}

	};

	/**
	 * Does nothing until the entered text is as long as the password. With password "1234",
	 * entering "12" does nothing, "1234" unlocks, and "1235" clears the entry, shakes the dots and
	 * raises failedAttempts.
	 */
	public static void checkPin(Applock3 activity) {
		if (activity.passwordInput.getText().length() == activity.password.length()) {
			if (activity.passwordInput.getText().toString()
					.equals(activity.password)) {
				
				// The unlock only acts when the service holds both a package and the locked set.
				// Otherwise a correct PIN leaves the screen open with the digits still entered.
				if(MyAppLockService.unlockedPackage != null && MyAppLockService.lockedPackages != null ){
					MyAppLockService.lockedPackages.remove(MyAppLockService.unlockedPackage);
			         activity.finish();
				}
				
		} else if (!activity.passwordInput.getText().toString()
			.equals(activity.password)
			&& activity.failedAttempts >= 3 &&  activity.snapshotCount == 0) {
				activity.failedAttempts = 0;
				activity.passwordInput.setText("");
				activity.enteredPin = "";
				activity.enteredDigits.clear();
				activity.updateDots();
				AppUtils.startActivityForResult(activity, CameraView.class,999);
			} else {

				// Clears both the typed text and the digit buffers so the next tap starts a fresh
				// attempt.
				activity.passwordInput.setText("");
				activity.enteredPin = "";
				activity.enteredDigits.clear();
				activity.dotsLayout.startAnimation(activity.shakeAnimation);
				activity.failedAttempts++;
			}
		}
	}

	/**
	 * Checks the first n dots for n from 0 to 4, so "12" lights the first two. Lengths above 4
	 * match no case and leave the dots as they were.
	 */
	public void updateDots() {
		switch (enteredPin.length()) {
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
		}
	}
}

/*
 * Shows a PIN lock screen with a four-dot indicator, a clock and date, and a keypad whose keys are
 * skinned with tiles cut from a stored background image. Each keypad press appends a digit to the
 * shared enteredPin string and enteredDigits list, mirrors it into the disabled passwordField,
 * refreshes the dots and calls checkPassword. checkPassword compares the field with the password
 * read from default shared preferences. A match removes the pending package from
 * MyAppLockService.lockedPackages and closes the screen; a miss either clears and shakes the dots
 * or opens CameraView.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.PreloadTask;
import unnamed.ShakeAnimationListener5;
import unnamed.TileCache;

public class Applock7 extends Activity implements View.OnClickListener {
	public TextView dateView;
	public Typeface typeface;
	public TextView titleView;
	/**
	 * Counts wrong full-length entries. It is reset only when checkPassword opens CameraView.
	 */
	public int failedAttempts = 0;
	public SharedPreferences prefs;
	public String password;
	public Animation shakeAnimation;
	public ToggleButton dot1, dot2, dot3, dot4;
	
	public TextView key1,key2,key3,key4;
	public TextView key5,
	 key7, key8, 
	key9;
	public TextView  
	key10, 
	key11, 
	key12;
	public TextView  
	key15, clearButton,
	key17, backspaceButton;
	
	public TextView timeView, amPmView;
	public LinearLayout rootLayout;
	public Bitmap background;
	public View dotsLayout;
	public EditText passwordField;
	/**
	 * Maps each key's view id to one digit. The ids do not follow digit order: textView8 to
	 * textView11 give 5 to 8, textView15 gives 9 and textView17 gives 0. Any other id appends
	 * nothing but still runs the dot refresh and the check.
	 */
	public View.OnClickListener keypadListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.textView17:
				enteredPin = enteredPin + "0";
				enteredDigits.add("0");
				passwordField.setText(enteredPin);
				break;
			case R.id.textView1:
				enteredDigits.add("1");
				enteredPin = enteredPin + "1";
				passwordField.setText(enteredPin);
				break;
			case R.id.textView2:
				enteredDigits.add("2");
				enteredPin = enteredPin + "2";
				passwordField.setText(enteredPin);

				break;
			case R.id.textView3:
				enteredDigits.add("3");
				enteredPin = enteredPin + "3";
				passwordField.setText(enteredPin);
				break;
			case R.id.textView4:
				enteredDigits.add("4");
				enteredPin = enteredPin + "4";
				passwordField.setText(enteredPin);
				break;
			case R.id.textView8:
				enteredDigits.add("5");
				enteredPin = enteredPin + "5";
				passwordField.setText(enteredPin);
				break;
			case R.id.textView9:
				enteredDigits.add("6");
				enteredPin = enteredPin + "6";
				passwordField.setText(enteredPin);
				break;
			case R.id.textView10:
				enteredDigits.add("7");
				enteredPin = enteredPin + "7";
				passwordField.setText(enteredPin);
				break;
			case R.id.textView11:
				enteredDigits.add("8");
				enteredPin = enteredPin + "8";
				passwordField.setText(enteredPin);

				break;
			case R.id.textView15:
				enteredDigits.add("9");
				enteredPin = enteredPin + "9";
				passwordField.setText(enteredPin);
				break;
			default:
				break;
			}

			// Runs after every press, so the dots and the check always see the digit that was just
			// added.
			updateDots();

			checkPassword(Applock7.this);
		}
	};

	/**
	 * Holds the same digits as enteredDigits. The clear and backspace handlers test the list's
	 * emptiness but edit both values, so they stay the same length.
	 */
	public String enteredPin = "";
	public ArrayList<String> enteredDigits = new ArrayList<String>();

	@Override
	@SuppressLint({ "NewApi", "Range" })
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme8);
		Intent intent = getIntent();

		// The extras are read into locals that are never used, so they have no effect on this
		// screen.
		if (intent.getExtras() != null) {
			boolean isAnswere = intent.getBooleanExtra("isAnswered", false);
			boolean doOpenAct = intent.getBooleanExtra("doOpenAct", true);
			boolean isnewtheme = intent.getBooleanExtra("isnewtheme", false);
			boolean isFromReset_without_round_reset = intent.getBooleanExtra("isFromReset_without_round_reset",
					false);
			boolean isfromchange_pass = intent.getBooleanExtra("isfromchange_pass", false);

		}
		// Opens the forgot/reset password screen and finishes this activity, so pressing back does
		// not return to this lock.
		ImageView settingsButton =  (ImageView) findViewById(R.id.setting);
		settingsButton.setVisibility(View.VISIBLE);
		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unnamed.AppUtils.startActivity(Applock7.this,
						ForgateAndResetPassword.class);
				finish();
			}
		});
		AssetManager am = this.getAssets();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit();

		// With the default of 1, the CameraView branch in checkPassword never fires. It fires only
		// when this preference holds 0.
		snapshotCount = prefs.getInt("snapshotss", 1);
		 LinearLayout ll_date;
		typeface = Typeface.createFromAsset(am, "fonts/AvenirLTStd-Medium.otf");
		 ll_date = findViewById(R.id.ll_date);
		timeView = findViewById(R.id.rnd_theme_txt_time);
		amPmView = findViewById(R.id.rnd_theme_txt_AM_PM);
		dateView = (TextView) findViewById(R.id.rnd_theme_txt_date);
		titleView = findViewById(R.id.rnd_theme_textview_titlelock);
		titleView.setTypeface(typeface);
		timeView.setTypeface(typeface);
		dateView.setTypeface(typeface);
		amPmView.setTypeface(typeface);

		// The Calendar returned here supplies the instant for the time labels. "hh" is a 12-hour
		// clock, so 14:05 shows as "02:05" and "aa" shows "PM".
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd",
				Locale.getDefault());
		 Calendar calendar = AppUtils
				.setDateText(dateFormat, dateView);

		SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
		String time = timeFormat.format(calendar.getTime());
		SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");
		String amPm = amPmFormat.format(calendar.getTime());
		timeView.setText(time);
		amPmView.setText(amPm);
		// Falls back to the three-digit "123" when no password is saved. Its length sets how many
		// digits trigger a check.
		password = prefs.getString("password", "123");// Select the
														// default password
														// here

		prefs.edit();

		passwordField = (EditText) findViewById(R.id.lock_editText1);
		// Disabled so text can enter only through the keypad handlers.
		passwordField.setEnabled(false);
		rootLayout = (LinearLayout) findViewById(R.id.rel1);

		key1 = (TextView) findViewById(R.id.textView1);
		key2 = (TextView) findViewById(R.id.textView2);
		key3 = (TextView) findViewById(R.id.textView3);
		key4 = (TextView) findViewById(R.id.textView4);
		key5 = (TextView) findViewById(R.id.textView5);
		TextView key6 = (TextView) findViewById(R.id.textView6);
		key7 = (TextView) findViewById(R.id.textView7);
		key8 = (TextView) findViewById(R.id.textView8);
		key9 = (TextView) findViewById(R.id.textView9);

		key10 = (TextView) findViewById(R.id.textView10);
		key11 = (TextView) findViewById(R.id.textView11);

		key12 = (TextView) findViewById(R.id.textView12);
		TextView key13 = (TextView) findViewById(R.id.textView13);
		TextView key14 = (TextView) findViewById(R.id.textView14);
		key15 = (TextView) findViewById(R.id.textView15);
		clearButton = (TextView) findViewById(R.id.textView16);
		key17 = (TextView) findViewById(R.id.textView17);
		backspaceButton = (TextView) findViewById(R.id.textView18);
		
		password = prefs.getString("password", "123");// Select the
		// default password
		// here

		prefs.edit();
		password.length();
		
		// Clear and backspace go to this activity's onClick, not to keypadListener.
		clearButton.setOnClickListener(this);
		backspaceButton.setOnClickListener(this);
		// Only textView1-4, 8-11, 15 and 17 get the digit listener. textView5-7 and 12-14 get no
		// click handler here.
		key1.setOnClickListener(keypadListener);
		key2.setOnClickListener(keypadListener);
		key3.setOnClickListener(keypadListener);
		key4.setOnClickListener(keypadListener);

		key8.setOnClickListener(keypadListener);
		key9.setOnClickListener(keypadListener);

		key10.setOnClickListener(keypadListener);
		key11.setOnClickListener(keypadListener);

		key15.setOnClickListener(keypadListener);
		key17.setOnClickListener(keypadListener);

		dot1 = (ToggleButton) findViewById(R.id.tb1);
		dot2 = (ToggleButton) findViewById(R.id.tb2);
		dot3 = (ToggleButton) findViewById(R.id.tb3);
		dot4 = (ToggleButton) findViewById(R.id.tb4);

		dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);

		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake);
		shakeAnimation.setAnimationListener(new ShakeAnimationListener5(this));
		
		new PreloadTask(this).execute();
 
		// The tiles and the blurred root background below both depend on this file decoding;
		// without it the keys keep their plain look.
		background = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/"
						+ getPackageName() + "/Background/lock7_bg.jpg");
		if (background == null) return;
		int numTileRows = 9;

		int numTilesPerRow = 36;

		// Cut the background into a grid of tiles used as key backgrounds
		ArrayList<Bitmap> splitData = new ArrayList<Bitmap>();
		// sqrt(9) = 3 rows and sqrt(36) = 6 columns, giving 18 tiles indexed 0 to 17 in row-major
		// order (index = row * 6 + col).
		int rows = (int) Math.sqrt(numTileRows);
		int cols = (int) Math.sqrt(numTilesPerRow);
		BitmapDrawable backgroundDrawable = new BitmapDrawable(background);
		Bitmap backgroundBitmap = backgroundDrawable.getBitmap();

		// Scales to the bitmap's own width and height, so the tiles are cut from a same-size copy.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(backgroundBitmap,
				backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), true);

		// Integer division drops remainder pixels. A 1080x1920 image gives 180x640 tiles and uses
		// the whole width and height. A 1000-pixel width gives 166-pixel tiles, which cover 996
		// pixels and leave the last 4 unused.
		int chunkHeight = scaledBitmap.getHeight() / rows;
		int chunkWidth = scaledBitmap.getWidth() / cols;
		int yCoord = 0;
		for (int row = 0; row < rows; row++) {
			int xCoord = 0;
			for (int col = 0; col < cols; col++) {

				splitData.add(Bitmap.createBitmap(scaledBitmap, xCoord,
						yCoord, chunkWidth, chunkHeight));
				TileCache.tiles = splitData;
				xCoord += chunkWidth;

			}

			yCoord += chunkHeight;
		}

 
		ArrayList<Bitmap> pic = TileCache.tiles;
		// Each key takes the tile at its own view number minus one. For example, clearButton
		// (textView16) takes index 15 and backspaceButton (textView18) takes index 17, the last
		// tile.
		key1.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(0))));
		key2.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(1))));
		key3.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(2))));
		key4.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(3))));
		key5.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(4))));
		key5.setAlpha(50);
		

		key7.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(6))));
		key8.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(7))));
		key9.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(8))));

		key10.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(9))));
		key11.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(10))));
		key12.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(11))));
		key15.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(14))));

		clearButton.setBackgroundDrawable(new BitmapDrawable(
				roundBitmap(pic.get(15))));
		key17.setBackgroundDrawable(new BitmapDrawable(roundBitmap(pic.get(16))));
		backspaceButton.setBackgroundDrawable(new BitmapDrawable(
				roundBitmap(pic.get(17))));
		// Blurred, downscaled copy of the background for the root layout
		int width = background.getWidth();
		int height = background.getHeight();
		// Drawing at 1/8 scale before blurring keeps the blur cheap. A 1080x1920 image becomes
		// 135x240.
		float scaleFactor = 8;
		Bitmap scaledWallpaperBitmap = Bitmap.createBitmap(
				(int) (width / scaleFactor), (int) (height / scaleFactor),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledWallpaperBitmap);
		canvas.scale(1 / scaleFactor, 1 / scaleFactor);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(background, 0, 0, paint);
		Bitmap blurred = BitmapUtils.blur(scaledWallpaperBitmap, 1, true);
		// Stretches the blurred copy back to the source size; for 135x240 to 1080x1920 both scale
		// factors are 8.0. Height comes first to match scaleBitmap's parameter order.
		Bitmap scaled = scaleBitmap(blurred, height, width, true);
		rootLayout.setBackgroundDrawable(new BitmapDrawable(scaled));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.textView16:// clear
			// Clear does nothing when no digit has been entered. Otherwise it wipes both PIN
			// stores and the field, and shakes the dots.
			if (!enteredDigits.isEmpty()) {
				passwordField.setText("");
				enteredPin = "";
				enteredDigits.clear();
				dotsLayout.startAnimation(shakeAnimation);
				updateDots();
			}
			break;
		case R.id.textView18:// backSpace
			if (!enteredDigits.isEmpty()) {
				// The regex ".$" strips only the final character. For example, "472" becomes "47",
				// and the matching list entry is removed next.
				enteredPin = enteredPin.replaceFirst(".$", "");
				enteredDigits.remove(enteredDigits.size() - 1);
				updateDots();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks dots left to right, one per entered character. Lengths above 4 match no case, so the
	 * dots keep their last state.
	 */
	public void updateDots() {
		switch (enteredPin.length()) {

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
	 * This acts only when the field holds as many characters as the password (4, or the 3 of the
	 * default "123" while none is saved). Shorter input is left alone until more digits arrive.
	 */
	public static void checkPassword(Applock7 activity) {
		// The length check makes the comparison run once the field reaches the password's length.
		// Shorter input falls through without counting an attempt.
		if (activity.passwordField.getText().length() == activity.password.length()) {

			if (activity.passwordField.getText().toString()
					.equals(activity.password)) {
 
				String packageNameOfUnlockedApp = MyAppLockService.unlockedPackage;
				// The unlock happens only when the service has both a pending package and a locked
				// set. If either is null, a correct PIN leaves the screen open and the input in
				// place.
				if (packageNameOfUnlockedApp != null
						&& MyAppLockService.lockedPackages != null) {
					MyAppLockService.lockedPackages
							.remove(packageNameOfUnlockedApp);
					
					activity.finish();
 
				}
			} else if (!activity.passwordField.getText().toString()
					.equals(activity.password)
					&& activity.failedAttempts >= 3
					&& activity.snapshotCount == 0) {
 
				activity.failedAttempts = 0;
				activity.passwordField.setText("");
				activity.enteredPin = "";
				activity.enteredDigits.clear();
				activity.updateDots();
				unnamed.AppUtils.startActivityForResult(activity, CameraView.class,
						999);

			} else {
				// This path does not call updateDots, so the dots keep showing a full entry while
				// the shake animation runs.
				activity.passwordField.setText("");
				activity.enteredPin = "";
				activity.enteredDigits.clear();
				activity.dotsLayout.startAnimation(activity.shakeAnimation);
				activity.failedAttempts++;
			}
			

		}
	}
	  /**
	   * Draws an opaque rectangle with zero corner radius as an alpha mask. SRC_IN then keeps the
	   * source bitmap's pixels wherever the mask is opaque, so the result is a full-size ARGB_8888
	   * copy of bmp with square corners.
	   */
	  public static Bitmap roundBitmap(Bitmap bmp) {
	        Bitmap bmOverlay = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

	        Canvas canvas = new Canvas(bmOverlay);
	        Paint paint = new Paint();
	        Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
	        RectF rectF = new RectF(rect);

	        paint.setAntiAlias(true);
	        int color = 0xff424242;
	         // Starts from a fully transparent canvas, so only the masked area carries pixels.
	         canvas.drawARGB(0, 0, 0, 0);
	        paint.setColor(color);
	        canvas.drawRoundRect(rectF, 0, 0, paint);

	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        canvas.drawBitmap(bmp, rect, rect, paint);
	        return bmOverlay;

	    }

	/**
	 * Read from the "snapshotss" preference in onCreate and checked by checkPassword before it
	 * opens CameraView.
	 */
	public int snapshotCount;


	/**
	 * Builds a matrix from the ratios of the target size to the current size and makes a new
	 * bitmap with it. Filtering is always on in the createBitmap call, whatever filter holds.
	 */
	public Bitmap scaleBitmap(Bitmap bm, int newHeight, int newWidth,
			boolean filter) {

		int width = bm.getWidth();
		int height = bm.getHeight();

		// The casts make these float divisions. Integer division would turn a shrink such as 135
		// to 100 into a factor of 0.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();

		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		return Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, true);
	}

}

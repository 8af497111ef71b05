package independenceday.lockscreen.photo;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.LockpatternDotView;
import com.zenlevia.lockpattern.VerifyLockPatternActivity;

import java.io.File;
import java.util.ArrayList;
import unnamed.AppUtils;
import unnamed.ShakeAnimationListener;

/**
 * Service that draws the lock screen and checks a four digit PIN typed on one of several keypad
 * layouts. It also receives callbacks from the pattern lock views.
 */
public class HomeLockService extends Service implements View.OnClickListener, LockPatternView.b, LockpatternDotView.b {
	public static TextView digitKey0, digitKey6, digitKey7, digitKey9;

	public EditText lockEditText;
	public SharedPreferences prefs;

	/* Mask bitmap */
	public Bitmap maskBitmap;

	/* Preview Thumbnails Path and File */
	public String zeroThumbPath, oneThumbPath, twoThumbPath, threeThumbPath, fourThumbPath, fiveThumbPath, sixThumbPath, sevenThumbPath, eightThumbPath, nineThumbPath;
	public File rootFile;
	public String password;
	public File zeroThumbFile, oneThumbFile, twoThumbFile, threeThumbFile, fourThumbFile, fiveThumbFile, sixThumbFile, sevenThumbFile, eightThumbFile, nineThumbFile;
	public Animation shakeAnimation;
	public ToggleButton toggleOne, toggleTwo, toggleThree, toggleFour;
	public LinearLayout dotsLayout;

	/**
	 * Keypad for the image button layout. Every digit key appends to enteredDigits and
	 * enteredPassword together, so the list size and the string length stay equal.
	 */
	public View.OnClickListener keypadListenerOne = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// The key with id t_1 is handled in the else branch below, so it never reaches this
			// switch.
			if (id != R.id.t_1) {
				switch (id) {
				case R.id.ImageView10:
					// Clear acts only when something was typed. Pressing it on an empty entry does
					// nothing and does not shake the dots.
					if (!enteredDigits.isEmpty()) {
						lockEditText.setText("");
						enteredPassword = "";
						enteredDigits.clear();
						dotsLayout.startAnimation(shakeAnimation);
						refreshToggles();
					}
					return;
				case R.id.ImageView11:
					enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "0");
					enteredDigits.add("0");
					lockEditText.setText(enteredPassword);
					break;
				case R.id.ImageView12:
					// Backspace drops the last character and the last list entry together. On an
					// empty entry it does nothing, and it returns before verifyPin, so deleting
					// can never complete a match.
					if (!enteredDigits.isEmpty()) {
						// The pattern ".$" matches the final character, so "123" becomes "12".
						enteredPassword = enteredPassword.replaceFirst(".$", "");
						enteredDigits.remove(enteredDigits.size() - 1);
						refreshToggles();
					}
					return;
				case R.id.ImageView7:
					enteredDigits.add("7");
					enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "7");
					lockEditText.setText(enteredPassword);
					break;
				case R.id.ImageView8:
					enteredDigits.add("8");
					enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "8");
					lockEditText.setText(enteredPassword);
					break;
				case R.id.ImageView9:
					enteredDigits.add("9");
					enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "9");
					lockEditText.setText(enteredPassword);
					break;
				default:
					switch (id) {
					case R.id.imageView2:
						enteredDigits.add("2");
						enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "2");
						lockEditText.setText(enteredPassword);
						break;
					case R.id.imageView3:
						enteredDigits.add("3");
						enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "3");
						lockEditText.setText(enteredPassword);
						break;
					case R.id.imageView4:
						enteredDigits.add("4");
						enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "4");
						lockEditText.setText(enteredPassword);
						break;
					case R.id.imageView5:
						enteredDigits.add("5");
						enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "5");
						lockEditText.setText(enteredPassword);
						break;
					case R.id.imageView6:
						enteredDigits.add("6");
						enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "6");
						lockEditText.setText(enteredPassword);
						break;
					default:
						break;
					}
					break;
				}
			} else {
				enteredDigits.add("1");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "1");
				lockEditText.setText(enteredPassword);
			}
			// Runs after every digit key, so the entry is checked once it reaches four characters.
			refreshToggles();
			verifyPin(HomeLockService.this);
		}
	};

	/**
	 * Keypad for a second layout. Ids map to different digits than in keypadListenerThree; for
	 * example textView10 enters 4 here and 7 there.
	 */
	public View.OnClickListener keypadListenerTwo = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textView10:
				enteredDigits.add("4");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "4");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView11:
				enteredDigits.add("8");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "8");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView12:
				// Unlike the other layouts, backspace on an empty entry falls out of the switch.
				// It then still runs refreshToggles and verifyPin.
				if (!enteredDigits.isEmpty()) {
					enteredPassword = enteredPassword.replaceFirst(".$", "");
					enteredDigits.remove(enteredDigits.size() - 1);
					refreshToggles();
					return;
				}
				break;
			case R.id.textView13:
				enteredDigits.add("7");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "7");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView14:
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "0");
				enteredDigits.add("0");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView16:
				if (!enteredDigits.isEmpty()) {
					lockEditText.setText("");
					enteredPassword = "";
					enteredDigits.clear();
					dotsLayout.startAnimation(shakeAnimation);
					refreshToggles();
				}
				return;
			case R.id.textView3:
				enteredDigits.add("3");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "3");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView5:
				enteredDigits.add("2");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "2");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView6:
				enteredDigits.add("6");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "6");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView7:
				enteredDigits.add("1");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "1");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView8:
				enteredDigits.add("5");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "5");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView9:
				enteredDigits.add("9");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "9");
				lockEditText.setText(enteredPassword);
				break;
			default:
				break;
			}
			refreshToggles();
			verifyPin(HomeLockService.this);
		}
	};

	/**
	 * Keypad for a third layout, with the same clear and backspace rules as keypadListenerOne.
	 */
	public View.OnClickListener keypadListenerThree = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textView1:
				enteredDigits.add("1");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "1");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView10:
				enteredDigits.add("7");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "7");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView11:
				enteredDigits.add("8");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "8");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView15:
				enteredDigits.add("9");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "9");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView16:
				if (!enteredDigits.isEmpty()) {
					lockEditText.setText("");
					enteredPassword = "";
					enteredDigits.clear();
					dotsLayout.startAnimation(shakeAnimation);
					refreshToggles();
				}
				return;
			case R.id.textView17:
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "0");
				enteredDigits.add("0");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView18:
				if (!enteredDigits.isEmpty()) {
					enteredPassword = enteredPassword.replaceFirst(".$", "");
					enteredDigits.remove(enteredDigits.size() - 1);
					refreshToggles();
				}
				return;
			case R.id.textView2:
				enteredDigits.add("2");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "2");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView3:
				enteredDigits.add("3");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "3");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView4:
				enteredDigits.add("4");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "4");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView8:
				enteredDigits.add("5");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "5");
				lockEditText.setText(enteredPassword);
				break;
			case R.id.textView9:
				enteredDigits.add("6");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "6");
				lockEditText.setText(enteredPassword);
				break;
			default:
				break;
			}
			refreshToggles();
			verifyPin(HomeLockService.this);
		}
	};

	public PanZoomViewDraw eightDigitView = null, fiveDigitView = null, fourDigitView = null;
	public ArrayList<ImageButton> imageButtons = new ArrayList<>();
	public int attemptsLeft;
	public LockPatternView patternView;
	public LockpatternDotView patternDotView;
	public PanZoomViewDraw imageNine, imageOne;
	public String enteredPassword;
	public PanZoomViewDraw imageSeven, imageSix, imageThree;
	public TextView statusLabel;
	public ArrayList<String> enteredDigits;
	public PanZoomViewDraw imageTwo, imageZero;

	public HomeLockService() {
		new VerifyLockPatternActivity();
		// Starting number of attempts for this service instance.
		attemptsLeft = 10;
		patternView = null;
		patternDotView = null;
		imageNine = null;
		imageOne = null;
		// Starts empty so that the first key press builds on "" and not on null.
		enteredPassword = "";
		imageSeven = null;
		imageSix = null;
		imageThree = null;
		statusLabel = null;
		enteredDigits = new ArrayList<>();
		imageTwo = null;
		imageZero = null;
	}

	/**
	 * Checks a complete four digit entry against the saved password.
	 */
	public static void verifyPin(HomeLockService activity) {
		// Nothing happens until the field holds exactly four characters.
		if (activity.lockEditText.getText().length() == 4) {
			if (activity.lockEditText.getText().toString().equals(activity.password)) {
				/* leave home lock and go to home */
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
				// Service context rather than from an Activity.
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(startMain);
				// The service stops itself once the home screen has been requested, which ends the
				// lock.
				activity.stopSelf();
			} else {
				// On a wrong PIN the field, the string and the digit list are all reset together.
				// This keeps them in step for the next try.
				activity.lockEditText.setText("");
				activity.enteredPassword = "";
				activity.enteredDigits.clear();
				activity.dotsLayout.startAnimation(activity.shakeAnimation);
			}
		}
	}

	/**
	 * SetupViews of the buttons
	 */
	public final void setupViews(View view) {

		// "123" is used when no password has been saved under the key "password".
		password = prefs.getString("password", "123");
		prefs.edit();
		password.length();
		ImageButton setKey = (ImageButton) view.findViewById(R.id.th_one);

		/* Defining variables for Zooming and Panning */
		imageZero = (PanZoomViewDraw) view.findViewById(R.id.zero);
		imageOne = (PanZoomViewDraw) view.findViewById(R.id.one);
		imageTwo = (PanZoomViewDraw) view.findViewById(R.id.two);
		imageThree = (PanZoomViewDraw) view.findViewById(R.id.three);
		fourDigitView = (PanZoomViewDraw) view.findViewById(R.id.four);
		fiveDigitView = (PanZoomViewDraw) view.findViewById(R.id.five);
		imageSix = (PanZoomViewDraw) view.findViewById(R.id.six);
		imageSeven = (PanZoomViewDraw) view.findViewById(R.id.seven);
		eightDigitView = (PanZoomViewDraw) view.findViewById(R.id.eight);
		imageNine = (PanZoomViewDraw) view.findViewById(R.id.nine);

		/* Defining variables for Masking */
		RelativeLayout view1 = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
		// Every digit view shares this single mask bitmap. maskBitmap is decoded separately, so it
		// is a different Bitmap object from the same drawable.
		Bitmap mainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_star);
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_star);
		imageZero.setMask(mainBitmap);
		imageOne.setMask(mainBitmap);
		imageTwo.setMask(mainBitmap);
		imageThree.setMask(mainBitmap);
		fourDigitView.setMask(mainBitmap);
		fiveDigitView.setMask(mainBitmap);
		imageSix.setMask(mainBitmap);
		imageSeven.setMask(mainBitmap);
		eightDigitView.setMask(mainBitmap);
		imageNine.setMask(mainBitmap);

		/* Initialization of thumbnail location path string */
		zeroThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
		zeroThumbFile = new File(zeroThumbPath);

		oneThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_one.png");
		oneThumbFile = new File(oneThumbPath);

		twoThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_two.png");
		twoThumbFile = new File(twoThumbPath);

		threeThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_three.png");
		threeThumbFile = new File(threeThumbPath);

		fourThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_four.png");
		fourThumbFile = new File(fourThumbPath);

		fiveThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_five.png");
		fiveThumbFile = new File(fiveThumbPath);

		sixThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_six.png");
		sixThumbFile = new File(sixThumbPath);

		sevenThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
		sevenThumbFile = new File(sevenThumbPath);

		eightThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
		eightThumbFile = new File(eightThumbPath);

		nineThumbPath = AppUtils.wrap(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
		// All ten paths and File objects are set before refreshPreviewImages runs.
		nineThumbFile = new File(nineThumbPath);

		/* Refresh Preview Image Contents */
		refreshPreviewImages();

		/* Will Execute onClick function on selecting a button */
		view.findViewById(R.id.zero).setOnClickListener(keypadListener);
		// All ten digit views share one keypadListener.
		view.findViewById(R.id.one).setOnClickListener(keypadListener);
		view.findViewById(R.id.two).setOnClickListener(keypadListener);
		view.findViewById(R.id.three).setOnClickListener(keypadListener);
		view.findViewById(R.id.four).setOnClickListener(keypadListener);
		view.findViewById(R.id.five).setOnClickListener(keypadListener);
		view.findViewById(R.id.six).setOnClickListener(keypadListener);
		view.findViewById(R.id.seven).setOnClickListener(keypadListener);
		view.findViewById(R.id.eight).setOnClickListener(keypadListener);
		view.findViewById(R.id.nine).setOnClickListener(keypadListener);

		/* Initialize toggle buttons as well as dots layout */
		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		// dotsLayout is used by the clear key and by a wrong PIN to play the shake animation.
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);

		/* Loads the shake animation */
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));
	}
}

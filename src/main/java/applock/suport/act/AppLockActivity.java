/*
 * Shows a four-dot PIN keypad over a locked app or the home screen and decides whether to let the
 * user through. onCreate reads the saved password and the snapshot mode, fills in the date and
 * time, and starts LockInitTask and SetImageTask. initViews wires the ten digit buttons to
 * keypadListener and the backspace and clear buttons to onClick. Each digit press grows
 * enteredPin, mirrors it into passwordField, redraws the dots and, on Jelly Bean or later, calls
 * checkPassword. A match either removes the unlocked package from MyAppLockService.lockedPackages
 * or clears the "apply_homelock" flag, and repeated failures can open CameraView.
 */
package applock.suport.act;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import independenceday.lockscreen.photo.CameraView;
import independenceday.lockscreen.photo.ForgateAndResetPassword;
import independenceday.lockscreen.photo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.KeypadSetupRunnable;
import unnamed.LockInitTask;
import unnamed.SetImageTask;
import unnamed.ShakeAnimationListener;
import unnamed.SoundLoadListener;

public class AppLockActivity extends Activity implements View.OnClickListener{

	public EditText passwordField;
	public Typeface typeface;
	/**
	 * Filled in initViews from zero up to nine, so a button's position in the list equals its
	 * digit.
	 */
	public ArrayList<ImageButton> keyButtons = new ArrayList<ImageButton>();
	public ImageButton backspaceButton, clearButton;
	/**
	 * Kept in step with enteredKeys: a digit adds one character to each, backspace removes the
	 * last from each, and clear empties both.
	 */
	public String enteredPin = "";
	public ArrayList<String> enteredKeys = new ArrayList<String>();
	public ToggleButton dotToggle1, dotToggle2, dotToggle3, dotToggle4;
	public TextView dateText, timeText, amPmText;
	public LinearLayout dotsLayout;
	public String password;
	public Animation shakeAnimation;
	public SharedPreferences preferences,appPrefs;
	public SharedPreferences.Editor editor;
	public SoundPool soundPool;
	/**
	 * failedAttempts counts wrong full-length entries since this activity was created.
	 * snapshotMode comes from "snapshotss" with a default of 1, and only 0 lets failures open the
	 * camera.
	 */
	public int failedAttempts = 0, snapshotMode;

	/* Click listener for keyboard buttons. */
	public View.OnClickListener keypadListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Every branch appends the same digit to enteredKeys and enteredPin, then writes the
			// whole pin into the field. The field must be set first because checkPassword compares
			// the field's text, not enteredPin.
			if (v.getId() == R.id.ib_one) {
				enteredKeys.add("1");
				enteredPin = enteredPin + "1";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_two) {
				enteredKeys.add("2");
				enteredPin = enteredPin + "2";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_three) {
				enteredKeys.add("3");
				enteredPin = enteredPin + "3";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_four) {
				enteredKeys.add("4");
				enteredPin = enteredPin + "4";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_five) {
				enteredKeys.add("5");
				enteredPin = enteredPin + "5";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_six) {
				enteredKeys.add("6");
				enteredPin = enteredPin + "6";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_seven) {
				enteredKeys.add("7");
				enteredPin = enteredPin + "7";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_eight) {
				enteredKeys.add("8");
				enteredPin = enteredPin + "8";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_nine) {
				enteredKeys.add("9");
				enteredPin = enteredPin + "9";
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			} else if (v.getId() == R.id.ib_zero) {
				enteredPin = enteredPin + "0";
				enteredKeys.add("0");
				getPasswordField(AppLockActivity.this).setText(enteredPin);
			}
			updateDots();
			
			// checkPassword can call finishAffinity, which Android added in Jelly Bean (API 16).
			// On older releases a digit press only updates the field and the dots.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {checkPassword(AppLockActivity.this);}
		}
	};

	public static EditText getPasswordField(AppLockActivity activity) {
		return activity.passwordField;
	}

	/** Unlocks on a matching 4-digit pin, else counts the failure. */
	public static void checkPassword(AppLockActivity activity) {
		
		// Nothing is compared until as many characters as the password are entered (four, or the
		// three of the default "123" while none is saved).
		if (getPasswordField(activity).getText().length() == activity.password.length()) {

			// This is an exact string match. With password "1234", an entry of "1234" unlocks,
			// while "1243" falls through to the failure branches.
			if (getPasswordField(activity).getText().toString().equals(activity.password)) {
				
				// The service recorded which package triggered the lock. That package is taken out
				// of the shared locked list and only this screen closes; the return skips the
				// home-lock branch below.
				if (MyAppLockService.unlockedPackage != null && MyAppLockService.lockedPackages != null) {
					MyAppLockService.lockedPackages.remove(MyAppLockService.unlockedPackage);
					activity.finish();
					return;
				}
					
					// Otherwise the unlock is for the home lock. commit writes the cleared flag
					// synchronously before finishAffinity closes this activity and the ones below
					// it in the task that share its affinity.
					activity.editor.putBoolean("apply_homelock", false);
					activity.editor.commit();
					
					activity.finishAffinity();
			}

		
			else if (!getPasswordField(activity).getText().toString().equals(activity.password)
					&& (activity.failedAttempts >= 3) && activity.snapshotMode==0) {
				
				// Reached only on a wrong entry when snapshotMode is 0 and three wrong entries
				// came before. For example, failures one to three each shake the dots and raise
				// the count to 3, and the fourth wrong entry lands here.
				activity.failedAttempts = 0;
				
				Intent i = new Intent(activity,CameraView.class);
				activity.startActivityForResult(i, 999);
				activity.finish();

			}

			else {

				// Any other wrong entry empties the field, the pin and the key list so the next
				// digit starts a fresh attempt. With the default snapshotMode of 1, failedAttempts
				// keeps climbing and never triggers the camera.
				getPasswordField(activity).setText("");
				activity.enteredPin = "";
				activity.enteredKeys.clear();

				activity.dotsLayout.startAnimation(activity.shakeAnimation);
				activity.failedAttempts++;
			}
					
		}
	}

	/** All the widget elements are initialized here. */
	public void initViews() {

		// The default is "123" while no password is saved, so until one is set the comparison
		// fires after three digits.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		password = preferences.getString("password", "123");

		preferences.edit();

		passwordField = (EditText) findViewById(R.id.lock_editText1);
		// Disabled so that only the keypad writes into it.
		passwordField.setEnabled(false);

		ImageButton numOne = (ImageButton) findViewById(R.id.ib_one);
		ImageButton numTwo = (ImageButton) findViewById(R.id.ib_two);
		ImageButton numThree = (ImageButton) findViewById(R.id.ib_three);
		ImageButton numFour = (ImageButton) findViewById(R.id.ib_four);
		ImageButton numFive = (ImageButton) findViewById(R.id.ib_five);
		ImageButton numSix = (ImageButton) findViewById(R.id.ib_six);
		ImageButton numSeven = (ImageButton) findViewById(R.id.ib_seven);
		ImageButton numEight = (ImageButton) findViewById(R.id.ib_eight);
		ImageButton numNine = (ImageButton) findViewById(R.id.ib_nine);
		ImageButton numZero = (ImageButton) findViewById(R.id.ib_zero);

		keyButtons.add(numZero);
		keyButtons.add(numOne);
		keyButtons.add(numTwo);
		keyButtons.add(numThree);
		keyButtons.add(numFour);
		keyButtons.add(numFive);
		keyButtons.add(numSix);
		keyButtons.add(numSeven);
		keyButtons.add(numEight);
		keyButtons.add(numNine);
		
		// Queued only after keyButtons holds all ten buttons, since the runnable receives this
		// activity. runOnUiThread runs it at once when already on the UI thread.
		runOnUiThread(new KeypadSetupRunnable(this));

		backspaceButton = (ImageButton) findViewById(R.id.ib_backspace);
		clearButton = (ImageButton) findViewById(R.id.ib_clear);

		backspaceButton.setOnClickListener(AppLockActivity.this);

		clearButton.setOnClickListener(AppLockActivity.this);

		numZero.setOnClickListener(keypadListener);
		numOne.setOnClickListener(keypadListener);
		numTwo.setOnClickListener(keypadListener);
		numThree.setOnClickListener(keypadListener);
		numFour.setOnClickListener(keypadListener);
		numFive.setOnClickListener(keypadListener);
		numSix.setOnClickListener(keypadListener);
		numSeven.setOnClickListener(keypadListener);
		numEight.setOnClickListener(keypadListener);
		numNine.setOnClickListener(keypadListener);

		dotToggle1 = (ToggleButton) findViewById(R.id.tb1);
		dotToggle2 = (ToggleButton) findViewById(R.id.tb2);
		dotToggle3 = (ToggleButton) findViewById(R.id.tb3);
		dotToggle4 = (ToggleButton) findViewById(R.id.tb4);

		dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);

		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

		shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));
	}

	/** Update the state of the dots just entered the pin */
	public void updateDots() {

		// One dot is lit per entered character for lengths zero to four. A longer pin hits default
		// and leaves all four dots as they were.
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
        default: break;	
		}

	}

	// Back goes to the home screen.
	@Override
	public void onBackPressed() {
		// The home intent is started before super finishes this activity, so the screen left
		// behind is the launcher rather than whatever lies under the lock.
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		startActivity(homeIntent);
		super.onBackPressed();
	}

	/* Handle click events for backspace and clear functions. */
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.ib_backspace:
			if (!enteredKeys.isEmpty()) {
				// The regex ".$" removes only the last character, so "472" becomes "47". The
				// isEmpty guard keeps an empty entry unchanged.
				enteredPin = enteredPin.replaceFirst(".$", "");
				enteredKeys.remove(enteredKeys.size() - 1);

				this.updateDots();
			}
			break;

		case R.id.ib_clear:
			// Clear acts only when at least one key was entered; it resets the field, the pin, the
			// key list and the dots together.
			if (!enteredKeys.isEmpty()) {
				passwordField.setText("");
				enteredPin = "";
				enteredKeys.clear();
				updateDots();
			}
			break;
		default:break;
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Passing 0 for both animations shows the lock screen with no transition.
		overridePendingTransition(0, 0);
		appPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		setContentView(R.layout.activity_lockactivity_without_round);
		
		ImageView setting=(ImageView)findViewById(R.id.setting);
		setting.setVisibility(View.VISIBLE);
		setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The settings icon opens the password reset screen and closes the lock screen
				// behind it.
				AppUtils.startActivity(AppLockActivity.this, ForgateAndResetPassword.class);
				
				finish();
				
			}
		});

		typeface = android.graphics.Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");

		editor = appPrefs.edit();

		snapshotMode = appPrefs.getInt("snapshotss", 1);
		LinearLayout dateLayout = (LinearLayout) findViewById(R.id.ll_date);
		timeText = (TextView) findViewById(R.id.rnd_theme_txt_time);
		amPmText = (TextView) findViewById(R.id.rnd_theme_txt_AM_PM);
		dateText = (TextView) findViewById(R.id.rnd_theme_txt_date);

		TextView titleText = (TextView) findViewById(R.id.rnd_theme_textview_titlelock);
		
		titleText.setTypeface(typeface);
		timeText.setTypeface(typeface);
		dateText.setTypeface(typeface);
		amPmText.setTypeface(typeface);
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
		// The returned Calendar supplies the clock text: "hh:mm" is 12-hour and "aa" the marker,
		// so 14:05 shows as "02:05" and "PM".
		Calendar calendar = AppUtils.setDateText(dateFormat, dateText);
		
		String strTime = new SimpleDateFormat("hh:mm").format(calendar.getTime());
		String strAm = new SimpleDateFormat("aa").format(calendar.getTime());
		timeText.setText(strTime);
		amPmText.setText(strAm);

		Intent i = getIntent();
		if (i.getExtras() != null) {

			i.getBooleanExtra("isPhoto", true);

		}
		
		

		dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);

		// Holds up to 10 simultaneous streams on the music stream; load completion goes to
		// SoundLoadListener.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
    	password = preferences.getString("password", "176");
		
    	// Only this second read counts, so with no saved "password" the value is "123".
    	password = preferences.getString("password", "123");

		preferences.edit();

		passwordField = (EditText) findViewById(R.id.lock_editText1);
		passwordField.setEnabled(false);

		// Both tasks are started last and receive this activity after every field above has been
		// assigned.
		final LockInitTask initTask = new LockInitTask(this);
		initTask.execute();

		final SetImageTask setImgTask = new SetImageTask(this);
		setImgTask.execute();

	}


}

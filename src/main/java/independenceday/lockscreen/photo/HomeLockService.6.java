package independenceday.lockscreen.photo;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.ServiceAnimationListener;
import unnamed.PatternShakeListener;
import unnamed.BitmapUtils;
import unnamed.AppUtils;

public class HomeLockService extends Service implements View.OnClickListener, LockPatternView.b, LockpatternDotView.b {

	public WindowManager windowManager;
	public View lockView;
	public EditText lockEditText;
	public String password;
	public int attemptsLeft;

	public PanZoomViewDraw imageZero, imageOne,
	imageTwo, imageThree, fourDigitView = null, fiveDigitView = null,
	imageSix, imageSeven, eightDigitView = null, imageNine;

	public ArrayList<ImageButton> digitButtons = new ArrayList<ImageButton>();

	public ToggleButton toggleOne, toggleTwo,
	toggleThree, toggleFour;

	public ImageButton backspaceButton2, clearButton;

	public Animation shakeAnimation;

	public LinearLayout dotsLayout;
	public SharedPreferences prefs;

	public Bitmap maskBitmap;

	public static TextView clockText, dateText, statusText, hintText,
	weekdayText, batteryText, carrierText, alarmText;

	public String zeroThumbPath, oneThumbPath, twoThumbPath,
	threeThumbPath, fourThumbPath, fiveThumbPath, sixThumbPath,
	sevenThumbPath, eightThumbPath, nineThumbPath;

	public File zeroThumbFile, oneThumbFile, twoThumbFile,
	threeThumbFile, fourThumbFile, fiveThumbFile, sixThumbFile,
	sevenThumbFile, eightThumbFile, nineThumbFile;

	public TextView statusLabel;

	public LockPatternView patternView;
	public LockpatternDotView patternDotView;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// windowManager is only non-null once the lock view has been added, so removal is skipped
		// if that never happened.
		if (windowManager != null) {
			windowManager.removeView(lockView);
		}
	}

	public void initPinPad(View lockView2) {
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// With no stored value the PIN falls back to "123".
		password = prefs.getString("password", "123");
		prefs.edit();
		lockEditText = (EditText) lockView2.findViewById(R.id.lock_editText1);
		lockEditText.setEnabled(false);
		ImageButton one = (ImageButton) lockView2.findViewById(R.id.ib_one);
		ImageButton two = (ImageButton) lockView2.findViewById(R.id.ib_two);
		ImageButton three = (ImageButton) lockView2.findViewById(R.id.ib_three);
		ImageButton four = (ImageButton) lockView2.findViewById(R.id.ib_four);
		ImageButton five = (ImageButton) lockView2.findViewById(R.id.ib_five);
		ImageButton six = (ImageButton) lockView2.findViewById(R.id.ib_six);
		ImageButton seven = (ImageButton) lockView2.findViewById(R.id.ib_seven);
		ImageButton eight = (ImageButton) lockView2.findViewById(R.id.ib_eight);
		ImageButton nine = (ImageButton) lockView2.findViewById(R.id.ib_nine);

		ImageButton zero = (ImageButton) lockView2.findViewById(R.id.ib_zero);

		// The list index matches the digit, so digitButtons.get(n) is the button for n; zero has
		// to go in first.
		digitButtons.add(zero);
		digitButtons.add(one);
		digitButtons.add(two);
		digitButtons.add(three);
		digitButtons.add(four);
		digitButtons.add(five);
		digitButtons.add(six);
		digitButtons.add(seven);
		digitButtons.add(eight);
		digitButtons.add(nine);

		backspaceButton2 = (ImageButton) lockView2
				.findViewById(R.id.ib_backspace);
		clearButton = (ImageButton) lockView2.findViewById(R.id.ib_clear);

		// Backspace and clear go through this service's onClick, while digit keys use
		// numpadListener.
		backspaceButton2.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		View numpad = lockView2;

		numpad.findViewById(R.id.ib_zero).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_one).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_two).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_three).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_four).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_five).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_six).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_seven).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_eight).setOnClickListener(numpadListener);
		numpad.findViewById(R.id.ib_nine).setOnClickListener(numpadListener);

		toggleOne = (ToggleButton) lockView2.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) lockView2.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) lockView2.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) lockView2.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) lockView2.findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake);
		// The shake animation listener takes this service, so it can act on the pad when the shake
		// ends.
		shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));
	}

	/**
	 * Reads prefs without setting it, so initPinPad must run first or prefs is null here.
	 */
	public final void initThumbnailPad(View lockView2) {
		password = prefs.getString("password", "123");
		prefs.edit();
		// pCount is the number of digits in the stored password.
		int pCount = password.length();

		ImageButton zero = (ImageButton) lockView2.findViewById(R.id.th_one);
		imageZero = (PanZoomViewDraw) lockView2.findViewById(R.id.zero);
		imageOne = (PanZoomViewDraw) lockView2.findViewById(R.id.one);
		imageTwo = (PanZoomViewDraw) lockView2.findViewById(R.id.two);
		imageThree = (PanZoomViewDraw) lockView2.findViewById(R.id.three);
		fourDigitView = (PanZoomViewDraw) lockView2.findViewById(R.id.four);
		fiveDigitView = (PanZoomViewDraw) lockView2.findViewById(R.id.five);
		imageSix = (PanZoomViewDraw) lockView2.findViewById(R.id.six);
		imageSeven = (PanZoomViewDraw) lockView2.findViewById(R.id.seven);
		eightDigitView = (PanZoomViewDraw) lockView2.findViewById(R.id.eight);
		imageNine = (PanZoomViewDraw) lockView2.findViewById(R.id.nine);

		RelativeLayout relativeLayout = (RelativeLayout) lockView2.findViewById(R.id.relativeLayout1);

		// The same drawable is decoded twice: one copy is shared as the mask of all ten digit
		// views, the other is kept in maskBitmap.
		Bitmap backgroundWindow = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_theme10);
		maskBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_theme10);

		imageZero.setMask(backgroundWindow);
		imageOne.setMask(backgroundWindow);
		imageTwo.setMask(backgroundWindow);
		imageThree.setMask(backgroundWindow);
		fourDigitView.setMask(backgroundWindow);
		fiveDigitView.setMask(backgroundWindow);
		imageSix.setMask(backgroundWindow);
		imageSeven.setMask(backgroundWindow);
		eightDigitView.setMask(backgroundWindow);
		imageNine.setMask(backgroundWindow);

		// Thumbnail images stored under the app's folder in /Android/data/
		zeroThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
		zeroThumbFile = new File(zeroThumbPath);
		oneThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_one.png");
		oneThumbFile = new File(oneThumbPath);
		twoThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_two.png");
		twoThumbFile = new File(twoThumbPath);
		threeThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_three.png");
		threeThumbFile = new File(threeThumbPath);
		fourThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_four.png");
		fourThumbFile = new File(fourThumbPath);
		fiveThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_five.png");
		fiveThumbFile = new File(fiveThumbPath);
		sixThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_six.png");
		sixThumbFile = new File(sixThumbPath);
		sevenThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
		sevenThumbFile = new File(sevenThumbPath);
		eightThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
		eightThumbFile = new File(eightThumbPath);
		nineThumbPath = AppUtils.appendPackagePath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
		nineThumbFile = new File(nineThumbPath);
		// The thumbnail files must be set up before this call, since the previews are loaded from
		// those paths.
		refreshPreviewImages();
		View numpad = lockView2;

		// The ten digit tiles here use keypadListener, not the numpadListener of the PIN pad.
		numpad.findViewById(R.id.zero).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.one).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.two).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.three).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.four).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.five).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.six).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.seven).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.eight).setOnClickListener(keypadListener);
		numpad.findViewById(R.id.nine).setOnClickListener(keypadListener);

		toggleOne = (ToggleButton) lockView2.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) lockView2.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) lockView2.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) lockView2.findViewById(R.id.tb4);

		dotsLayout = (LinearLayout) lockView2.findViewById(R.id.ll_dots);

		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake);
		// This pad uses PatternShakeListener where the PIN pad uses ServiceAnimationListener.
		shakeAnimation.setAnimationListener(new PatternShakeListener(this));
	}

// Copies the bitmap into a rounded rectangle inset from the top-left corner.
public static Bitmap roundCornersInset(Bitmap bitmap) {
	Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
			Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(output);
	final Paint paint = new Paint();
	// Only the left and top edges are inset, both by width/15, so a 150-pixel-wide bitmap keeps
	// the region from (10,10) to the bottom-right corner; the top inset is taken from the width,
	// not the height.
	final Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(), bitmap.getHeight());
	final RectF rectF = new RectF(rect);
	// Integer division happens before the float conversion, so a 95-pixel width gives a corner
	// radius of 9, not 9.5.
	final float roundPx = bitmap.getWidth()/10;
	paint.setAntiAlias(true);
	// The new ARGB_8888 canvas is cleared to fully transparent so SRC_IN has nothing to keep
	// outside the shape.
	canvas.drawARGB(0, 0, 0, 0);
	paint.setColor(0xff424242);

	canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
	// SRC_IN keeps source pixels only where the rounded rectangle was drawn, so everything outside
	// the rectangle stays transparent.
	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	// The same rectangle serves as source and destination, so pixels are copied unscaled at their
	// original positions.
	canvas.drawBitmap(bitmap, rect, rect, paint);
	return output;
}

// Copies the bitmap without its left eighth, leaving that strip transparent.
public static Bitmap roundCornersLeftInset(Bitmap bitmap) {
	Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
			Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(output);
	final Paint paint = new Paint();
	final Rect rect = new Rect(bitmap.getWidth() / 8, 0, bitmap.getWidth(), bitmap.getHeight());
	final RectF rectF = new RectF(rect);
	// A zero radius makes the shape a plain rectangle; the left eighth is cut, so a 160-pixel-wide
	// bitmap loses columns 0 to 19.
	final float roundPx = 0;
	paint.setAntiAlias(true);
	canvas.drawARGB(0, 0, 0, 0);
	paint.setColor(0xff424242);

	canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	canvas.drawBitmap(bitmap, rect, rect, paint);
	return output;
}

@Override
public void d(List<LockPatternView.a> cells) {
	String pattern = BitmapUtils.patternToString(cells);
	String aString = BitmapUtils.getSavedPattern(this);
	// A null saved pattern never matches, so with nothing saved every attempt counts as wrong.
	if (aString != null && aString.equals(pattern)) {
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		// 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
		// called from a Service context.
		home.setFlags(268435456);
		startActivity(home);
		// The service ends once the home screen is launched, and onDestroy then takes the lock
		// view off the window.
		stopSelf();
	} else {
		// attemptsLeft is only decremented here and never checked, so it can go below zero.
		attemptsLeft = attemptsLeft - 1;
		statusLabel.setText("Wrong Pattern!!!!");
		// The drawn pattern is reset so the next attempt starts from an empty grid.
		patternView.a();
	}

}

@Override
public void b(List<LockPatternView.a> cells) {
}

@Override
public void h() {
}

@Override
public void i() {
}

@Override
public void c(List<LockpatternDotView.a> pattern) {

	final String log = "onPatternDetected:" + pattern;

	String pattern2 = BitmapUtils.dotPatternToString(pattern);
	String aString = BitmapUtils.getSavedPattern(this);
	// This uses the same saved pattern as the grid view, compared with the string built from the
	// dot cells.
	if (aString != null && aString.equals(pattern2)) {
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.setFlags(268435456);
		startActivity(home);
		stopSelf();
	} else {
		attemptsLeft = attemptsLeft - 1;
		patternDotView.a();
	}
}

@Override
public void a(List<LockpatternDotView.a> pattern) {
}

}

package independenceday.lockscreen.photo;

import android.app.Service;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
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
import unnamed.MaskPreDrawListener;
import unnamed.RoundAnimationListener;
import unnamed.HeartMaskPreDrawListener;
import unnamed.HeartAnimationListener;
import unnamed.BackgroundAnimationListener;
import unnamed.ThumbnailAnimationListener;
import unnamed.KeypadAnimationListener;
import unnamed.TileCache;
import unnamed.AppUtils;

/**
 * Lock-screen service that inflates one of several unlock layouts (image keypad, number pad,
 * round, heart, background tiles) and wires their views to the click and pattern callbacks it
 * implements. The setup methods share the same fields, so whichever setup ran last decides which
 * views, thumbnail files, mask and shake listener those fields refer to.
 */
public class HomeLockService extends Service implements View.OnClickListener, LockPatternView.b, LockpatternDotView.b {
	public PanZoomViewDraw eightDigitView = null;
	public PanZoomViewDraw fiveDigitView = null;
	public PanZoomViewDraw fourDigitView = null;
	public ImageButton backspaceButton2;
	public EditText lockEditText;
	public ImageButton clearButton;
	public LinearLayout dotsLayout;
	public ArrayList<ImageButton> digitButtons = new ArrayList<>();

	public String password;
	/**
	 * These views are static, so they are shared by every instance of the service.
	 * setupBackgrounds reads the themeImageView ones without assigning them, so they must already
	 * be set before it runs.
	 */
	public static TextView digitKey0;
	public static TextView digitKey1;
	public static TextView digitKey2;
	public static TextView digitKey3;
	public static TextView digitKey7;
	public static TextView digitKey8;
	public static TextView digitKey9;
	public static TextView digitKey10;
	public static TextView digitKey11;
	public static TextView themeImageView1;
	public static TextView themeImageView10;
	public static TextView themeImageView11;
	public static TextView themeImageView12;
	public static TextView themeImageView2;
	public static TextView themeImageView3;
	public static TextView themeImageView4;
	public static TextView themeImageView5;
	public static TextView themeImageView6;
	public static TextView themeImageView7;
	public static TextView themeImageView8;
	public static TextView themeImageView9;
	/**
	 * Second bitmap kept by each layout alongside the mask it passes to its views or pre-draw
	 * listener. Each layout setup overwrites it.
	 */
	public Bitmap maskBitmap;
	public SharedPreferences prefs;
	public Animation shakeAnimation;
	public PanZoomViewDraw imageZero;
	public PanZoomViewDraw imageOne;
	public PanZoomViewDraw imageTwo;
	public PanZoomViewDraw imageThree;
	public PanZoomViewDraw imageSix;
	public PanZoomViewDraw imageSeven;
	public PanZoomViewDraw imageNine;
	public ToggleButton toggleOne;
	public ToggleButton toggleTwo;
	public ToggleButton toggleThree;
	public ToggleButton toggleFour;
	public String twoThumbPath;
	public File oneThumbFile;
	public File twoThumbFile;
	public File fourThumbFile;
	public File threeThumbFile;
	public String zeroThumbPath;
	public String oneThumbPath;
	public String threeThumbPath;
	public String fourThumbPath;
	public String fiveThumbPath;
	public File zeroThumbFile;
	public String sixThumbPath;
	public String sevenThumbPath;
	public String eightThumbPath;
	public String nineThumbPath;
	public File sixThumbFile;
	public File sevenThumbFile;
	public File eightThumbFile;
	public File nineThumbFile;
	public File fiveThumbFile;

	/**
	 * Precondition: prefs must already be assigned, because this method reads it but never sets
	 * it. Only setupKeypad and setupHeartLayout assign it. The thumbnail files use the "th_"
	 * prefix, which keeps this layout's images separate from the round ("ro_") and heart ("he_")
	 * sets.
	 */
	public final void bindThumbnailViews(View view) {

		// With no stored password, "123" is used. The same default appears in every setup method,
		// so all of them must be changed together.
		password = prefs.getString("password", "123");
		SharedPreferences.Editor spEditor = prefs.edit();
		int length = password.length();

		ImageButton th_one=(ImageButton)view.findViewById(R.id.th_one);
		imageZero = (PanZoomViewDraw) view.findViewById(R.id.img_zero);
		imageOne = (PanZoomViewDraw) view.findViewById(R.id.img_one);
		imageTwo = (PanZoomViewDraw) view.findViewById(R.id.img_two);
		imageThree = (PanZoomViewDraw) view.findViewById(R.id.img_three_new);
		fourDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_four);
		fiveDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_five);
		imageSix = (PanZoomViewDraw) view.findViewById(R.id.img_six);
		imageSeven = (PanZoomViewDraw) view.findViewById(R.id.img_seven);
		eightDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_eight);
		imageNine = (PanZoomViewDraw) view.findViewById(R.id.img_nine);

		RelativeLayout _mainContent = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
		// One mask bitmap is decoded here and shared by all ten digit views, rather than decoding
		// a copy per view.
		final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_2);
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);
		imageZero.setMask(mask);
		imageOne.setMask(mask);
		imageTwo.setMask(mask);
		imageThree.setMask(mask);
		fourDigitView.setMask(mask);
		fiveDigitView.setMask(mask);
		imageSix.setMask(mask);
		imageSeven.setMask(mask);
		eightDigitView.setMask(mask);
		imageNine.setMask(mask);

		// Each digit has its own thumbnail path under "/Android/data/". The path and File fields
		// are overwritten by whichever layout is set up last.
		zeroThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
		zeroThumbFile = new File(zeroThumbPath);

		oneThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_one.png");
		oneThumbFile = new File(oneThumbPath);

		twoThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_two.png");
		twoThumbFile = new File(twoThumbPath);

		threeThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_three.png");
		threeThumbFile = new File(threeThumbPath);

		fourThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_four.png");
		fourThumbFile = new File(fourThumbPath);

		fiveThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_five.png");
		fiveThumbFile = new File(fiveThumbPath);

		sixThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_six.png");
		sixThumbFile = new File(sixThumbPath);

		sevenThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_seven.png");
		sevenThumbFile = new File(sevenThumbPath);

		eightThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_eight.png");
		eightThumbFile = new File(eightThumbPath);

		nineThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_nine.png");
		nineThumbFile = new File(nineThumbPath);

		// This runs after all ten File fields are assigned, so the preview refresh sees this
		// layout's files and not the ones left by an earlier layout.
		refreshPreviewImages();
		// Listeners are attached by looking the ids up again. These are the same ids that were
		// cast to PanZoomViewDraw above.
		view.findViewById(R.id.img_zero).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_one).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_two).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_three_new).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_four).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_five).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_six).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_seven).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_eight).setOnClickListener(imageKeypadListener);
		view.findViewById(R.id.img_nine).setOnClickListener(imageKeypadListener);


		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		// Replaces any listener an earlier setup attached to the shake animation, because a new
		// Animation object is loaded each time.
		shakeAnimation.setAnimationListener(new ThumbnailAnimationListener(this));

	}


	/**
	 * Sets up the numeric keypad layout and also assigns prefs, which bindThumbnailViews,
	 * setupRoundLayout and setupBackgrounds rely on.
	 */
	public void setupKeypad(View view) {
		prefs = PreferenceManager.getDefaultSharedPreferences(HomeLockService.this);
		password = prefs.getString("password", "123");
		SharedPreferences.Editor spEditor = prefs.edit();
		lockEditText = (EditText) view.findViewById(R.id.lock_editText1);
		// Disabled so the field changes only through the keypad buttons and not through direct
		// editing.
		lockEditText.setEnabled(false);

		ImageButton digitButton1 = (ImageButton) view.findViewById(R.id.ib_one);
		ImageButton digitButton2 = (ImageButton) view.findViewById(R.id.ib_two);
		ImageButton digitButton3 = (ImageButton) view.findViewById(R.id.ib_three);
		ImageButton digitButton4 = (ImageButton) view.findViewById(R.id.ib_four);
		ImageButton digitButton5 = (ImageButton) view.findViewById(R.id.ib_five);
		ImageButton digitButton6 = (ImageButton) view.findViewById(R.id.ib_six);
		ImageButton digitButton7 = (ImageButton) view.findViewById(R.id.ib_seven);
		ImageButton digitButton8 = (ImageButton) view.findViewById(R.id.ib_eight);
		ImageButton digitButton9 = (ImageButton) view.findViewById(R.id.ib_nine);
		ImageButton digitButton0 = (ImageButton) view.findViewById(R.id.ib_zero);
		// Order matters here: digit 0 is added first, so a button's index in digitButtons equals
		// its digit. The list is never cleared, so every further call appends another ten buttons
		// after the first set.
		digitButtons.add(digitButton0);
		digitButtons.add(digitButton1);
		digitButtons.add(digitButton2);
		digitButtons.add(digitButton3);
		digitButtons.add(digitButton4);
		digitButtons.add(digitButton5);
		digitButtons.add(digitButton6);
		digitButtons.add(digitButton7);
		digitButtons.add(digitButton8);
		digitButtons.add(digitButton9);

		backspaceButton2 = (ImageButton) view.findViewById(R.id.ib_backspace);

		clearButton = (ImageButton) view.findViewById(R.id.ib_clear);

		// Backspace and clear are handled by this service's own onClick, while the digit buttons
		// go to numpadListener.
		backspaceButton2.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		view.findViewById(R.id.ib_zero).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_one).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_two).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_three).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_four).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_five).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_six).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_seven).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_eight).setOnClickListener(numpadListener);
		view.findViewById(R.id.ib_nine).setOnClickListener(numpadListener);

		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);

		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

		shakeAnimation.setAnimationListener(new KeypadAnimationListener(this));

	}

	/**
	 * Sets up the round layout. It needs prefs to have been assigned already, because it reads it
	 * without setting it.
	 */
	public void setupRoundLayout(View view) {
		password = prefs.getString("password", "123");
		SharedPreferences.Editor spEditor = prefs.edit();
		int length = password.length();

		imageZero = (PanZoomViewDraw) view.findViewById(R.id.img_zeror);
		imageOne = (PanZoomViewDraw) view.findViewById(R.id.img_oner);
		imageTwo = (PanZoomViewDraw) view.findViewById(R.id.img_twor);
		imageThree = (PanZoomViewDraw) view.findViewById(R.id.img_threer);
		fourDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_fourr);
		fiveDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_fiver);
		imageSix = (PanZoomViewDraw) view.findViewById(R.id.img_sixr);
		imageSeven = (PanZoomViewDraw) view.findViewById(R.id.img_sevenr);
		eightDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_eightr);
		// The nine view uses the id img_ninieer, which does not follow the pattern of the other
		// ids.
		imageNine = (PanZoomViewDraw) view.findViewById(R.id.img_ninieer);


		LinearLayout _mainContent = (LinearLayout) view.findViewById(R.id.hertlin);
		final Bitmap heartmask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_new_round);
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);
		// The mask is handed to a pre-draw listener instead of being set directly. That listener
		// runs only after the container has been measured and laid out, so view sizes are known
		// when it fires.
		ViewTreeObserver viewTreeObserver = _mainContent.getViewTreeObserver();
		viewTreeObserver.addOnPreDrawListener(new MaskPreDrawListener(this, heartmask));

		// The round layout uses the "ro_" file prefix for its thumbnails.
		zeroThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_zero.png");
		zeroThumbFile = new File(zeroThumbPath);

		oneThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_one.png");
		oneThumbFile = new File(oneThumbPath);

		twoThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_two.png");
		twoThumbFile = new File(twoThumbPath);

		threeThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_three.png");
		threeThumbFile = new File(threeThumbPath);

		fourThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_four.png");
		fourThumbFile = new File(fourThumbPath);

		fiveThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_five.png");
		fiveThumbFile = new File(fiveThumbPath);

		sixThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_six.png");
		sixThumbFile = new File(sixThumbPath);

		sevenThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_seven.png");
		sevenThumbFile = new File(sevenThumbPath);

		eightThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_eight.png");
		eightThumbFile = new File(eightThumbPath);

		nineThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/ro_nine.png");
		nineThumbFile = new File(nineThumbPath);

		// Unlike the heart layout, this calls refreshPreviewImages.
		refreshPreviewImages();
		imageZero.setOnClickListener(retinaKeypadListener);
		imageOne.setOnClickListener(retinaKeypadListener);
		imageTwo.setOnClickListener(retinaKeypadListener);
		imageThree.setOnClickListener(retinaKeypadListener);
		fourDigitView.setOnClickListener(retinaKeypadListener);
		fiveDigitView.setOnClickListener(retinaKeypadListener);
		imageSix.setOnClickListener(retinaKeypadListener);
		imageSeven.setOnClickListener(retinaKeypadListener);
		eightDigitView.setOnClickListener(retinaKeypadListener);
		imageNine.setOnClickListener(retinaKeypadListener);


		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		shakeAnimation.setAnimationListener(new RoundAnimationListener(this));

	}

	/**
	 * Sets up the heart layout. It assigns prefs itself, so it does not depend on an earlier setup
	 * call.
	 */
	public void setupHeartLayout(View view) {

		prefs = PreferenceManager.getDefaultSharedPreferences(HomeLockService.this);
		password = prefs.getString("password", "123");
		SharedPreferences.Editor spEditor = prefs.edit();


		imageZero = (PanZoomViewDraw) view.findViewById(R.id.img_zero);
		imageOne = (PanZoomViewDraw) view.findViewById(R.id.img_one);
		imageTwo = (PanZoomViewDraw) view.findViewById(R.id.img_two);
		imageThree = (PanZoomViewDraw) view.findViewById(R.id.img_three);
		fourDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_four);
		fiveDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_five);
		imageSix = (PanZoomViewDraw) view.findViewById(R.id.img_six);
		imageSeven = (PanZoomViewDraw) view.findViewById(R.id.img_seven);
		eightDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_eight);
		// The nine view uses the id img_niniee here, while the image keypad layout uses img_nine.
		imageNine = (PanZoomViewDraw) view.findViewById(R.id.img_niniee);


		LinearLayout _mainContent = (LinearLayout) view.findViewById(R.id.hertlin);
		final Bitmap heartmask = BitmapFactory.decodeResource(getResources(), R.drawable.heart_mask);
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);
		ViewTreeObserver viewTreeObserver = _mainContent.getViewTreeObserver();
		// The mask is applied from a pre-draw listener, so it runs once the heart container has
		// been laid out.
		viewTreeObserver.addOnPreDrawListener(new HeartMaskPreDrawListener(this, heartmask));

		// The heart layout uses the "he_" file prefix for its thumbnails.
		zeroThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_zero.png");
		zeroThumbFile = new File(zeroThumbPath);

		oneThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_one.png");
		oneThumbFile = new File(oneThumbPath);

		twoThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_two.png");
		twoThumbFile = new File(twoThumbPath);

		threeThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_three.png");
		threeThumbFile = new File(threeThumbPath);

		fourThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_four.png");
		fourThumbFile = new File(fourThumbPath);

		fiveThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_five.png");
		fiveThumbFile = new File(fiveThumbPath);

		sixThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_six.png");
		sixThumbFile = new File(sixThumbPath);

		sevenThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_seven.png");
		sevenThumbFile = new File(sevenThumbPath);

		eightThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_eight.png");
		eightThumbFile = new File(eightThumbPath);

		nineThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/he_nine.png");
		nineThumbFile = new File(nineThumbPath);

		// The heart layout refreshes its previews with refreshPreviewBitmaps and not
		// refreshPreviewImages.
		refreshPreviewBitmaps();
		imageZero.setOnClickListener(altKeypadListener);
		imageOne.setOnClickListener(altKeypadListener);
		imageTwo.setOnClickListener(altKeypadListener);
		imageThree.setOnClickListener(altKeypadListener);
		fourDigitView.setOnClickListener(altKeypadListener);
		fiveDigitView.setOnClickListener(altKeypadListener);
		imageSix.setOnClickListener(altKeypadListener);
		imageSeven.setOnClickListener(altKeypadListener);
		eightDigitView.setOnClickListener(altKeypadListener);
		imageNine.setOnClickListener(altKeypadListener);

		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

		shakeAnimation.setAnimationListener(new HeartAnimationListener(this));
	}

	/**
	 * Sets up the background tile chooser. Preconditions: prefs is assigned, the twelve static
	 * themeImageView fields are set, and TileCache.bitmaps holds at least twelve bitmaps,
	 * otherwise the get calls below throw IndexOutOfBoundsException.
	 */
	public void setupBackgrounds(View view) {

		password = prefs.getString("password", "123");
		SharedPreferences.Editor spEditor = prefs.edit();
		// All twelve tiles share one listener, so it has to tell the tiles apart from the view it
		// receives.
		themeImageView10.setOnClickListener(keypadListenerOne);
		themeImageView12.setOnClickListener(keypadListenerOne);
		themeImageView1.setOnClickListener(keypadListenerOne);
		themeImageView2.setOnClickListener(keypadListenerOne);
		themeImageView3.setOnClickListener(keypadListenerOne);
		themeImageView4.setOnClickListener(keypadListenerOne);
		themeImageView5.setOnClickListener(keypadListenerOne);
		themeImageView6.setOnClickListener(keypadListenerOne);
		themeImageView7.setOnClickListener(keypadListenerOne);
		themeImageView8.setOnClickListener(keypadListenerOne);
		themeImageView9.setOnClickListener(keypadListenerOne);
		themeImageView11.setOnClickListener(keypadListenerOne);

		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);

		// The list index is the tile number minus one: index 0 goes to themeImageView1, and index
		// 11 goes to themeImageView12.
		ArrayList<Bitmap> bitmaps = TileCache.bitmaps;
		// Each tile gets a new BitmapDrawable built from roundCornersInset on its cached bitmap.
		// setBackgroundDrawable is the older API name for setting a view background.
		themeImageView1.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(0))));
		themeImageView2.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(1))));
		themeImageView3.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(2))));
		themeImageView4.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(3))));
		themeImageView5.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(4))));
		themeImageView6.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(5))));
		themeImageView7.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(6))));
		themeImageView8.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(7))));
		themeImageView9.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(8))));
		themeImageView10.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(9))));
		themeImageView11.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(10))));
		themeImageView12.setBackgroundDrawable(new BitmapDrawable(
				roundCornersInset(bitmaps.get(11))));

		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

		shakeAnimation.setAnimationListener(new BackgroundAnimationListener(this));

	}

}

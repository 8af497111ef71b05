/*
 * Runs a full-screen lock overlay from a Service. onCreate reads the lock_theme preference,
 * inflates the matching layout, fills in the clock and date, and reads the saved PIN. It then
 * calls one setup method, which finds that layout's keys, toggles and dots and hands the keys to
 * one of the digit listeners. Each tap updates enteredPassword, enteredDigits and lockEditText,
 * lights the toggles through refreshToggles and calls verifyPin, which either starts the home
 * screen and stops the service or clears the entry and shakes the dots. Because every setup method
 * writes the same fields, the listener, toggles, thumbnail files and fallback mask belong to
 * whichever layout was set up last. A forgot-password panel checks a typed answer and then reveals
 * the PIN, a pattern callback unlocks on a matching saved pattern, and onDestroy removes the
 * overlay and stops the call-state listener that onCreate registered.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.LockpatternDotView;
import com.zenlevia.lockpattern.VerifyLockPatternActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.CallStateListener;
import unnamed.DefaultClockTask;
import unnamed.DefaultRoundTask;
import unnamed.FaceThemeTask;
import unnamed.HeartAnimationListener;
import unnamed.HeartMaskPreDrawListener;
import unnamed.HeartThemeSecondTask;
import unnamed.LockBackgroundLoader;
import unnamed.MaskPreDrawListener;
import unnamed.NewTheme2Task;
import unnamed.NewThemeTask;
import unnamed.RoundRoundSecondTask;
import unnamed.RoundThemeTask;
import unnamed.ServiceAnimationListener;
import unnamed.ShakeAnimationListener;
import unnamed.ThemeEightSecondTask;
import unnamed.ThemeSevenSecondTask;
import unnamed.ThemeSixSecondTask;
import unnamed.TileCache;

/**
 * Lock-screen service that holds the lock view and all its keypad variants. The five digit
 * listeners below share one contract: each appends a single digit to both enteredPassword and
 * enteredDigits, shows the result in lockEditText, then calls refreshToggles and verifyPin.
 * enteredPassword and enteredDigits must be initialised before any keypad view gets one of these
 * listeners, or the first tap throws or prepends "null".
 *
 * Service that draws the lock screen and checks a four digit PIN typed on one of several keypad
 * layouts. It also receives callbacks from the pattern lock views.
 *
 * Lock-screen service that inflates one of several unlock layouts (image keypad, number pad,
 * round, heart, background tiles) and wires their views to the click and pattern callbacks it
 * implements. The setup methods share the same fields, so whichever setup ran last decides which
 * views, thumbnail files, mask and shake listener those fields refer to.
 *
 * Service that draws a photo-based lock screen: a keypad whose keys use cached tile bitmaps, four
 * toggles that show how many digits are entered, and ten photo previews read from thumbnail files.
 * It handles its own backspace and clear clicks and receives callbacks from both lock-pattern
 * views.
 */
public class HomeLockService extends Service implements View.OnClickListener, LockPatternView.PatternListener, LockpatternDotView.DotPatternListener {

    /**
     * These views are static, so they are shared by every instance of the service.
     * setupThemeSixKeys reads the themeImageView ones without assigning them, so they must already
     * be set before it runs.
     */
    public static TextView digitKey0;
    /**
     * digitKey0 to digitKey17 hold the views with ids textView1 to textView18 in the theme 6 and
     * theme 7 branches of onCreate, so digitKeyN always wraps textView(N+1). Here digitKey9 is
     * textView10, which themeSevenKeypadListener turns into a 4 and themeEightKeypadListener into
     * a 7. The digit a key enters therefore comes from the listener attached to it, not from the
     * number in the field's name.
     */
    public static TextView digitKey9;
    public static TextView digitKey10;
    public static TextView digitKey11;
    public static TextView digitKey1;
    public static TextView digitKey2;
    public static TextView digitKey3;
    public static TextView digitKey4;
    public static TextView digitKey5;
    public static TextView digitKey6;
    public static TextView digitKey7;
    public static TextView digitKey8;
    /**
     * The twelve themeImageView fields are filled only in the theme 5 branch of onCreate, from
     * t_1, imageView2 to imageView6 and ImageView7 to ImageView12, before setupThemeSixKeys runs.
     * themeImageViewN gets tile N-1 of the 4 by 3 background grid, and themeSixKeypadListener
     * reads ImageView10 as clear, ImageView11 as 0 and ImageView12 as backspace.
     */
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
     * Every onCreate branch assigns this static field from forgotpasstext and gives it a click
     * listener that hides the main lock panel and shows the forgot-password panel.
     */
    public static TextView forgotPasswordText;
    /**
     * Read once in onCreate from the lock_theme preference, with default 0. The values 0 to 9 each
     * pick a layout, and any other value lands in the final else branch, which builds the same
     * layout as 0. Because the field is static, it keeps the last value read for as long as the
     * process lives.
     */
    public static int lockTheme;
    public DisplayMetrics displayMetrics;
    /**
     * Set to the password in every onCreate branch. It sits inside passwordDoneLayout, so it
     * becomes visible only after the security answer has been accepted.
     */
    public TextView currentPassText;
    /**
     * The ten heart text fields receive the digit labels of theme 3 (zerotxt to ninetxt) and also
     * those of theme 4 (zerotxtr to ninetxtr). Because both branches store into the same fields,
     * the fields always refer to the labels of the theme that was built.
     */
    public TextView heartEightText;
    /**
     * Hidden until the reset listener accepts the answer, which hides forgotPasswordLayout and
     * shows this one. The done button then hides it again and shows mainLockscreenLayout.
     */
    public LinearLayout passwordDoneLayout;
    public TextView heartFiveText;
    /**
     * Disabled right after lookup in every path, so the user cannot type into it; only the keypad
     * listeners and verifyPin set its text. verifyPin compares this field's text, not
     * enteredPassword, with the password.
     */
    public EditText lockEditText;
    public TextView heartFourText;
    public TextView heartNineText;
    public TextView heartOneText;
    /**
     * The default shared preferences, assigned in onCreate, initPinPad, setupKeypad and
     * setupHeartThemeKeys. The other setup methods read "password" from it without assigning it,
     * so onCreate's assignment has to happen before they run.
     */
    public SharedPreferences sharedPreferences;
    public TextView heartSevenText;
    public TextView textViewDate;
    public TextView heartSixText;
    public TextView textViewTime;
    public TextView heartThreeText;
    public TextView textViewAM_PM;
    public TextView heartTwoText;
    public TextView heartZeroText;
    public File backgroundFile;
    /**
     * Root of the overlay. onCreate inflates it with a null parent and adds it to windowManager,
     * and onDestroy removes the same object.
     */
    public View lockView;
    /**
     * The PIN that an entry must match. Setup methods read it under "password" with default "123".
     * Theme 0 and the default branch first read it with default "", but they then call initPinPad,
     * which reads it again with "123", so with nothing saved the value is "123" in every branch.
     * Its length decides when verifyPin runs its comparison.
     */
    public String password;
    /**
     * Default shared preferences from the application context. onCreate reads lock_theme from it
     * before any layout is chosen.
     */
    public SharedPreferences defaultPrefs;
    /**
     * In themes 0, 1 and the default branch, initPinPad hands this button to the service's own
     * onClick. In themes 2, 3, 4, 8 and 9, onCreate gives it an anonymous listener with the same
     * backspace steps. Themes 5 to 7 look it up but leave backspace to a key inside their tile
     * keypad.
     */
    public ImageButton backspaceKey;
    /**
     * Obtained from the "phone" system service in onCreate. callStateListener is registered with
     * LISTEN_CALL_STATE there and unregistered with LISTEN_NONE in onDestroy.
     */
    public TelephonyManager telephonyManager;
    /**
     * Wired to this service's onClick only by initPinPad and setupKeypad, where the R.id.ib_clear
     * case empties the entry.
     */
    public ImageButton ibClear;
    /**
     * Used to add lockView in onCreate and to remove it in onDestroy; onDestroy skips the removal
     * while this field is null.
     */
    public WindowManager windowManager;
    public LayoutInflater mLayoutInflater;
    /**
     * Built with this service in onCreate and passed to telephonyManager. The same instance is
     * passed again with LISTEN_NONE in onDestroy to stop its callbacks.
     */
    public CallStateListener callStateListener;
    /**
     * Every setup method looks it up as ll_dots. It is the view that shakes on a wrong full-length
     * entry or on a clear key, so it must be set before the first key press.
     */
    public LinearLayout dotsLayout;
    public LinearLayout mainLockscreenLayout;
    /**
     * Holds the security question panel. forgotPasswordText shows it, and the back image or an
     * accepted answer hides it.
     */
    public LinearLayout forgotPasswordLayout;
    public ImageView backImageView;
    public ImageView resetImageView;
    /**
     * The typed security answer. The reset listener compares it, ignoring case, with the "answer"
     * preference, and uses "default" as the stored value when none is saved.
     */
    public EditText editTextanswer;
    /**
     * Same default preferences as sharedPreferences, read only for the "answer" key.
     */
    public SharedPreferences sharedPreferencesanswer;
    public Button passwordDoneButton;
    /**
     * One string per digit, kept in step with enteredPassword: every digit case adds to both, and
     * backspace and clear remove from both. The backspace and clear code tests this list, not the
     * string, to decide whether there is anything to remove.
     */
    public ArrayList<String> enteredDigits;
    /**
     * Built one character at a time by the listeners and shortened by backspace. refreshToggles
     * counts its length, while verifyPin reads lockEditText instead, which backspace does not
     * update.
     */
    public String enteredPassword;
    /**
     * The ten File objects name the current thumbnail set. Only setup methods assign them, and
     * refreshPreviewImages and refreshPreviewBitmaps call exists on each one to choose between the
     * saved photo and maskBitmap.
     */
    public File zeroThumbFile;
    public File oneThumbFile;
    public File twoThumbFile;
    public File threeThumbFile;
    public File fourThumbFile;
    public File fiveThumbFile;
    public File sixThumbFile;
    public File sevenThumbFile;
    public File eightThumbFile;
    public File nineThumbFile;
    /**
     * Fallback image for any digit whose thumbnail file is missing. Each image setup decodes it
     * fresh from a drawable, which may differ from the mask passed to setMask; in the face theme
     * the mask is mask_2 while this field comes from hex_image.
     */
    public Bitmap maskBitmap;
    /**
     * Replaced with a new Options object before each decode, with inPreferredConfig set to
     * ARGB_8888.
     */
    public BitmapFactory.Options decodeOptions;
    /**
     * Holds the bitmap of the last thumbnail decoded. After a refresh it refers to the highest
     * digit whose file existed, while each key view keeps its own reference to its image.
     */
    public Bitmap currentBitmap;
    /**
     * The path strings match the File fields one to one. The refresh methods call exists on the
     * File but decode from the path string, so a setup has to assign both together.
     */
    public String zeroThumbPath;
    public String oneThumbPath;
    public String twoThumbPath;
    public String threeThumbPath;
    public String fourThumbPath;
    public String fiveThumbPath;
    public String sixThumbPath;
    public String sevenThumbPath;
    public String eightThumbPath;
    public String nineThumbPath;
    /**
     * Loaded from R.anim.shake by every setup method, which also attaches a listener to it.
     * verifyPin and the clear keys start it on dotsLayout.
     */
    public Animation shakeAnimation;
    /**
     * Unlike digitKey0 to digitKey11, these six are instance fields. Theme 6 assigns all six,
     * while theme 7 assigns digitKey14 to digitKey17 but not digitKey12 or digitKey13.
     */
    public TextView digitKey12, digitKey13, digitKey14, digitKey15, digitKey16, digitKey17;
    /**
     * refreshToggles checks the first N of these toggles for an entry of N digits, up to four.
     */
    public ToggleButton toggleOne, toggleTwo, toggleThree, toggleFour;
    public ImageButton backspaceButton;
	/**
	 * initPinPad and setupKeypad each append ten buttons in the order zero to nine, so after one
	 * call index i holds digit i. The list is never cleared, so each further call adds another ten
	 * after the first ten.
	 */
	public ArrayList<ImageButton> digitButtons = new ArrayList<>();
	/**
	 * These three differently named views hold the keys for 8, 5 and 4. refreshPreviewImages uses
	 * exactly these fields for those digits, so each image setup must assign them alongside
	 * imageZero and the others.
	 */
	public PanZoomViewDraw eightDigitView = null, fiveDigitView = null, fourDigitView = null;
	/**
	 * Starts at 10 in the constructor. onPatternDetected takes one off for each pattern that does
	 * not match.
	 */
	public int attemptsLeft;
	/**
	 * Null from the constructor. onPatternDetected calls clearPattern on it after a wrong pattern,
	 * so it must be set before such a callback arrives.
	 */
	public LockPatternView patternView;
	public LockpatternDotView patternDotView;
	public PanZoomViewDraw imageNine, imageOne;
	public PanZoomViewDraw imageSeven, imageSix, imageThree;
	/**
	 * Null from the constructor. onPatternDetected writes the wrong-pattern message into it, so it
	 * must be set before a wrong pattern is reported.
	 */
	public TextView statusLabel;
	public PanZoomViewDraw imageTwo, imageZero;
	public static TextView clockText, statusText, hintText,
	weekdayText, batteryText, carrierText, alarmText;

    /**
     * Serves the ib_ buttons of the number pad, wired through initPinPad in theme 0, theme 1 and
     * the default branch, and through setupKeypad. A view whose id matches no case still reaches
     * refreshToggles and verifyPin, with the entry unchanged.
     */
    public View.OnClickListener numpadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each case adds its digit to enteredDigits and enteredPassword and then writes the
            // whole entry into lockEditText. The order of the first two steps does not matter,
            // since both finish before the text is set.
            switch (v.getId()) {
                case R.id.ib_zero:
                    enteredPassword = enteredPassword + "0";
                    enteredDigits.add("0");
                    // verifyPin reads this text, so it must be set before verifyPin runs below.
                    // For example, after taps on 1, 2 and 3 the field holds "123"; with a saved
                    // password of "123", the lengths match at three and verifyPin unlocks.
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_one:
                    enteredDigits.add("1");
                    enteredPassword = enteredPassword + "1";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_two:
                    enteredDigits.add("2");
                    enteredPassword = enteredPassword + "2";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_three:
                    enteredDigits.add("3");
                    enteredPassword = enteredPassword + "3";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_four:
                    enteredDigits.add("4");
                    enteredPassword = enteredPassword + "4";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_five:
                    enteredDigits.add("5");
                    enteredPassword = enteredPassword + "5";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_six:
                    enteredDigits.add("6");
                    enteredPassword = enteredPassword + "6";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_seven:
                    enteredDigits.add("7");
                    enteredPassword = enteredPassword + "7";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_eight:
                    enteredDigits.add("8");
                    enteredPassword = enteredPassword + "8";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.ib_nine:
                    enteredDigits.add("9");
                    enteredPassword = enteredPassword + "9";
                    lockEditText.setText(enteredPassword);
                    break;
            }
            // Runs before verifyPin so that the last toggle lights for the final digit. On a wrong
            // full-length entry, verifyPin clears the text and both stores but does not call
            // refreshToggles itself.
            refreshToggles();
            verifyPin(HomeLockService.this);
        }
    };
    /**
     * Serves theme 2 and is wired by setupFaceThemeKeys. Its case for 3 is R.id.img_three_new,
     * which matches the id that setupFaceThemeKeys looks up for that key.
     */
    public View.OnClickListener faceKeypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.img_zero:
                    enteredPassword = enteredPassword + "0";
                    enteredDigits.add("0");
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_one:
                    enteredDigits.add("1");
                    enteredPassword = enteredPassword + "1";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_two:
                    enteredDigits.add("2");
                    enteredPassword = enteredPassword + "2";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_three_new:
                    enteredDigits.add("3");
                    enteredPassword = enteredPassword + "3";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_four:
                    enteredDigits.add("4");
                    enteredPassword = enteredPassword + "4";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_five:
                    enteredDigits.add("5");
                    enteredPassword = enteredPassword + "5";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_six:
                    enteredDigits.add("6");
                    enteredPassword = enteredPassword + "6";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_seven:
                    enteredDigits.add("7");
                    enteredPassword = enteredPassword + "7";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_eight:
                    enteredDigits.add("8");
                    enteredPassword = enteredPassword + "8";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_nine:
                    enteredDigits.add("9");
                    enteredPassword = enteredPassword + "9";
                    lockEditText.setText(enteredPassword);
                    break;
            }
            refreshToggles();
            verifyPin(HomeLockService.this);
        }
    };
    /**
     * Serves the ids zero to nine used by setupNewThemeKeys (theme 8) and setupNewTheme2Keys
     * (theme 9); both register it on the same ten ids.
     */
    public View.OnClickListener keypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.zero:
                    enteredPassword = enteredPassword + "0";
                    enteredDigits.add("0");
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.one:
                    enteredDigits.add("1");
                    enteredPassword = enteredPassword + "1";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.two:
                    enteredDigits.add("2");
                    enteredPassword = enteredPassword + "2";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.three:
                    enteredDigits.add("3");
                    enteredPassword = enteredPassword + "3";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.four:
                    enteredDigits.add("4");
                    enteredPassword = enteredPassword + "4";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.five:
                    enteredDigits.add("5");
                    enteredPassword = enteredPassword + "5";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.six:
                    enteredDigits.add("6");
                    enteredPassword = enteredPassword + "6";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.seven:
                    enteredDigits.add("7");
                    enteredPassword = enteredPassword + "7";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.eight:
                    enteredDigits.add("8");
                    enteredPassword = enteredPassword + "8";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.nine:
                    enteredDigits.add("9");
                    enteredPassword = enteredPassword + "9";
                    lockEditText.setText(enteredPassword);
                    break;
            }
            refreshToggles();
            verifyPin(HomeLockService.this);
        }
    };
    /**
     * Serves theme 4 and is wired by setupRoundRoundKeys. Each id carries an r suffix, and 9 is
     * R.id.img_ninieer, so it matches only the round layout's ids.
     */
    public View.OnClickListener roundRoundKeypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.img_zeror:
                    enteredPassword = enteredPassword + "0";
                    enteredDigits.add("0");
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_oner:
                    enteredDigits.add("1");
                    enteredPassword = enteredPassword + "1";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_twor:
                    enteredDigits.add("2");
                    enteredPassword = enteredPassword + "2";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_threer:
                    enteredDigits.add("3");
                    enteredPassword = enteredPassword + "3";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_fourr:
                    enteredDigits.add("4");
                    enteredPassword = enteredPassword + "4";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_fiver:
                    enteredDigits.add("5");
                    enteredPassword = enteredPassword + "5";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_sixr:
                    enteredDigits.add("6");
                    enteredPassword = enteredPassword + "6";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_sevenr:
                    enteredDigits.add("7");
                    enteredPassword = enteredPassword + "7";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_eightr:
                    enteredDigits.add("8");
                    enteredPassword = enteredPassword + "8";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_ninieer:
                    enteredDigits.add("9");
                    enteredPassword = enteredPassword + "9";
                    lockEditText.setText(enteredPassword);
                    break;
            }
            refreshToggles();
            verifyPin(HomeLockService.this);
        }
    };
    /**
     * Same behaviour as faceKeypadListener, and it uses the same R.id.img_ ids for 0 to 8. It
     * differs in two ids: three is R.id.img_three and nine is R.id.img_niniee. Which of the two
     * listeners a layout should get depends on which of those ids the layout defines.
     */
    public View.OnClickListener heartKeypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.img_zero:
                    enteredPassword = enteredPassword + "0";
                    enteredDigits.add("0");
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_one:
                    enteredDigits.add("1");
                    enteredPassword = enteredPassword + "1";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_two:
                    enteredDigits.add("2");
                    enteredPassword = enteredPassword + "2";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_three:
                    enteredDigits.add("3");
                    enteredPassword = enteredPassword + "3";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_four:
                    enteredDigits.add("4");
                    enteredPassword = enteredPassword + "4";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_five:
                    enteredDigits.add("5");
                    enteredPassword = enteredPassword + "5";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_six:
                    enteredDigits.add("6");
                    enteredPassword = enteredPassword + "6";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_seven:
                    enteredDigits.add("7");
                    enteredPassword = enteredPassword + "7";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_eight:
                    enteredDigits.add("8");
                    enteredPassword = enteredPassword + "8";
                    lockEditText.setText(enteredPassword);
                    break;
                case R.id.img_niniee:
                    enteredDigits.add("9");
                    enteredPassword = enteredPassword + "9";
                    lockEditText.setText(enteredPassword);
                    break;
            }
            refreshToggles();
            verifyPin(HomeLockService.this);
        }
    };

	/**
	 * Serves theme 5 and is wired by setupThemeSixKeys. It handles ten digit keys plus ImageView10
	 * as clear and ImageView12 as backspace. For example, taps on t_1, imageView2 and ImageView11
	 * give the entry "120".
	 */
	public View.OnClickListener themeSixKeypadListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// t_1 is tested first and handled in the else branch at the bottom. Every other id
			// goes through the switch, whose default case holds a second switch for imageView2 to
			// imageView6.
			if (id != R.id.t_1) {
				switch (id) {
				case R.id.ImageView10:
					// Clear acts only when something was entered, so an empty keypad does not
					// shake. It then returns, skipping the final refreshToggles and verifyPin, so
					// the cleared entry is never checked.
					if (!enteredDigits.isEmpty()) {
						lockEditText.setText("");
						enteredPassword = "";
						enteredDigits.clear();
						// Reuses the same shake that verifyPin plays on a wrong entry, so clearing
						// and failing look alike to the user.
						dotsLayout.startAnimation(shakeAnimation);
						refreshToggles();
					}
					return;
				case R.id.ImageView11:
					// The result replaces enteredPassword, and enteredDigits gets the matching "0"
					// so the string and the list stay the same length.
					enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "0");
					enteredDigits.add("0");
					lockEditText.setText(enteredPassword);
					break;
				case R.id.ImageView12:
					if (!enteredDigits.isEmpty()) {
						// The regex ".$" matches the last character, so replaceFirst drops it:
						// "123" becomes "12". lockEditText is not updated here, so it keeps "123"
						// until the next digit key writes the shortened entry plus the new digit,
						// for example "124".
						enteredPassword = enteredPassword.replaceFirst(".$", "");
						enteredDigits.remove(enteredDigits.size() - 1);
						refreshToggles();
					}
					// Returning here skips verifyPin, so removing a digit never triggers a check.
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
				// Ids not handled above fall into this nested switch. Ids found in neither switch
				// leave the entry unchanged but still reach refreshToggles and verifyPin.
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
				// t_1 enters the digit 1 and then falls through to the shared refreshToggles and
				// verifyPin calls after the if.
				enteredDigits.add("1");
				enteredPassword = AppUtils.concat(new StringBuilder(), enteredPassword, "1");
				lockEditText.setText(enteredPassword);
			}
			// Runs after every digit key, so the entry is checked once it is as long as the password.
			refreshToggles();
			verifyPin(HomeLockService.this);
		}
	};

	/**
	 * Keypad for a second layout. Ids map to different digits than in themeEightKeypadListener; for
	 * example textView10 enters 4 here and 7 there.
	 */
	public View.OnClickListener themeSevenKeypadListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Map for theme 6: textView7 is 1, textView5 is 2, textView3 is 3, textView10 is 4,
			// textView8 is 5, textView6 is 6, textView13 is 7, textView11 is 8, textView9 is 9 and
			// textView14 is 0. textView12 is backspace and textView16 is clear. Any other id
			// changes nothing but still reaches verifyPin.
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
				// Backspace returns only when it removed a digit. On an empty entry it breaks
				// instead, so refreshToggles and verifyPin run with the entry and lockEditText
				// unchanged.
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
			// Clear returns whether or not anything was entered, so it never reaches verifyPin.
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
	 * Keypad for a third layout, with the same clear and backspace rules as themeSixKeypadListener.
	 */
	public View.OnClickListener themeEightKeypadListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Map for theme 7: textView1 to textView4 are 1 to 4, textView8 is 5, textView9 is 6,
			// textView10 is 7, textView11 is 8, textView15 is 9 and textView17 is 0. textView16 is
			// clear and textView18 is backspace. setupThemeEightKeys wires exactly these twelve
			// views.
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

	/**
	 * Runs before onCreate, so it cannot touch views or preferences; it only fills the non-view
	 * state the listeners need. attemptsLeft starts at 10, and the pattern and image fields stay
	 * null until onCreate or a setup method sets them.
	 */
	public HomeLockService() {
		new VerifyLockPatternActivity();
		attemptsLeft = 10;
		patternView = null;
		patternDotView = null;
		imageNine = null;
		imageOne = null;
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
	 * Checks a complete entry, as long as the saved password, against it.
	 */
	public static void verifyPin(HomeLockService service) {
		// Nothing happens until the field holds as many characters as the password (four, or the
		// three of the default "123" while none is saved).
		if (service.lockEditText.getText().length() == service.password.length()) {
			// An exact, case-sensitive comparison of the field's text with the saved password, for
			// example "1234" against "1234".
			if (service.lockEditText.getText().toString().equals(service.password)) {
				/* leave home lock and go to home */
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Brings the home screen forward. stopSelf then ends the service, and onDestroy
				// removes the overlay. With no saved password, every branch ends up with "123", so
				// typing 1, 2 and 3 reaches this point.
				service.startActivity(startMain);
				service.stopSelf();
			} else {
				// A wrong full-length entry empties the field and both stores, so the next tap
				// starts a new entry. This method leaves the toggles as they were.
				service.lockEditText.setText("");
				service.enteredPassword = "";
				service.enteredDigits.clear();
				// The shake plays on the dots row, and the listener attached when shakeAnimation
				// was loaded receives its callbacks.
				service.dotsLayout.startAnimation(service.shakeAnimation);
			}
		}
	}

	/**
	 * SetupViews of the buttons
	 */
	public final void setupNewThemeKeys(View view) {

		// Reads the password again, with default "123", over the value onCreate has just read from
		// the same key, so the two values agree.
		password = sharedPreferences.getString("password", "123");
		sharedPreferences.edit();

		/* Defining variables for Zooming and Panning */
		imageZero = (PanZoomViewDraw) view.findViewById(R.id.zero);
		// Each findViewById result is cast to PanZoomViewDraw, so the layout must use that view
		// class for all ten ids or the cast throws ClassCastException. A missing id yields null,
		// and the setMask calls below then throw.
		imageOne = (PanZoomViewDraw) view.findViewById(R.id.one);
		imageTwo = (PanZoomViewDraw) view.findViewById(R.id.two);
		imageThree = (PanZoomViewDraw) view.findViewById(R.id.three);
		// The keys for 4, 5 and 8 go into fourDigitView, fiveDigitView and eightDigitView, the
		// fields refreshPreviewImages reads for those digits.
		fourDigitView = (PanZoomViewDraw) view.findViewById(R.id.four);
		fiveDigitView = (PanZoomViewDraw) view.findViewById(R.id.five);
		imageSix = (PanZoomViewDraw) view.findViewById(R.id.six);
		imageSeven = (PanZoomViewDraw) view.findViewById(R.id.seven);
		eightDigitView = (PanZoomViewDraw) view.findViewById(R.id.eight);
		imageNine = (PanZoomViewDraw) view.findViewById(R.id.nine);

		/* Defining variables for Masking */
		// Every digit view shares this single mask bitmap. maskBitmap is decoded separately, so it
		// is a different Bitmap object from the same drawable.
		Bitmap mainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_star);
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_star);
		// All ten views receive the same Bitmap object as their mask.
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
		zeroThumbPath = AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, "/th_zero.png");
		// Creating a File does not touch the disk; refreshPreviewImages checks exists later. These
		// "th_" names are the same ones setupFaceThemeKeys and setupNewTheme2Keys use, so themes
		// 2, 8 and 9 show the same saved photos.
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

		/* Refresh Preview Image Contents */
		refreshPreviewImages();

		/* Will Execute onClick function on selecting a button */
		view.findViewById(R.id.zero).setOnClickListener(keypadListener);
		// The ten views are looked up again by id and given keypadListener. They are the same
		// objects stored in the fields above, so a tap on any of them appends its digit.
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
		// The toggles and dots come from this layout. refreshToggles and verifyPin use whichever
		// set the last setup stored.
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);

		/* Loads the shake animation */
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		// A new Animation object is loaded for each setup, so the listener attached here is the
		// one that receives this layout's shake callbacks.
		shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));
	}

	/**
	 * Precondition: sharedPreferences must already be assigned, because this method reads it but never sets
	 * it. onCreate assigns it before any setup runs. The thumbnail files use the "th_"
	 * prefix, which keeps this layout's images separate from the round ("ro_") and heart ("he_")
	 * sets.
	 */
	public final void setupFaceThemeKeys(View view) {

		password = sharedPreferences.getString("password", "123");
		sharedPreferences.edit();

		// This setup looks up the img_ ids. img_three_new for 3 matches faceKeypadListener, while
		// the heart layout uses img_three instead.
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

		// mask_2 goes to setMask on every key, while maskBitmap comes from hex_image and shows
		// only on keys without a thumbnail file.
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

		// These are the same th_ files that themes 8 and 9 use, so a photo saved for one of these
		// themes appears in the others.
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

		// Must run after all ten views and all ten paths above are set, because it reads both sets
		// of fields.
		refreshPreviewImages();
		// The listeners are attached after the previews are filled. The ids here must match
		// faceKeypadListener's cases one for one, or a tap changes nothing.
		view.findViewById(R.id.img_zero).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_one).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_two).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_three_new).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_four).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_five).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_six).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_seven).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_eight).setOnClickListener(faceKeypadListener);
		view.findViewById(R.id.img_nine).setOnClickListener(faceKeypadListener);


		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));

	}


	/**
	 * Sets up the numeric keypad layout and also assigns sharedPreferences, which setupFaceThemeKeys,
	 * setupRoundRoundKeys and setupThemeSixKeys rely on.
	 */
	public void setupKeypad(View view) {
		// Assigned first because the next line reads the password from it.
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HomeLockService.this);
		password = sharedPreferences.getString("password", "123");
		sharedPreferences.edit();
		lockEditText = (EditText) view.findViewById(R.id.lock_editText1);
		// Disabled so that the system keyboard never edits the entry; only the listeners write it.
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
		// Zero goes in first, so after the first call digitButtons.get(d) is the button for digit
		// d.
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

		backspaceKey = (ImageButton) view.findViewById(R.id.ib_backspace);

		ibClear = (ImageButton) view.findViewById(R.id.ib_clear);

		// Backspace and clear are routed to this service's onClick, which handles ib_backspace and
		// ib_clear by id.
		backspaceKey.setOnClickListener(this);
		ibClear.setOnClickListener(this);

		// The digits go to numpadListener, whose cases match these ib_ ids.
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

		shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));

	}
	/**
	 * Sets up the round layout. It needs sharedPreferences to have been assigned already, because it reads it
	 * without setting it.
	 */
	public void setupRoundRoundKeys(View view) {
		password = sharedPreferences.getString("password", "123");
		sharedPreferences.edit();

		imageZero = (PanZoomViewDraw) view.findViewById(R.id.img_zeror);
		imageOne = (PanZoomViewDraw) view.findViewById(R.id.img_oner);
		imageTwo = (PanZoomViewDraw) view.findViewById(R.id.img_twor);
		imageThree = (PanZoomViewDraw) view.findViewById(R.id.img_threer);
		fourDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_fourr);
		fiveDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_fiver);
		imageSix = (PanZoomViewDraw) view.findViewById(R.id.img_sixr);
		imageSeven = (PanZoomViewDraw) view.findViewById(R.id.img_sevenr);
		eightDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_eightr);
		imageNine = (PanZoomViewDraw) view.findViewById(R.id.img_ninieer);


		// hertlin is the container whose pre-draw listener applies the round mask. Unlike the face
		// and new themes, this method never calls setMask on the keys itself.
		LinearLayout _mainContent = (LinearLayout) view.findViewById(R.id.hertlin);
		final Bitmap roundMask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_new_round);
		// maskBitmap comes from mask_round and serves only as the fallback for keys with no ro_
		// thumbnail.
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);
		ViewTreeObserver viewTreeObserver = _mainContent.getViewTreeObserver();
		// An OnPreDrawListener runs just before the view tree is drawn, by which time the layout
		// has sizes. MaskPreDrawListener receives this service and roundMask.
		viewTreeObserver.addOnPreDrawListener(new MaskPreDrawListener(this, roundMask));

		// The "ro_" files belong to the round theme only, so a photo saved under th_ or he_ names
		// does not appear here.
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

		refreshPreviewImages();
		// The listeners are set on the stored fields directly instead of through a second
		// findViewById, so a null field throws here.
		imageZero.setOnClickListener(roundRoundKeypadListener);
		imageOne.setOnClickListener(roundRoundKeypadListener);
		imageTwo.setOnClickListener(roundRoundKeypadListener);
		imageThree.setOnClickListener(roundRoundKeypadListener);
		fourDigitView.setOnClickListener(roundRoundKeypadListener);
		fiveDigitView.setOnClickListener(roundRoundKeypadListener);
		imageSix.setOnClickListener(roundRoundKeypadListener);
		imageSeven.setOnClickListener(roundRoundKeypadListener);
		eightDigitView.setOnClickListener(roundRoundKeypadListener);
		imageNine.setOnClickListener(roundRoundKeypadListener);


		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));

	}

	/**
	 * Sets up the heart layout. It assigns sharedPreferences itself, so it does not depend on an earlier setup
	 * call.
	 */
	public void setupHeartThemeKeys(View view) {

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HomeLockService.this);
		password = sharedPreferences.getString("password", "123");
		sharedPreferences.edit();


		imageZero = (PanZoomViewDraw) view.findViewById(R.id.img_zero);
		imageOne = (PanZoomViewDraw) view.findViewById(R.id.img_one);
		imageTwo = (PanZoomViewDraw) view.findViewById(R.id.img_two);
		// The heart layout's 3 and 9 use img_three and img_niniee, the ids heartKeypadListener
		// matches. The other eight ids are shared with the face theme.
		imageThree = (PanZoomViewDraw) view.findViewById(R.id.img_three);
		fourDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_four);
		fiveDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_five);
		imageSix = (PanZoomViewDraw) view.findViewById(R.id.img_six);
		imageSeven = (PanZoomViewDraw) view.findViewById(R.id.img_seven);
		eightDigitView = (PanZoomViewDraw) view.findViewById(R.id.img_eight);
		imageNine = (PanZoomViewDraw) view.findViewById(R.id.img_niniee);


		LinearLayout _mainContent = (LinearLayout) view.findViewById(R.id.hertlin);
		final Bitmap heartmask = BitmapFactory.decodeResource(getResources(), R.drawable.heart_mask);
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);
		ViewTreeObserver viewTreeObserver = _mainContent.getViewTreeObserver();
		// Same pre-draw approach as the round theme, with heart_mask and HeartMaskPreDrawListener.
		// maskBitmap, decoded from mask_heart, is the fallback for missing he_ thumbnails.
		viewTreeObserver.addOnPreDrawListener(new HeartMaskPreDrawListener(this, heartmask));

		// The "he_" prefix keeps the heart theme's photos in their own set of ten files.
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

		// Uses refreshPreviewBitmaps, which follows the same exists-then-decode-or-fallback steps
		// as refreshPreviewImages; the heart setup is its only caller.
		refreshPreviewBitmaps();
		imageZero.setOnClickListener(heartKeypadListener);
		imageOne.setOnClickListener(heartKeypadListener);
		imageTwo.setOnClickListener(heartKeypadListener);
		imageThree.setOnClickListener(heartKeypadListener);
		fourDigitView.setOnClickListener(heartKeypadListener);
		fiveDigitView.setOnClickListener(heartKeypadListener);
		imageSix.setOnClickListener(heartKeypadListener);
		imageSeven.setOnClickListener(heartKeypadListener);
		eightDigitView.setOnClickListener(heartKeypadListener);
		imageNine.setOnClickListener(heartKeypadListener);

		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

		// The heart theme attaches HeartAnimationListener, while every other setup attaches
		// ServiceAnimationListener.
		shakeAnimation.setAnimationListener(new HeartAnimationListener(this));
	}

	/**
	 * Sets up the background tile chooser. Preconditions: sharedPreferences is assigned, the twelve static
	 * themeImageView fields are set, and TileCache.tiles holds at least twelve bitmaps,
	 * otherwise the get calls below throw IndexOutOfBoundsException.
	 */
	public void setupThemeSixKeys(View view) {

		password = sharedPreferences.getString("password", "123");
		sharedPreferences.edit();
		// ImageView10 and ImageView12 are wired like the digit keys, but themeSixKeypadListener
		// treats them as clear and backspace.
		themeImageView10.setOnClickListener(themeSixKeypadListener);
		themeImageView12.setOnClickListener(themeSixKeypadListener);
		themeImageView1.setOnClickListener(themeSixKeypadListener);
		themeImageView2.setOnClickListener(themeSixKeypadListener);
		themeImageView3.setOnClickListener(themeSixKeypadListener);
		themeImageView4.setOnClickListener(themeSixKeypadListener);
		themeImageView5.setOnClickListener(themeSixKeypadListener);
		themeImageView6.setOnClickListener(themeSixKeypadListener);
		themeImageView7.setOnClickListener(themeSixKeypadListener);
		themeImageView8.setOnClickListener(themeSixKeypadListener);
		themeImageView9.setOnClickListener(themeSixKeypadListener);
		themeImageView11.setOnClickListener(themeSixKeypadListener);

		toggleOne = (ToggleButton) view.findViewById(R.id.tb1);
		toggleTwo = (ToggleButton) view.findViewById(R.id.tb2);
		toggleThree = (ToggleButton) view.findViewById(R.id.tb3);
		toggleFour = (ToggleButton) view.findViewById(R.id.tb4);
		dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots);

		// loadTiles(…, 4, 3) in onCreate has just filled this list with twelve tiles, row by row,
		// so index 0 is top-left and index 11 is bottom-right. themeImageViewN gets tile N-1; for
		// example, themeImageView5 gets index 4, at row 1 column 1, and the background reads as
		// one picture across the keys.
		ArrayList<Bitmap> bitmaps = TileCache.tiles;
		// Each tile is copied into a new, rounded and inset bitmap before being wrapped, so the
		// cached tiles themselves are not changed.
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

		shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));

	}

    /**
     * Sets up the keypad with left-cropped tile backgrounds and themeSevenKeypadListener, then loads
     * the shake animation. The digit keys (digitKey0 to digitKey17) must already be assigned before
     * this runs, because only the toggles and the dots layout are looked up from the given view
     * here.
     */
    @SuppressLint("Range")
    public void setupThemeSevenKeys(View view){
        this.password = this.sharedPreferences.getString("password", "123");
        this.sharedPreferences.edit();
        // Twelve keys are wired: the ten digits plus digitKey11 (textView12) as backspace and
        // digitKey15 (textView16) as clear. digitKey0, digitKey1, digitKey3, digitKey14,
        // digitKey16 and digitKey17 get only backgrounds.
        this.digitKey2.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey11.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey15.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey4.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey5.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey6.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey7.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey8.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey9.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey13.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey12.setOnClickListener(this.themeSevenKeypadListener);
        this.digitKey10.setOnClickListener(this.themeSevenKeypadListener);
        this.toggleOne = (ToggleButton)view.findViewById(R.id.tb1);
        this.toggleTwo = (ToggleButton)view.findViewById(R.id.tb2);
        this.toggleThree = (ToggleButton)view.findViewById(R.id.tb3);
        this.toggleFour = (ToggleButton)view.findViewById(R.id.tb4);
        this.dotsLayout = (LinearLayout)view.findViewById(R.id.ll_dots);
        // loadTiles(…, 6, 3) has just made eighteen tiles in six rows of three, so digitKeyN takes
        // row N / 3 and column N % 3; for example, digitKey9 lands at row 3, column 0.
        ArrayList<Bitmap> tiles = TileCache.tiles;
        // Each key gets its own BitmapDrawable without the tile's left eighth, so every key owns
        // a separate processed bitmap rather than sharing the cached tile.
        this.digitKey0.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(0))));
        this.digitKey1.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(1))));
        this.digitKey2.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(2))));
        this.digitKey3.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(3))));
        this.digitKey4.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(4))));
        this.digitKey5.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(5))));
        this.digitKey6.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(6))));
        this.digitKey7.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(7))));
        this.digitKey8.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(8))));
        this.digitKey9.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(9))));
        this.digitKey10.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(10))));
        this.digitKey11.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(11))));
        this.digitKey12.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(12))));
        this.digitKey13.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(13))));
        this.digitKey14.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(14))));
        this.digitKey15.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(15))));
        this.digitKey16.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(16))));
        this.digitKey17.setBackgroundDrawable(new BitmapDrawable(cropLeftEighth(tiles.get(17))));
        this.shakeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);
        this.shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));
    }

    /**
     * Same setup as setupThemeSevenKeys, but the keys use the tiles as they are and
     * themeEightKeypadListener.
     */
    @SuppressLint("Range")
    public void setupThemeEightKeys(View view){
        this.password = this.sharedPreferences.getString("password", "123");
        this.sharedPreferences.edit();
        // Twelve keys are wired: the keys for 1 to 9 and 0, plus digitKey15 (textView16) as clear
        // and digitKey17 (textView18) as backspace. digitKey4, digitKey5, digitKey6 and digitKey11
        // get backgrounds but no listener.
        this.digitKey0.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey1.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey2.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey3.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey15.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey17.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey7.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey8.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey9.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey10.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey14.setOnClickListener(this.themeEightKeypadListener);
        this.digitKey16.setOnClickListener(this.themeEightKeypadListener);
        this.toggleOne = (ToggleButton)view.findViewById(R.id.tb1);
        this.toggleTwo = (ToggleButton)view.findViewById(R.id.tb2);
        this.toggleThree = (ToggleButton)view.findViewById(R.id.tb3);
        this.toggleFour = (ToggleButton)view.findViewById(R.id.tb4);
        this.dotsLayout = (LinearLayout)view.findViewById(R.id.ll_dots);
        // loadTiles(…, 3, 6) has just made eighteen tiles in three rows of six, so digitKeyN takes
        // row N / 6 and column N % 6; for example, digitKey14 is at row 2, column 2.
        ArrayList<Bitmap> tiles = TileCache.tiles;
        this.digitKey0.setBackgroundDrawable(new BitmapDrawable(tiles.get(0)));
        this.digitKey1.setBackgroundDrawable(new BitmapDrawable(tiles.get(1)));
        this.digitKey2.setBackgroundDrawable(new BitmapDrawable(tiles.get(2)));
        this.digitKey3.setBackgroundDrawable(new BitmapDrawable(tiles.get(3)));
        this.digitKey4.setBackgroundDrawable(new BitmapDrawable(tiles.get(4)));
        this.digitKey4.setAlpha(50.0F);
        this.digitKey5.setBackgroundDrawable(new BitmapDrawable(tiles.get(5)));
        this.digitKey6.setBackgroundDrawable(new BitmapDrawable(tiles.get(6)));
        this.digitKey7.setBackgroundDrawable(new BitmapDrawable(tiles.get(7)));
        this.digitKey8.setBackgroundDrawable(new BitmapDrawable(tiles.get(8)));
        this.digitKey9.setBackgroundDrawable(new BitmapDrawable(tiles.get(9)));
        this.digitKey10.setBackgroundDrawable(new BitmapDrawable(tiles.get(10)));
        this.digitKey11.setBackgroundDrawable(new BitmapDrawable(tiles.get(11)));
        // digitKey14 to digitKey17 take tiles 14 to 17, as the Theme8 screen lays them out.
        this.digitKey14.setBackgroundDrawable(new BitmapDrawable(tiles.get(14)));
        this.digitKey15.setBackgroundDrawable(new BitmapDrawable(tiles.get(15)));
        this.digitKey16.setBackgroundDrawable(new BitmapDrawable(tiles.get(16)));
        this.digitKey17.setBackgroundDrawable(new BitmapDrawable(tiles.get(17)));
        this.shakeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);
        this.shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));
    }

    /**
     * Lights one toggle per entered character. An entry of "12" checks toggleOne and toggleTwo and
     * unchecks the other two. A length above four hits the empty default and leaves the toggles as
     * they were. The four toggle fields must have been set by a setup method before the first
     * call.
     */
    public void refreshToggles() {
        // Counts enteredPassword rather than lockEditText. After a backspace, which shortens only
        // the string and the list, the toggles therefore match the real entry.
        switch(this.enteredPassword.length()) {
            case 0:
                this.toggleOne.setChecked(false);
                this.toggleTwo.setChecked(false);
                this.toggleThree.setChecked(false);
                this.toggleFour.setChecked(false);
                return;
            case 1:
                this.toggleOne.setChecked(true);
                this.toggleTwo.setChecked(false);
                this.toggleThree.setChecked(false);
                this.toggleFour.setChecked(false);
                return;
            case 2:
                this.toggleOne.setChecked(true);
                this.toggleTwo.setChecked(true);
                this.toggleThree.setChecked(false);
                this.toggleFour.setChecked(false);
                return;
            case 3:
                this.toggleOne.setChecked(true);
                this.toggleTwo.setChecked(true);
                this.toggleThree.setChecked(true);
                this.toggleFour.setChecked(false);
                return;
            case 4:
                this.toggleOne.setChecked(true);
                this.toggleTwo.setChecked(true);
                this.toggleThree.setChecked(true);
                this.toggleFour.setChecked(true);
                return;
            default:
        }
    }

    /**
     * For each digit from 0 to 9, if its thumbnail file exists, the method decodes it and shows it
     * with setImageBitmap; otherwise it gives the key maskBitmap through setBitmap. It needs the
     * ten File fields, the ten path strings, the ten views and maskBitmap from the same setup. A
     * file that exists but cannot be decoded makes BitmapFactory.decodeFile return null, which is
     * then passed to setImageBitmap.
     */
    public void refreshPreviewImages() {
        if(this.zeroThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            // ARGB_8888 asks for 8 bits each of alpha and colour per pixel, which keeps any
            // transparency in the saved photo.
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Decodes from the path string, while the existence test above used the File object
            // built from the same string.
            this.currentBitmap = BitmapFactory.decodeFile(this.zeroThumbPath, this.decodeOptions);
            this.imageZero.setImageBitmap(this.currentBitmap);
        } else {
            // A missing thumbnail uses setBitmap, a different method from the setImageBitmap used
            // for decoded photos.
            this.imageZero.setBitmap(this.maskBitmap);
        }

        if(this.oneThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.oneThumbPath, this.decodeOptions);
            this.imageOne.setImageBitmap(this.currentBitmap);
        } else {
            this.imageOne.setBitmap(this.maskBitmap);
        }

        if(this.twoThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.twoThumbPath, this.decodeOptions);
            this.imageTwo.setImageBitmap(this.currentBitmap);
        } else {
            this.imageTwo.setBitmap(this.maskBitmap);
        }

        if(this.threeThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.threeThumbPath, this.decodeOptions);
            this.imageThree.setImageBitmap(this.currentBitmap);
        } else {
            this.imageThree.setBitmap(this.maskBitmap);
        }

        if(this.fourThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.fourThumbPath, this.decodeOptions);
            this.fourDigitView.setImageBitmap(this.currentBitmap);
        } else {
            this.fourDigitView.setBitmap(this.maskBitmap);
        }

        if(this.fiveThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.fiveThumbPath, this.decodeOptions);
            this.fiveDigitView.setImageBitmap(this.currentBitmap);
        } else {
            this.fiveDigitView.setBitmap(this.maskBitmap);
        }

        if(this.sixThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.sixThumbPath, this.decodeOptions);
            this.imageSix.setImageBitmap(this.currentBitmap);
        } else {
            this.imageSix.setBitmap(this.maskBitmap);
        }

        if(this.sevenThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.sevenThumbPath, this.decodeOptions);
            this.imageSeven.setImageBitmap(this.currentBitmap);
        } else {
            this.imageSeven.setBitmap(this.maskBitmap);
        }

        if(this.eightThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.eightThumbPath, this.decodeOptions);
            this.eightDigitView.setImageBitmap(this.currentBitmap);
        } else {
            this.eightDigitView.setBitmap(this.maskBitmap);
        }

        if(this.nineThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.nineThumbPath, this.decodeOptions);
            this.imageNine.setImageBitmap(this.currentBitmap);
        } else {
            this.imageNine.setBitmap(this.maskBitmap);
        }
    }

    /**
     * Same steps as refreshPreviewImages, digit by digit; only setupHeartThemeKeys calls it.
     */
    public void refreshPreviewBitmaps() {

        if(this.zeroThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.zeroThumbPath, this.decodeOptions);
            imageZero.setImageBitmap(this.currentBitmap);
        } else {
            imageZero.setBitmap(this.maskBitmap);
        }

        if(this.oneThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.oneThumbPath, this.decodeOptions);
            imageOne.setImageBitmap(this.currentBitmap);
        } else {
            imageOne.setBitmap(this.maskBitmap);
        }

        if(this.twoThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.twoThumbPath, this.decodeOptions);
            imageTwo.setImageBitmap(this.currentBitmap);
        } else {
            imageTwo.setBitmap(this.maskBitmap);
        }

        if(this.threeThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.threeThumbPath, this.decodeOptions);
            imageThree.setImageBitmap(this.currentBitmap);
        } else {
            imageThree.setBitmap(this.maskBitmap);
        }

        if(this.fourThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.fourThumbPath, this.decodeOptions);
            fourDigitView.setImageBitmap(this.currentBitmap);
        } else {
            fourDigitView.setBitmap(this.maskBitmap);
        }

        if(this.fiveThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.fiveThumbPath, this.decodeOptions);
            fiveDigitView.setImageBitmap(this.currentBitmap);
        } else {
            fiveDigitView.setBitmap(this.maskBitmap);
        }

        if(this.sixThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.sixThumbPath, this.decodeOptions);
            imageSix.setImageBitmap(this.currentBitmap);
        } else {
            imageSix.setBitmap(this.maskBitmap);
        }

        if(this.sevenThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.sevenThumbPath, this.decodeOptions);
            imageSeven.setImageBitmap(this.currentBitmap);
        } else {
            imageSeven.setBitmap(this.maskBitmap);
        }

        if(this.eightThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.eightThumbPath, this.decodeOptions);
            this.eightDigitView.setImageBitmap(this.currentBitmap);
        } else {
            this.eightDigitView.setBitmap(this.maskBitmap);
        }

        if(this.nineThumbFile.exists()) {
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.currentBitmap = BitmapFactory.decodeFile(this.nineThumbPath, this.decodeOptions);
            this.imageNine.setImageBitmap(this.currentBitmap);
        } else {
            this.imageNine.setBitmap(this.maskBitmap);
        }

    }

    @Override
    public void onClick(View view) {
        // Serves the backspace and clear buttons that initPinPad and setupKeypad route here; any
        // other id does nothing. Neither case calls verifyPin, so editing the entry never unlocks.
        switch(view.getId()) {
            case R.id.ib_backspace:
                // Backspace drops the last character and the last list entry when there is one, so
                // "4" becomes "". lockEditText keeps showing the longer text until the next digit
                // key writes it.
                if(!this.enteredDigits.isEmpty()) {
                    this.enteredPassword = this.enteredPassword.replaceFirst(".$", "");
                    ArrayList<String> digits = this.enteredDigits;
                    digits.remove(digits.size() - 1);
                    this.refreshToggles();
                }
                break;
            case R.id.ib_clear:
                // Clear empties the field and both stores and resets the toggles even when nothing
                // was entered. Unlike the clear keys of the tile keypads, it does not shake the
                // dots.
                this.lockEditText.setText("");
                this.enteredPassword = "";
                this.enteredDigits.clear();
                this.refreshToggles();
                break;
            default:
        }
    }

    @Override
    @SuppressLint({"StaticFieldLeak", "WrongConstant"})
    public void onCreate() {
        super.onCreate();
        // Read before any view exists, because lock_theme decides which layout to inflate.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        HomeLockService.lockTheme = defaultPrefs.getInt("lock_theme", 0);
        displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // "phone" is the value of Context.TELEPHONY_SERVICE. The registration two lines below
        // lasts until onDestroy.
        telephonyManager = (TelephonyManager) getSystemService("phone");
        callStateListener = new CallStateListener(this);
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // "window" is the value of Context.WINDOW_SERVICE.
        windowManager = (WindowManager) getSystemService("window");
        new WindowManager.LayoutParams();
        // application overlay from API 26 on, phone window type before
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // One set of params serves every branch. The overlay fills the screen in both directions,
        // is laid out over the whole screen with FLAG_LAYOUT_IN_SCREEN, hides the status bar with
        // FLAG_FULLSCREEN and allows a translucent pixel format.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, windowType,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        mLayoutInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
        int theme = HomeLockService.lockTheme;
        if (theme == 0) {
            // Theme 0 uses the number-pad layout. Inflating with a null parent drops the root's
            // own layout params, so the window params above size the view instead.
            lockView = mLayoutInflater.inflate(R.layout.activity_lockactivity_round1, null);
            defaultPrefs.edit();
            defaultPrefs.getInt("snapshotss", 0);
            // Loads the font from assets; a missing asset makes createFromAsset throw, and every
            // branch loads the same file.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            ((ImageView) lockView.findViewById(R.id.setting)).setVisibility(8);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            defaultPrefs.getBoolean("homelock", false);
            TextView dateView = textViewDate;
            // AppUtils.setDateText sets the date text using the pattern "EEE, MMMM dd", and the
            // Calendar it returns supplies the time. "hh:mm" is a 12-hour clock, so 14:05 shows as
            // "02:05", and "aa" gives the AM or PM marker, left here in the formatter's own case.
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime());
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            // dotsLayout is looked up here and again by initPinPad below; both lookups return the
            // same view of this layout.
            dotsLayout = (LinearLayout) lockView.findViewById(R.id.ll_dots);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The "" default here is overwritten by initPinPad below, which reads the same key
            // with "123" as its default.
            password = sharedPreferences.getString("password", "");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            // Wires the ib_ digits to numpadListener and backspace and clear to onClick, and
            // reloads the toggles, dots and shake animation from this layout.
            initPinPad(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            // The reset button clears focus and hides the soft keyboard, then asks for an answer
            // if the field is empty or reports a wrong one. On a match it hides the question panel
            // and shows the panel holding the password. The match ignores case, so a saved "Blue"
            // accepts "blue". With no saved answer, only "default" is accepted.
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    // equalsIgnoreCase("") is true only for an empty string, so an answer made of
                    // spaces is compared like any other.
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    // The saved answer is read from preferences on each press, so an answer saved
                    // while the overlay is up counts from the next press.
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            // The password is written here when the overlay is built; it becomes visible only
            // after a correct answer.
            currentPassText.setText(password);
            // Done returns to the main lock panel and hides both forgot-password panels; 0 is
            // View.VISIBLE and 8 is View.GONE.
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            // Back leaves the question panel for the main lock panel without checking anything.
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            // Shows the question panel in place of the main one.
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            // Both tasks receive this service and are started before addView attaches the overlay.
            new RoundThemeTask(this).execute(new Void[0]);
            new DefaultClockTask(this).execute(new Void[0]);
            // Attaches the overlay with the params above. Adding a window of this type needs the
            // permission to draw over other apps.
            windowManager.addView(lockView, params);
        } else if (theme == 1) {
            // Theme 1 follows theme 0 step for step, but with the
            // activity_lockactivity_without_round1 layout, a "123" default in its first password
            // read, no hiding of the settings icon, and LockBackgroundLoader in place of
            // RoundThemeTask.
            lockView = mLayoutInflater.inflate(R.layout.activity_lockactivity_without_round1, null);
            defaultPrefs.edit();
            defaultPrefs.getInt("snapshotss", 0);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            defaultPrefs.getBoolean("homelock", false);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime());
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            dotsLayout = (LinearLayout) lockView.findViewById(R.id.ll_dots);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            password = sharedPreferences.getString("password", "123");
            System.out.println(AppUtils.newBuilder("sdfdsfsdfdsfsdfdsff11111111112222").toString());
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            initPinPad(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new DefaultClockTask(this).execute(new Void[0]);
            new LockBackgroundLoader(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 2) {
            defaultPrefs.edit();
            // Theme 2 is the face keypad. The t-prefixed label views found below are kept only in
            // locals, so no other code in the class refers to them.
            lockView = mLayoutInflater.inflate(R.layout.new_face_theme_layout1, null);
            TextView zeroKey = (TextView) lockView.findViewById(R.id.tzero);
            TextView oneKey = (TextView) lockView.findViewById(R.id.tone);
            TextView twoKey = (TextView) lockView.findViewById(R.id.ttwo);
            TextView threeKey = (TextView) lockView.findViewById(R.id.tthree);
            TextView fourKey = (TextView) lockView.findViewById(R.id.tfour);
            TextView fiveKey = (TextView) lockView.findViewById(R.id.tfive);
            TextView sixKey = (TextView) lockView.findViewById(R.id.tsix);
            TextView sevenKey = (TextView) lockView.findViewById(R.id.tseven);
            TextView eightKey = (TextView) lockView.findViewById(R.id.teight);
            TextView nineKey = (TextView) lockView.findViewById(R.id.tnine);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            // Assigned here because setupFaceThemeKeys reads it without assigning it.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            // From theme 2 on, the AM or PM marker is upper-cased; themes 0, 1 and the default
            // branch leave it as the formatter gives it.
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            // Found and disabled before the setup call, since faceKeypadListener writes to this
            // field on every tap.
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            // Same lookup as a few lines above; both calls return the same button.
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            // Runs after lockEditText is found and sharedPreferences is assigned. It sets the
            // keys' masks, thumbnails, listener, toggles, dots and shake animation.
            setupFaceThemeKeys(lockView);
            // This backspace drops the last character and list entry when there is one and
            // refreshes the toggles, with the same steps as onClick's ib_backspace case; it does
            // not update lockEditText.
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            // Theme 2 starts FaceThemeTask alone, and themes 8 and 9 likewise start only their own
            // task; every other branch also starts DefaultClockTask.
            new FaceThemeTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 3) {
            defaultPrefs.edit();
            // Theme 3 is the heart keypad; its ten label views are kept in the heart text fields.
            lockView = mLayoutInflater.inflate(R.layout.heart_layout1, null);
            heartZeroText = (TextView) lockView.findViewById(R.id.zerotxt);
            heartOneText = (TextView) lockView.findViewById(R.id.onetxt);
            heartTwoText = (TextView) lockView.findViewById(R.id.twotxt);
            heartThreeText = (TextView) lockView.findViewById(R.id.threetxt);
            heartFourText = (TextView) lockView.findViewById(R.id.fourtxt);
            heartFiveText = (TextView) lockView.findViewById(R.id.fivetxt);
            heartSixText = (TextView) lockView.findViewById(R.id.sixtxt);
            heartSevenText = (TextView) lockView.findViewById(R.id.seventxt);
            heartEightText = (TextView) lockView.findViewById(R.id.eighttxt);
            heartNineText = (TextView) lockView.findViewById(R.id.ninetxt);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            // setupHeartThemeKeys reassigns sharedPreferences itself, wires heartKeypadListener
            // and fills the previews through refreshPreviewBitmaps.
            setupHeartThemeKeys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new DefaultClockTask(this).execute(new Void[0]);
            // The heart theme's own task starts after the clock task and before the overlay is
            // attached.
            new HeartThemeSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 4) {
            defaultPrefs.edit();
            // Theme 4 is the round keypad. It stores its labels, whose ids end in txtr, in the
            // same heart text fields that theme 3 uses.
            lockView = mLayoutInflater.inflate(R.layout.round_round_layout1, null);
            heartZeroText = (TextView) lockView.findViewById(R.id.zerotxtr);
            heartOneText = (TextView) lockView.findViewById(R.id.onetxtr);
            heartTwoText = (TextView) lockView.findViewById(R.id.twotxtr);
            heartThreeText = (TextView) lockView.findViewById(R.id.threetxtr);
            heartFourText = (TextView) lockView.findViewById(R.id.fourtxtr);
            heartFiveText = (TextView) lockView.findViewById(R.id.fivetxtr);
            heartSixText = (TextView) lockView.findViewById(R.id.sixtxtr);
            heartSevenText = (TextView) lockView.findViewById(R.id.seventxtr);
            heartEightText = (TextView) lockView.findViewById(R.id.eighttxtr);
            heartNineText = (TextView) lockView.findViewById(R.id.ninetxtr);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            // setupRoundRoundKeys reads sharedPreferences without assigning it; the assignment a
            // few lines above satisfies that.
            setupRoundRoundKeys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new DefaultClockTask(this).execute(new Void[0]);
            new RoundRoundSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 5) {
            defaultPrefs.edit();
            // Theme 5 is the tile keypad over a 4 by 3 grid. The twelve static themeImageView
            // fields are filled here because setupThemeSixKeys only reads them.
            lockView = mLayoutInflater.inflate(R.layout.activity_them6_home, null);
            themeImageView1 = (TextView) lockView.findViewById(R.id.t_1);
            themeImageView2 = (TextView) lockView.findViewById(R.id.imageView2);
            themeImageView3 = (TextView) lockView.findViewById(R.id.imageView3);
            themeImageView4 = (TextView) lockView.findViewById(R.id.imageView4);
            themeImageView5 = (TextView) lockView.findViewById(R.id.imageView5);
            themeImageView6 = (TextView) lockView.findViewById(R.id.imageView6);
            themeImageView7 = (TextView) lockView.findViewById(R.id.ImageView7);
            themeImageView8 = (TextView) lockView.findViewById(R.id.ImageView8);
            themeImageView9 = (TextView) lockView.findViewById(R.id.ImageView9);
            themeImageView10 = (TextView) lockView.findViewById(R.id.ImageView10);
            themeImageView11 = (TextView) lockView.findViewById(R.id.ImageView11);
            themeImageView12 = (TextView) lockView.findViewById(R.id.ImageView12);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            // Must run before setupThemeSixKeys, which reads tiles 0 to 11 from TileCache; 4 rows
            // times 3 columns give exactly twelve. A missing or undecodable background makes
            // decodeFile return null, and loadTiles then throws at getHeight.
            loadTiles("/Background/lock5_bg.jpg", 4, 3);
            // No separate backspace or clear button is wired in this branch; those actions are
            // ImageView12 and ImageView10 inside the keypad.
            setupThemeSixKeys(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new DefaultClockTask(this).execute(new Void[0]);
            new ThemeSixSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 6) {
            defaultPrefs.edit();
            // Theme 6 has eighteen keys: textView1 to textView18 go into digitKey0 to digitKey17,
            // which setupThemeSevenKeys then reads.
            lockView = mLayoutInflater.inflate(R.layout.activity_theme7_home, null);
            digitKey0 = (TextView) lockView.findViewById(R.id.textView1);
            digitKey1 = (TextView) lockView.findViewById(R.id.textView2);
            digitKey2 = (TextView) lockView.findViewById(R.id.textView3);
            digitKey3 = (TextView) lockView.findViewById(R.id.textView4);
            digitKey4 = (TextView) lockView.findViewById(R.id.textView5);
            digitKey5 = (TextView) lockView.findViewById(R.id.textView6);
            digitKey6 = (TextView) lockView.findViewById(R.id.textView7);
            digitKey7 = (TextView) lockView.findViewById(R.id.textView8);
            digitKey8 = (TextView) lockView.findViewById(R.id.textView9);
            digitKey9 = (TextView) lockView.findViewById(R.id.textView10);
            digitKey10 = (TextView) lockView.findViewById(R.id.textView11);
            digitKey11 = (TextView) lockView.findViewById(R.id.textView12);
            digitKey12 = (TextView) lockView.findViewById(R.id.textView13);
            digitKey13 = (TextView) lockView.findViewById(R.id.textView14);
            digitKey14 = (TextView) lockView.findViewById(R.id.textView15);
            digitKey15 = (TextView) lockView.findViewById(R.id.textView16);
            digitKey16 = (TextView) lockView.findViewById(R.id.textView17);
            digitKey17 = (TextView) lockView.findViewById(R.id.textView18);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            // Six rows by three columns give eighteen tiles, one for each digitKey field.
            loadTiles("/Background/lock6_bg.jpg", 6, 3);
            setupThemeSevenKeys(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new DefaultClockTask(this).execute(new Void[0]);
            new ThemeSevenSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 7) {
            defaultPrefs.edit();
            // Theme 7 uses the same textView ids but skips textView13 and textView14, so
            // digitKey12 and digitKey13 are not assigned here.
            lockView = mLayoutInflater.inflate(R.layout.activity_theme8_home, null);
            digitKey0 = (TextView) lockView.findViewById(R.id.textView1);
            digitKey1 = (TextView) lockView.findViewById(R.id.textView2);
            digitKey2 = (TextView) lockView.findViewById(R.id.textView3);
            digitKey3 = (TextView) lockView.findViewById(R.id.textView4);
            digitKey4 = (TextView) lockView.findViewById(R.id.textView5);
            digitKey5 = (TextView) lockView.findViewById(R.id.textView6);
            digitKey6 = (TextView) lockView.findViewById(R.id.textView7);
            digitKey7 = (TextView) lockView.findViewById(R.id.textView8);
            digitKey8 = (TextView) lockView.findViewById(R.id.textView9);
            digitKey9 = (TextView) lockView.findViewById(R.id.textView10);
            digitKey10 = (TextView) lockView.findViewById(R.id.textView11);
            digitKey11 = (TextView) lockView.findViewById(R.id.textView12);
            digitKey14 = (TextView) lockView.findViewById(R.id.textView15);
            digitKey15 = (TextView) lockView.findViewById(R.id.textView16);
            digitKey16 = (TextView) lockView.findViewById(R.id.textView17);
            digitKey17 = (TextView) lockView.findViewById(R.id.textView18);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            // Three rows by six columns give eighteen tiles, of which setupThemeEightKeys uses
            // indices 0 to 11 and 14 to 17.
            loadTiles("/Background/lock7_bg.jpg", 3, 6);
            setupThemeEightKeys(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new DefaultClockTask(this).execute(new Void[0]);
            new ThemeEightSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 8) {
            defaultPrefs.edit();
            // Theme 8 follows theme 2's steps, but with setupNewThemeKeys, the mask_star mask and
            // keypadListener, and it starts only NewThemeTask.
            lockView = mLayoutInflater.inflate(R.layout.new_theme_activity_home, null);
            TextView zeroKey = (TextView) lockView.findViewById(R.id.t_zero);
            TextView oneKey = (TextView) lockView.findViewById(R.id.t_one);
            TextView twoKey = (TextView) lockView.findViewById(R.id.t_two);
            TextView threeKey = (TextView) lockView.findViewById(R.id.t_three);
            TextView fourKey = (TextView) lockView.findViewById(R.id.t_four);
            TextView fiveKey = (TextView) lockView.findViewById(R.id.t_five);
            TextView sixKey = (TextView) lockView.findViewById(R.id.t_six);
            TextView sevenKey = (TextView) lockView.findViewById(R.id.t_seven);
            TextView eightKey = (TextView) lockView.findViewById(R.id.t_eight);
            TextView nineKey = (TextView) lockView.findViewById(R.id.t_nine);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            // setupNewThemeKeys must follow the lockEditText lookup, because keypadListener writes
            // to that field on every tap.
            setupNewThemeKeys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new NewThemeTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 9) {
            defaultPrefs.edit();
            // Theme 9 is like theme 8 but uses setupNewTheme2Keys and NewTheme2Task; both themes
            // read the th_ thumbnails.
            lockView = mLayoutInflater.inflate(R.layout.new_theme2_activty_home, null);
            TextView zeroKey = (TextView) lockView.findViewById(R.id.t_zero);
            TextView oneKey = (TextView) lockView.findViewById(R.id.t_one);
            TextView twoKey = (TextView) lockView.findViewById(R.id.t_two);
            TextView threeKey = (TextView) lockView.findViewById(R.id.t_three);
            TextView fourKey = (TextView) lockView.findViewById(R.id.t_four);
            TextView fiveKey = (TextView) lockView.findViewById(R.id.t_five);
            TextView sixKey = (TextView) lockView.findViewById(R.id.t_six);
            TextView sevenKey = (TextView) lockView.findViewById(R.id.t_seven);
            TextView eightKey = (TextView) lockView.findViewById(R.id.t_eight);
            TextView nineKey = (TextView) lockView.findViewById(R.id.t_nine);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            // setupNewTheme2Keys reads sharedPreferences without assigning it; the assignment
            // earlier in this branch comes first.
            setupNewTheme2Keys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new NewTheme2Task(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else {
            // Any other lock_theme value, a negative one for example, gets theme 0's layout and
            // steps, but starts DefaultRoundTask where theme 0 starts RoundThemeTask.
            lockView = mLayoutInflater.inflate(R.layout.activity_lockactivity_round1, null);
            defaultPrefs.edit();
            defaultPrefs.getInt("snapshotss", 0);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            ((ImageView) lockView.findViewById(R.id.setting)).setVisibility(8);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            defaultPrefs.getBoolean("homelock", false);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime());
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            dotsLayout = (LinearLayout) lockView.findViewById(R.id.ll_dots);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            password = sharedPreferences.getString("password", "");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            initPinPad(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", Toast.LENGTH_LONG);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new DefaultRoundTask(this).execute(new Void[0]);
            new DefaultClockTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        }
    }

	/**
	 * Returning null means clients cannot bind; the service lives as a started service until
	 * stopSelf or an outside stop ends it.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the overlay added at the end of onCreate. removeView expects lockView to be
		// attached, so this relies on onCreate having reached addView.
		if (windowManager != null) {
			windowManager.removeView(lockView);
		}
		if (telephonyManager != null) {
			// LISTEN_NONE with the same listener object stops the call-state callbacks registered
			// in onCreate.
			telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	/**
	 * Does the same wiring as setupKeypad on the given view. It assigns sharedPreferences, reads
	 * the password, disables lockEditText, appends the ten ib_ buttons to digitButtons, routes
	 * backspace and clear to onClick, gives the digits numpadListener, and reloads the toggles,
	 * dots and shake animation. Themes 0, 1 and the default branch call it.
	 */
	public void initPinPad(View lockView2) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// This read replaces the value onCreate read with default "", so with no saved password
		// the PIN becomes "123".
		password = sharedPreferences.getString("password", "123");
		sharedPreferences.edit();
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

		backspaceKey = (ImageButton) lockView2
				.findViewById(R.id.ib_backspace);
		ibClear = (ImageButton) lockView2.findViewById(R.id.ib_clear);

		// Backspace and clear go to onClick, where ib_backspace removes one digit and ib_clear
		// empties the entry.
		backspaceKey.setOnClickListener(this);
		ibClear.setOnClickListener(this);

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
		shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));
	}


	/**
	 * Cuts the theme's background (external storage /Android/data/<package> + backgroundName) into
	 * rows x cols tiles, row by row, and puts them in TileCache.tiles for the tile keypads.
	 */
	public void loadTiles(String backgroundName, int rows, int cols) {
		// Decodes the whole background at full size. A missing file gives null, and the next line
		// then throws.
		Bitmap background = BitmapFactory.decodeFile(AppUtils.buildPath(new StringBuilder(), "/Android/data/", this, backgroundName));
		ArrayList<Bitmap> tiles = new ArrayList<Bitmap>();
		// Uses integer division: a 1080 by 1920 image split into 4 rows and 3 columns gives tiles
		// 360 wide and 480 high. A width of 1081 still gives 360, and the leftover column of
		// pixels never lands in a tile.
		int tileHeight = background.getHeight() / rows;
		int tileWidth = background.getWidth() / cols;
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				// Tiles are added row by row, so a tile's index is row * cols + col; with 3
				// columns, row 1 column 2 is index 5. Each call takes the tileWidth by tileHeight
				// region at that offset.
				tiles.add(Bitmap.createBitmap(background, col * tileWidth, row * tileHeight, tileWidth, tileHeight));
			}
		}
		// The new list replaces the static one whole, so TileCache.tiles no longer refers to any
		// earlier theme's tiles, and the keypad setup that follows reads only this theme's tiles.
		TileCache.tiles = tiles;
	}

	/**
	 * Reads sharedPreferences without setting it, so onCreate assigns it first.
	 */
	public final void setupNewTheme2Keys(View lockView2) {
		// Reads the password with default "123" over the value this branch of onCreate has just
		// read.
		password = sharedPreferences.getString("password", "123");
		sharedPreferences.edit();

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

		// Both the key mask and the fallback maskBitmap are decoded from mask_theme10, as two
		// separate Bitmap objects.
		Bitmap mask = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_theme10);
		maskBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_theme10);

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

		// Thumbnail images stored under the app's folder in /Android/data/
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
		// Must follow the ten path and File assignments and the view lookups above, since it reads
		// all of them.
		refreshPreviewImages();
		View numpad = lockView2;

		// The layout reuses the ids zero to nine, which keypadListener matches, so theme 9 shares
		// that listener with theme 8.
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
		shakeAnimation.setAnimationListener(new ServiceAnimationListener(this));
	}

// Copies the bitmap into a rounded rectangle inset from the top-left corner.
public static Bitmap roundCornersInset(Bitmap bitmap) {
	// The output has the tile's size and an alpha channel, so anything outside the drawn shape
	// stays transparent.
	Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
			Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(output);
	final Paint paint = new Paint();
	// The shape starts width / 15 in from the left and from the top, both offsets derived from the
	// width, and runs to the right and bottom edges; a 300 by 300 tile gives the rect 20, 20, 300,
	// 300.
	final Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(), bitmap.getHeight());
	final RectF rectF = new RectF(rect);
	// The corner radius is width / 10 in integer division before conversion to float: 300 gives
	// 30.0, and any width under 10 gives 0.0, that is, square corners.
	final float roundPx = bitmap.getWidth()/10;
	paint.setAntiAlias(true);
	// Fills the canvas with fully transparent pixels before the shape is drawn.
	canvas.drawARGB(0, 0, 0, 0);
	paint.setColor(0xff424242);

	// The rounded rectangle works as a stencil: its pixels mark where the tile may appear.
	canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
	// SRC_IN keeps the source only where the destination already has alpha and takes that alpha,
	// so the tile shows inside the rounded rectangle and nowhere else.
	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	// The source and destination rects are the same, so the tile is neither scaled nor moved; the
	// strip above and to the left of the rect stays transparent.
	canvas.drawBitmap(bitmap, rect, rect, paint);
	return output;
}

// Copies the bitmap without its left eighth, leaving that strip transparent.
public static Bitmap cropLeftEighth(Bitmap bitmap) {
	Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
			Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(output);
	final Paint paint = new Paint();
	// The kept area starts width / 8 from the left: a 240-pixel-wide tile keeps columns 30 to 239,
	// and the first 30 columns come out transparent.
	final Rect rect = new Rect(bitmap.getWidth() / 8, 0, bitmap.getWidth(), bitmap.getHeight());
	final RectF rectF = new RectF(rect);
	// A zero radius makes drawRoundRect draw a plain rectangle.
	final float roundPx = 0;
	paint.setAntiAlias(true);
	canvas.drawARGB(0, 0, 0, 0);
	paint.setColor(0xff424242);

	canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	// Same SRC_IN step as roundCornersInset, copying the tile unscaled into the kept area.
	canvas.drawBitmap(bitmap, rect, rect, paint);
	return output;
}

@Override
public void onPatternDetected(List<LockPatternView.PatternCell> cells) {
	// BitmapUtils.patternToString turns the drawn cells into a string, which is compared with the
	// string BitmapUtils.getSavedPattern returns.
	String pattern = BitmapUtils.patternToString(cells);
	String savedPattern = BitmapUtils.getSavedPattern(this);
	// With nothing saved, savedPattern is null and every pattern takes the wrong branch. A match
	// unlocks the same way verifyPin does.
	if (savedPattern != null && savedPattern.equals(pattern)) {
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		// startActivity needs FLAG_ACTIVITY_NEW_TASK when called from a Service context.
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Brings the home screen forward; stopSelf then leads to onDestroy, which removes the
		// overlay.
		startActivity(home);
		stopSelf();
	} else {
		// Only counts down. statusLabel and patternView must both be set before this branch runs,
		// since both are used here.
		attemptsLeft = attemptsLeft - 1;
		// The same message is written for every wrong pattern; attemptsLeft is not shown in it.
		statusLabel.setText("Wrong Pattern!!!!");
		// Clears the drawn pattern so the next attempt starts from an empty grid.
		patternView.clearPattern();
	}

}

/**
 * Required by LockPatternView.PatternListener. The service reacts only to finished patterns, so
 * the added, cleared and start callbacks do nothing.
 */
@Override
public void onPatternCellAdded(List<LockPatternView.PatternCell> cells) {
}

@Override
public void onPatternCleared() {
}

@Override
public void onPatternStart() {
}
}

package independenceday.lockscreen.photo;
import android.app.Service;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.LockpatternDotView;

import java.io.File;
import java.util.ArrayList;
import unnamed.CallStateListener;

/**
 * Lock-screen service that holds the lock view and all its keypad variants. The five digit
 * listeners below share one contract: each appends a single digit to both enteredPassword and
 * enteredDigits, shows the result in lockEditText, then calls refreshToggles and verifyPin.
 * enteredPassword and enteredDigits must be initialised before any keypad view gets one of these
 * listeners, or the first tap throws or prepends "null".
 */
public class HomeLockService extends Service implements View.OnClickListener, LockPatternView.PatternListener, LockpatternDotView.DotPatternListener {

    public LayoutInflater layoutInflater;
    public SharedPreferences answerPrefs;
    public File thumbDir;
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
    public Bitmap maskBitmap;
    public BitmapFactory.Options decodeOptions;
    public Bitmap imageBitmap;
    public TelephonyManager telephonyManager;
    public CallStateListener callStateListener;
    public String password;
    public WindowManager windowManager;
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
    public View lockView;
    public TextView dateText;
    public TextView timeText;
    public TextView amPmText;
    public SharedPreferences prefs;
    public SharedPreferences defaultPrefs;
    public ImageView resetImageView;
    public ImageView passBackImageView;
    public LinearLayout forgotPassLayout;
    public EditText answerEditText;
    public Button passDoneButton;
    public TextView currentPassText;
    /**
     * One entry per digit tapped, kept in step with enteredPassword so both always have the same
     * length; code that removes a digit from one must remove it from the other.
     */
    public ArrayList<String> enteredDigits;
    /**
     * Accumulated PIN as typed. Every append concatenates, so a null value here becomes the
     * literal text "null" followed by the digit.
     */
    public String enteredPassword;
    public EditText lockEditText;
    public LinearLayout passwordDoneLayout;
    public DisplayMetrics displayMetrics;
    public ImageButton clearButton;
    public Animation shakeAnimation;
    public TextView dotView12, dotView13, dotView14, dotView15, dotView16, dotView17;
    public LinearLayout dotsLayout;
    public ToggleButton toggleOne, toggleTwo, toggleThree, toggleFour;
    public TextView heartOneText, heartTwoText, heartThreeText, heartFourText,
            heartFiveText, heartSixText, heartSevenText, heartEightText, heartNineText, heartZeroText;
    public ImageButton backspaceButton, backspaceButton2;
    /**
     * These views are static, so they outlive a single service instance and refer to views from
     * whichever lock layout was inflated last.
     */
    public static TextView themeImageView1, themeImageView2, themeImageView3,
            themeImageView4, themeImageView5, themeImageView6, themeImageView7,
            themeImageView8, themeImageView9, themeImageView10,
            themeImageView11, themeImageView12;
    public static TextView forgotPasswordText;
    public static TextView digitKey1, digitKey2, digitKey3, digitKey4,
            digitKey5, digitKey6, digitKey7, digitKey8, digitKey9,
            digitKey0, digitKey10, digitKey11;

    /**
     * Static, so the chosen theme is shared by every instance of this service in the process.
     */
    public static int lockTheme;
    public LinearLayout mainLockLayout;

    /**
     * Listener for the keypad whose buttons use the ib_ ids.
     */
    public View.OnClickListener numpadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A view whose id matches no case adds nothing, yet refreshToggles and verifyPin still
            // run, so the check is repeated on the unchanged PIN.
            switch (v.getId()) {
                // In this case only, enteredPassword is appended before enteredDigits. The order
                // makes no difference because both updates finish before anything reads them.
                case R.id.ib_zero:
                    enteredPassword = enteredPassword + "0";
                    enteredDigits.add("0");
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
            // The toggles are refreshed before the PIN is checked, so the indicator already shows
            // the new length when verifyPin acts on it.
            refreshToggles();
            // The PIN is checked on every tap, not only when a length is reached. For example,
            // after "1", "2", "3" it is checked three times, against "1", "12" and "123".
            verifyPin(HomeLockService.this);
        }
    };
    /**
     * Listener for the keypad that uses the img_ ids. The three key uses R.id.img_three_new, not
     * R.id.img_three, so it must be given a layout that contains that id.
     */
    public View.OnClickListener imageKeypadListener = new View.OnClickListener() {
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
     * Listener for the keypad whose buttons use the plain digit-word ids (R.id.zero through
     * R.id.nine).
     */
    public View.OnClickListener keypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // If a view with an unmatched id has this listener, nothing is appended but the PIN is
            // still verified.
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
     * Listener for the keypad whose ids end in "r". The nine key's id is spelled R.id.img_ninieer,
     * and the layout has to use that exact spelling.
     */
    public View.OnClickListener retinaKeypadListener = new View.OnClickListener() {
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
     * Same behaviour as imageKeypadListener, and it uses the same R.id.img_ ids for 0 to 8. It
     * differs in two ids: three is R.id.img_three and nine is R.id.img_niniee. Which of the two
     * listeners a layout should get depends on which of those ids the layout defines.
     */
    public View.OnClickListener altKeypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A view whose id is in neither layout's set falls through without appending, and the
            // state is still refreshed and verified.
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

}

package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.LockpatternDotView;

import java.io.File;
import java.util.ArrayList;
import unnamed.ShakeAnimationListener2;
import unnamed.ShakeAnimationListenerAlt;
import unnamed.TileCache;

/**
 * Service that draws a photo-based lock screen: a keypad whose keys use cached tile bitmaps, four
 * toggles that show how many digits are entered, and ten photo previews read from thumbnail files.
 * It handles its own backspace and clear clicks and receives callbacks from both lock-pattern
 * views.
 */
public class HomeLockService extends Service implements View.OnClickListener, LockPatternView.b, LockpatternDotView.b {

    public String password;
    public String enteredPassword;
    public EditText lockEditText;
    public Animation shakeAnimation;
    public SharedPreferences prefs;
    public ToggleButton toggleOne;
    public ToggleButton toggleTwo;
    public ToggleButton toggleThree;
    public ToggleButton toggleFour;
    public LinearLayout dotsLayout;
    /**
     * Static, so every instance of the service shares these keys. The last one to assign them
     * wins.
     */
    public static TextView digitKey0;
    public static TextView digitKey1;
    public static TextView digitKey2;
    public static TextView digitKey3;
    public static TextView digitKey4;
    public static TextView digitKey5;
    public static TextView digitKey6;
    public static TextView digitKey7;
    public static TextView digitKey8;
    public static TextView digitKey9;
    public static TextView digitKey10;
    public static TextView digitKey11;
    public TextView dotView12;
    public TextView dotView13;
    public TextView dotView14;
    public TextView dotView15;
    public TextView dotView16;
    public TextView dotView17;

    public File rootFile;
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
    public BitmapFactory.Options decodeOptions;
    public Bitmap currentBitmap;
    // Fallback image used when no saved thumbnail exists
    public Bitmap maskBitmap;
    /**
     * Holds one entry per typed digit, kept the same length as enteredPassword; backspace relies
     * on this to decide whether there is anything to remove.
     */
    public ArrayList<String> enteredDigits;
    public PanZoomViewDraw imageZero;
    public PanZoomViewDraw imageOne;
    public PanZoomViewDraw imageTwo;
    public PanZoomViewDraw imageThree;
    /**
     * These three start as null and the others as the default null. All must be assigned before
     * either refresh method runs, or the first call on them throws NullPointerException.
     */
    public PanZoomViewDraw fourDigitView = null;
    public PanZoomViewDraw fiveDigitView = null;
    public PanZoomViewDraw imageSix;
    public PanZoomViewDraw imageSeven;
    public PanZoomViewDraw eightDigitView = null;
    public PanZoomViewDraw imageNine;


    /**
     * Sets up the keypad with rounded, inset tile backgrounds and keypadListenerTwo, then loads
     * the shake animation. The static digit keys and the dot views must already be assigned before
     * this runs, because only the toggles and the dots layout are looked up from the given view
     * here.
     */
    @SuppressLint("Range")
    public void initDigitKeysScaled(View view){
        // With no stored password, "123" is the value later input is compared against.
        this.password = this.prefs.getString("password", "123");
        this.prefs.edit();
        this.digitKey2.setOnClickListener(this.keypadListenerTwo);
        this.digitKey11.setOnClickListener(this.keypadListenerTwo);
        this.dotView15.setOnClickListener(this.keypadListenerTwo);
        this.digitKey4.setOnClickListener(this.keypadListenerTwo);
        this.digitKey5.setOnClickListener(this.keypadListenerTwo);
        this.digitKey6.setOnClickListener(this.keypadListenerTwo);
        this.digitKey7.setOnClickListener(this.keypadListenerTwo);
        this.digitKey8.setOnClickListener(this.keypadListenerTwo);
        this.digitKey9.setOnClickListener(this.keypadListenerTwo);
        this.dotView13.setOnClickListener(this.keypadListenerTwo);
        this.dotView12.setOnClickListener(this.keypadListenerTwo);
        this.digitKey10.setOnClickListener(this.keypadListenerTwo);
        // The toggles and the dots layout come from the view passed in, so the view must contain
        // tb1 to tb4 and ll_dots; a missing id returns null and fails at the first later use.
        this.toggleOne = (ToggleButton)view.findViewById(R.id.tb1);
        this.toggleTwo = (ToggleButton)view.findViewById(R.id.tb2);
        this.toggleThree = (ToggleButton)view.findViewById(R.id.tb3);
        this.toggleFour = (ToggleButton)view.findViewById(R.id.tb4);
        this.dotsLayout = (LinearLayout)view.findViewById(R.id.ll_dots);
        // Every index read below must exist in this shared list. This method reads indices 0 to
        // 17, so the list needs at least 18 bitmaps; fewer makes get throw
        // IndexOutOfBoundsException.
        ArrayList<Bitmap> tiles = TileCache.cachedBitmaps;
        // Each key gets its own BitmapDrawable with rounded, left-inset corners, so every key owns
        // a separate processed bitmap rather than sharing the cached tile.
        this.digitKey0.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(0))));
        this.digitKey1.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(1))));
        this.digitKey2.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(2))));
        this.digitKey3.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(3))));
        this.digitKey4.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(4))));
        this.digitKey5.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(5))));
        this.digitKey6.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(6))));
        this.digitKey7.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(7))));
        this.digitKey8.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(8))));
        this.digitKey9.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(9))));
        this.digitKey10.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(10))));
        this.digitKey11.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(11))));
        this.dotView12.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(12))));
        this.dotView13.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(13))));
        this.dotView14.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(14))));
        this.dotView15.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(15))));
        this.dotView16.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(16))));
        this.dotView17.setBackgroundDrawable(new BitmapDrawable(roundCornersLeftInset(tiles.get(17))));
        // The shake animation is reloaded on each init, and its listener is given this service so
        // the listener can act on it when the shake runs.
        this.shakeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);
        this.shakeAnimation.setAnimationListener(new ShakeAnimationListener2(this));
    }

    /**
     * Same setup as initDigitKeysScaled, but the keys use the tiles as they are and
     * keypadListenerThree, and the shake uses ShakeAnimationListenerAlt.
     */
    @SuppressLint("Range")
    public void initDigitKeys(View view){
        this.password = this.prefs.getString("password", "123");
        this.prefs.edit();
        this.digitKey0.setOnClickListener(this.keypadListenerThree);
        this.digitKey1.setOnClickListener(this.keypadListenerThree);
        this.digitKey2.setOnClickListener(this.keypadListenerThree);
        this.digitKey3.setOnClickListener(this.keypadListenerThree);
        this.dotView15.setOnClickListener(this.keypadListenerThree);
        this.dotView17.setOnClickListener(this.keypadListenerThree);
        this.digitKey7.setOnClickListener(this.keypadListenerThree);
        this.digitKey8.setOnClickListener(this.keypadListenerThree);
        this.digitKey9.setOnClickListener(this.keypadListenerThree);
        this.digitKey10.setOnClickListener(this.keypadListenerThree);
        this.dotView14.setOnClickListener(this.keypadListenerThree);
        this.dotView16.setOnClickListener(this.keypadListenerThree);
        this.toggleOne = (ToggleButton)view.findViewById(R.id.tb1);
        this.toggleTwo = (ToggleButton)view.findViewById(R.id.tb2);
        this.toggleThree = (ToggleButton)view.findViewById(R.id.tb3);
        this.toggleFour = (ToggleButton)view.findViewById(R.id.tb4);
        this.dotsLayout = (LinearLayout)view.findViewById(R.id.ll_dots);
        // This variant reads tile indices 0 to 16, so the cached list needs at least 17 entries.
        ArrayList<Bitmap> tiles = TileCache.cachedBitmaps;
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
        // dotView14 to dotView17 take tiles 13 to 16, one index below the number in each view's
        // name.
        this.dotView14.setBackgroundDrawable(new BitmapDrawable(tiles.get(13)));
        this.dotView15.setBackgroundDrawable(new BitmapDrawable(tiles.get(14)));
        this.dotView16.setBackgroundDrawable(new BitmapDrawable(tiles.get(15)));
        this.dotView17.setBackgroundDrawable(new BitmapDrawable(tiles.get(16)));
        this.shakeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);
        this.shakeAnimation.setAnimationListener(new ShakeAnimationListenerAlt(this));
    }

    public void refreshToggles() {
        // The toggles fill left to right to match the number of digits typed. For example, length
        // 2 checks toggleOne and toggleTwo and clears the other two. Any length above 4 falls to
        // default and leaves the toggles unchanged.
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
     * Shows one preview per digit 0 to 9. A digit with a saved thumbnail file gets the decoded
     * image; a digit without one gets maskBitmap through setBitmap. All ten PanZoomViewDraw
     * fields, maskBitmap, and the File and path fields must be set before the call.
     */
    public void refreshPreviewImages() {
        // The check only tests that the file exists. BitmapFactory.decodeFile returns null when a
        // file exists but cannot be decoded, and that null is passed on as it is.
        if(this.zeroThumbFile.exists()) {
            // A new Options object for each decode keeps any settings from a previous decode from
            // carrying over. ARGB_8888 uses 4 bytes per pixel, so a 200 x 200 thumbnail takes
            // 160,000 bytes.
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // currentBitmap is overwritten by each decode, so after the method returns it holds
            // only the last thumbnail decoded.
            this.currentBitmap = BitmapFactory.decodeFile(this.zeroThumbPath, this.decodeOptions);
            this.imageZero.setImageBitmap(this.currentBitmap);
        } else {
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
     * Same file checks and fallbacks, in the same digit order, as refreshPreviewImages.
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

    /**
     * Only backspace and clear are handled here; any other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.ib_backspace:
                if(!this.enteredDigits.isEmpty()) {
                    // ".$" matches the last character, so this drops one character from the end.
                    // The guard checks enteredDigits rather than the string, so the two must grow
                    // and shrink together or they fall out of step.
                    this.enteredPassword = this.enteredPassword.replaceFirst(".$", "");
                    ArrayList<String> digits = this.enteredDigits;
                    // Safe to index size() - 1 here because the isEmpty check above ensures size()
                    // is at least 1.
                    digits.remove(digits.size() - 1);
                    // Redraws the toggles after each removal so the filled count matches the
                    // shorter input.
                    this.refreshToggles();
                }
                break;
            case R.id.ib_clear:
                // Clear resets the visible field, the typed string and the digit list together,
                // then redraws the toggles so all four show unchecked.
                this.lockEditText.setText("");
                this.enteredPassword = "";
                this.enteredDigits.clear();
                this.refreshToggles();
                break;
            default:
        }
    }
}

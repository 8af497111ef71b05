package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.LockpatternDotView;

import independenceday.lockscreen.photo.R;

/**
 * Screen part of the check-pattern screens (grid: VerifyLockPatternActivity, LockPatternVerify;
 * dots: VerifyLockPatternDot, LockPatternDot): sets the layout, hands the pattern view's drawing to
 * the activity and shows its mode, 1001 (draw) or 1002 (wrong, with the tries left).
 */
public class LockPatternController {

    public final Activity activity;
    public final LockPatternView patternView;
    public final TextView statusText;

    public LockPatternController(Activity activity) {
        this.activity = activity;
        // The dot layout is chosen only when the activity implements DotPatternListener; otherwise
        // the grid layout is used.
        boolean dots = activity instanceof LockpatternDotView.DotPatternListener;
        activity.setContentView(dots ? R.layout.activity_verify_pattern_dot : R.layout.activity_verify_pattern);
        patternView = (LockPatternView) activity.findViewById(R.id.lock_pattern);
        // The activity must implement PatternListener, or this cast throws ClassCastException.
        patternView.setOnPatternListener((LockPatternView.PatternListener) activity);
        statusText = (TextView) activity.findViewById(R.id.pattern_status);
    }

    /**
     * Only mode 1002 uses triesLeft. Any other mode shows the unlock prompt.
     */
    public void updateState(int mode, int triesLeft) {
        if (mode == 1002) {
            statusText.setText(activity.getString(R.string.pattern_wrong, triesLeft));
            // Clears the wrong drawing so the next try starts on an empty grid.
            patternView.clearPattern();
        } else {
            statusText.setText(R.string.pattern_unlock);
        }
    }
}

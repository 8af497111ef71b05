package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.LockpatternDotView;

import independenceday.lockscreen.photo.R;

/**
 * Screen part of the set-pattern screens (SetLockPatternActivity on the grid,
 * PatternLockWithBlackDot on the dots): sets the layout, hands the buttons' clicks and the
 * pattern view's drawing to the activity, and shows the step the activity is in.
 * Steps: 101 draw, 102 drawing, 103 too short, 105 first drawing kept, 106 draw again,
 * 107 drawing again, 108 no match, 109 confirmed.
 */
public class LockStateController {

    public final Activity activity;
    public final LockPatternView patternView;
    public final TextView statusText;
    public final Button nextButton, confirmButton, retryButton;
    public final Feedback feedback;

    /** Tells the user a drawing was not taken: the grid shakes and is cleared. */
    public class Feedback {
        /**
         * Moves from 0 to 20 px along x; CycleInterpolator(4) makes four back-and-forth swings in
         * 400 ms, about 100 ms each.
         */
        public void play() {
            TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
            shake.setDuration(400);
            shake.setInterpolator(new CycleInterpolator(4));
            patternView.startAnimation(shake);
            // The grid is cleared at once, so the shake plays on an empty grid.
            patternView.clearPattern();
        }
    }

    public LockStateController(Activity activity) {
        this.activity = activity;
        // The dot layout is chosen only when the activity implements DotPatternListener.
        boolean dots = activity instanceof LockpatternDotView.DotPatternListener;
        activity.setContentView(dots ? R.layout.activity_set_pattern_dot : R.layout.activity_set_pattern);
        patternView = (LockPatternView) activity.findViewById(R.id.lock_pattern);
        // The activity must implement PatternListener, and later OnClickListener, or these casts
        // throw.
        patternView.setOnPatternListener((LockPatternView.PatternListener) activity);
        statusText = (TextView) activity.findViewById(R.id.pattern_status);
        nextButton = (Button) activity.findViewById(R.id.next);
        confirmButton = (Button) activity.findViewById(R.id.process_btn);
        retryButton = (Button) activity.findViewById(R.id.retry);
        View.OnClickListener clicks = (View.OnClickListener) activity;
        // All six ids must exist in both layouts; a missing one makes findViewById return null and
        // the loop throw.
        int[] ids = {R.id.next, R.id.process_btn, R.id.cancel_btn, R.id.reset, R.id.gallery, R.id.retry};
        for (int id : ids) {
            activity.findViewById(id).setOnClickListener(clicks);
        }
        feedback = new Feedback();
    }

    /** Shows the step: its message, which buttons work, and whether the grid takes a drawing. */
    public void updateState(int state) {
        // An unknown state leaves the message as it is, but the button and grid rules below still
        // apply.
        switch (state) {
            case 101:
                statusText.setText(R.string.pattern_draw);
                // Steps 101 and 106 begin a fresh drawing, so the previous one is wiped.
                patternView.clearPattern();
                break;
            case 102:
            case 107:
                statusText.setText(R.string.pattern_release);
                break;
            case 103:
                statusText.setText(R.string.pattern_too_short);
                break;
            case 105:
                statusText.setText(R.string.pattern_recorded);
                break;
            case 106:
                statusText.setText(R.string.pattern_confirm);
                patternView.clearPattern();
                break;
            case 108:
                statusText.setText(R.string.pattern_no_match);
                break;
            case 109:
                statusText.setText(R.string.pattern_confirmed);
                break;
            default:
                break;
        }
        // Next is shown for steps below 106, and confirm from 106 on; exactly one of them is
        // visible.
        nextButton.setVisibility(state < 106 ? View.VISIBLE : View.GONE);
        nextButton.setEnabled(state == 105);
        confirmButton.setVisibility(state >= 106 ? View.VISIBLE : View.GONE);
        confirmButton.setEnabled(state == 109);
        retryButton.setEnabled(state == 105 || state == 108);
        // At 105 and 109 the drawing is already taken, so the grid rejects input until a button is
        // pressed.
        patternView.setEnabled(state != 105 && state != 109);
    }
}

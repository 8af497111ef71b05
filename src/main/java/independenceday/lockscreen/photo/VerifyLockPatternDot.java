/*
 * Checks a drawn dot pattern against a saved one. BitmapUtils.patternToString turns each finished
 * pattern into a string, which is compared with the result of BitmapUtils.getSavedPattern. A match
 * opens WhatsAppFakeMainActivity, and a mismatch lowers the attempt count and passes the new
 * status and count to LockPatternController.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.zenlevia.lockpattern.LockpatternDotView;

import java.util.List;

import unnamed.LockPatternController;
import unnamed.BitmapUtils;
import unnamed.AppUtils;

public class VerifyLockPatternDot extends Activity implements LockpatternDotView.DotPatternListener {
    public SharedPreferences prefs;
    public int patternStatus;
    /**
     * Wrong tries left. It starts at 10 and onCreate resets it to 10.
     */
    public int attemptsLeft;
    /**
     * Created in onCreate, so it is null until then, and onPatternDetected must not run before
     * that.
     */
    public LockPatternController lockHelper;

    public VerifyLockPatternDot() {
        // 1001 is the starting status and 1002 the status after a wrong pattern; both are passed
        // on to LockPatternController.updateState.
        patternStatus = 1001;
        attemptsLeft = 10;
        lockHelper = null;
    }


    /**
     * Only a true argument starts WhatsAppFakeMainActivity; false does nothing.
     */
    public void openMainScreen(boolean ok) {
        if (ok) {
            AppUtils.startActivityWithTransition(VerifyLockPatternDot.this, new Intent(VerifyLockPatternDot.this.getApplicationContext(), WhatsAppFakeMainActivity.class), 0, 0, RESULT_OK);
        }
    }

    @Override
    public void onPatternCellAdded(List<LockpatternDotView.PatternCell> pattern) {
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onPatternDetected(List<LockpatternDotView.PatternCell> pattern) {
        String enteredPattern = BitmapUtils.patternToString(pattern);
        String savedPattern = BitmapUtils.getSavedPattern(VerifyLockPatternDot.this);
        // A missing saved pattern counts as a wrong entry, so nothing can match until a pattern is
        // saved.
        if (savedPattern == null || !savedPattern.equals(enteredPattern)) {
            patternStatus = 1002;
            attemptsLeft--;
            // Example: after the tenth wrong entry attemptsLeft is 0, so updateState is skipped
            // and openMainScreen(false) runs, which does nothing.
            if (attemptsLeft <= 0) {
                openMainScreen(false);
                return;
            }
            lockHelper.updateState(patternStatus, attemptsLeft);
            return;
        }
        openMainScreen(true);
    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    @SuppressLint("LongLogTag")
    public void onPatternStart() {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called and openMainScreen(false) does nothing, so back does
        // not leave this screen.
        openMainScreen(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        lockHelper = new LockPatternController(this);
        attemptsLeft = 10;
        patternStatus = 1001;
        lockHelper.updateState(patternStatus, attemptsLeft);
    }

}

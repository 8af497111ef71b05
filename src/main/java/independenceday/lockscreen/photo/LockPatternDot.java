/*
 * Verifies a pattern drawn on a LockpatternDotView against the stored one, allowing ten tries and
 * reporting each miss and the tries left to a LockPatternController.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import applock.suport.act.MyAppLockService;

import com.zenlevia.lockpattern.LockpatternDotView;

import java.util.List;

import unnamed.BitmapUtils;
import unnamed.LockPatternController;

public class LockPatternDot extends Activity implements LockpatternDotView.DotPatternListener {
    /**
     * Starts at 1001 and becomes 1002 after the first miss; it is passed to the controller
     * together with the remaining tries.
     */
    public int patternState = 1001;
    public int attemptsLeft = 10;
    public LockPatternController lockController = null;

    /**
     * Only a success with both service fields set removes the unlocked package from the locked set
     * and finishes; a false result does nothing.
     */
    public void onVerifyResult(boolean verified) {
        if (verified && MyAppLockService.unlockedPackage != null && MyAppLockService.lockedPackages != null) {
            MyAppLockService.lockedPackages.remove(MyAppLockService.unlockedPackage);
            finish();
        }
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockpatternDotView.PatternCell> pattern) {
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onPatternDetected(List<LockpatternDotView.PatternCell> pattern) {
        String enteredPattern = BitmapUtils.patternToString(pattern);
        String savedPattern = BitmapUtils.getSavedPattern(this);
        // A null saved pattern counts as a miss.
        if (savedPattern != null && savedPattern.equals(enteredPattern)) {
            onVerifyResult(true);
        } else {
            patternState = 1002;
            --attemptsLeft;
            // After the tenth miss the controller is no longer updated, and onVerifyResult(false)
            // changes nothing, so the screen stays open.
            if (attemptsLeft <= 0) {
                onVerifyResult(false);
            } else {
                lockController.updateState(patternState, attemptsLeft);
            }
        }
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onPatternStart() {
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen, since onVerifyResult(false) does nothing.
        onVerifyResult(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockController = new LockPatternController(this);
        attemptsLeft = 10;
        patternState = 1001;
        lockController.updateState(patternState, attemptsLeft);
    }
}

/*
 * Checks each drawn pattern against the one returned by BitmapUtils.getSavedPattern and allows 10
 * tries. A match opens WhatsAppFakeMainActivity; running out of tries or pressing back opens
 * MainActivity. Each miss sends state 1002 and the remaining count to verifyController.
 */
package com.zenlevia.lockpattern;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import independenceday.lockscreen.photo.MainActivity;
import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.LockPatternController;

public class VerifyLockPatternActivity extends Activity
        implements LockPatternView.PatternListener {

    public LockPatternController verifyController = null;
    public int patternState = 1001;
    /**
     * onCreate sets this to 10 again.
     */
    public int attemptsLeft = 10;

    @Override
    @SuppressLint("LongLogTag")
    public void onPatternCellAdded(List<LockPatternView.PatternCell> pattern) {
        AppUtils.log("onPatternCellAdded:", pattern);
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        String selectedPattern = BitmapUtils.patternToString(pattern);
        String storedPattern = BitmapUtils.getSavedPattern(this);
        // If no pattern is saved, every drawing counts as a miss.
        if (storedPattern != null && storedPattern.equals(selectedPattern)) {
            openNextScreen(true);
        } else {
            patternState = 1002;
            // Starting from 10, misses one to nine show 9 down to 1, and the tenth reaches 0 and
            // leaves instead of updating the view.
            --attemptsLeft;
            if (attemptsLeft <= 0) {
                openNextScreen(false);
            } else {
                verifyController.updateState(patternState, attemptsLeft);
            }
        }
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onPatternCleared() {
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onPatternStart() {
    }

    @Override
    public void onBackPressed() {
        // Back is handled like running out of tries.
        openNextScreen(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyController = new LockPatternController(this);
        attemptsLeft = 10;
        patternState = 1001;
        verifyController.updateState(patternState, attemptsLeft);
    }

    public void openNextScreen(boolean matched) {
        if (matched) {
            Intent mainIntent = new Intent(getApplicationContext(), WhatsAppFakeMainActivity.class);
            // Passes transition values 0, 0 and RESULT_OK to AppUtils.startActivityWithTransition.
            AppUtils.startActivityWithTransition(this, mainIntent, 0, 0, Activity.RESULT_OK);
        } else {

            Intent activityChangeIntent = new Intent(VerifyLockPatternActivity.this, MainActivity.class);
            startActivity(activityChangeIntent);
            finish();
        }

    }
}

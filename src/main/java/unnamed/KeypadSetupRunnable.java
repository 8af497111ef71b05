package unnamed;

import android.widget.ImageButton;

import applock.suport.act.AppLockActivity;

/**
 * Names AppLockActivity's digit keys by their digit (a key's index in keyButtons is its digit),
 * so the image-only keys are announced as numbers.
 */
public class KeypadSetupRunnable implements Runnable {
    public final AppLockActivity activity;

    public KeypadSetupRunnable(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Digits follow list order, so keyButtons must hold keys 0 to 9 at indexes 0 to 9. Null
        // entries are skipped.
        for (int digit = 0; digit < activity.keyButtons.size(); digit++) {
            ImageButton key = activity.keyButtons.get(digit);
            if (key != null) {
                key.setContentDescription(String.valueOf(digit));
            }
        }
    }
}

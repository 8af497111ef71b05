package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;

import independenceday.lockscreen.photo.HomeLockService;

/**
 * Steps the lock screen aside while a call rings or is in progress, so the call can be taken, and
 * brings it back once the phone is idle again.
 */
public class CallStateListener extends PhoneStateListener {

    public final HomeLockService service;

    public CallStateListener(HomeLockService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        // The current state may be reported on registration, before onCreate has inflated the
        // lock view; there is nothing to show or hide yet.
        if (service.lockView == null) {
            return;
        }
        // Ringing and off-hook both hide the view, so it stays hidden through the whole call.
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            service.lockView.setVisibility(View.GONE);
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Any idle report shows the view, including one delivered on registration.
            service.lockView.setVisibility(View.VISIBLE);
        }
    }
}

package applock.suport.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.MyHomeLockService;

/**
 * Registered by MyHomeLockService for screen on/off: while the home lock is on
 * ("tbHomeLock_check"), each screen event brings up the lock screen (HomeLockService). Declared in
 * the manifest for MyHomeLockService's restart broadcast, which starts MyHomeLockService again.
 */
public class ScreenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Screen off and screen on both start HomeLockService; with "tbHomeLock_check" unset
		// (default false), screen events do nothing.
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action) || Intent.ACTION_SCREEN_ON.equals(action)) {
			if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("tbHomeLock_check", false)) {
				context.startService(new Intent(context, HomeLockService.class));
			}
		} else if ("SCREEN_RECIEVER_RESTART_SERVICE".equals(action)) {
			// The restart action starts the monitoring service regardless of the home-lock
			// setting.
			context.startService(new Intent(context, MyHomeLockService.class));
		}
	}
}

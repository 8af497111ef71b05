package independenceday.lockscreen.photo;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import applock.suport.act.ScreenReceiver;

/**
 * Keeps a receiver registered for screen on/off and asks for a restart broadcast when destroyed.
 */
public class MyHomeLockService extends Service

{

	public boolean serviceActive;

	public IntentFilter screenFilter;

	public BroadcastReceiver screenReceiver;

	public SharedPreferences preferences;

	@Override
	public IBinder onBind(Intent arg0) {

		return null;

	}

	@Override
	public void onCreate() {

		super.onCreate();

		preferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		preferences.edit();

		screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);

		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);

		screenReceiver = new ScreenReceiver();

		// Registered once here; onStartCommand may register again under its own condition.
		registerReceiver(screenReceiver, screenFilter);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (screenReceiver.isOrderedBroadcast()) {
				unregisterReceiver(screenReceiver);
			}

		}
		catch(Exception e)
		{

		}

		// Sent after unregistering so the receiver of this action can restart the service.
		sendBroadcast(new Intent("SCREEN_RECIEVER_RESTART_SERVICE"));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		try {
			serviceActive = true;

			// set receiver
			if (serviceActive) {
				if (!screenReceiver.isOrderedBroadcast()) {
					registerReceiver(screenReceiver, screenFilter);
				}
			} else {
				if (screenReceiver.isOrderedBroadcast()) {
					unregisterReceiver(screenReceiver);
				}
			}
		}catch (Exception e){

		}
		// START_STICKY has the system recreate the service after it is killed.
		return START_STICKY;
	}
}

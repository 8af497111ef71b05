/*
 * Keeps a ScreenReceiver registered for screen-on and screen-off broadcasts while the service
 * runs. onCreate registers it, and onStartCommand registers it again only when receiverRegistered
 * is false. onStartCommand returns START_STICKY, so the system recreates the service after killing
 * it. onDestroy unregisters the receiver and sends a "SCREEN_RECIEVER_RESTART_SERVICE" broadcast
 * limited to this package.
 */
package independenceday.lockscreen.photo;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import applock.suport.act.ScreenReceiver;

public class MyHomeLockService extends Service

{

	public boolean serviceActive;

	public IntentFilter screenFilter;

	public BroadcastReceiver screenReceiver;

	public SharedPreferences preferences;

	/**
	 * Guards against registering twice and against unregistering a receiver that is not
	 * registered, which throws IllegalArgumentException.
	 */
	public boolean receiverRegistered;

	@Override
	public IBinder onBind(Intent intent) {

		// Returning null means clients cannot bind; the service can only be started.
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

		// Registered once here; onStartCommand registers it again only after an unregister.
		registerReceiver(screenReceiver, screenFilter);
		receiverRegistered = true;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (receiverRegistered) {
				unregisterReceiver(screenReceiver);
				receiverRegistered = false;
			}

		}
		catch(Exception e)
		{

		}

		sendBroadcast(new Intent("SCREEN_RECIEVER_RESTART_SERVICE").setPackage(getPackageName()));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		try {
			serviceActive = true;

			// set receiver
			if (serviceActive) {
				if (!receiverRegistered) {
					registerReceiver(screenReceiver, screenFilter);
					receiverRegistered = true;
				}
			} else {
				if (receiverRegistered) {
					unregisterReceiver(screenReceiver);
					receiverRegistered = false;
				}
			}
		}catch (Exception e){

		}
		return START_STICKY;
	}
}

/*
 * Holds the app-lock state shared with the lock screen and runs the monitor thread. onCreate loads
 * the lock theme and the locked package list from AppLockDbHelper into static fields, which
 * AppLockActivity reads and edits. It then starts a thread running LockMonitorRunnable with this
 * service. onStartCommand returns START_STICKY, so the system recreates the service after killing
 * it. onDestroy sets running to false and drops the static thread reference without interrupting
 * the thread.
 */
package applock.suport.act;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppLockDbHelper;
import unnamed.LockMonitorRunnable;

public class MyAppLockService extends Service {

	public ActivityManager activityManager;
	
	public String lastPackage, currentPackage;
	public Iterator packageIterator;
	public SharedPreferences prefs;
	public Intent serviceIntent;
	public static Thread monitorThread = null;
	public static String unlockedPackage;
	public boolean running = true;
	
	public static int lockTheme ;
	public static boolean isLocked = false;
	/**
	 * Stays null until onCreate runs; AppLockActivity checks it and unlockedPackage for null
	 * before removing an entry.
	 */
	public static ArrayList<String> lockedPackages = null;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefs.edit();
		lockTheme = prefs.getInt("lock_theme", 0);
		lockedPackages = new AppLockDbHelper(this).getLockedApps();
		
		activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		getApplicationContext().getPackageName();

		monitorThread = new Thread(new LockMonitorRunnable(this));
		monitorThread.start();

		super.onCreate();
	}
	
	

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		if (monitorThread != null) {
			running = false;
			monitorThread = null;
		}
		super.onDestroy();
	}
}

/*
 * On creation re-enables the Start_Activity component through the package manager, with
 * DONT_KILL_APP so the app's process keeps running; onBind returns null, so the service cannot be
 * bound.
 */
package applock.suport.act;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import independenceday.lockscreen.photo.Start_Activity;

public class MyAppLockHideService extends  Service{

	@Override
	public void onCreate() {
		super.onCreate();
		getPackageManager().setComponentEnabledSetting(new ComponentName(this,Start_Activity.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
	}
	
	@Override
	public IBinder onBind(Intent paramIntent) {
		return null;
	}
	
}

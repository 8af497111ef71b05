package applock.suport.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import independenceday.lockscreen.photo.InstallNewAppDialogActivity;

import unnamed.AppLockDbHelper;

public class AppInstallReciever extends BroadcastReceiver {
	
	public boolean newAppEnabled;
	public String packageName;
	public SharedPreferences prefs;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		prefs=PreferenceManager.getDefaultSharedPreferences(context);
		packageName = intent.getDataString();
		// Strips the URI scheme from the intent data, so "package:com.example.app" becomes
		// "com.example.app".
		int idx = packageName.lastIndexOf(":");
		packageName = packageName.replace(packageName.substring(0, idx+1),"");
		
		prefs.edit();
		// Nothing happens unless the "newapp" preference is true; it defaults to false.
		newAppEnabled=prefs.getBoolean("newapp", false);
		
		if(newAppEnabled)
		{
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
	            
				// checking extras is null or not
	            if (intent.getExtras() != null) {
	            	// Offers to lock the newly installed app by passing its package name to the
	            	// dialog under "packName".
	            	Intent dialogIntent=new Intent(context,InstallNewAppDialogActivity.class);
	            	dialogIntent.putExtra("packName", packageName);
	            	dialogIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
	            	context.startActivity(dialogIntent);
	            }
	        }
	        // An update sends REMOVED with EXTRA_REPLACING before ADDED; the app stays, and so does its lock.
	        else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)
	                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
	            // checking extras is null or not
	            if (intent.getExtras() != null) {
	            	
	                SQLiteOpenHelper db = new AppLockDbHelper(context);
	                try{
	                	// Drops the uninstalled package's row from "apps". A failure is only
	                	// caught here and does not reach the caller.
	                	db.getWritableDatabase().delete("apps", "name=?", new String[] {packageName});
	                } catch(Exception exc) {
	                }
	            }
	        }
		}
	}

}

/*
 * Lists the user-installed launchable apps and the package installer so each can be marked for
 * locking. onCreate first checks, from Lollipop on, whether usage stats access is allowed and
 * offers a dialog leading to its settings if not. It then runs AppLoadTask, whose background step
 * calls loadInstalledApps to fill appInfos and iconUris and pass each package to the database.
 * onPostExecute then binds both lists through AppListAdapter. On pause the lock service is started
 * if any listed item is marked locked.
 */
package applock.suport.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.AppLockDbHelper;

public class ApplistActivity extends Activity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	/**
	 * appInfos and iconUris are filled in parallel: every listed app adds one entry to each, so
	 * index i in both refers to the same app.
	 */
	public ArrayList<AppItem> appInfos;
	public ArrayList<String> iconUris;
	public AppLockDbHelper appDb;
	public AppListAdapter adapter;
	public String screenName = "main";
	public SharedPreferences prefs;
	public boolean usageAccessGranted;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.applist_activity);
		appDb = new AppLockDbHelper(this);
		ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView2.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
          	onBackPressed();
          }
      });
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		prefs.edit();
		
		TextView tv = (TextView)findViewById(R.id.textView1);
		tv.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/AvenirLTStd-Medium.otf"));
		
		prefs.getInt("lock_theme", 0);


		// Check Usage Stats Access is Given Or Not, from Lollipop on

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
			// The check is made for this app's own uid and package. Any mode other than
			// MODE_ALLOWED, MODE_DEFAULT included, counts as not granted and shows the dialog.
			int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
					android.os.Process.myUid(), getPackageName());
			if (mode == AppOpsManager.MODE_ALLOWED) {
				usageAccessGranted = true;

			} else {
				usageAccessGranted = false;
			}
			if(!usageAccessGranted) {
		    	showUsageAccessDialog();
		    }
		}
		

		// The app list loads whether or not the dialog is shown.
		new AppLoadTask().execute();
	}
	
	public void loadInstalledApps()
	{
		try {
			
			// Get all non-system launcher applications

				final Intent intent = new Intent(Intent.ACTION_MAIN, null);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);

				// Returns one entry per launcher activity, so an app with two launcher activities
				// yields two list entries.
				final List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);

				appInfos = new ArrayList<AppItem>();
				iconUris = new ArrayList<String>();
				for (int i = 0; i < matches.size(); i++) {
					ResolveInfo resolveInfo = matches.get(i);

					// Apps flagged as system apps, and this app itself (compared ignoring case),
					// are left out.
					if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
							&& !resolveInfo.activityInfo.packageName.equalsIgnoreCase(getPackageName())) {

						String name = resolveInfo.activityInfo.loadLabel(getPackageManager()).toString();

						String packName = resolveInfo.activityInfo.packageName;

						Drawable drawable = resolveInfo.loadIcon(getPackageManager());

						iconUris.add("android.resource://" + packName + "/" + resolveInfo.activityInfo.icon);

						appInfos.add(new AppItem(name, packName, drawable));
						
						// Each listed package is passed to addApp with 0.
						appDb.addApp(packName, 0);
					}

				}
		} catch (Exception e) {
		}

		// Also list the package installer
		try {
			// Added outside the loop because the system-app filter drops it. If it is not
			// installed, the NameNotFoundException is printed and the list simply lacks it.
			ApplicationInfo info = getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
			iconUris.add("android.resource://" + info.packageName + "/" + info.icon);
			appInfos.add(new AppItem(info.loadLabel(getPackageManager()).toString(), 
					info.packageName, 
					info.loadIcon(getPackageManager())));
			appDb.addApp(info.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
		
	}

	
	/**
	 * Runs loadInstalledApps off the UI thread, with a progress dialog shown before and dismissed
	 * after on the UI thread.
	 */
	class AppLoadTask extends AsyncTask<String, String, String> {

		public ProgressDialog progressDialog;

		@SuppressLint("InflateParams")
		@Override
		public void onPreExecute() {

			progressDialog = new ProgressDialog(ApplistActivity.this);

			View view = getLayoutInflater().inflate(R.layout.progress_dialog, null);

			ProgressBarCircularIndeterminate progressBar = (ProgressBarCircularIndeterminate) view
					.findViewById(R.id.progressBarCircularIndetermininate);
			progressBar.setBackgroundColor(getResources().getColor(R.color.black));

			progressDialog.show();
			// show() comes first, then setContentView replaces the dialog's default view with the
			// inflated spinner layout. Cancelable means back can close the dialog, but the task
			// keeps running.
			progressDialog.setContentView(view);
			progressDialog.setCancelable(true);

			super.onPreExecute();
		}

		@Override
		public String doInBackground(String... param) {

			loadInstalledApps();

			return null;
		}

		@Override
		public void onPostExecute(String unused) {

			// An exception while dismissing or binding the list is swallowed, which leaves the
			// list empty.
			try {
				
				progressDialog.dismiss();

				ListView lstView = (ListView) findViewById(R.id.listView1);
				
				
				adapter = new AppListAdapter(ApplistActivity.this, appInfos, iconUris);
				lstView.setAdapter(adapter);
				
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.getId();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed runs first, then the main activity is started and this one finished,
		// so back always leads there.
		startActivity(new Intent(this,WhatsAppFakeMainActivity.class));
		finish();
	}

	@Override
	public void onPause() {
	
		try {
			boolean locked = false;
			// The service starts only when at least one item has locked set. An exception, such as
			// appInfos not yet being loaded, is ignored and super.onPause still runs.
			for (AppItem info : appInfos) {
				if (info.locked) locked = true;
			}
			if (locked)
			startService(new Intent(this, MyAppLockService.class));

		} catch (Exception ex) {
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	public void showUsageAccessDialog() {
			// A full-screen translucent dialog. Its cancel button only dismisses it, and its ok
			// button opens the system usage access settings with request code 7.
			final Dialog dialogUsageAccess = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = li.inflate(R.layout.edt_custome_dialog_applist, null);
			dialogUsageAccess.setContentView(view);
			dialogUsageAccess.show();
			View cancelButton = view.findViewById(R.id.button3);
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogUsageAccess.dismiss();

				}
			});
			View okbtn = view.findViewById(R.id.button1);
			okbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
					intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					startActivityForResult(intent , 7);
					dialogUsageAccess.dismiss();
					dialogUsageAccess.dismiss();
				}
			});
	}

}

/*
 * Shows the lock-screen themes from the "themes" asset folder in a two-column grid and applies the
 * one the user picks. A tap launches that theme's lock activity for a result, each with its own
 * request code. On RESULT_OK, onActivityResult maps the code to a theme index from 0 to 9, saves
 * it under "lock_theme" in the default shared preferences, copies it to the static currentTheme
 * and closes the grid. Back and the back image lead to WhatsAppFakeMainActivity, and onPause
 * closes this task's activities when another app's task is on top.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.ThemeGridAdapter;
import unnamed.AppUtils;
import unnamed.SharedState;

public class LockThemesActivity extends Activity implements
		AdapterView.OnItemClickListener {

	/**
	 * Each code must be distinct, because onActivityResult picks the theme index by matching them.
	 * They are not in grid order: position 4 uses roundRoundRequest (996656) and saves index 4,
	 * and position 9 uses theme2Request (1111) and saves index 9.
	 */
	public static int roundRoundRequest = 996656;
	public static int roundLockRequest = 4455;
	public static int withoutRoundRequest = 996655;
	public static int faceLockRequest = 4456;
	public static int heartLockRequest = 4457;
	public static int theme6Request = 88888;
	public static int theme7Request = 77888;
	public static int theme8Request= 888;
	public static int starLockRequest= 1010;
	public static int theme2Request = 1111;
	public GridView themeGrid;
	public ThemeGridAdapter themeAdapter;
	/**
	 * Holds one entry per asset file. An entry's index is the grid position that onItemClick
	 * switches on.
	 */
	public ArrayList<SharedState> themeList = new ArrayList<SharedState>();
	public SharedPreferences preferences;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Holds the applied index, 0 to 9, which is also saved as "lock_theme". Being static, it is
	 * shared by all instances and lasts only as long as the process.
	 */
	public static int currentTheme;
	public String[] themeFiles;
	public ImageView backImage;
	/**
	 * Paired by index with the files listed from the "themes" asset folder. The folder must hold
	 * at most ten files, listed in this same order, for the names and grid positions to line up.
	 */
	public String[] themeNames = { "Round Lock", "Numbers Lock", "Face Lock",
			"Heart Lock", "Round Face Lock" ,"Square Lock","Strip Lock","Strip Lock2","Star Lock","lockPattern2"};
	public DisplayMetrics displayMetrics;
	@Override
	@SuppressLint("WrongConstant")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == roundLockRequest && resultCode == RESULT_OK) {
			currentTheme = 0;
			prefsEditor.putInt("lock_theme", 0);
			// commit writes synchronously, so the index is saved before finish is called.
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();
		}
		else if (requestCode == withoutRoundRequest && resultCode == RESULT_OK) {
			currentTheme = 1;
			prefsEditor.putInt("lock_theme", 1);
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();
		}
		else if (requestCode == faceLockRequest && resultCode == RESULT_OK) {
			currentTheme = 2;
			 prefsEditor.putInt("lock_theme", 2);
			 prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();
		}
		else if (requestCode == heartLockRequest && resultCode == RESULT_OK) {
			currentTheme = 3;
			prefsEditor.putInt("lock_theme", 3);
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();

		}
		else if (requestCode == roundRoundRequest && resultCode == RESULT_OK) {
			currentTheme = 4;
			prefsEditor.putInt("lock_theme", 4);
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();

		}
		else if (requestCode == theme6Request && resultCode == RESULT_OK) {
			currentTheme = 5;
			prefsEditor.putInt("lock_theme", 5);
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();

		}else if (requestCode == theme7Request && resultCode == RESULT_OK) {
			currentTheme = 6;
			prefsEditor.putInt("lock_theme", 6);
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();

		}else if (requestCode == theme8Request && resultCode == RESULT_OK) {
			currentTheme = 7;
			prefsEditor.putInt("lock_theme", 7);
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();

		}else if (requestCode == starLockRequest && resultCode == RESULT_OK) {
			currentTheme = 8;
			prefsEditor.putInt("lock_theme", 8);
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();

		}else if (requestCode == theme2Request && resultCode == RESULT_OK) {
			currentTheme = 9;
			prefsEditor.putInt("lock_theme", 9);
			prefsEditor.commit();
			Toast.makeText(this, "Theme Applied", Toast.LENGTH_LONG).show();
			finish();

		}



		else {

			Toast.makeText(this, "Canceled!! new Lock Not applied.",

					Toast.LENGTH_LONG).show();

		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onBackPressed() {
		// super finishes this activity, and WhatsAppFakeMainActivity is then started explicitly.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext() , WhatsAppFakeMainActivity.class);
		startActivity(intent);
		finish();
	}

	@SuppressWarnings("deprecation")

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_theme_grid);
		TextView tv = (TextView) findViewById(R.id.textView1);
		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/AvenirLTStd-Medium.otf");
		tv.setTypeface(tf);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// This single editor is created here and reused by every branch of onActivityResult.
		prefsEditor = preferences.edit();

		// The loop below reads themeFiles, so this listing must succeed; the exception is only
		// printed here.
		try {
			themeFiles = getAssets().list("themes");
		} catch (IOException e) {

			e.printStackTrace();

		}

		// Pairs the name at index i with an asset path that AppUtils builds from "themes/" and the
		// listed file name.
		for (int i = 0; i < themeFiles.length; i++) {
			themeList.add(new SharedState(themeNames[i], AppUtils
					.newBuilder("themes/").append(themeFiles[i]).toString()));
		}
		themeGrid = (GridView) findViewById(R.id.gridView1);
		themeGrid.setNumColumns(2);
		themeAdapter = new ThemeGridAdapter(this, themeList);
		themeGrid.setAdapter(themeAdapter);
		themeGrid.setOnItemClickListener(this);
		backImage = (ImageView) findViewById(R.id.theme_back);
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

	}

	@Override
	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {

		// Every case sets Setting.fromSettings to true, passes isAnswered and isnewtheme as true
		// plus one theme-specific boolean extra, and starts the activity for the code that
		// onActivityResult matches. Positions outside 0 to 9 start nothing.
		switch (position) {

		case 0:
			Setting.fromSettings = true;
			Intent intentapp1 = new Intent(this,
					LockActivity_Round.class);
			intentapp1.putExtra("isAnswered", true);
			intentapp1.putExtra("isnewtheme", true);
			intentapp1
					.putExtra("isFromReset_round", true);
			startActivityForResult(intentapp1, roundLockRequest);

			break;
		case 1:
			Setting.fromSettings = true;
			Intent intentapp2 = new Intent(this,
					LockActivity_WithoutRound.class);
			intentapp2.putExtra("isAnswered", true);
			intentapp2.putExtra("isFromReset_without_round", true);
			intentapp2.putExtra("isnewtheme", true);
			startActivityForResult(intentapp2, withoutRoundRequest);
			break;
		case 2:
			Setting.fromSettings = true;
			Intent intentapp3 = new Intent(this,
					New_Face_Theme_Activity.class);
			intentapp3.putExtra("isAnswered", true);
			intentapp3.putExtra("isFromReset_round", true);
			intentapp3.putExtra("isnewtheme", true);
			startActivityForResult(intentapp3, faceLockRequest);
			break;
		case 3:
			Setting.fromSettings = true;
			Intent intentapp4 = new Intent(this,
					Heart_Activity.class);
			intentapp4.putExtra("isAnswered", true);
			intentapp4.putExtra("isFromReset_herat", true);
			intentapp4.putExtra("isnewtheme", true);
			startActivityForResult(intentapp4, heartLockRequest);
			break;
		case 4:
			Setting.fromSettings = true;
			Intent intentapp5 = new Intent(this,
					Round_Round_Activity.class);
			intentapp5.putExtra("isAnswered", true);
			intentapp5.putExtra("isfromreset_round_roud", true);
			intentapp5.putExtra("isnewtheme", true);
			startActivityForResult(intentapp5, roundRoundRequest);
			break;
		case 5:
			Setting.fromSettings = true;
			Intent intentapp6 = new Intent(this,
					Them6.class);
			intentapp6.putExtra("isAnswered", true);
			intentapp6.putExtra("isfromreset_round_roud", true);
			intentapp6.putExtra("isnewtheme", true);
			startActivityForResult(intentapp6, theme6Request);
			break;
		case 6:
			Setting.fromSettings = true;
			Intent intentapp7 = new Intent(this,
					Theme7.class);
			intentapp7.putExtra("isAnswered", true);
			intentapp7.putExtra("isfromreset_round_roud", true);
			intentapp7.putExtra("isnewtheme", true);
			startActivityForResult(intentapp7, theme7Request);
			break;
		case 7:
			Setting.fromSettings = true;
			Intent intentapp8 = new Intent(this,
					Theme8.class);
			intentapp8.putExtra("isAnswered", true);
			intentapp8.putExtra("isfromreset_round_roud", true);
			intentapp8.putExtra("isnewtheme", true);
			startActivityForResult(intentapp8, theme8Request);
			break;
		case 8:
			Setting.fromSettings = true;
			Intent intentapp9 = new Intent(this,
					new_theme_activity.class);
			intentapp9.putExtra("isAnswered", true);
			intentapp9.putExtra("isfromreset_star", true);
			intentapp9.putExtra("isnewtheme", true);
			startActivityForResult(intentapp9, starLockRequest);
			break;
		case 9:
			Setting.fromSettings = true;
			Intent intentapp10 = new Intent(this,
					New_theme2_activty.class);
			intentapp10.putExtra("isAnswered", true);
			intentapp10.putExtra("isfromreset_theme", true);
			intentapp10.putExtra("isnewtheme", true);
			startActivityForResult(intentapp10, theme2Request);
			break;
		}
	}
	@Override
	public void onPause() {
	   // Also runs when a theme screen is started from here. The top task's base activity then
	   // still belongs to this package, so the grid stays alive to receive the result.
	   ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
	    // package of the base activity of the top running task
	    String currentPackageName = am.getRunningTasks(1).get(0).baseActivity.getPackageName();
	    // another app is in front: close this app's activities
	    if(!currentPackageName.contains(getPackageName())){
	        // Ends this activity and those below it in the task that share its affinity.
	        finishAffinity();
	    }
	    super.onPause();
	}
}

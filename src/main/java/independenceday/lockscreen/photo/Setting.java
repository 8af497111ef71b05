package independenceday.lockscreen.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import applock.suport.act.ApplistActivity;

import com.zenlevia.lockpattern.SetLockPatternActivity;
import com.zenlevia.lockpattern.VerifyLockPatternActivity;

import telmelix.galmerix.PhotoDisplayActivity;

/**
 * Settings screen: lock-screen background (bundled or from the gallery), the apps to lock, a
 * pattern and checking it, a new PIN, intruder snaps on or off and their list, and locking of newly installed apps.
 */
public class Setting extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Set by the theme list before it opens a theme; the theme then shows its interstitial.
	 */
	public static boolean fromSettings;

	/**
	 * The lock screen of each "lock_theme" value, the same order Start_Activity uses.
	 */
	public static final Class<?>[] lockActivities = new Class<?>[]{
			LockActivity_Round.class, LockActivity_WithoutRound.class,
			New_Face_Theme_Activity.class, Heart_Activity.class, Round_Round_Activity.class,
			Them6.class, Theme7.class, Theme8.class, new_theme_activity.class,
			New_theme2_activty.class};

	public SharedPreferences prefs;
	public ToggleButton tbSnapshot;
	public ToggleButton tbNewApp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		findViewById(R.id.default_background).setOnClickListener(this);
		findViewById(R.id.gallery_background).setOnClickListener(this);
		findViewById(R.id.lock_apps).setOnClickListener(this);
		findViewById(R.id.set_pattern).setOnClickListener(this);
		findViewById(R.id.set_dot_pattern).setOnClickListener(this);
		findViewById(R.id.verify_pattern).setOnClickListener(this);
		findViewById(R.id.verify_dot_pattern).setOnClickListener(this);
		findViewById(R.id.change_pin).setOnClickListener(this);
		findViewById(R.id.intruder_snaps).setOnClickListener(this);

		// "snapshotss" is 0 when intruder snaps are on; the lock screens default it to 1 (off).
		tbSnapshot = (ToggleButton) findViewById(R.id.tbSnapshot);
		tbSnapshot.setChecked(prefs.getInt("snapshotss", 1) == 0);
		// The listener is attached after setChecked, so setting the initial state doesn't write it
		// back.
		tbSnapshot.setOnCheckedChangeListener(this);
		tbNewApp = (ToggleButton) findViewById(R.id.tbNewApp);
		// Off unless it has been switched on here.
		tbNewApp.setChecked(prefs.getBoolean("newapp", false));
		tbNewApp.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.default_background) {
			startActivity(new Intent(this, DefaultBackground.class));
		} else if (id == R.id.gallery_background) {
			startActivity(new Intent(this, PhotoDisplayActivity.class));
		} else if (id == R.id.lock_apps) {
			startActivity(new Intent(this, ApplistActivity.class));
		} else if (id == R.id.set_pattern) {
			startActivity(new Intent(this, SetLockPatternActivity.class));
		} else if (id == R.id.set_dot_pattern) {
			startActivity(new Intent(this, PatternLockWithBlackDot.class));
		} else if (id == R.id.verify_pattern) {
			startActivity(new Intent(this, VerifyLockPatternActivity.class));
		} else if (id == R.id.verify_dot_pattern) {
			startActivity(new Intent(this, VerifyLockPatternDot.class));
		} else if (id == R.id.change_pin) {
			// The saved theme's lock screen asks for the old PIN, then the new one twice.
			int theme = prefs.getInt("lock_theme", 0);
			// An out-of-range saved theme makes this button do nothing.
			if (theme >= 0 && theme < lockActivities.length) {
				Intent intent = new Intent(this, lockActivities[theme]);
				intent.putExtra("isfromchange_pass", true);
				intent.putExtra("doOpenAct", true);
				intent.putExtra("isPhoto", false);
				startActivity(intent);
			}
		} else if (id == R.id.intruder_snaps) {
			startActivity(new Intent(this, SnapGallary.class));
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.tbSnapshot) {
			// Stored as 0 for on and 1 for off, the encoding the lock screens read.
			prefs.edit().putInt("snapshotss", isChecked ? 0 : 1).commit();
		} else if (buttonView.getId() == R.id.tbNewApp) {
			prefs.edit().putBoolean("newapp", isChecked).commit();
		}
	}
}

package unnamed;

import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.new_theme_activity;

/**
 * Started by new_theme_activity after its keypad is set up. The screen sets its background and key
 * photos itself in onCreate, so like ThemeLoadTask (the same step of New_theme2_activty) the
 * background step only makes sure its thread has a looper.
 */
public class BackgroundTask extends AsyncTask<Void, Void, Void> {
	public final new_theme_activity activity;

	public BackgroundTask(new_theme_activity activity) {
		this.activity = activity;
	}

	@Override
	public Void doInBackground(Void... params) {
		// Guarded because preparing a looper twice on one thread throws.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		return null;
	}
}

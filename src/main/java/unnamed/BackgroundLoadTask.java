package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.LockActivity_WithoutRound;
import independenceday.lockscreen.photo.Theme8;

/**
 * Started at the end of a lock screen's onCreate. The background is already set there, so there is
 * nothing left to load: the worker only prepares a looper.
 */
public class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {
	public final Activity activity;

	public BackgroundLoadTask(LockActivity_WithoutRound activity) {
		this.activity = activity;
	}

	public BackgroundLoadTask(Theme8 activity) {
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

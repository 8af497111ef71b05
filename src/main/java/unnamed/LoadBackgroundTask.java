package unnamed;

import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.Applock5;

/**
 * Started by Applock5 after its keypad is set up. Applock5 cuts its tiles and blurred background itself
 * in onCreate, so like ThemeLoadTask (the same step of Them6) the background step only makes sure
 * its thread has a looper.
 */
public class LoadBackgroundTask extends AsyncTask<Void, Void, Void> {
	public final Applock5 activity;

	public LoadBackgroundTask(Applock5 activity) {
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

package unnamed;

import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.Applock7;

/**
 * Started by Applock7 after its keypad is set up. Applock7 cuts its tiles and blurred background itself
 * in onCreate, so like ThemeLoadTask (the same step of Them6) the background step only makes sure
 * its thread has a looper.
 */
public class PreloadTask extends AsyncTask<Void, Void, Void> {
	public final Applock7 activity;

	public PreloadTask(Applock7 activity) {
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

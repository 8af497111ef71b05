package unnamed;

import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.New_Face_Theme_Activity;

/**
 * Started at the end of the activity's onCreate. The background is already set there, so there is
 * nothing left to load: the worker only prepares a looper.
 */
public class FaceThemeLoadTask extends AsyncTask<Void, Void, Void> {
	public final New_Face_Theme_Activity activity;

	public FaceThemeLoadTask(New_Face_Theme_Activity activity) {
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

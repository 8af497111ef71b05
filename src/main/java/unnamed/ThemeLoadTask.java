/*
 * AsyncTask whose background step only ensures the worker thread has a Looper, and whose
 * completion step adds nothing to AsyncTask's default behaviour.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

public class ThemeLoadTask extends AsyncTask<Void, Void, Void> {
	public ThemeLoadTask(Activity activity) {
	}

	@Override
	public Void doInBackground(Void... params) {
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}

		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		super.onPostExecute(result);
	}

}

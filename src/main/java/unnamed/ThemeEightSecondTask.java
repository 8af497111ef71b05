package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.R;

/**
 * Loads the eighth theme's lock screen background (lock7_bg.jpg) off the main thread, then sets it on the lock
 * view.
 */
public class ThemeEightSecondTask extends AsyncTask<Void, Void, Void> {

	public Bitmap background;
	public final HomeLockService service;

	public ThemeEightSecondTask(HomeLockService service) {
		this.service = service;
	}

	@Override
	public Void doInBackground(Void... params) {
		// Looper.prepare throws if the thread already has a looper, hence the check.
		if (Looper.myLooper() == null)
			Looper.prepare();
		StringBuilder path = new StringBuilder();
		AppUtils.appendPath(path, "/Android/data/");
		background = AppUtils.loadBitmap(service, path, "/Background/lock7_bg.jpg");
		return null;
	}

	@SuppressLint("NewApi")
	@Override
	public void onPostExecute(Void result) {
		super.onPostExecute(result);
		service.lockView.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(background));
	}
}

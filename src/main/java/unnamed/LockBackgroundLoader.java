package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.R;

/**
 * Loads the lock screen background off the main thread and applies it to the lock view once
 * loading finishes.
 */
public class LockBackgroundLoader extends AsyncTask<Void, Integer, Void> {
	public final HomeLockService lockService;
	
	public Bitmap background;

	public LockBackgroundLoader(HomeLockService lockService) {
		this.lockService = lockService;
	}

	@Override
	public Void doInBackground(Void... arg0) {
		// Looper.prepare throws if this thread already has a looper, so it is only called when
		// none exists.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}

		final StringBuilder filename = new StringBuilder();
		AppUtils.appendPath(filename, "/Android/data/");
		background = AppUtils.loadBitmap(lockService, filename, "/Background/lock1_bg.jpg");

		return null;
	}

	@Override
	@SuppressLint("NewApi")
	public void onPostExecute(Void result) {
		super.onPostExecute(result);

		View view = lockService.lockView.findViewById(R.id.rll_main_rnd);
		// If loading produced no bitmap, the drawable wraps null.
		view.setBackground(new BitmapDrawable(background));
	}

}

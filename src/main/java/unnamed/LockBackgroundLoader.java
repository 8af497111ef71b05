/*
 * Decodes a theme's lock screen background bitmap off the main thread, then sets it as the
 * background of the lock view's main layout. doInBackground stores the bitmap in the background
 * field, and onPostExecute reads that field on the UI thread. The theme number picks the file
 * name: theme 3, for example, loads lock3_bg.jpg under a path built from /Android/data/.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.R;

public class LockBackgroundLoader extends AsyncTask<Void, Integer, Void> {
	public final HomeLockService lockService;
	
	public Bitmap background;

	/** The theme whose background (lockN_bg.jpg) this loads; 1 unless a subclass names another. */
	private final int theme;

	public LockBackgroundLoader(HomeLockService lockService) {
		this(lockService, 1);
	}

	public LockBackgroundLoader(HomeLockService lockService, int theme) {
		this.lockService = lockService;
		this.theme = theme;
	}

	@Override
	public Void doInBackground(Void... params) {
		// Prepares a Looper only if this worker thread has none, because Looper.prepare throws
		// when called twice on the same thread.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}

		final StringBuilder dataFolder = new StringBuilder();
		AppUtils.appendPath(dataFolder, "/Android/data/");
		background = AppUtils.decodeBitmap(lockService, dataFolder, "/Background/lock" + theme + "_bg.jpg");

		return null;
	}

	@Override
	@SuppressLint("NewApi")
	public void onPostExecute(Void result) {
		super.onPostExecute(result);

		View view = lockService.lockView.findViewById(R.id.rll_main_rnd);
		view.setBackground(new BitmapDrawable(background));
	}

}

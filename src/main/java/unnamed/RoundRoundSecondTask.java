/*
 * Loads a background bitmap for the lock-screen view on a worker thread. Once back on the UI
 * thread, it sets the bitmap as the background of the rll_main_rnd view. AsyncTask runs
 * onPostExecute only after doInBackground returns, so background is already assigned when it is
 * read.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.R;

public class RoundRoundSecondTask
        extends AsyncTask<Void, Void, Void> {
	
	public Bitmap background;
	public final HomeLockService service;
	
	public RoundRoundSecondTask(HomeLockService service) {
    this.service = service;
  }
	
	@Override
	public Void doInBackground(Void... params) {
		// Prepares a Looper only if this worker thread has none, because Looper.prepare throws
		// when the thread already has one.
		if (Looper.myLooper() == null)
		    Looper.prepare();
		String searchPath = "/Android/data/";
		StringBuilder dataFolder = new StringBuilder();
        AppUtils.appendPath(dataFolder, searchPath);
        background = AppUtils.decodeBitmap(service, dataFolder, "/Background/lock4_bg.jpg");
        return null;
	}
	
	@SuppressLint("NewApi") 
	@Override
	public void onPostExecute(Void result) {
		super.onPostExecute(result);
		service.lockView.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(background));
	}
}

/*
 * The decode runs in doInBackground on a worker thread, and the bitmap is passed to onPostExecute,
 * which runs on the main thread where the view may be changed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import applock.suport.act.AppLockActivity;

import independenceday.lockscreen.photo.R;

/**
 * Loads the theme-1 background (Background/lock1_bg.jpg in the app's folder) off the main thread
 * and shows it behind AppLockActivity's keypad.
 */
public class SetImageTask extends AsyncTask<Void, Void, Bitmap> {
    public final AppLockActivity activity;

    public SetImageTask(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        return AppUtils.decodeBitmap(activity, AppUtils.appendPath(new StringBuilder(), "/Android/data/"),
                "/Background/lock1_bg.jpg");
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPostExecute(Bitmap background) {
        super.onPostExecute(background);
        // A null result from the decode leaves the layout's current background in place.
        if (background != null) {
            // setBackgroundDrawable is the deprecated form of setBackground, which is why the
            // warning is suppressed.
            activity.findViewById(R.id.rll_main_rnd).setBackgroundDrawable(new BitmapDrawable(background));
        }
    }
}

/*
 * An AsyncTask that decodes a stored background in doInBackground and sets it on the activity's
 * rll_main_rnd view in onPostExecute, on the main thread. Each public constructor fixes the file
 * name for its screen type; Round_Round_Activity uses the same file as Applock4.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import independenceday.lockscreen.photo.Applock3;
import independenceday.lockscreen.photo.Applock4;
import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.Round_Round_Activity;

/**
 * Loads a photo-keypad screen's stored background off the main thread (Background/lock3_bg.jpg
 * for the heart screen, lock4_bg.jpg for the round one) and sets it on the screen's root layout.
 */
public class LoadImagesTask extends AsyncTask<Void, Void, Bitmap> {
    public final Activity activity;
    public final String backgroundName;

    public LoadImagesTask(Applock3 activity) {
        this(activity, "/Background/lock3_bg.jpg");
    }

    public LoadImagesTask(Applock4 activity) {
        this(activity, "/Background/lock4_bg.jpg");
    }

    public LoadImagesTask(Round_Round_Activity activity) {
        this(activity, "/Background/lock4_bg.jpg");
    }

    private LoadImagesTask(Activity activity, String backgroundName) {
        this.activity = activity;
        this.backgroundName = backgroundName;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        // The folder prefix and the file name are passed separately; AppUtils.decodeBitmap
        // combines them and decodes the file.
        return AppUtils.decodeBitmap(activity, AppUtils.appendPath(new StringBuilder(), "/Android/data/"), backgroundName);
    }

    /**
     * View.setBackground exists from API 16 on; the annotation only silences lint for older
     * targets.
     */
    @SuppressLint("NewApi")
    @Override
    public void onPostExecute(Bitmap background) {
        super.onPostExecute(background);
        // A null bitmap means the decode failed, and the current background is left in place.
        if (background != null) {
            activity.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(activity.getResources(), background));
        }
    }
}

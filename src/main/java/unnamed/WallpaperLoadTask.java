/*
 * Loads an optional saved background image off the main thread and applies it to the activity's
 * main layout afterward. doInBackground points the activity's themeDirectory at lock2_bg.jpg under
 * the app's Android/data folder and decodes it into secondaryWallpaper only if the file exists.
 * onPostExecute checks that same file again before setting the image as the background.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.Applock2;
import independenceday.lockscreen.photo.R;

import java.io.File;

public class WallpaperLoadTask extends AsyncTask<Void, Void, Void> {

    public Bitmap secondaryWallpaper;
    public final Applock2 activity;

    public WallpaperLoadTask(Applock2 activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        StringBuilder builder = new StringBuilder();
        // After appendPath fills the builder, the package name and /Background/lock2_bg.jpg are
        // appended to it.
        AppUtils.appendPath(builder, "/Android/data/");
        // The presence of lock2_bg.jpg decides whether it is decoded.
        activity.themeDirectory = new File(
                builder
                        .append(activity.getApplicationContext().getPackageName())
                        .append("/Background/lock2_bg.jpg")
                        .toString()
        );
        if (activity.themeDirectory.exists()) {
            StringBuilder fileName = new StringBuilder();
            AppUtils.appendPath(fileName, "/Android/data/");
            secondaryWallpaper = BitmapFactory.decodeFile(
                    fileName.append(activity.getPackageName()).append("/Background/lock2_bg.jpg").toString());
        }

        return null;
    }

    /**
     * View.setBackground needs API 16, which is why the NewApi lint check is suppressed.
     */
    @SuppressLint("NewApi")
    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (activity.themeDirectory.exists()) {
            activity.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(secondaryWallpaper));
        }
    }
}

/*
 * Loads a saved lock-screen background image on a worker thread and applies it to the lock view
 * afterwards. doInBackground builds the image path from AppUtils.appendPath, the app's package
 * name and a fixed file name, then stores that File on the service. It decodes the bitmap into the
 * background field only if the file exists. onPostExecute checks the same File again and, if it
 * exists, sets the bitmap as the background of the main lock layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.R;

import java.io.File;

public class FaceThemeTask extends AsyncTask {
    public Bitmap background;
    public final HomeLockService service;

    public FaceThemeTask(HomeLockService homeLockService) {

        this.service = homeLockService;
    }

    @Override
    public Object doInBackground(Object[] objects) {

        // A Looper is prepared only when the worker thread has none, because Looper.prepare throws
        // if one already exists on the thread.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        // Path is the base from appendPath + "/Android/data/" + package name + this file name.
        String backgroundName =  "/Background/lock2_bg.jpg";
        StringBuilder filePath = new StringBuilder();
        AppUtils.appendPath(filePath, "/Android/data/");
        filePath.append(this.service.getApplicationContext().getPackageName());
        filePath.append(backgroundName);

        // backgroundFile is shared state on the service; onPostExecute reads it again on the UI
        // thread.
        service.backgroundFile = new File(filePath.toString());
        if (service.backgroundFile.exists()) {
            StringBuilder dataFolder = new StringBuilder();
            AppUtils.appendPath(dataFolder, "/Android/data/");
            // decodeBitmap receives the folder builder and the file name separately rather than
            // the full path built above.
            background = AppUtils.decodeBitmap(this.service, dataFolder, backgroundName);

        }
        return null;


}

    @SuppressLint("NewApi")
    @Override
    public void onPostExecute(Object o) {

        super.onPostExecute(o);
        // If the file is absent, background stays null and the lock view is left unchanged.
        if (service.backgroundFile.exists()) {
            service.lockView.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(background));
        }
    }

}

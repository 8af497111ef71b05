package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;

import independenceday.lockscreen.photo.HomeLockService;
import independenceday.lockscreen.photo.R;

import java.io.File;

/**
 * Decodes the lock screen background in the background and sets it on the lock view in
 * onPostExecute.
 */
public class FaceThemeTask extends AsyncTask {
    public Bitmap b2;
    public final HomeLockService service;

    public FaceThemeTask(HomeLockService homeLockService) {

        this.service = homeLockService;
    }

    @Override
    public Object doInBackground(Object[] objects) {

        // Looper.prepare throws if the thread already has a looper, so it is called only when
        // there is none.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        // Path is the base from appendPath + "/Android/data/" + package name + this file name.
        String basePath2 =  "/Background/lock2_bg.jpg";
        StringBuilder basePath2Builder = new StringBuilder();
        AppUtils.appendPath(basePath2Builder, "/Android/data/");
        basePath2Builder.append(this.service.getApplicationContext().getPackageName());
        basePath2Builder.append(basePath2);

        // backgroundFile is stored on the service and checked again in onPostExecute.
        service.backgroundFile = new File(basePath2Builder.toString());
        if (service.backgroundFile.exists()) {
            StringBuilder basePath2Builder2 = new StringBuilder();
            AppUtils.appendPath(basePath2Builder2, "/Android/data/");
            b2 = AppUtils.decodeBitmap(this.service, basePath2Builder2, basePath2);

        }
        return null;


}

    @SuppressLint("NewApi")
    @Override
    public void onPostExecute(Object o) {

        super.onPostExecute(o);
        // If the file is absent, b2 stays null and the background is left unchanged.
        if (service.backgroundFile.exists()) {
            service.lockView.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(b2));
        }
    }

}

/*
 * Loads a background image for the lock screen off the main thread, then sets it on the service's
 * lock view. doInBackground records service.backgroundFile and decodes the image only if that file
 * exists. onPostExecute checks the file again before applying the bitmap.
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

/**
 * Updates views.
 *
 */
public class NewTheme2Task extends AsyncTask<Void, Bitmap, Void>
{

    public final HomeLockService service;
public Bitmap background;

    public NewTheme2Task(HomeLockService service)
    {
        this.service = service;
    }

    @Override
    public Void doInBackground(Void... params)
    {
        // Looper.prepare throws if the thread already has a looper, and pooled worker threads are
        // reused, hence the check.
        if (Looper.myLooper() == null)
        {
            Looper.prepare();
        }

        StringBuilder filePath= new StringBuilder();
        AppUtils.appendPath(filePath, "/Android/data/");
        
         // The path is whatever appendPath writes, then the package name, then the fixed file
         // name.
         service.backgroundFile = new File(filePath.append(service.getApplicationContext().getPackageName()).append("/Background/lock9_bg.jpg").toString());

        if (service.backgroundFile.exists()) {
            StringBuilder path = new StringBuilder();
            AppUtils.appendPath(path, "/Android/data/");
            // A fresh builder is passed because filePath already holds the full path.
            background=AppUtils.decodeBitmap(service, path, "/Background/lock9_bg.jpg");
       
         

        }



        return null;

    }




    @Override
    @SuppressLint("NewApi")
    public void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        // AsyncTask makes fields set in doInBackground visible here on the main thread. If the
        // file is missing, background stays null and the view is left alone.
        if (service.backgroundFile.exists()) {
            service.lockView.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(background));

        }
       

    }
}

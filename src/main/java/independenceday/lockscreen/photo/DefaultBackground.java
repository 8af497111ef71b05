/*
 * Shows the bundled background pictures in the app's assets under "background" as a grid, and
 * returns to Setting when the back button is pressed. onCreate lists the asset folder and turns
 * each name into a path such as background/<name>. It hands that list to BackgroundAdapter and
 * gives item clicks to a BackgroundItemClickListener built with this activity. A
 * saveAllBackgrounds method also writes one bitmap to all ten lock background files, using the
 * packageName that onCreate sets.
 */
package independenceday.lockscreen.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.BackgroundAdapter;
import unnamed.BackgroundItemClickListener;

public class DefaultBackground extends Activity {
    /**
     * Static, so the listed asset names and the built paths stay reachable from other classes
     * after onCreate fills them.
     */
    public static String[] backgroundFiles;
    public static ArrayList<String> backgroundPaths;
    public static String packageName;
    public BackgroundAdapter adapter;
    public AssetManager assets;
    public ImageView backButton;
    public GridView gridView;
    public DisplayMetrics displayMetrics;

    /**
     * Uses the same ten-file JPEG write as CropImageActivity: the bitmap goes to lock0_bg.jpg
     * through lock9_bg.jpg under <external storage>/Android/data/<packageName>/Background at
     * quality 70. The first exception silently skips the remaining files. packageName is static
     * and set in onCreate, so this needs onCreate to have run.
     */
    public void saveAllBackgrounds(Bitmap bitmap) {
        try {
            File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/Android/data/").append(packageName).append("/Background").toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "/lock0_bg.jpg");
            File file3 = new File(file, "/lock1_bg.jpg");
            File file4 = new File(file, "/lock2_bg.jpg");
            File file5 = new File(file, "/lock3_bg.jpg");
            File file6 = new File(file, "/lock4_bg.jpg");
            File file7 = new File(file, "/lock5_bg.jpg");
            File file8 = new File(file, "/lock6_bg.jpg");
            File file9 = new File(file, "/lock7_bg.jpg");
            File file10 = new File(file, "/lock8_bg.jpg");
            File file11 = new File(file, "/lock9_bg.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream2);
            fileOutputStream2.flush();
            fileOutputStream2.close();
            FileOutputStream fileOutputStream3 = new FileOutputStream(file4);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream3);
            fileOutputStream3.flush();
            fileOutputStream3.close();
            FileOutputStream fileOutputStream4 = new FileOutputStream(file5);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream4);
            fileOutputStream4.flush();
            fileOutputStream4.close();
            FileOutputStream fileOutputStream5 = new FileOutputStream(file6);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream5);
            fileOutputStream5.flush();
            fileOutputStream5.close();
            FileOutputStream fileOutputStream6 = new FileOutputStream(file7);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream6);
            fileOutputStream6.flush();
            fileOutputStream6.close();
            FileOutputStream fileOutputStream7 = new FileOutputStream(file8);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream7);
            fileOutputStream7.flush();
            fileOutputStream7.close();
            FileOutputStream fileOutputStream8 = new FileOutputStream(file9);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream8);
            fileOutputStream8.flush();
            fileOutputStream8.close();
            FileOutputStream fileOutputStream9 = new FileOutputStream(file10);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream9);
            fileOutputStream9.flush();
            fileOutputStream9.close();
            FileOutputStream fileOutputStream10 = new FileOutputStream(file11);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream10);
            fileOutputStream10.flush();
            fileOutputStream10.close();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_default_background);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("lock_theme", 0);
        this.displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        this.assets = getResources().getAssets();
        packageName = getPackageName();
        getAssets();
        try {
            // Names are listed relative to the assets root; joining them with File.separator gives
            // entries such as background/<name>, the form passed to the adapter.
            backgroundFiles = this.assets.list("background");
            backgroundPaths = new ArrayList<>();
            for (String fileName : backgroundFiles) {
                backgroundPaths.add(new StringBuilder("background").append(File.separator).append(fileName).toString());
            }
            if (backgroundPaths != null) {
                this.gridView = (GridView) findViewById(R.id.dbPic);
                this.adapter = new BackgroundAdapter(this, backgroundPaths);
                this.gridView.setAdapter(this.adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is constructed with this activity, giving it access to the activity's
        // public members such as saveAllBackgrounds.
        this.gridView.setOnItemClickListener(new BackgroundItemClickListener(this));
        this.backButton = (ImageView) findViewById(R.id.db_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back starts Setting explicitly and then finishes, instead of only removing this
                // screen from the stack.
                DefaultBackground.this.startActivity(new Intent(DefaultBackground.this.getApplicationContext(), Setting.class));
                DefaultBackground.this.finish();
            }
        });
    }
}

/*
 * Shows the snap image files in a grid and hands a chosen one to a full-screen viewer. onCreate
 * copies the paths GalleryLoader holds into the static snapFiles array, which the adapter reads
 * and the viewer pages over, and shows an empty-state text when there are none. A tap stores the
 * position in SharedState and replaces this screen with MyimageActivity; back goes to a new
 * Setting screen.
 */
package independenceday.lockscreen.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import unnamed.GalleryLoader;
import unnamed.SharedState;

/**
 * Grid of the intruder snaps taken by CameraView, newest first; a tap opens MyimageActivity on it.
 */
public class SnapGallary extends Activity {
    /**
     * The snaps shown here, in grid order; MyimageActivity pages over the same array.
     */
    public static File[] snapFiles;
    public GridView gridView;

    @Override
    public void onBackPressed() {
        // Back always opens Setting and closes this screen, and the back button in the layout does
        // the same.
        startActivity(new Intent(getApplicationContext(), Setting.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_gallary);
        new GalleryLoader(this);
        // The loader is created before GalleryLoader.paths is read, and snapFiles keeps the order
        // of those paths.
        snapFiles = new File[GalleryLoader.paths.size()];
        for (int i = 0; i < snapFiles.length; i++) {
            snapFiles[i] = new File(GalleryLoader.paths.get(i));
        }
        TextView emptyText = (TextView) findViewById(R.id.snap_empty);
        emptyText.setVisibility(snapFiles.length == 0 ? View.VISIBLE : View.GONE);
        gridView = (GridView) findViewById(R.id.snap_grid);
        gridView.setAdapter(new SnapAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // MyimageActivity opens at this page.
                SharedState.snapPage = position;
                startActivity(new Intent(SnapGallary.this, MyimageActivity.class));
                finish();
            }
        });
        findViewById(R.id.snap_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    class SnapAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return snapFiles.length;
        }

        @Override
        public Object getItem(int position) {
            return snapFiles[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the adapter has no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled tiles are reused, and only new ones are sized and cropped.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(SnapGallary.this);
                // Each tile is a third of the screen width tall, e.g. 360 px on a 1080 px wide
                // screen.
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 3));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of each side, a sixteenth of the pixels, so a 1920 by 1080 snap
            // loads as 480 by 270. The file is decoded again on every bind, and an unreadable file
            // gives null and an empty tile.
            options.inSampleSize = 4;
            imageView.setImageBitmap(BitmapFactory.decodeFile(snapFiles[position].getAbsolutePath(), options));
            return imageView;
        }
    }
}
